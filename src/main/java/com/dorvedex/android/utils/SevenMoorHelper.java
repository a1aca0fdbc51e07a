/*
 * Starts a customer-service chat through KfStartHelper for the current user, identified by the
 * nickname and id read from MyApplication.mPreferenceProvider. setInitSdk and hadMsgInitSdk first
 * request storage and phone-state permissions and start the chat only from the success callback.
 * initSdkMsg starts the chat at once. Every path sets RequestUrl's base before calling
 * initSdkChat, and one instance is shared through getSevenMoorHelper.
 */
package com.dorvedex.android.utils;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;

import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.model.entity.CardInfo;
import com.moor.imkf.requesturl.RequestUrl;
import com.dorvedex.android.base.MyApplication;

public class SevenMoorHelper {
    private static SevenMoorHelper sevenMoorHelper;

    private SevenMoorHelper() {
    }

    /**
     * synchronized so that two threads calling at once still get the same instance; the object
     * itself holds no state.
     */
    public static synchronized SevenMoorHelper getSevenMoorHelper() {
        if (null == sevenMoorHelper) {
            sevenMoorHelper = new SevenMoorHelper();
        }
        return sevenMoorHelper;
    }

    public void setInitSdk(final AppCompatActivity activity, final String goodsId, final String goodsName, final String goodsImg) {
        //动态权限检查
        PermissionXUtil.checkPermission(activity, new OnRequestCallback() {
            @Override
            public void requestSuccess() {
                //权限申请成功后，执行业务操作
                initSdk(activity, goodsId, goodsName, goodsImg);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

    }

    private void initSdk(final AppCompatActivity activity, String goodsId, String goodsName, String goodsImg) {
        // The user id is sent as text, so after exit, when getId returns -1, the chat is started
        // with "-1".
        KfStartHelper helper = new KfStartHelper(activity);
        //卡片信息
        if (!StringUtils.isEmpty(goodsId)) {
            CardInfo cardInfo = new CardInfo(goodsImg, goodsName, "", "", "");
            helper.setCard(cardInfo);
        }

        // Set before initSdkChat on each path, so the chat uses this base whatever was set
        // earlier.
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
        //企业的accessId，请在后台系统管理->基础信息设置里查看
        helper.initSdkChat("YOUR_ACCESS_ID", MyApplication.mPreferenceProvider.getNickname(), MyApplication.mPreferenceProvider.getId() + "");

    }

    public void hadMsgInitSdk(final AppCompatActivity activity, final String message) {
        //动态权限检查
        PermissionXUtil.checkPermission(activity, new OnRequestCallback() {
            @Override
            public void requestSuccess() {
                //权限申请成功后，执行业务操作
                initSdk(activity, message);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Passes message to the four-argument initSdkChat; no card is set on this path.
     */
    private void initSdk(final AppCompatActivity activity, String message) {
        KfStartHelper helper = new KfStartHelper(activity);
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
        //企业的accessId，请在后台系统管理->基础信息设置里查看
        helper.initSdkChat("YOUR_ACCESS_ID", MyApplication.mPreferenceProvider.getNickname(), MyApplication.mPreferenceProvider.getId() + "", message);

    }

    /**
     * Skips the permission check done by the other two entry points and passes message to
     * setChatActivityLeftText before starting the chat.
     */
    public void initSdkMsg(final AppCompatActivity activity, String message) {
        KfStartHelper helper = new KfStartHelper(activity);
        helper.setChatActivityLeftText(message);
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
        //企业的accessId，请在后台系统管理->基础信息设置里查看
        helper.initSdkChat("YOUR_ACCESS_ID", MyApplication.mPreferenceProvider.getNickname(), MyApplication.mPreferenceProvider.getId() + "");

    }

}
