package com.dorvedex.android.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every activity: context, toast, loading dialog and the translucent status bar.
 */
public class BaseAppCompatActivity extends AppCompatActivity {
    protected Activity context;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    protected void onDestroy() {
        // Network callbacks may still call hideLoading later; the window goes away with the page.
        hideLoading();
        super.onDestroy();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String msg) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Transparent status bar with dark icons (for light title bars).
     */
    public void initStatusBarWithTranslucentLight() {
        setTranslucentStatusBar(true);
    }

    /**
     * Transparent status bar with light icons (for dark title bars).
     */
    public void initStatusBarWithTranslucentDrak() {
        setTranslucentStatusBar(false);
    }

    /**
     * Sizes the status bar placeholder view (in a LinearLayout) to the status bar height.
     */
    public void initStatusHeightWithLinearLayout(View statusView) {
        setStatusViewHeight(statusView);
    }

    /**
     * Sizes the status bar placeholder view (in a RelativeLayout) to the status bar height.
     */
    public void initStatusHeightWithRelativeLayout(View statusView) {
        setStatusViewHeight(statusView);
    }

    private void setTranslucentStatusBar(boolean darkText) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    private void setStatusViewHeight(View statusView) {
        int height = 0;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = getResources().getDimensionPixelSize(resId);
        }
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.height = height;
        statusView.setLayoutParams(params);
    }
}
