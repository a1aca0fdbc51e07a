// Stand-in for the 7moor core SDK's goods card bean (kept by the stand-in KfStartHelper).
package com.moor.imkf.model.entity;

public class CardInfo {
    private String icon;
    private String title;
    private String name;
    private String attrOne;
    private String attrTwo;

    public CardInfo(String icon, String title, String name, String attrOne, String attrTwo) {
        this.icon = icon;
        this.title = title;
        this.name = name;
        this.attrOne = attrOne;
        this.attrTwo = attrTwo;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getAttrOne() {
        return attrOne;
    }

    public String getAttrTwo() {
        return attrTwo;
    }
}
