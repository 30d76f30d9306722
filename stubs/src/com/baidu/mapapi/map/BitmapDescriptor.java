// Plain stand-in (own replacement) for the Baidu map SDK's BitmapDescriptor, written from the app's callers.
package com.baidu.mapapi.map;

/** An icon for a marker (nothing is drawn, so nothing of it is kept). */
public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
