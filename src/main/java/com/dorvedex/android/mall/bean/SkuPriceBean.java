/*
 * One price entry for a goods item: id and goods_id, price and original_price as strings, a stock
 * count, a text label and a list of id strings. CartGoodsBean nests one as sku_price.
 */
package com.dorvedex.android.mall.bean;

import java.util.List;

public class SkuPriceBean {

    private int id;
    private int goods_id;
    /**
     * Both prices are Strings, so comparing or adding them needs parsing first.
     */
    private String price;
    private String original_price;
    private int stock;
    private String goods_sku_text;
    /**
     * The ids in this list are Strings, so comparing them with int ids such as NormDetails ids
     * needs a conversion.
     */
    private List<String> goods_sku_id_arr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getGoods_sku_text() {
        return goods_sku_text;
    }

    public void setGoods_sku_text(String goods_sku_text) {
        this.goods_sku_text = goods_sku_text;
    }

    public List<String> getGoods_sku_id_arr() {
        return goods_sku_id_arr;
    }

    public void setGoods_sku_id_arr(List<String> goods_sku_id_arr) {
        this.goods_sku_id_arr = goods_sku_id_arr;
    }
}
