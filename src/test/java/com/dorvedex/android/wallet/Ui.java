package com.dorvedex.android.wallet;

import com.dorvedex.android.main.bean.UserInfo;
import com.dorvedex.android.utils.LoginCheckUtils;

/** Helpers of the wallet tests. */
final class Ui {
    private Ui() {
    }

    /** Signs the seeded customer in the way the app's login screens do (LoginCheckUtils.saveLoginInfo). */
    static void signInCustomer() {
        UserInfo info = new UserInfo();
        info.setToken("token-customer");
        info.setId(1);
        info.setUsername("customer");
        info.setNickname("陈小姐");
        info.setMobile("13800000001");
        info.setInviter_code("CUS001");
        info.setAvatar("https://app.example/static/avatar1.png");
        info.setIs_vip("0");
        LoginCheckUtils.saveLoginInfo(info);
    }
}
