/*
 * Pairs an int img, which reads 0 until set, with a String name; neither value is checked.
 */
package com.dorvedex.android.mine.bean;

public class FilterBean {

    private int img;
    private String name;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
