// Stand-in for the JPush SDK: no push service; records the alias the app registers (getAlias() for tests).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static volatile String alias;

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    /** The last alias passed to setAlias, or null. */
    public static String getAlias() {
        return alias;
    }
}
