/*
 * Sends POST requests with OkHttp and hands the response text to the subclass's onResult on the UI
 * thread. Each execute method records the activity, builds a new OkHttpClient and a multipart form
 * or JSON body, then enqueues itself as the Callback. It adds the stored token header only when
 * LoginCheckUtils.check reports a login. onFailure and onResponse run on OkHttp's worker thread
 * and hop to the activity's UI thread before calling onResult, which receives "" on failure. The
 * activity field is shared by all calls on one instance, so the last execute call decides where
 * every pending result is delivered.
 */
package com.dorvedex.android.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.base.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OKHttp请求提交封装类
 *
 */
public abstract class OKHttpHelper implements Callback {
    // 界面
    private Activity activity;

    /**
     * 异步提交到服务器（文件）
     */
    public void executeUpload(Activity activity, String url, String key, String fileName, byte[] bytes, Map<String, String> params) {
        // Read later by onFailure and onResponse; if it is null, neither of them calls onResult
        // and the result is dropped.
        this.activity = activity;
        // 1.得到OKHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        // 2.创建RequestBody对象
        RequestBody requestBody;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        MediaType mediaType1 = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
        // The byte array becomes a file part named by key, with fileName as its filename and the
        // form-urlencoded type parsed above as its part type.
        builder.addFormDataPart(key, fileName, RequestBody.create(mediaType1, bytes));
        String memberToken = "";

        // A null or empty map is replaced by a new map holding only member_id set to "", so the
        // caller's map is never changed and the form always has a text part. A non-empty map gets
        // no member_id added.
        if (params == null || params.isEmpty()) {
            params = new HashMap<>();
            params.put("member_id", "");
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // check() true means logged out; the token header is then still added, with the value "".
        if (!LoginCheckUtils.check()) {
            memberToken = MyApplication.mPreferenceProvider.getToken();
        }
        requestBody = builder.build();
        // 3.创建Request对象
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", memberToken)
                .addHeader("platform", "App")
                .addHeader("version", "1.0")
                .post(requestBody)
                .build();
        // 4.创建Call对象
        Call call = okHttpClient.newCall(request);
        // 5.提交
        call.enqueue(this);
    }

    /**
     * 异步提交到服务器（文件）
     */
    public void executeUpload(Activity activity, String url, String key, String filePath, Map<String, String> params) {
        this.activity = activity;
        // 1.先获取File对象
        File f = new File(filePath);
        // 2.得到OKHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        // 3.创建RequestBody对象
        RequestBody requestBody;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        MediaType mediaType1 = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
        // The whole filePath, not just the file name, is sent as the part's filename. OkHttp reads
        // the file only when it writes the body, so a missing file reaches onFailure rather than
        // failing here.
        builder.addFormDataPart(key, filePath, RequestBody.create(mediaType1, f));
        String memberToken = "";

        if (params == null || params.isEmpty()) {
            params = new HashMap<>();
            params.put("member_id", "");
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        if (!LoginCheckUtils.check()) {
            memberToken = MyApplication.mPreferenceProvider.getToken();
        }
        requestBody = builder.build();
        // 4.创建Request对象
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", memberToken)
                .addHeader("platform", "App")
                .addHeader("version", "1.0")
                .post(requestBody)
                .build();
        // 5.创建Call对象
        Call call = okHttpClient.newCall(request);
        // 6.提交
        call.enqueue(this);
    }

    /**
     * 异步提交到服务器
     */
    public void executeForm(Activity activity, String url, Map<String, String> params) {
        this.activity = activity;


        // 1.得到OKHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        // 2.创建RequestBody对象
        RequestBody requestBody;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Same empty-map rule as the uploads; the final map is then logged under tag "code30".
        if (params == null || params.isEmpty()) {
            params = new HashMap<>();
            params.put("member_id", "");
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        LogUtils.e("code30", params.toString());
        String memberToken = "";
        if (!LoginCheckUtils.check()) {
            memberToken = MyApplication.mPreferenceProvider.getToken();
        }
        // This request sends version "" while the upload and JSON methods send "1.0".
        requestBody = builder.build();
        // 3.创建Request对象
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", memberToken)
                .addHeader("platform", "App")
                .addHeader("version", "")
                .post(requestBody)
                .build();
        // 4.创建Call对象
        Call call = okHttpClient.newCall(request);
        // 5.提交
        call.enqueue(this);
    }

    /**
     * 异步提交到服务器（json提交）
     */
    public void executeJson(Activity activity, String url, String json) {
        this.activity = activity;
        // 1.得到OKHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        // 2.创建RequestBody对象
        RequestBody requestBody;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("jsonString", json);
        String memberToken = "";
        if (!LoginCheckUtils.check()) {
            memberToken = MyApplication.mPreferenceProvider.getToken();
        }

        // The body is the json text itself with type application/json. FormBody.create is
        // RequestBody's static create reached through the subclass.
        requestBody = FormBody.create(MediaType.parse("application/json"), json);


        // 3.创建Request对象
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", memberToken)
                .addHeader("version", "1.0")
                .addHeader("platform", "App")
                .post(requestBody)
                .build();
        // 4.创建Call对象
        Call call = okHttpClient.newCall(request);
        // 5.提交
        call.enqueue(this);
    }

    /**
     * 异步提交到服务器（json提交）
     */
    public void executeJson(Activity activity, String url, Object object) {
        this.activity = activity;
        // 1.得到OKHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        // 2.创建RequestBody对象
        RequestBody requestBody;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Unlike the String overload, the object is serialized by fastjson and sent as a multipart
        // text part named jsonString, not as a raw JSON body. For example, a map {a=1} is sent as
        // part jsonString with value {"a":1}.
        builder.addFormDataPart("jsonString", JSON.toJSONString(object));
        String memberToken = "";
        if (!LoginCheckUtils.check()) {
            memberToken = MyApplication.mPreferenceProvider.getToken();
        }

        requestBody = builder.build();
        // 3.创建Request对象
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", memberToken)
                .addHeader("version", "1.0")
                .addHeader("platform", "App")
                .post(requestBody)
                .build();
        // 4.创建Call对象
        Call call = okHttpClient.newCall(request);
        // 5.提交
        call.enqueue(this);
    }

    /**
     * Sends the whole map as one JSON body rather than as form parts, so values may be nested
     * objects. A null or empty map is sent as {"member_id":{}}, and the version header is "".
     */
    public void executeJSONObjectForm(Activity activity, String url, Map<String, Object> params) {
        this.activity = activity;


        // 1.得到OKHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        // 2.创建RequestBody对象
        RequestBody requestBody;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (params == null || params.isEmpty()) {
            params = new HashMap<>();
            params.put("member_id", new JSONObject());
        }

        LogUtils.e("code30", params.toString());
        String memberToken = "";
        if (!LoginCheckUtils.check()) {
            memberToken = MyApplication.mPreferenceProvider.getToken();
        }
        requestBody = FormBody.create(MediaType.parse("application/json"), JSON.toJSONString(params));
        // 3.创建Request对象
        Request request = new Request.Builder()
                .url(url)
                .addHeader("token", memberToken)
                .addHeader("platform", "App")
                .addHeader("version", "")
                .post(requestBody)
                .build();
        // 4.创建Call对象
        Call call = okHttpClient.newCall(request);
        // 5.提交
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // The fallback text is used only when e is null. The message is just printed, and onResult
        // gets "", so a caller cannot tell a failure from an empty reply body.
        final String msg = e == null ? "链接服务器失败" : e.getMessage();
        // With no activity there is no UI thread to post to, and the failure is dropped without
        // calling onResult.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    System.out.println("Http Post Error :" + msg);
                    onResult("");
                }
            });
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read fully here on OkHttp's thread before the hop, so the UI thread never
        // blocks on the network. The HTTP status is not checked, so an error response's body
        // reaches onResult just like a success.
        final String result = response.body().string();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("code30", result);
                    // onResult always runs on the UI thread, so subclasses may update views
                    // directly.
                    onResult(result);
                }
            });
        }
    }

    /**
     * 提交到服务器返回的结果（请求失败时为空字符串）
     */
    public abstract void onResult(String value);

    /**
     * 异步提交到服务器
     */
    public void executeFormSmall(Activity activity, String url, Map<String, String> params) {
        this.activity = activity;
        // 1.得到OKHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        // 2.创建RequestBody对象
        RequestBody requestBody;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (params == null || params.isEmpty()) {
            params = new HashMap<>();
            params.put("member_id", "");
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // Unlike the other methods, no token, platform or version header is sent, only the two
        // headers below with empty values.
        requestBody = builder.build();
        // 3.创建Request对象
        Request request = new Request.Builder()
                .url(url)
                .addHeader("SMALL-LETTER-XM", "")
                .addHeader("X-DS-KEY", "")
                .post(requestBody)
                .build();
        // 4.创建Call对象
        Call call = okHttpClient.newCall(request);
        // 5.提交
        call.enqueue(this);
    }
}
