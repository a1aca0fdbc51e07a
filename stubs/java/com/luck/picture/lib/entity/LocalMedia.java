// Stand-in for PictureSelector's picked-media bean (a fastjson- and Intent-friendly bean holding the picked file's paths).
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * This stub keeps only three path fields and is Serializable, unlike the library's Parcelable
 * LocalMedia.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String realPath;
    private String androidQToPath;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
        this.realPath = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }
}
