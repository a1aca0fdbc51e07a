// Stand-in for U-Share's share request: share() to WeChat ends in the listener's onResult where WeChat (com.tencent.mm) is installed, else in onError with code 2008 (not installed); open() "taps" on the share board the platform system property stub.share.board names (default: the first shown; "none": board dismissed). Records the last share (getLastPlatform()/getLastMedia()).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private static volatile SHARE_MEDIA lastPlatform;
    private static volatile BaseMediaObject lastMedia;
    private static volatile int shareCount;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener callback;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        media = min;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open() {
        String pick = System.getProperty("stub.share.board", "");
        SHARE_MEDIA picked = null;
        if (pick.isEmpty()) {
            picked = displayList.length > 0 ? displayList[0] : null;
        } else if (!"none".equals(pick)) {
            picked = SHARE_MEDIA.valueOf(pick);
        }
        if (picked == null || boardListener == null) {
            return;
        }
        final SHARE_MEDIA tapped = picked;
        handler.post(new Runnable() {
            @Override
            public void run() {
                boardListener.onclick(new SnsPlatform(tapped), tapped);
            }
        });
    }

    public void share() {
        lastPlatform = platform;
        lastMedia = media;
        shareCount++;
        if (callback == null) {
            return;
        }
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        final boolean shared = (target == SHARE_MEDIA.WEIXIN || target == SHARE_MEDIA.WEIXIN_CIRCLE)
                && UMShareAPI.weChatInstalled(activity);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                if (shared) {
                    listener.onResult(target);
                } else {
                    listener.onError(target, UMShareAPI.notInstalled(target));
                }
            }
        });
    }

    /** The platform of the last share(), or null. */
    public static SHARE_MEDIA getLastPlatform() {
        return lastPlatform;
    }

    /** The media (UMImage, UMWeb or UMMin) of the last share(), or null. */
    public static BaseMediaObject getLastMedia() {
        return lastMedia;
    }

    /** How many share() calls since the JVM started. */
    public static int getShareCount() {
        return shareCount;
    }
}
