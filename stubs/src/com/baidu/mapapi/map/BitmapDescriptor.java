// Plain stand-in (own replacement) for the Baidu map SDK's BitmapDescriptor, written from the app's callers.
package com.baidu.mapapi.map;

/** An icon for a marker, kept as the drawable resource id it was made from. */
public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Stand-in read-out: the drawable resource id. */
    public int getResourceId() {
        return resourceId;
    }
}
