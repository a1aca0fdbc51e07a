/*
 * Shows a popup over an activity that offers two choices and reports the pick through a callback:
 * the order-back view passes 1 and the order-give view passes 0. The constructor stores the
 * activity and the callback, then calls init. init inflates the layout, has ButterKnife fill the
 * two view fields, wires the click handlers and configures the window. A touch listener on the
 * root view closes the popup when a release lands above or below the llyt_pop container.
 */
package com.dorvedex.android.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvedex.android.R;

public class MasterOrderBackPopup extends PopupWindow {

    @BindView(R.id.tv_order_back)
    TextView tv_order_back;
    @BindView(R.id.tv_order_give)
    TextView tv_order_give;

    private View view;

    private Activity mContext;
    private OnInputCallback mOnInputCallback;

    public MasterOrderBackPopup(Activity context,OnInputCallback inputCallback) {
        super(context);
        mContext = context;
        this.mOnInputCallback = inputCallback;
        init();
    }

    private void init() {
        // The layout is inflated with a null parent, so the root's layout params are not resolved
        // against any container.
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_master_order_back, null);
        // This must run before the listeners below, because it assigns tv_order_back and
        // tv_order_give from the inflated view.
        ButterKnife.bind(this,view);

        tv_order_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback the tap does nothing and the popup stays open, since dismiss
                // sits inside this check.
                if (mOnInputCallback != null) {
                    mOnInputCallback.submit(1);
                    dismiss();
                }
            }
        });

        tv_order_give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnInputCallback != null) {
                    mOnInputCallback.submit(0);
                    dismiss();
                }
            }
        });

        setContentView(view);
        this.setClippingEnabled(false);
        // Focusable, so the popup takes input focus away from the activity window while it is
        // shown.
        this.setFocusable(true);
        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // dismiss when the touch is released outside the popup content
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the vertical position is tested, in the root view's coordinates. For
                // example, if llyt_pop spans y 600 to 900, a release at y 300 or 950 dismisses and
                // one at 700 does not, whatever its x.
                int above = view.findViewById(R.id.llyt_pop).getTop();
                int below = view.findViewById(R.id.llyt_pop).getBottom();
                int y = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (y < above || y > below) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the backdrop, including the ones that do
                // not dismiss.
                return true;
            }
        });
    }



    public interface OnInputCallback {
        void submit(int type);
    }

}
