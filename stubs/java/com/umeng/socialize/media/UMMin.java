// Stand-in for U-Share's WeChat mini-program media.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    public UMMin(String url) {
    }

    public void setUserName(String userName) {
    }
}
