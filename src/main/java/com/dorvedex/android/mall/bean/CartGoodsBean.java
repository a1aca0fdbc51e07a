/*
 * One cart line: its own id, the goods and SKU price ids, a quantity, and two nested objects.
 * CarGoodsDetailBean holds the goods details and SkuPriceBean holds the chosen price.
 */
package com.dorvedex.android.mall.bean;

public class CartGoodsBean {

    private int id;
    private int goods_id;
    /**
     * goods_num is the line's count, and the setter accepts any int.
     */
    private int goods_num;
    private int sku_price_id;
    /**
     * goods and sku_price stay null when the data lacks them, so check them before reading nested
     * fields.
     */
    private CarGoodsDetailBean goods;
    private SkuPriceBean sku_price;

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

    public CarGoodsDetailBean getGoods() {
        return goods;
    }

    public void setGoods(CarGoodsDetailBean goods) {
        this.goods = goods;
    }

    public SkuPriceBean getSku_price() {
        return sku_price;
    }

    public void setSku_price(SkuPriceBean sku_price) {
        this.sku_price = sku_price;
    }
}
