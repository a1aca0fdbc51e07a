// Stand-in for Android-skin-support-appcompat (androidx.appcompat.app.SkinAppCompatDelegateImpl): the normal AppCompat delegate, one per activity.
package androidx.appcompat.app;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {

    private static final Map<Activity, AppCompatDelegate> sDelegateMap = new WeakHashMap<>();

    private final Activity mActivity;

    private SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
        mActivity = activity;
    }

    /**
     * 同一个Activity始终返回同一个delegate（getDelegate()会被多次调用）
     */
    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (sDelegateMap) {
            AppCompatDelegate delegate = sDelegateMap.get(activity);
            if (delegate == null) {
                delegate = new SkinAppCompatDelegateImpl(activity, callback);
                sDelegateMap.put(activity, delegate);
            }
            return delegate;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        synchronized (sDelegateMap) {
            sDelegateMap.remove(mActivity);
        }
    }
}
