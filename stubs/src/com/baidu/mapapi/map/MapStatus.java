// Plain stand-in (own replacement) for the Baidu map SDK's MapStatus, written from the app's callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** What the map shows: centre point and zoom level. */
public final class MapStatus {

    /** Centre of the map; null until something sets it. */
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** Builds a status; what it leaves unset keeps the map's current value. */
    public static final class Builder {
        private Float zoom;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(null, zoom == null ? Float.NaN : zoom);
        }
    }
}
