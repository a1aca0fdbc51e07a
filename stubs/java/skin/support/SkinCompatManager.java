// Stand-in for Android-skin-support (skin.support): records the skin the app switches to; there is no skin pack, so nothing is re-coloured.
package skin.support;

import android.app.Application;

public class SkinCompatManager {

    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static volatile SkinCompatManager sInstance;

    private String curSkinName = "";

    private SkinCompatManager() {
    }

    public static SkinCompatManager withoutActivity(Application application) {
        return getInstance();
    }

    public static SkinCompatManager getInstance() {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 切换皮肤（如内置的"night"）：只记录皮肤名
     */
    public void loadSkin(String skinName, int strategy) {
        curSkinName = skinName == null ? "" : skinName;
    }

    /**
     * 当前皮肤名，默认皮肤为""
     */
    public String getCurSkinName() {
        return curSkinName;
    }
}
