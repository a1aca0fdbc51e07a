/*
 * Builds the minus button, the number field and the plus button in code, and routes every change
 * through the field's text. Clicks and setGoods_storage only set new text. afterTextChanged parses
 * that text, clamps it to 1..goods_storage and rewrites out-of-range text; only then does it store
 * amount and call the listener. The constructor sets the first text before attaching the watcher,
 * so the starting amount of 1 is never reported.
 */
package com.dorvedex.android.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker: minus, editable amount, plus. The amount stays between 1 and the stock
 * (setGoods_storage); every change is reported to the OnAmountChangeListener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    /**
     * Last accepted value; only afterTextChanged changes it.
     */
    private int amount = 1;
    /**
     * Upper bound for amount. Below 1, the clamp leaves 1 as the only possible value.
     */
    private int goods_storage = 1;
    private OnAmountChangeListener listener;
    private final TextView btnDecrease;
    private final TextView btnIncrease;
    private final EditText etAmount;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(28);
        btnDecrease = newButton(context, "-");
        etAmount = new EditText(context);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etAmount.setPadding(0, 0, 0, 0);
        etAmount.setBackground(border());
        etAmount.setText(String.valueOf(amount));
        btnIncrease = newButton(context, "+");
        addView(btnDecrease, new LayoutParams(size, size));
        addView(etAmount, new LayoutParams(dp(40), size));
        addView(btnIncrease, new LayoutParams(size, size));
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // Lowering the stock below the current amount rewrites the text, which clamps and reports
        // the new amount. A stock below 1 leaves the text alone.
        if (amount > goods_storage && goods_storage >= 1) {
            etAmount.setText(String.valueOf(goods_storage));
        }
    }

    @Override
    public void onClick(View v) {
        // At either bound the click sets no text, so no callback fires.
        if (v == btnDecrease && amount > 1) {
            etAmount.setText(String.valueOf(amount - 1));
        } else if (v == btnIncrease && amount < goods_storage) {
            etAmount.setText(String.valueOf(amount + 1));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field is left as it is, and amount keeps its last value until a digit is
        // entered.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        int value;
        try {
            value = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // Text that does not parse as an int, such as a number beyond the int range, is
            // treated as the stock, so it clamps to the maximum.
            value = goods_storage;
        }
        // With stock 5, "8" becomes 5 and "0" becomes 1.
        int clamped = Math.max(1, Math.min(value, goods_storage));
        // Comparing the text also catches leading zeros: "05" clamps to 5 but differs from "5", so
        // the field is rewritten.
        if (!String.valueOf(clamped).equals(s.toString())) {
            // Setting the corrected text runs this method again, which reports it.
            etAmount.setText(String.valueOf(clamped));
            etAmount.setSelection(etAmount.length());
            return;
        }
        // Reports only real changes, so the second pass after a rewrite and repeated equal text
        // stay silent.
        if (clamped != amount) {
            amount = clamped;
            if (listener != null) {
                listener.onAmountChange(this, amount);
            }
        }
    }

    private TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setBackground(border());
        return button;
    }

    private GradientDrawable border() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(dp(1), 0xFFDDDDDD);
        return drawable;
    }

    private int dp(int value) {
        // Rounds dp to the nearest pixel at the screen density.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
