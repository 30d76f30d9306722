// Plain stand-in (own replacement) for the Baidu navigation SDK's BNOverlayItem, written from the app's callers.
package com.baidu.navisdk.adapter.map;

/** One point of a BNItemizedOverlay, in the given coordinate system. */
public class BNOverlayItem {

    public enum CoordinateType {
        BD09_MC
    }

    private final double latitude;
    private final double longitude;
    private final CoordinateType coordinateType;

    public BNOverlayItem(double latitude, double longitude, CoordinateType coordinateType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.coordinateType = coordinateType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public CoordinateType getCoordinateType() {
        return coordinateType;
    }
}
