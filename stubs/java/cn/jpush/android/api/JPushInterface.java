// Stand-in for the JPush SDK: no push service; records the alias the app registers (getAlias()/getAliasSequence() for tests).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static volatile String alias;
    private static volatile int aliasSequence;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        aliasSequence = sequence;
        alias = newAlias;
    }

    /** The last alias passed to setAlias, or null. */
    public static String getAlias() {
        return alias;
    }

    public static int getAliasSequence() {
        return aliasSequence;
    }
}
