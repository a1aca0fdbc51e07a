// Stand-in for the AMap location SDK's AMapLocation: a plain android.location.Location with the address parts and error code the stand-in client fills in.
package com.amap.api.location;

import android.location.Location;

/**
 * Keeps only these address and error fields; the SDK class has many more, such as getAddress and
 * getAdCode.
 */
public class AMapLocation extends Location {
    private String province;
    private String city;
    private String district;
    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
