/*
 * Keeps the login state stored in MyApplication.mPreferenceProvider. saveLoginInfo copies a
 * UserInfo into the store, and exit overwrites each of those fields with the empty value its
 * getter already falls back to. check reads only the token to decide whether the user counts as
 * logged out. The two dialog methods show a confirm/cancel prompt over the given activity, and
 * their OK listeners return false without opening any screen. OKHttpHelper uses check to decide
 * whether to send the stored token.
 */
package com.dorvedex.android.utils;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.base.MyApplication;
import com.dorvedex.android.main.bean.UserInfo;

public class LoginCheckUtils {
    /**
     * 未登录时提示去登录
     */
    public static void showLogin(Activity activity) {
        // The activity must really be a BaseAppCompatActivity, or the cast throws
        // ClassCastException before any dialog appears.
        MessageDialog.show((BaseAppCompatActivity) activity, "温馨提示", "您还没有登录，是否去登录?", "确定", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });

    }
    public static void showTokenLogin(Activity activity) {
        // Unlike showLogin, this only needs the activity to be an AppCompatActivity.
        MessageDialog.show((AppCompatActivity) activity, "温馨提示", "您的登录已过期，是否重新登录?", "确定", "取消")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });

    }
    /**
     * 判断是否未登录（token为空或为"0"时返回true）
     */
    public static boolean check() {
        // getToken defaults to "", so a user who never logged in yields true, and so does one
        // after exit, which writes "". A token stored as "0" also counts as logged out.
        return MyApplication.mPreferenceProvider.getToken() == null || "".equals(MyApplication.mPreferenceProvider.getToken())|| "0".equals(MyApplication.mPreferenceProvider.getToken());
    }

    /**
     * 保存登录信息
     */
    public static void saveLoginInfo(UserInfo userInfo) {
        // Concatenating with "" stores the token's string form, whatever type getToken returns.
        MyApplication.mPreferenceProvider.setToken( userInfo.getToken()+"");
        MyApplication.mPreferenceProvider.setUsername(userInfo.getUsername());
        MyApplication.mPreferenceProvider.setNickname(userInfo.getNickname());
        MyApplication.mPreferenceProvider.setisVip(userInfo.getIs_vip());
        MyApplication.mPreferenceProvider.setisTenant(userInfo.getIs_tenant());
        MyApplication.mPreferenceProvider.setInviteCode(userInfo.getInviter_code());
        MyApplication.mPreferenceProvider.setId(userInfo.getId());
        MyApplication.mPreferenceProvider.setGroupId(userInfo.getGroup_id());
        MyApplication.mPreferenceProvider.setisLandlord(userInfo.getIs_landlord());
        MyApplication.mPreferenceProvider.setCreatetime(userInfo.getCreatetime());
        MyApplication.mPreferenceProvider.setAvatar(userInfo.getAvatar());
        MyApplication.mPreferenceProvider.setMobile(userInfo.getMobile());
        // Set true here and reset to false in exit, so it follows the login state written above.
        MyApplication.tokenInvalid = true;
    }

    /**
     * 清除登录信息
     */
    public static void exit() {
        MyApplication.mPreferenceProvider.setAvatar("");
        MyApplication.mPreferenceProvider.setToken("");
        MyApplication.mPreferenceProvider.setMobile("");
        // -1 and "" match the defaults the matching getters return, so a cleared field reads the
        // same as one never written.
        MyApplication.mPreferenceProvider.setCreatetime(-1L);
        MyApplication.mPreferenceProvider.setGroupId(-1);
        MyApplication.mPreferenceProvider.setId(-1);
        MyApplication.mPreferenceProvider.setInviteCode("");
        MyApplication.mPreferenceProvider.setisLandlord("");
        MyApplication.mPreferenceProvider.setisTenant("");
        MyApplication.mPreferenceProvider.setisVip("");
        MyApplication.mPreferenceProvider.setNickname("");
        MyApplication.mPreferenceProvider.setUsername("");
        // isShifu and openid are cleared here although saveLoginInfo never sets them.
        MyApplication.mPreferenceProvider.setIsShifu(-1);
        MyApplication.mPreferenceProvider.setOpenid("");
        MyApplication.tokenInvalid = false;
    }
}
