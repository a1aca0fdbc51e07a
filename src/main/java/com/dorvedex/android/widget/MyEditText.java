/*
 * Keeps the caret of an edit field pinned to the end of its text. It also drops any touch-down
 * that arrives less than 500 ms after the previous one, so quick repeat taps never reach the
 * normal editing handling.
 */
package com.dorvedex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Android解决EditText光标移动的问题：
 */

public class MyEditText extends AppCompatEditText {

    /**
     * This starts at zero, so the first touch-down always passes the gap test.
     */
    private long lastTime=0L;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any selection change, whether from a tap, a drag or code, is overridden so the caret
        // sits after the last character and any range collapses there.
        setSelection(getText().length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // swallow a touch-down that follows the previous one within 500 ms
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            long c = System.currentTimeMillis();
            // Example: touch-downs at 1000 and 1300 ms are 300 apart, so the second is swallowed.
            // lastTime still moves to 1300, which means a chain of fast taps keeps being dropped.
            if((c - lastTime) < 500){
                lastTime = c;
                return true;
            }
            lastTime = c;
        }
        return super.onTouchEvent(event);
    }
}
