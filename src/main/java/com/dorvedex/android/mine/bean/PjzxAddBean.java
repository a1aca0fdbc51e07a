/*
 * Holds one selectable goods entry: several ids (id, goods_id, sku_price_id, r_id), a title and
 * image, price strings, stock and goods_num counts, dispatch_type, an int is_good, and a checked
 * flag. Nothing ties these fields together. goods_num is not checked against stock, and checked
 * changes only through setChecked.
 */
package com.dorvedex.android.mine.bean;

public class PjzxAddBean {

    private int id;
    private String title;
    private String image;
    /**
     * price and goods_price are separate strings, and neither is derived from the other.
     */
    private String price;
    private int stock;
    private int goods_id;
    /**
     * stock and goods_num take any int, including 0 or negative values, so limits must be enforced
     * by the caller.
     */
    private int goods_num;
    private String goods_price;
    private int sku_price_id;
    private String dispatch_type;
    /**
     * is_good is an int rather than a boolean, so any value can be stored, not only 0 and 1.
     */
    private int is_good;
    private int r_id;
    /**
     * checked starts false for every new instance.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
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

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getSku_price_id() {
        return sku_price_id;
    }

    public void setSku_price_id(int sku_price_id) {
        this.sku_price_id = sku_price_id;
    }

    public String getDispatch_type() {
        return dispatch_type;
    }

    public void setDispatch_type(String dispatch_type) {
        this.dispatch_type = dispatch_type;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
