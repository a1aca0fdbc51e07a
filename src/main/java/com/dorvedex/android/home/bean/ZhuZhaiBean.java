package com.dorvedex.android.home.bean;

/** A home tile: a banner's link fields plus a title and a description. */
public class ZhuZhaiBean extends BannerBean {

    private String title;
    private String description;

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
}
