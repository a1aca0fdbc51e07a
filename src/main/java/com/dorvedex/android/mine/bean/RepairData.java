/*
 * Holds one repair request: id, housing estate, contact nickname and mobile, the address in four
 * parts, abouttime, describe, the assigned shifu's name and phone, and status in three forms.
 * Every field is stored as given. Nothing keeps status, status_name and status_type consistent
 * with each other.
 */
package com.dorvedex.android.mine.bean;

public class RepairData {

    private int id;
    private String housing_estate;
    private String nickname;
    private String mobile;
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;
    private String abouttime;
    private String describe;
    /**
     * The shifu fields stay null until set, so callers must handle a request that has no shifu
     * assigned.
     */
    private String shifu_name;
    private String shifu_phone;
    /**
     * status is a String and status_type is an int, and setting one does not update the other;
     * code that changes one must set the matching values itself.
     */
    private String status;
    private String status_name;
    private int status_type;
    /**
     * is_pingjia reads 0 when it was never set, which cannot be told apart from an explicit 0.
     */
    private int is_pingjia;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getShifu_name() {
        return shifu_name;
    }

    public void setShifu_name(String shifu_name) {
        this.shifu_name = shifu_name;
    }

    public String getShifu_phone() {
        return shifu_phone;
    }

    public void setShifu_phone(String shifu_phone) {
        this.shifu_phone = shifu_phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public int getStatus_type() {
        return status_type;
    }

    public void setStatus_type(int status_type) {
        this.status_type = status_type;
    }

    public int getIs_pingjia() {
        return is_pingjia;
    }

    public void setIs_pingjia(int is_pingjia) {
        this.is_pingjia = is_pingjia;
    }
}
