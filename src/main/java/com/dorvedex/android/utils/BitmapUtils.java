/*
 * Renders a view into an ARGB bitmap and writes bitmaps to PNG files. The two calls are
 * independent, and the save reports success as a boolean instead of throwing.
 */
package com.dorvedex.android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Draws the view into a new bitmap.
     */
    public static Bitmap loadBitmapFromView(View v) {
        // The bitmap takes the view's current laid-out size, so the view must already have a
        // non-zero width and height or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the scroll offsets puts the visible scrolled content at the bitmap's origin.
        canvas.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a PNG file, creating the folder first.
     */
    public static boolean saveBitmap2(Bitmap bmp, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            // The mkdirs result is not checked; a folder that cannot be made shows up as the
            // IOException from opening the stream.
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect; try-with-resources closes the
            // stream on both paths.
            return bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtils.e("BitmapUtils", "saveBitmap2 " + path + ": " + e);
            return false;
        }
    }
}
