/*
 * Holds one goods entry as a mutable data holder: ids, a quantity, amounts, dispatch data and an
 * untyped detail value, each with a plain getter and setter that store and return values
 * unchanged. Money amounts are Strings and must be parsed before any arithmetic. Nothing here
 * checks that the amounts agree with goods_num or with each other.
 */
package com.dorvedex.android.home.bean;

public class NewGoodsListBean {

    /**
     * Untyped detail value that is null until set; readers must check its runtime type before
     * casting.
     */
    private Object detail;
    private String is_good;
    /**
     * id, r_id, goods_id and sku_price_id are Strings, unlike the int id in BargainListBean,
     * GroupListBean and WdptListBean, while dispatch_id and store_id here are ints.
     */
    private String id;
    private String r_id;
    private String goods_id;
    private String sku_price_id;
    /**
     * goods_num is an int quantity with no bound enforced, and 0 is also its value before it is
     * set.
     */
    private int goods_num;
    /**
     * goods_price, goods_amount and the other amounts are separate Strings; none is derived from
     * another, so a changed quantity does not update them.
     */
    private String goods_price;
    private String goods_amount;
    private String goods_original_amount;
    private String dispatch_amount;
    private String score_amount;
    private String dispatch_type;
    private int dispatch_id;
    private int store_id;
    /**
     * discount_fee is a String like the amounts, and it is not applied to any of them here.
     */
    private String discount_fee;

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public String getDiscount_fee() {
        return discount_fee;
    }

    public void setDiscount_fee(String discount_fee) {
        this.discount_fee = discount_fee;
    }

    public String getDispatch_amount() {
        return dispatch_amount;
    }

    public void setDispatch_amount(String dispatch_amount) {
        this.dispatch_amount = dispatch_amount;
    }

    public int getDispatch_id() {
        return dispatch_id;
    }

    public void setDispatch_id(int dispatch_id) {
        this.dispatch_id = dispatch_id;
    }

    public String getDispatch_type() {
        return dispatch_type;
    }

    public void setDispatch_type(String dispatch_type) {
        this.dispatch_type = dispatch_type;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_original_amount() {
        return goods_original_amount;
    }

    public void setGoods_original_amount(String goods_original_amount) {
        this.goods_original_amount = goods_original_amount;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_good() {
        return is_good;
    }

    public void setIs_good(String is_good) {
        this.is_good = is_good;
    }

    public String getR_id() {
        return r_id;
    }

    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public String getScore_amount() {
        return score_amount;
    }

    public void setScore_amount(String score_amount) {
        this.score_amount = score_amount;
    }

    public String getSku_price_id() {
        return sku_price_id;
    }

    public void setSku_price_id(String sku_price_id) {
        this.sku_price_id = sku_price_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }
}
