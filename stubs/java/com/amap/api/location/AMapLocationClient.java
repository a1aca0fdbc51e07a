// Stand-in for the AMap location SDK: no device; after startLocation() it reports, on the main looper, the location that system properties stub.location.* give (default 四川省 成都市 高新区, 30.5728, 104.0668; stub.location.error=N reports error code N instead).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (started && listener != null) {
                AMapLocationListener l = listener;
                if (option.isOnceLocation()) {
                    started = false;
                }
                l.onLocationChanged(currentLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void onDestroy() {
        started = false;
        handler.removeCallbacks(report);
        listener = null;
    }

    /** The location the stand-in reports, read from the stub.location.* system properties at call time. */
    static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        int error = Integer.parseInt(System.getProperty("stub.location.error", "0").trim());
        if (error != 0) {
            location.setErrorCode(error);
            location.setErrorInfo(System.getProperty("stub.location.errorInfo", "定位失败"));
            return location;
        }
        location.setProvince(System.getProperty("stub.location.province", "四川省"));
        location.setCity(System.getProperty("stub.location.city", "成都市"));
        location.setDistrict(System.getProperty("stub.location.district", "高新区"));
        location.setLatitude(Double.parseDouble(System.getProperty("stub.location.lat", "30.5728")));
        location.setLongitude(Double.parseDouble(System.getProperty("stub.location.lon", "104.0668")));
        return location;
    }
}
