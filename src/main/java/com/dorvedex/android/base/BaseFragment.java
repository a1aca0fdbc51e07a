/*
 * Gives fragments a toast shown through the host activity, and passes loading-dialog calls on to
 * the host when it is a BaseAppCompatActivity. With no host, or a different activity type, each
 * call does nothing.
 */
package com.dorvedex.android.base;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Base fragment: toast, and the host activity's loading dialog.
 */
public class BaseFragment extends Fragment {

    public void showToast(String msg) {
        Activity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * instanceof is false for a null host, so a detached fragment simply skips the call.
     */
    public void showLoading(String msg) {
        if (getActivity() instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) getActivity()).showLoading(msg);
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) getActivity()).hideLoading();
        }
    }
}
