/*
 * Reports whether the package com.tencent.mm is installed by asking the package manager for its
 * info and treating NameNotFoundException as not installed.
 */
package com.dorvedex.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PlatformUtils {

    /**
     * Whether WeChat is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
