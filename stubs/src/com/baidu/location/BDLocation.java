// Plain stand-in (own replacement) for the Baidu location SDK's BDLocation, written from the app's callers.
package com.baidu.location;

/** One position fix as LocationClient reports it. */
public class BDLocation {

    private double latitude;
    private double longitude;
    private String city;

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** City name, or null when the client's option did not ask for the address. */
    public String getCity() {
        return city;
    }
}
