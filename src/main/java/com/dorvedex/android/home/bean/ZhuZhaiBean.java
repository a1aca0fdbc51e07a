package com.dorvedex.android.home.bean;

public class ZhuZhaiBean {

    private String image;
    private String title;
    private String description;
    private String link;
    private String link_type;
    private String link_type_in;
    private String goods_cate;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getLink_type_in() {
        return link_type_in;
    }

    public void setLink_type_in(String link_type_in) {
        this.link_type_in = link_type_in;
    }

    public String getGoods_cate() {
        return goods_cate;
    }

    public void setGoods_cate(String goods_cate) {
        this.goods_cate = goods_cate;
    }
}
