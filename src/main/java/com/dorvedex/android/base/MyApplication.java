/*
 * Runs once at process start. It creates the shared preference store, makes the app's image folder
 * through SystemDir, and starts skin support without an activity.
 */
package com.dorvedex.android.base;

import android.app.Application;

import com.dorvedex.android.config.SystemDir;
import com.dorvedex.android.utils.PreferenceProvider;

import skin.support.SkinCompatManager;

public class MyApplication extends Application {
    /**
     * This is static and stays null until onCreate has run.
     */
    public static PreferenceProvider mPreferenceProvider;
    /**
     * The login has expired (written by LoginCheckUtils).
     */
    public static boolean tokenInvalid;

    @Override
    public void onCreate() {
        super.onCreate();
        mPreferenceProvider = new PreferenceProvider(this);
        SystemDir.init(this);
        // MineFragment switches skins through SkinCompatManager.getInstance().
        SkinCompatManager.withoutActivity(this);
    }
}
