/*
 * Holds an exchange record's name and createtime as strings, both null until set; createtime stays
 * unparsed text.
 */
package com.dorvedex.android.mine.bean;

public class ExchangeRecordBean {

    private String name;
    private String createtime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
