// Plain stand-in (own replacement) for the Baidu map SDK's Marker, written from the app's callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A point marker on the map (drawn nowhere; kept for reading back). */
public final class Marker extends Overlay {

    private final LatLng position;

    Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
