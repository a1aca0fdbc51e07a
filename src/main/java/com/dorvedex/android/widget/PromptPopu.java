/*
 * Shows a confirm/cancel prompt sized to cover the whole display, with text set by the caller, and
 * reports the choice through a callback. The constructor keeps the activity and the callback and
 * calls init. init inflates the layout, has ButterKnife fill the five view fields, wires the two
 * buttons, and sizes and styles the window. setButton, setTitle and setDes use those bound fields,
 * so they work once construction has finished. A release above or below llyt_pop closes the prompt
 * without calling the callback.
 */
package com.dorvedex.android.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.dorvedex.android.utils.DensityUtil;

public class PromptPopu extends PopupWindow {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.textConfirm)
    TextView textConfirm;
    @BindView(R.id.llyt_pop)
    LinearLayout llytPop;
    @BindView(R.id.textDes)
    TextView textDes;

    private View view;

    private Activity mContext;
    private OnWornCallback mOnWornCallback;

    public PromptPopu(Activity context, OnWornCallback onWornCallback) {
        super(context);
        mContext = context;
        mOnWornCallback = onWornCallback;
        init();
    }

    private void init() {
        // The layout is inflated with a null parent, so the window size comes from the setWidth
        // and setHeight calls below, not from the root's layout params.
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_prompt, null);
        ButterKnife.bind(this,view);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt closes before the callback runs and even when there is no callback,
                // so either button always dismisses it.
                PromptPopu.this.dismiss();
                if (mOnWornCallback!=null)mOnWornCallback.cancel();
            }

        });
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PromptPopu.this.dismiss();
                if (mOnWornCallback!=null)mOnWornCallback.submit();
            }
        });


        setContentView(view);
        // Clipping is off, which lets the window extend past the screen edges. The height set
        // below relies on this.
        this.setClippingEnabled(false);
        //设置动画
        setAnimationStyle(R.style.AppTheme);
        //设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is the sum of the screen, status bar and navigation bar heights that
        // DensityUtil reports, so the window can reach beyond the usable area.
        setHeight(DensityUtil.getScreenHeight(mContext) + DensityUtil.getStatusHeight(mContext) + DensityUtil.getNavigationBarHeight(mContext));
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A fully transparent background, so only the inflated layout is visible over the
        // activity.
        setBackgroundDrawable(dw);
        // dismiss when the touch is released outside the popup content
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the vertical position is compared. For example, if llyt_pop spans y 400 to
                // 800, a release at y 100 dismisses and one at 500 does not.
                int above = view.findViewById(R.id.llyt_pop).getTop();
                int below = view.findViewById(R.id.llyt_pop).getBottom();
                int y = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (y < above || y > below) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the backdrop.
                return true;
            }
        });
    }
    /**
     * The first argument labels the cancel button and the second labels the confirm button.
     */
    public void setButton(String cancel, String confirm){
        tvCancel.setText(cancel);
        textConfirm.setText(confirm);

    }
    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public void setDes(String des){
        textDes.setText(des);
    }


    public interface OnWornCallback {
        void cancel();
        void submit();
    }

}
