// Plain stand-in (own replacement) for the Baidu map SDK's Marker, written from the app's callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A point marker on the map (drawn nowhere; kept for reading back). */
public final class Marker extends Overlay {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final String title;

    Marker(LatLng position, BitmapDescriptor icon, String title) {
        this.position = position;
        this.icon = icon;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Stand-in read-out: the marker's icon. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    /** Stand-in read-out: the marker's title. */
    public String getTitle() {
        return title;
    }
}
