package com.norlaro.henansocialsecurity.util;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One-shot location: starts the location client on construction, hands the first fix to the
 * listener together with the caller's type tag, then stops the client.
 */
public class LocationUtil {

    public interface getLocationListener {
        void onSucess(BDLocation bdLocation, String type);
    }

    private final LocationClient locationClient;

    public LocationUtil(Context context, final getLocationListener listener, final String type) {
        locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // The callers read the city name and bd09ll coordinates.
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                locationClient.stop();
                if (bdLocation != null && listener != null) {
                    listener.onSucess(bdLocation, type);
                }
            }
        });
        locationClient.start();
    }
}
