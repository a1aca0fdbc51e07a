// Stand-in for U-Share's platform keys: only kept, no platform is reachable on this machine.
package com.umeng.socialize;

public class PlatformConfig {
    private static volatile String weixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static String getWeixinAppId() {
        return weixinAppId;
    }
}
