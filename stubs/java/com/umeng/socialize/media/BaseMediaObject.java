// Stand-in for U-Share's common base of the shareable media: title, thumb and description are accepted and dropped.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
