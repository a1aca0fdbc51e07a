/*
 * One saved address: id, consignee, phone, province, city and area names, a numeric area_id, the
 * address text and an is_default string. Getters return fields as stored, so any of them may be
 * null.
 */
package com.dorvedex.android.mine.bean;

public class AddressListBean {

    private int id;
    private String consignee;
    private String phone;
    /**
     * The place names are display strings, and area_id is the only numeric location value.
     */
    private String province_name;
    private String city_name;
    private String area_name;
    private int area_id;
    private String address;
    /**
     * is_default is a String, not a boolean, so code must compare its text rather than test it as
     * a flag.
     */
    private String is_default;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
