// Stand-in for U-Share's API: no WeChat/QQ/Weibo app is installed here, so getPlatformInfo ends in onError with code 2008 (not installed); records the last platform asked (getLastAuthPlatform()).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** Error code U-Share gives when the platform's app is not installed. */
    static final String NOT_INSTALLED = "2008";
    /** The action code of getPlatformInfo in UMAuthListener callbacks. */
    private static final int ACTION_GET_PROFILE = 2;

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
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PROFILE, notInstalled(platform));
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The platform of the last getPlatformInfo call, or null. */
    public static SHARE_MEDIA getLastAuthPlatform() {
        return lastAuthPlatform;
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable("错误码：" + NOT_INSTALLED + " 错误信息：没有安装应用 " + platform);
    }
}
