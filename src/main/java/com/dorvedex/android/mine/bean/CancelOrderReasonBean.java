/*
 * Pairs a reason text with a selection flag; select starts false and changes only through
 * setSelect, so callers decide which entries are marked.
 */
package com.dorvedex.android.mine.bean;

public class CancelOrderReasonBean {

    private String describe;
    private boolean select;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
