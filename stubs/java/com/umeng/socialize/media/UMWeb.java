// Stand-in for U-Share's web-link media: keeps the link.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
