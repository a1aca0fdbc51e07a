/*
 * Shows a full-screen confirmation popup with a title and two buttons, and reports the choice
 * through OnWornCallback. The constructor stores the context and the callback, then runs init.
 * init inflates pop_activation, binds the views through ActivationPop_ViewBinding, wires the
 * buttons and sizes the window. It also installs a root touch listener that closes the popup when
 * a touch is released above or below llyt_pop. setTitle and setButton only change the text of
 * views already bound, so they work any time after construction.
 */
package com.dorvedex.android.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvedex.android.R;
import com.dorvedex.android.utils.DensityUtil;

public class ActivationPop extends PopupWindow {

    private View view;
    private Context mContext;
    private ActivationPop.OnWornCallback mOnWornCallback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.textConfirm)
    TextView textConfirm;
    @BindView(R.id.llyt_pop)
    RelativeLayout llytPop;

    public ActivationPop(Context mContext, ActivationPop.OnWornCallback onWornCallback) {
        super(mContext);
        this.mContext = mContext;
        this.mOnWornCallback = onWornCallback;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_activation, null);
        ButterKnife.bind(this,view);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss first and then notify, so the popup closes even with no
                // callback; SeeMasterPopup uses the reverse order.
                dismiss();
                if (mOnWornCallback != null){
                    mOnWornCallback.cancel();
                }
            }
        });
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnWornCallback != null){
                    mOnWornCallback.submit();
                }
            }
        });
        this.setContentView(view);
        this.setClippingEnabled(false);
        this.setAnimationStyle(R.style.AppTheme);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height sums the screen, status bar and navigation bar heights so the transparent
        // root covers the whole display, e.g. 1920 + 60 + 120 = 2100 pixels. Disabling clipping
        // above lets the window reach that size.
        this.setHeight(DensityUtil.getScreenHeight(mContext) + DensityUtil.getStatusHeight(mContext) + DensityUtil.getNavigationBarHeight(mContext));
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        // Dismiss when the touch is released outside the popup content
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = v.findViewById(R.id.llyt_pop).getTop();
                int yH = v.findViewById(R.id.llyt_pop).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only the vertical position counts: a release beside llyt_pop, but within its
                    // top-to-bottom span, keeps the popup open.
                    if (y < height || y > yH) {
                        dismiss();
                    }
                }
                return true;
            }
        });


    }

    public void setButton(String cancel,String submit){
        tvCancel.setText(cancel);
        textConfirm.setText(submit);
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public interface OnWornCallback{
        void cancel();
        void submit();
    }

}
