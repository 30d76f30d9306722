// Plain stand-in (own replacement) for the Baidu navigation SDK's BNOverlayItem, written from the app's callers.
package com.baidu.navisdk.adapter.map;

/** One point of a BNItemizedOverlay, in the given coordinate system (not kept: nothing is drawn). */
public class BNOverlayItem {

    public enum CoordinateType {
        BD09_MC
    }

    public BNOverlayItem(double latitude, double longitude, CoordinateType coordinateType) {
    }
}
