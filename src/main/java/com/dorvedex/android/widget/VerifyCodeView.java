/*
 * Builds a row of four bordered digit boxes inside a FrameLayout and stacks an invisible numeric
 * EditText of the same height over it, so taps and keyboard input go to the field while the boxes
 * only mirror its text. Every text change copies each character into its box, blanks the rest, and
 * then reports to the listener: complete at exactly four characters, otherwise invalid. The
 * listener is optional and may be set at any time after construction. getEditContent returns the
 * field's raw text.
 */
package com.dorvedex.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Verification code entry: a row of boxes, one digit each, over a transparent EditText that
 * takes the input. inputComplete() is called when every box is filled, invalidContent() when
 * the input is shorter.
 */
public class VerifyCodeView extends FrameLayout {
    /**
     * Sets the box count, the input length cap and the completeness test at once; since the length
     * filter keeps the text from ever exceeding it, the listener branch is only equal versus
     * shorter.
     */
    private static final int CODE_LENGTH = 4;
    private final EditText editText;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 48 dp in pixels, e.g. density 2.0 gives 96 px; used for both the box height and the
        // EditText height so the overlay covers the row exactly.
        int boxSize = Math.round(48 * density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(4 * density);
            border.setStroke(Math.round(density), 0xFFCCCCCC);
            box.setBackground(border);
            // Width 0 with weight 1 splits the row width evenly among the four boxes; the 8 dp
            // side margins sit outside each share.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, boxSize, 1);
            int gap = Math.round(8 * density);
            lp.setMargins(gap, 0, gap, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Rewrites all four boxes on every change, so deletions clear trailing boxes:
                    // for text "12", boxes 0 and 1 show 1 and 2, and boxes 2 and 3 become empty.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (inputCompleteListener != null) {
                    if (s.length() == CODE_LENGTH) {
                        inputCompleteListener.inputComplete();
                    } else {
                        // Fires on every shorter edit, including each deletion and clearing to
                        // empty, not only after a wrong entry.
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
        // Added after the row so it is drawn on top and receives the touches; it is child index 1
        // of this view.
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, boxSize));
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
