/*
 * Goods details nested inside a cart row: id, image address, title, subtitle and price as strings,
 * plus a checkNum counter.
 */
package com.dorvedex.android.mall.bean;

public class CarGoodsDetailBean {

    /**
     * id and price are Strings, unlike the int ids in CartGoodsBean, so numeric use needs parsing
     * first.
     */
    private String id;
    private String image;
    private String title;
    private String subtitle;
    private String price;
    /**
     * checkNum starts at 0, and its setter accepts any int without bounds checks.
     */
    private int checkNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }
}
