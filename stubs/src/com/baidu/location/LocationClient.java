// Plain stand-in (own replacement) for the Baidu location SDK's LocationClient, written from the app's callers.
// No device is asked: each start() reports one fix, on the main looper, taken from the Java system properties
// location.lat, location.lon and location.city (defaults: a fixed point in Zhengzhou).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String PROP_LAT = "location.lat";
    private static final String PROP_LON = "location.lon";
    private static final String PROP_CITY = "location.city";
    private static final String DEFAULT_LAT = "34.7466";
    private static final String DEFAULT_LON = "113.6254";
    private static final String DEFAULT_CITY = "郑州市";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Starts locating: one fix goes to every registered listener on the main looper. */
    public void start() {
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = currentFix();
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /** Stops locating; a fix not yet delivered is dropped. */
    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private BDLocation currentFix() {
        double latitude = Double.parseDouble(System.getProperty(PROP_LAT, DEFAULT_LAT).trim());
        double longitude = Double.parseDouble(System.getProperty(PROP_LON, DEFAULT_LON).trim());
        String city = option.isNeedAddress() ? System.getProperty(PROP_CITY, DEFAULT_CITY) : null;
        return new BDLocation(latitude, longitude, city);
    }
}
