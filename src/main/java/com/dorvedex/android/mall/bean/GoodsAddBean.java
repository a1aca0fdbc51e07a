/*
 * A goods entry with a goods id, a quantity, a SKU price id, a price string and a dispatch_type
 * string, and no checks on any of them.
 */
package com.dorvedex.android.mall.bean;

public class GoodsAddBean {

    /**
     * The ids and quantity are ints that default to 0, while goods_price is a String, so amounts
     * keep their text form.
     */
    private int goods_id;
    private int goods_num;
    private int sku_price_id;
    private String goods_price;
    private String dispatch_type;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getSku_price_id() {
        return sku_price_id;
    }

    public void setSku_price_id(int sku_price_id) {
        this.sku_price_id = sku_price_id;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getDispatch_type() {
        return dispatch_type;
    }

    public void setDispatch_type(String dispatch_type) {
        this.dispatch_type = dispatch_type;
    }
}
