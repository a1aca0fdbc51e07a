// Stand-in for U-Share's WeChat mini-program media: keeps the fallback link and the mini-program user name.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String url;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
