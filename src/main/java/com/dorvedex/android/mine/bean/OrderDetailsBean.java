/*
 * Holds a full order's details: id and order_sn, the consignee and phone, the address in four
 * parts, a remark, fee strings, three long time values, a status name and description, a product
 * type name, an untyped store, and a list of WlDetails items. WlDetails adds nothing to
 * ScanResultItemBean. Primitives default to 0 and references to null, so a missing time value
 * reads as 0 rather than null.
 */
package com.dorvedex.android.mine.bean;

import java.util.List;

public class OrderDetailsBean {

    private int id;
    private String order_sn;
    private String consignee;
    private String phone;
    /**
     * The address is kept split into province, city, area and street parts; a caller that shows a
     * full address must join them itself and skip any that are null.
     */
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;
    private String remark;
    private String total_fee;
    private String pay_fee;
    /**
     * createtime, paytime and beoverdue are longs, and nothing here fixes their unit. A caller
     * converting them to dates must know whether they count seconds or milliseconds: 1000 read as
     * seconds is 1000000 ms.
     */
    private long createtime;
    /**
     * A paytime of 0 cannot be told apart from one that was never set.
     */
    private long paytime;
    private long beoverdue;
    private String status_name;
    private String status_desc;
    private String goods_product_type_name;
    /**
     * store is typed Object, so cast it only after an instanceof check.
     */
    private Object store;
    /**
     * item stays null until set; iterate it only after a null check.
     */
    private List<WlDetails> item;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getPaytime() {
        return paytime;
    }

    public void setPaytime(long paytime) {
        this.paytime = paytime;
    }

    public long getBeoverdue() {
        return beoverdue;
    }

    public void setBeoverdue(long beoverdue) {
        this.beoverdue = beoverdue;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getGoods_product_type_name() {
        return goods_product_type_name;
    }

    public void setGoods_product_type_name(String goods_product_type_name) {
        this.goods_product_type_name = goods_product_type_name;
    }

    public Object getStore() {
        return store;
    }

    public void setStore(Object store) {
        this.store = store;
    }

    public List<WlDetails> getItem() {
        return item;
    }

    public void setItem(List<WlDetails> item) {
        this.item = item;
    }

    /**
     * A static nested subclass with no members, used as the element type of item.
     */
    public static class WlDetails extends ScanResultItemBean {
    }
}
