/*
 * Holds a server reply: a numeric code, a message and an untyped data payload. getDataString turns
 * the payload back into JSON text so it can be parsed again into a concrete type.
 */
package com.dorvedex.android.home.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

public class AjaxResult {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * data as JSON text: objects and arrays serialised, strings as they are, null as "".
     */
    @JSONField(serialize = false)
    public String getDataString() {
        if (data == null) {
            return "";
        }
        // A string payload is returned as it is, not re-serialised, so it is not wrapped in
        // quotes.
        if (data instanceof String) {
            return (String) data;
        }
        return JSON.toJSONString(data);
    }
}
