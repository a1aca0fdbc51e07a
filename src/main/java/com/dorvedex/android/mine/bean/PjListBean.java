/*
 * Plain data holder with one private field, a getter and a setter per property, and no logic.
 * Every int field defaults to 0 until set. goods and sku_price are typed as Object, so whatever
 * was stored in them comes back unchanged, and callers must cast or re-serialize them before
 * reading nested values.
 */
package com.dorvedex.android.mine.bean;

public class PjListBean {

    /**
     * Held as Object rather than a typed bean, so no structure is enforced here and a caller
     * cannot read goods properties without converting.
     */
    private Object goods;
    private int goods_id;
    private int goods_num;
    private int id;
    /**
     * Stored as an int rather than a boolean, so any integer value is kept as given with no check
     * against a fixed set.
     */
    private int is_good;
    private int r_id;
    /**
     * Like goods, kept as Object; it sits alongside the separate numeric sku_price_id and nothing
     * links or checks the two.
     */
    private Object sku_price;
    private int sku_price_id;
    private int user_id;

    public Object getGoods() {
        return goods;
    }

    public void setGoods(Object goods) {
        this.goods = goods;
    }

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_good() {
        return is_good;
    }

    public void setIs_good(int is_good) {
        this.is_good = is_good;
    }

    public int getR_id() {
        return r_id;
    }

    public void setR_id(int r_id) {
        this.r_id = r_id;
    }

    public Object getSku_price() {
        return sku_price;
    }

    public void setSku_price(Object sku_price) {
        this.sku_price = sku_price;
    }

    public int getSku_price_id() {
        return sku_price_id;
    }

    public void setSku_price_id(int sku_price_id) {
        this.sku_price_id = sku_price_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
