/*
 * Shows a bottom-anchored, full-width dialog with a code image, loaded from the string passed to
 * ImageUtils.getPic, and the code text, closed by an image button. The constructor only stores the
 * two strings. onCreate inflates dialog_qrcode, binds the views, sizes the window and then fills
 * the views, so the strings are read when the dialog is first created.
 */
package com.dorvedex.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvedex.android.R;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.ScreenUtils;

/**
 * 二维码dialog
 */
public class QRCodeDialog extends Dialog {
    @BindView(R.id.imageQrCode)
    ImageView imageQrCode;
    @BindView(R.id.textCode)
    TextView textCode;
    @BindView(R.id.imageClose)
    ImageView imageClose;
    private Context context;
    private String images;
    private String code;

    public QRCodeDialog(@NonNull Context context, String images, String code) {
        // TipsDialogStyle supplies the window theme; the layout parameters set in onCreate then
        // override width and height.
        super(context, R.style.TipsDialogStyle);
        this.context = context;
        this.images = images;
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qrcode);
        ButterKnife.bind(this);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A fixed height of 395 dp, converted to pixels by ScreenUtils, regardless of the content
        // size.
        lp.height = ScreenUtils.dip2px(context, 395);
        dialogWindow.setAttributes(lp);
        // Touches outside are ignored, but the back key still cancels because setCancelable is
        // true.
        setCanceledOnTouchOutside(false); // 外部点击取消
        setCancelable(true);
        initView();
    }

    /**
     * Must run after ButterKnife.bind, because before binding the view fields are null.
     */
    private void initView() {
        ImageUtils.getPic(images, imageQrCode, context);
        textCode.setText(code);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
