// Plain stand-in (own replacement) for the Baidu map SDK's MarkerOptions, written from the app's callers.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The title is not kept: nothing is drawn. */
    public MarkerOptions title(String title) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (position == null) {
            throw new IllegalArgumentException("marker's position can not be null");
        }
        if (icon == null) {
            throw new IllegalArgumentException("marker's icon can not be null");
        }
        return new Marker(position);
    }
}
