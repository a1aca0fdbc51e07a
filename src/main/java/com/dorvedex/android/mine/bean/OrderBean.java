/*
 * Holds an order's id, order_sn, status_name, pay and total fees as strings, and its line items as
 * ItemDetails. ItemDetails adds nothing to ScanResultItemBean.
 */
package com.dorvedex.android.mine.bean;

import java.util.List;

public class OrderBean {

    private int id;
    private String order_sn;
    private String status_name;
    /**
     * Both fees are strings, so any arithmetic needs parsing first, for example new
     * BigDecimal(pay_fee), and a null fee must be handled before that.
     */
    private String pay_fee;
    private String total_fee;
    private List<ItemDetails> item;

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

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public List<ItemDetails> getItem() {
        return item;
    }

    public void setItem(List<ItemDetails> item) {
        this.item = item;
    }

    /**
     * A static nested subclass with no members of its own; it is typed separately only so the item
     * list has an element type of its own.
     */
    public static class ItemDetails extends ScanResultItemBean {
    }
}
