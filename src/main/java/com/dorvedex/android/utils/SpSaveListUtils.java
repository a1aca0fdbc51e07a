/*
 * Persists lists of any element type in one named SharedPreferences file, storing each list under
 * its key as a JSON array string and parsing it back with fastjson.
 */
package com.dorvedex.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  封装对集合的存取
 * */
public class SpSaveListUtils {

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public SpSaveListUtils(Context context, String spName) {
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /*
     *    存储集合
     * */
    public <T> void setDataList(String datataKey, List<T> datas) {
        // A null or empty list returns without touching the stored value; clearList is the way to
        // empty a key.
        if (null == datas || datas.size() <= 0) {
            return;
        }
        // 转换成json数据，再保存
        JSONArray mJsonArray = JSONArray.parseArray(JSON.toJSONString(datas));
        editor.remove(datataKey);
        editor.putString(datataKey, String.valueOf(mJsonArray));
        // commit() writes synchronously before returning; the one editor is reused by every call.
        editor.commit();
    }

    /**
     * 获取保存的数据列表
     */
    public <T> List<T> getDataList(String datataKey, Class<T> clazz) {
        List<T> datalist = new ArrayList<T>();
        String strJson = sp.getString(datataKey, null);
        // A missing key, or the "" that clearList stores, yields a new empty list.
        if (TextUtils.isEmpty(strJson)) {
            return datalist;
        }
        datalist = JSON.parseArray(strJson, clazz);
        return datalist;
    }

    /**
     * 清空保存的数据列表
     */
    public void clearList(String ListkeyKey) {
        editor.remove(ListkeyKey);
        editor.putString(ListkeyKey, "");
        editor.commit();
    }

}
