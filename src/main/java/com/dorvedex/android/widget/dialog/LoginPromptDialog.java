/*
 * Shows a full-screen, transparent popup asking the user to log in. Its cancel action only closes
 * the popup, and its confirm action closes it and opens AuthCodeLoginActivity. The Activity
 * constructor inflates pop_loginprompt, binds its views and configures the window in init. The
 * AttributeSet constructor skips init, so no views are bound and no content is set. Touches land
 * on the root view, and a release above or below the layoutPop card dismisses the popup.
 */
package com.dorvedex.android.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvedex.android.R;
import com.dorvedex.android.mine.ui.AuthCodeLoginActivity;
import com.dorvedex.android.utils.DensityUtil;

public class LoginPromptDialog extends PopupWindow {
    /**
     * Kept as an Activity because it both provides the inflater and starts the login activity.
     */
    private Activity mContext;
    private OnWornCallback mOnWornCallback;
    private View view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.textConfirm)
    TextView textConfirm;
    @BindView(R.id.layoutPop)
    LinearLayout layoutPop;

    public LoginPromptDialog(Activity context) {
        super(context);
        this.mContext = context;
        init();
    }

    public LoginPromptDialog(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Order matters here: views must be bound before their background and listeners are set. The
     * height set at the end is screen plus status bar plus navigation bar, so the transparent
     * backdrop covers the whole display.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_loginprompt, null);
        ButterKnife.bind(this, view);
        layoutPop.setBackground(mContext.getResources().getDrawable(R.drawable.shape_12radius_white2));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                //跳转登录页
                mContext.startActivity(new Intent(mContext, AuthCodeLoginActivity.class));
            }
        });
        //设置布局
        this.setContentView(view);
        // Clipping is off so the window may extend past the screen bounds, which that oversized
        // height relies on.
        this.setClippingEnabled(false);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);

        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AppTheme);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0b0000_00000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Top and bottom are in the root view's coordinates, the same ones event.getY()
                // uses. For example, with the card spanning 600 to 900, a release at y=450 or
                // y=950 dismisses, while y=700 does not.
                int height = v.findViewById(R.id.layoutPop).getTop();
                int bottom = v.findViewById(R.id.layoutPop).getBottom();
                int y = (int) event.getY();
                // Only the vertical position is tested, so a release beside the card but within
                // its vertical span keeps the popup open.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height || y > bottom) {
                        dismiss();
                    }
                }
                // Consuming ACTION_DOWN claims the gesture for the root, which is what lets the
                // later ACTION_UP be delivered here.
                return true;
            }
        });
        //set height depends on the device size
        setHeight(DensityUtil.getScreenHeight(mContext) + DensityUtil.getStatusHeight(mContext) + DensityUtil.getNavigationBarHeight(mContext));
    }


    /**
     * Works only after init has run, since tvTitle is bound there.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public interface OnWornCallback {
        //当点击提交按钮的时候返回的数据
        void submit();

        void cancel();
    }
}
