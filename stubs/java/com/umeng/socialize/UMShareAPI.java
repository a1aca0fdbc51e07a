// Stand-in for U-Share's API. A WeChat sign-in completes only where WeChat (com.tencent.mm) is installed and the system property stub.wechat.openid is set: getPlatformInfo then hands the listener the profile that the stub.wechat.* properties give (openid, unionid, name, gender, iconurl, city, province, country, access_token, expires_in, refreshToken). Otherwise it ends in onError with code 2008 (not installed). Records the last platform asked (getLastAuthPlatform()).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** Error code U-Share gives when the platform's app is not installed. */
    static final String NOT_INSTALLED = "2008";
    /** The action code of getPlatformInfo in UMAuthListener callbacks. */
    private static final int ACTION_GET_PROFILE = 2;
    /** The profile keys a WeChat sign-in hands on, each read from stub.wechat.<key>. */
    private static final String[] PROFILE_KEYS = {"openid", "unionid", "name", "gender", "iconurl", "city", "province",
            "country", "access_token", "expires_in", "refreshToken"};

    private static UMShareAPI instance;
    private static volatile SHARE_MEDIA lastAuthPlatform;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        lastAuthPlatform = platform;
        final Map<String, String> profile = platform == SHARE_MEDIA.WEIXIN && weChatInstalled(activity)
                && System.getProperty("stub.wechat.openid") != null ? weChatProfile() : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (profile != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, profile);
                } else {
                    listener.onError(platform, ACTION_GET_PROFILE, notInstalled(platform));
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The platform of the last getPlatformInfo call, or null. */
    public static SHARE_MEDIA getLastAuthPlatform() {
        return lastAuthPlatform;
    }

    private static Map<String, String> weChatProfile() {
        Map<String, String> profile = new HashMap<>();
        for (String key : PROFILE_KEYS) {
            String value = System.getProperty("stub.wechat." + key);
            if (value != null) {
                profile.put(key, value);
            }
        }
        return profile;
    }

    static boolean weChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable("错误码：" + NOT_INSTALLED + " 错误信息：没有安装应用 " + platform);
    }
}
