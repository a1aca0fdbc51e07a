/*
 * Shows a dialog with a message passed to the constructor and a confirm button that only dismisses
 * it. onCreate binds the views, sets the window to seven tenths of the screen width and 320dp
 * high, then puts the text in place.
 */
package com.dorvedex.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvedex.android.R;
import com.dorvedex.android.utils.ScreenUtils;

public class ExchangeGiftSuccessDialog extends Dialog {
    @BindView(R.id.textGift)
    TextView textGift;
    @BindView(R.id.btnGiftConfirm)
    Button btnGiftConfirm;

    private Context context;
    private String content;

    public ExchangeGiftSuccessDialog(Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_giftexchange_success);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The division happens first and drops the remainder: a 1080px screen gives 108 × 7 = 756,
        // and a 1085px screen also gives 756.
        lp.width = ScreenUtils.getScreenWidth(context) / 10 * 7;
        lp.height = ScreenUtils.dip2px(context, 320);
        window.setAttributes(lp);
        // A touch outside the dialog is ignored, but the back key still closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        textGift.setText(content);
        btnGiftConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
