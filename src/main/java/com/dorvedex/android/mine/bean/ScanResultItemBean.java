/*
 * Flat data holder for a single order line item, with one private field and a plain getter and
 * setter per property. No method validates, converts or cross-checks anything. Money amounts are
 * Strings, so they keep exactly the text that was set, and callers must parse them before doing
 * arithmetic. Status and flag fields are ints that default to 0, and String fields default to null
 * until a setter runs. The several id fields are independent values that this class never links
 * together.
 */
package com.dorvedex.android.mine.bean;

public class ScanResultItemBean {

    /**
     * activity_id is numeric while activity_type is free text; the class keeps them separately,
     * and either one can be set without the other.
     */
    private int activity_id;
    private String activity_type;
    /**
     * Status and flag fields are bare ints with no named constants or range checks, so an
     * out-of-range code is stored and returned as given.
     */
    private int aftersale_status;
    private int can_refund;
    /**
     * Unlike the other status fields, change_status is a String, so comparing it with an int
     * status needs an explicit conversion.
     */
    private String change_status;
    private int comment_status;
    /**
     * Fee fields are Strings. To add or compare them, parse each with new BigDecimal(value); for
     * example, "10.00" and "2.50" give 12.50 without binary rounding. A null value must be handled
     * before parsing.
     */
    private String discount_fee;
    private String dispatch_fee;
    private int dispatch_id;
    private int dispatch_status;
    private String dispatch_type;
    private int distribution_status;
    /**
     * Express code, name and number are three separate Strings; setting one leaves the others as
     * they were.
     */
    private String express_code;
    private String express_name;
    private String express_no;
    /**
     * ext is an opaque String and is never parsed here.
     */
    private String ext;
    /**
     * Holds raw text rather than a parsed object, so a caller that needs its contents must run it
     * through a JSON parser itself.
     */
    private String goods_distribution_json;
    private String goods_distribution_type;
    private int goods_distribution_user_id;
    /**
     * goods_id, goods_sku_price_id and item_goods_sku_price_id are stored independently, and
     * nothing keeps them consistent with each other.
     */
    private int goods_id;
    private String goods_image;
    private int goods_is_distribution;
    /**
     * goods_num is a plain int with no lower bound enforced, so 0 or a negative value is accepted.
     */
    private int goods_num;
    /**
     * Original price and price are both Strings; any discount derived from them must be computed
     * by the caller after parsing.
     */
    private String goods_original_price;
    private String goods_price;
    private String goods_product_type;
    private int goods_sku_price_id;
    private String goods_sku_text;
    private String goods_title;
    private String goods_type;
    private String goods_type_append;
    /**
     * id is distinct from order_id and goods_id; each identifies a different record and is set on
     * its own.
     */
    private int id;
    private int item_goods_sku_price_id;
    private int order_id;
    /**
     * pay_fee and refund_fee are kept as text just like the other amounts, so a comparison such as
     * refund not exceeding payment is the caller's job.
     */
    private String pay_fee;
    private String refund_fee;
    private String refund_msg;
    /**
     * refund_status is an int that sits beside can_refund and refund_msg, and the class never
     * reconciles the three.
     */
    private int refund_status;
    /**
     * store_id and user_id default to 0 when not set, which cannot be told apart from an explicit
     * 0.
     */
    private int store_id;
    private int user_id;

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public int getAftersale_status() {
        return aftersale_status;
    }

    public void setAftersale_status(int aftersale_status) {
        this.aftersale_status = aftersale_status;
    }

    public int getCan_refund() {
        return can_refund;
    }

    public void setCan_refund(int can_refund) {
        this.can_refund = can_refund;
    }

    public String getChange_status() {
        return change_status;
    }

    public void setChange_status(String change_status) {
        this.change_status = change_status;
    }

    public int getComment_status() {
        return comment_status;
    }

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
    }

    /**
     * Returns the stored text unchanged, or null if the setter was never called.
     */
    public String getDiscount_fee() {
        return discount_fee;
    }

    public void setDiscount_fee(String discount_fee) {
        this.discount_fee = discount_fee;
    }

    public String getDispatch_fee() {
        return dispatch_fee;
    }

    public void setDispatch_fee(String dispatch_fee) {
        this.dispatch_fee = dispatch_fee;
    }

    public int getDispatch_id() {
        return dispatch_id;
    }

    public void setDispatch_id(int dispatch_id) {
        this.dispatch_id = dispatch_id;
    }

    public int getDispatch_status() {
        return dispatch_status;
    }

    public void setDispatch_status(int dispatch_status) {
        this.dispatch_status = dispatch_status;
    }

    public String getDispatch_type() {
        return dispatch_type;
    }

    public void setDispatch_type(String dispatch_type) {
        this.dispatch_type = dispatch_type;
    }

    public int getDistribution_status() {
        return distribution_status;
    }

    public void setDistribution_status(int distribution_status) {
        this.distribution_status = distribution_status;
    }

    public String getExpress_code() {
        return express_code;
    }

    public void setExpress_code(String express_code) {
        this.express_code = express_code;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Returns the unparsed text, so every read costs a fresh parse if the caller needs structured
     * data.
     */
    public String getGoods_distribution_json() {
        return goods_distribution_json;
    }

    public void setGoods_distribution_json(String goods_distribution_json) {
        this.goods_distribution_json = goods_distribution_json;
    }

    public String getGoods_distribution_type() {
        return goods_distribution_type;
    }

    public void setGoods_distribution_type(String goods_distribution_type) {
        this.goods_distribution_type = goods_distribution_type;
    }

    public int getGoods_distribution_user_id() {
        return goods_distribution_user_id;
    }

    public void setGoods_distribution_user_id(int goods_distribution_user_id) {
        this.goods_distribution_user_id = goods_distribution_user_id;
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

    public int getGoods_is_distribution() {
        return goods_is_distribution;
    }

    public void setGoods_is_distribution(int goods_is_distribution) {
        this.goods_is_distribution = goods_is_distribution;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_original_price() {
        return goods_original_price;
    }

    public void setGoods_original_price(String goods_original_price) {
        this.goods_original_price = goods_original_price;
    }

    /**
     * Returns the price text exactly as stored, including any formatting such as trailing zeros.
     */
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

    public int getGoods_sku_price_id() {
        return goods_sku_price_id;
    }

    public void setGoods_sku_price_id(int goods_sku_price_id) {
        this.goods_sku_price_id = goods_sku_price_id;
    }

    public String getGoods_sku_text() {
        return goods_sku_text;
    }

    public void setGoods_sku_text(String goods_sku_text) {
        this.goods_sku_text = goods_sku_text;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_type_append() {
        return goods_type_append;
    }

    public void setGoods_type_append(String goods_type_append) {
        this.goods_type_append = goods_type_append;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItem_goods_sku_price_id() {
        return item_goods_sku_price_id;
    }

    public void setItem_goods_sku_price_id(int item_goods_sku_price_id) {
        this.item_goods_sku_price_id = item_goods_sku_price_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    /**
     * No formatting or rounding is applied, so the value reads back exactly as it was set.
     */
    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getRefund_fee() {
        return refund_fee;
    }

    public void setRefund_fee(String refund_fee) {
        this.refund_fee = refund_fee;
    }

    public String getRefund_msg() {
        return refund_msg;
    }

    public void setRefund_msg(String refund_msg) {
        this.refund_msg = refund_msg;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * Stores the value as given, with no check that it matches any other user field.
     */
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
