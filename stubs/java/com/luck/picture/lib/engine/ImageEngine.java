// Stand-in for PictureSelector's image-loading engine interface (the stand-in picker shows no pictures, so it never calls it).
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
