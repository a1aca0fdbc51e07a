/*
 * Holds one delivery status entry as three strings, all null until set. changedate is kept as
 * text, so any date parsing or ordering of entries is left to the caller.
 */
package com.dorvedex.android.mine.bean;

public class DeliveryBean {

    private String changedate;
    private String status_name;
    private String content;

    public String getChangedate() {
        return changedate;
    }

    public void setChangedate(String changedate) {
        this.changedate = changedate;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
