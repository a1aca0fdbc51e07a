/*
 * Holds one service order entry: order_id and order_sn, the goods id, image, title, subtitle and
 * price, product-type and type strings, dai_type, is_active and status ints, sy_time, and a list
 * of ServiceEvaGoods lines. ServiceEvaGoods adds nothing to ScanResultItemBean. Values are stored
 * as given with no cross-checks between fields.
 */
package com.dorvedex.android.mine.bean;

import java.util.List;

public class ServiceOrderBean {

    /**
     * order_id and goods_id are ints that read 0 when unset, so 0 cannot be told apart from a
     * missing id.
     */
    private int order_id;
    private String order_sn;
    private int goods_id;
    private String goods_image;
    private String goods_title;
    private String subtitle;
    /**
     * goods_price is a string; parse it before doing arithmetic, and handle null first.
     */
    private String goods_price;
    private String goods_product_type;
    private String type;
    private String dai_type;
    /**
     * is_active and status take any int with no range check, so callers must handle values they do
     * not expect.
     */
    private int is_active;
    private int status;
    /**
     * sy_time is kept as text, not as a parsed time.
     */
    private String sy_time;
    private List<ServiceEvaGoods> shopro_order_item;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_product_type() {
        return goods_product_type;
    }

    public void setGoods_product_type(String goods_product_type) {
        this.goods_product_type = goods_product_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDai_type() {
        return dai_type;
    }

    public void setDai_type(String dai_type) {
        this.dai_type = dai_type;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSy_time() {
        return sy_time;
    }

    public void setSy_time(String sy_time) {
        this.sy_time = sy_time;
    }

    public List<ServiceEvaGoods> getShopro_order_item() {
        return shopro_order_item;
    }

    public void setShopro_order_item(List<ServiceEvaGoods> shopro_order_item) {
        this.shopro_order_item = shopro_order_item;
    }

    /**
     * A static nested subclass with no members, used only as the element type of
     * shopro_order_item.
     */
    public static class ServiceEvaGoods extends ScanResultItemBean {
    }
}
