/*
 * Requests a single location fix with the AMap client and hands it to the caller's listener.
 * setLocation destroys any client still running and starts a new one. The wrapping listener
 * destroys that client after its one callback and clears the shared field only if no newer request
 * has replaced it.
 */
package com.dorvedex.android.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot AMap location; the result goes to the given listener.
 */
public class LocationUtils {
    private static LocationUtils instance;
    /**
     * Client of the latest request, or null once its result has arrived.
     */
    private AMapLocationClient locationClient;

    private LocationUtils() {
    }

    public static LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    public void setLocation(Context context, AMapLocationListener listener) {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        // The application context keeps the client from holding on to an activity.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        // Captured so that a late callback destroys its own client and never nulls out a newer one
        // stored in locationClient.
        final AMapLocationClient client = locationClient;
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                listener.onLocationChanged(location);
                client.onDestroy();
                if (locationClient == client) {
                    locationClient = null;
                }
            }
        });
        locationClient.startLocation();
    }
}
