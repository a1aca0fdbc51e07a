// Stand-in for QMUI (com.qmuiteam.qmui): bottom sheet dialog listing text items; clicking an item calls OnSheetItemClickListener.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike QMUI, this sheet has no slide-in animation and uses no QMUI skin. It draws each title,
 * item and cancel row as a plain TextView with fixed sizes and colours: rows are 56dp high, text
 * is 16sp and padding is 16dp. Items are laid out directly in a vertical LinearLayout rather than
 * in a scrolling list, so a long item list is not scrolled.
 */
public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class BottomListSheetBuilder {

        private final Context context;
        private final List<String> items = new ArrayList<>();
        private boolean gravityCenter;
        private String title;
        private String cancelText;
        private OnSheetItemClickListener onSheetItemClickListener;

        public BottomListSheetBuilder(Context context) {
            this.context = context;
        }

        public BottomListSheetBuilder setGravityCenter(boolean gravityCenter) {
            this.gravityCenter = gravityCenter;
            return this;
        }

        public BottomListSheetBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BottomListSheetBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * 添加一项，tag与文字相同
         */
        public BottomListSheetBuilder addItem(String text) {
            items.add(text);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.onSheetItemClickListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            final QMUIBottomSheet sheet = new QMUIBottomSheet(context);
            int gravity = gravityCenter ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START;
            int height = dp(56);
            int padding = dp(16);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            if (title != null && title.length() > 0) {
                TextView textTitle = createRow(title, gravity, padding);
                textTitle.setTextColor(0xFF999999);
                textTitle.setTextSize(13);
                root.addView(textTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                final String text = items.get(i);
                TextView itemView = createRow(text, gravity, padding);
                itemView.setTag(text);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSheetItemClickListener != null) {
                            onSheetItemClickListener.onClick(sheet, v, position, text);
                        }
                    }
                });
                root.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            if (cancelText != null && cancelText.length() > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(0xFFF0F0F0);
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(8)));
                TextView textCancel = createRow(cancelText, Gravity.CENTER, padding);
                textCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sheet.dismiss();
                    }
                });
                root.addView(textCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            sheet.setContentView(root);
            return sheet;
        }

        private TextView createRow(String text, int gravity, int padding) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextSize(16);
            textView.setTextColor(0xFF333333);
            textView.setTypeface(Typeface.DEFAULT);
            textView.setGravity(gravity);
            textView.setPadding(padding, 0, padding, 0);
            return textView;
        }

        private int dp(int value) {
            return (int) (value * context.getResources().getDisplayMetrics().density);
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }
    }
}
