/*
 * Shows a popup with a transparent background and two text buttons, tv_see_master and textScan,
 * that hand control to the caller's OnInputCallback and then close it. The constructor stores the
 * Activity and the callback, then runs init. init inflates pop_see_master, binds the two views
 * through SeeMasterPopup_ViewBinding and wires the clicks. It also installs a touch listener on
 * the root view that closes the popup when a touch is released above or below llyt_pop.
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

public class SeeMasterPopup extends PopupWindow {

    private View view;
    private Activity mContext;
    private SeeMasterPopup.OnInputCallback mOnInputCallback;
    @BindView(R.id.tv_see_master)
    TextView tv_see_master;
    @BindView(R.id.textScan)
    TextView textScan;

    public SeeMasterPopup(Activity mContext, SeeMasterPopup.OnInputCallback onInputCallback) {
        super(mContext);
        this.mContext = mContext;
        this.mOnInputCallback = onInputCallback;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_see_master, null);
        ButterKnife.bind(this,view);

        tv_see_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, neither button does anything, not even close the popup,
                // because dismiss is reached only after the callback has run.
                if (mOnInputCallback != null){
                    mOnInputCallback.submit();
                    dismiss();
                }
            }
        });
        textScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnInputCallback != null){
                    mOnInputCallback.scan();
                    dismiss();
                }
            }
        });
        this.setContentView(view);
        this.setClippingEnabled(false);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        // Dismiss when the touch is released outside the popup content
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Only the vertical position is tested: if llyt_pop spans 200 to 800, a release at
                // y 300 keeps the popup open, while a release at 150 or 900 dismisses it.
                int height = v.findViewById(R.id.llyt_pop).getTop();
                int yH = v.findViewById(R.id.llyt_pop).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height || y > yH) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, down and move included, so only
                // the ACTION_UP branch acts.
                return true;
            }
        });


    }


    public interface OnInputCallback{
        void submit();
        void scan();
    }

}
