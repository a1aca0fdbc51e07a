/*
 * Displays a promotional image in a dialog styled TipsDialogStyle and forwards taps on the image
 * and on the close icon to a MsgListener. The constructor keeps the Activity and the image string.
 * onCreate sets the layout, sizes the window, then binds the views and loads the picture, so
 * setUserInfoListener must be called before the user can tap.
 */
package com.dorvedex.android.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvedex.android.R;
import com.dorvedex.android.utils.DensityUtil;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.ScreenUtils;

public class ActivityDialog extends Dialog {
    private Context context;
    @BindView(R.id.imageActivity)
    ImageView imageActivity;
    @BindView(R.id.imageClose)
    ImageView imageClose;

    private MsgListener msgListener;
    private String image;

    public ActivityDialog(Activity context, String image) {
        super(context, R.style.TipsDialogStyle);
        this.context = context;
        this.image = image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_activity);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width leaves 64 dp of horizontal margin: if dip2px returns 192 on a screen 1080
        // pixels wide, the window is 888 pixels wide, while the height fills the screen.
        lp.width = ScreenUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 64);
        lp.height = ScreenUtils.getScreenHeight(context);
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }

    private void initView(){
        // Binding needs the content view set in onCreate first. Neither click handler checks
        // msgListener for null, and neither closes the dialog itself.
        ButterKnife.bind(this);
        ImageUtils.getPic(image,imageActivity,context);
        imageActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgListener.setFinish();
            }
        });
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgListener.setClose();
            }
        });
    }

    public void setUserInfoListener(MsgListener listener){
        msgListener = listener;
    }

    public interface MsgListener{
        void setFinish();
        void setClose();
    }
}
