// Stand-in for the 7moor core SDK's goods card bean (kept by the stand-in KfStartHelper; only the title is read back).
package com.moor.imkf.model.entity;

public class CardInfo {
    private final String title;

    public CardInfo(String icon, String title, String name, String attrOne, String attrTwo) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
