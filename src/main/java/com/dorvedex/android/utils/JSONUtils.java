package com.dorvedex.android.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JSONUtils {

    /**
     * Value of a top-level key, as text.
     */
    public static String getNoteJson(String json, String key) {
        return JSONObject.parseObject(json).getString(key);
    }

    public static <T> T jsonString2Bean(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    /**
     * Array under a top-level key as beans; empty when the key is missing.
     */
    public static <T> List<T> parserArray(String json, String key, Class<T> cls) {
        JSONArray array = JSONObject.parseObject(json).getJSONArray(key);
        return array == null ? new ArrayList<T>() : array.toJavaList(cls);
    }
}
