/*
 * Holds one item of a bargain listing as a mutable data holder. Each private field has a getter
 * that returns the stored value and a setter that replaces it, with no validation, copying or
 * derived values. Prices, flags and id lists are kept as Strings, counts and limits as ints, and
 * some nested values as an untyped Object or List<Object>. Nothing is computed here, so any
 * parsing, comparison or cast of a value happens in the code that reads it.
 */
package com.dorvedex.android.home.bean;

import com.dorvedex.android.mall.bean.SkuPriceBean;

import java.util.List;

public class BargainListBean {

    /**
     * Numeric id; as an int it reads 0 until set, and callers cannot tell that apart from a real
     * id of 0.
     */
    private int id;
    private String title;
    private String subtitle;
    private String image;
    private String type;
    /**
     * Category ids arrive as one String, not a list, so any splitting into separate ids is left to
     * the caller.
     */
    private String category_ids;
    /**
     * The price fields here are Strings, so arithmetic needs a parse first, and a null or
     * non-numeric value would make that parse fail.
     */
    private String price;
    private String price_qj;
    private String original_price;
    /**
     * Stock and sales counts are plain ints with no lower bound enforced; a negative value set
     * here is kept as is.
     */
    private int stock;
    private int sales;
    private int show_sales;
    /**
     * The three limit fields are stored independently; nothing here keeps limit_once_min at or
     * below limit_once_max or limit_max.
     */
    private int limit_once_min;
    private int limit_once_max;
    private int limit_max;
    private String goods_image;
    private String flag;
    private String report_ids;
    private String dispatch_type;
    private String dispatch_ids;
    /**
     * vip_discount is an int while is_vip and vip_price are Strings, so the VIP fields need
     * different handling when read.
     */
    private int vip_discount;
    private String is_vip;
    private String vip_price;
    private String activity_type;
    /**
     * Untyped value: whatever is set comes back unchanged, and readers must check its runtime type
     * before casting.
     */
    private Object activity;
    private int views;
    private int likes;
    private int is_sku;
    private int is_distribution;
    private String can_refund;
    private String related_goods_ids;
    private String produce_expiry;
    private String type_append;
    private String product_type;
    /**
     * ActivityBargainingPrice, IsBargaining, BargainingStock, BargainingNum and ActivityBargaining
     * keep capitalized names; their setters assign without this because each parameter name
     * differs from its field only in case.
     */
    private String ActivityBargainingPrice;
    private int IsBargaining;
    private int BargainingStock;
    private int BargainingNum;
    /**
     * Typed per-SKU price entries, unlike the untyped sku_price list in GroupListBean.
     */
    private List<SkuPriceBean> sku_price;
    /**
     * Untyped list that stays null until set, so callers should check for null before iterating.
     */
    private List<Object> ActivityBargaining;

    public int getIsBargaining() {
        return IsBargaining;
    }

    /**
     * Renaming the parameter to IsBargaining would make this line assign the parameter to itself
     * and leave the field unchanged.
     */
    public void setIsBargaining(int isBargaining) {
        IsBargaining = isBargaining;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are visible to every
     * holder of this bean.
     */
    public List<Object> getActivityBargaining() {
        return ActivityBargaining;
    }

    public void setActivityBargaining(List<Object> activityBargaining) {
        ActivityBargaining = activityBargaining;
    }

    public String getActivityBargainingPrice() {
        return ActivityBargainingPrice;
    }

    public void setActivityBargainingPrice(String activityBargainingPrice) {
        ActivityBargainingPrice = activityBargainingPrice;
    }

    public int getBargainingNum() {
        return BargainingNum;
    }

    public void setBargainingNum(int bargainingNum) {
        BargainingNum = bargainingNum;
    }

    public int getBargainingStock() {
        return BargainingStock;
    }

    public void setBargainingStock(int bargainingStock) {
        BargainingStock = bargainingStock;
    }

    public Object getActivity() {
        return activity;
    }

    public void setActivity(Object activity) {
        this.activity = activity;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getCan_refund() {
        return can_refund;
    }

    public void setCan_refund(String can_refund) {
        this.can_refund = can_refund;
    }

    public String getCategory_ids() {
        return category_ids;
    }

    public void setCategory_ids(String category_ids) {
        this.category_ids = category_ids;
    }

    public String getDispatch_ids() {
        return dispatch_ids;
    }

    public void setDispatch_ids(String dispatch_ids) {
        this.dispatch_ids = dispatch_ids;
    }

    public String getDispatch_type() {
        return dispatch_type;
    }

    public void setDispatch_type(String dispatch_type) {
        this.dispatch_type = dispatch_type;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIs_distribution() {
        return is_distribution;
    }

    public void setIs_distribution(int is_distribution) {
        this.is_distribution = is_distribution;
    }

    public int getIs_sku() {
        return is_sku;
    }

    public void setIs_sku(int is_sku) {
        this.is_sku = is_sku;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getLimit_max() {
        return limit_max;
    }

    public void setLimit_max(int limit_max) {
        this.limit_max = limit_max;
    }

    public int getLimit_once_max() {
        return limit_once_max;
    }

    public void setLimit_once_max(int limit_once_max) {
        this.limit_once_max = limit_once_max;
    }

    public int getLimit_once_min() {
        return limit_once_min;
    }

    public void setLimit_once_min(int limit_once_min) {
        this.limit_once_min = limit_once_min;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_qj() {
        return price_qj;
    }

    public void setPrice_qj(String price_qj) {
        this.price_qj = price_qj;
    }

    public String getProduce_expiry() {
        return produce_expiry;
    }

    public void setProduce_expiry(String produce_expiry) {
        this.produce_expiry = produce_expiry;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getRelated_goods_ids() {
        return related_goods_ids;
    }

    public void setRelated_goods_ids(String related_goods_ids) {
        this.related_goods_ids = related_goods_ids;
    }

    public String getReport_ids() {
        return report_ids;
    }

    public void setReport_ids(String report_ids) {
        this.report_ids = report_ids;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getShow_sales() {
        return show_sales;
    }

    public void setShow_sales(int show_sales) {
        this.show_sales = show_sales;
    }

    /**
     * Returns the same list reference passed to setSku_price; a null list set there comes back as
     * null.
     */
    public List<SkuPriceBean> getSku_price() {
        return sku_price;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this bean.
     */
    public void setSku_price(List<SkuPriceBean> sku_price) {
        this.sku_price = sku_price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_append() {
        return type_append;
    }

    public void setType_append(String type_append) {
        this.type_append = type_append;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getVip_discount() {
        return vip_discount;
    }

    public void setVip_discount(int vip_discount) {
        this.vip_discount = vip_discount;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }
}
