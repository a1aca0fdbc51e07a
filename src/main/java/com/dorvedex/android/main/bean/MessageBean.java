/*
 * One message entry: content text, a createtime number and a msg_type string, all stored as
 * received.
 */
package com.dorvedex.android.main.bean;

public class MessageBean {

    private String content;
    /**
     * createtime is a long and reads 0 when the field is absent.
     */
    private long createtime;
    private String msg_type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }
}
