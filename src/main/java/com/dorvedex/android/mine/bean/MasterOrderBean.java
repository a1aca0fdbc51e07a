/*
 * Holds one service order: an id, location parts (housing estate, province, city, area, latitude,
 * longitude), contact nickname and mobile, abouttime, a description, a status, and a list of
 * FwxqDetails labels. Values are stored exactly as given, with no validation. Strings and the list
 * start as null, and id starts at 0.
 */
package com.dorvedex.android.mine.bean;

import java.util.List;

public class MasterOrderBean {

    private int id;
    private String housing_estate;
    private String province_name;
    private String city_name;
    private String area_name;
    private String nickname;
    private String mobile;
    private String abouttime;
    private String describe;
    /**
     * status is a String here, while ServiceOrderBean keeps an int status, so compare it with
     * equals rather than ==.
     */
    private String status;
    private String quyu_fuzeren;
    private String huitu_remark;
    /**
     * latitude and longitude are strings, so a caller that needs numbers must parse them and
     * handle null or malformed text; for example, Double.parseDouble("abc") throws
     * NumberFormatException.
     */
    private String latitude;
    private String longitude;
    /**
     * label can be null as well as empty. setLabel stores the list reference it is given, so later
     * changes to that list show up through getLabel.
     */
    private List<FwxqDetails> label;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHousing_estate() {
        return housing_estate;
    }

    public void setHousing_estate(String housing_estate) {
        this.housing_estate = housing_estate;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAbouttime() {
        return abouttime;
    }

    public void setAbouttime(String abouttime) {
        this.abouttime = abouttime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getQuyu_fuzeren() {
        return quyu_fuzeren;
    }

    public void setQuyu_fuzeren(String quyu_fuzeren) {
        this.quyu_fuzeren = quyu_fuzeren;
    }

    public String getHuitu_remark() {
        return huitu_remark;
    }

    public void setHuitu_remark(String huitu_remark) {
        this.huitu_remark = huitu_remark;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<FwxqDetails> getLabel() {
        return label;
    }

    public void setLabel(List<FwxqDetails> label) {
        this.label = label;
    }

    /**
     * Declared static, so instances need no enclosing MasterOrderBean; each one carries only a
     * name.
     */
    public static class FwxqDetails {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
