// Stand-in for U-Share's image media: keeps the image file (an image given by URL keeps nothing).
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private File file;

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
