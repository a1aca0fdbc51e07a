package com.dorvedex.android.config;

import android.content.Context;

import java.io.File;

/**
 * The app's own folders, under its external files directory (internal files if there is none).
 * Set up by MyApplication.
 */
public final class SystemDir {
    /**
     * Folder for the saved share images.
     */
    public static String DIR_IMAGE;

    private SystemDir() {
    }

    public static void init(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File image = new File(root, "image");
        image.mkdirs();
        DIR_IMAGE = image.getAbsolutePath();
    }
}
