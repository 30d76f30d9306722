// Plain stand-in (own replacement) for the Baidu map SDK's MapStatusUpdate, written from the app's callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/** A change of the map status; made by MapStatusUpdateFactory, applied by BaiduMap. */
public final class MapStatusUpdate {

    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    MapStatus applyTo(MapStatus current) {
        LatLng target = current.target;
        float zoom = current.zoom;
        if (status != null) {
            if (status.target != null) {
                target = status.target;
            }
            if (!Float.isNaN(status.zoom)) {
                zoom = status.zoom;
            }
        }
        if (bounds != null) {
            target = bounds.getCenter();
            zoom = zoomToFit(bounds, zoom);
        }
        return new MapStatus(target, Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, zoom)));
    }

    /** The largest whole zoom at which the box fits a view about 360 degrees wide at zoom 1. */
    private static float zoomToFit(LatLngBounds bounds, float current) {
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                bounds.northeast.longitude - bounds.southwest.longitude);
        if (span <= 0) {
            return current;
        }
        return (float) Math.floor(1 + Math.log(360 / span) / Math.log(2));
    }
}
