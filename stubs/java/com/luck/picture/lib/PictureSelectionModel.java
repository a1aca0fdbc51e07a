// Stand-in for PictureSelector's request builder: delivers the stub pick (see PictureSelector) on the main looper, to the listener or to the activity's onActivityResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Unlike PictureSelector, which opens its own picker screen, this stub shows nothing. imageEngine,
 * loadImageEngine, isCompress, compressQuality and renameCompressFile ignore their arguments, so
 * no file is loaded, compressed or renamed. forResult(int) calls the activity's onActivityResult
 * directly instead of returning through a started activity. Only maxSelectNum limits a gallery
 * pick, and a camera pick keeps at most one file.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final boolean camera;
    private int maxSelectNum = 9;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel renameCompressFile(String name) {
        return this;
    }

    @SuppressWarnings("unchecked")
    public void forResult(final OnResultCallbackListener listener) {
        final ArrayList<LocalMedia> picked = pick();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (picked.isEmpty()) {
                    listener.onCancel();
                } else {
                    listener.onResult(picked);
                }
            }
        });
    }

    /** No picker activity exists, so the result is handed straight to the activity's onActivityResult. */
    public void forResult(final int requestCode) {
        final ArrayList<LocalMedia> picked = pick();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = null;
                int resultCode = Activity.RESULT_CANCELED;
                if (!picked.isEmpty()) {
                    data = new Intent();
                    data.putExtra(PictureSelector.EXTRA_RESULT_MEDIA, picked);
                    resultCode = Activity.RESULT_OK;
                }
                deliver(requestCode, resultCode, data);
            }
        });
    }

    private void deliver(int requestCode, int resultCode, Intent data) {
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, requestCode, resultCode, data);
                return;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private ArrayList<LocalMedia> pick() {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        String files = camera ? System.getProperty("stub.picture.camera", "")
                : System.getProperty("stub.picture.files", "");
        for (String path : files.split(",")) {
            path = path.trim();
            if (!path.isEmpty() && (camera ? picked.size() < 1 : picked.size() < maxSelectNum)) {
                picked.add(new LocalMedia(path));
            }
        }
        return picked;
    }
}
