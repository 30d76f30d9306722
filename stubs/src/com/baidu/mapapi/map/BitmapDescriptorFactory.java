// Plain stand-in (own replacement) for the Baidu map SDK's BitmapDescriptorFactory, written from the app's callers.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
