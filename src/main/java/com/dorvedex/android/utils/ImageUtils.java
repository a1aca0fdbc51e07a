package com.dorvedex.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {

    /**
     * Loads the image url with Glide; a null or empty url clears the view.
     */
    public static void getPic(String url, ImageView view, Context context) {
        Glide.with(context).load(TextUtils.isEmpty(url) ? null : url).into(view);
    }
}
