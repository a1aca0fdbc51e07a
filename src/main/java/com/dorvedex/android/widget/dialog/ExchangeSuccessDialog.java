/*
 * Shows a fixed-size, centered result dialog for one exchanged voucher and picks its look from the
 * type label passed in. The constructor only stores the context, the display text and the label.
 * onCreate inflates the layout, binds the annotated views, sizes the window and then calls
 * initView. initView shows one of four RelativeLayouts with its matching background and formats
 * the display text to suit it. The confirm button only dismisses the dialog.
 */
package com.dorvedex.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvedex.android.R;
import com.dorvedex.android.utils.ScreenUtils;

public class ExchangeSuccessDialog extends Dialog {
    /**
     * Display text whose format depends on typeName: used whole, with the yen sign removed, split
     * in two, or with its suffix character removed.
     */
    private String  name;
    private String typeName;
    private Context context;

    @BindView(R.id.layoutDhcg)
    RelativeLayout layoutDhcg;
    @BindView(R.id.layoutDhq)
    RelativeLayout layoutDhq;
    @BindView(R.id.textDhq)
    TextView       textDhq;
    @BindView(R.id.layoutZkq)
    RelativeLayout layoutZkq;
    @BindView(R.id.textZkq1)
    TextView       textZkq1;
    @BindView(R.id.textZkq2)
    TextView       textZkq2;
    @BindView(R.id.layoutDjq)
    RelativeLayout layoutDjq;
    @BindView(R.id.textDjq1)
    TextView       textDjq1;
    @BindView(R.id.textDjq2)
    TextView       textDjq2;
    @BindView(R.id.layoutMjq)
    RelativeLayout layoutMjq;
    @BindView(R.id.textMjq1)
    TextView       textMjq1;
    @BindView(R.id.textMjq2)
    TextView       textMjq2;
    @BindView(R.id.textCardType)
    TextView       textCardType;
    @BindView(R.id.btnDialogConfirm)
    Button         btnDialogConfirm;

    public ExchangeSuccessDialog(Context context, String name,String typeName) {
        super(context);
        this.context = context;
        this.name = name;
        this.typeName=typeName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_success);
        // Must follow setContentView so the views exist, and must come before initView, which
        // writes to every bound field.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Integer division runs first, so a 1080 px screen gives 108 * 7 = 756 px, about 70
        // percent of the width; the height is a fixed 320 dp converted to pixels.
        attributes.width = ScreenUtils.getScreenWidth(context) / 10 * 7;
        attributes.height = ScreenUtils.dip2px(context, 320);
        window.setAttributes(attributes);
        // The back key still closes the dialog, but taps outside it do not.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
        initView();
    }

    private void initView() {
        textCardType.setText(typeName);
        // typeName must not be null and is matched exactly. A label that matches none of the four
        // branches leaves every layout at its layout-file visibility and the background unchanged,
        // although the type text above is still set.
        if(typeName.equals("兑换券")){
            layoutDhcg.setBackground(context.getResources().getDrawable(R.mipmap.dialog_dhq_bg));
            layoutDhq.setVisibility(View.VISIBLE);
            layoutDjq.setVisibility(View.GONE);
            layoutMjq.setVisibility(View.GONE);
            layoutZkq.setVisibility(View.GONE);
            textDhq.setText(name);
        }else if(typeName.equals("代金券")){
            layoutDhcg.setBackground(context.getResources().getDrawable(R.mipmap.dialog_djq_bg));
            layoutDhq.setVisibility(View.GONE);
            layoutDjq.setVisibility(View.VISIBLE);
            layoutMjq.setVisibility(View.GONE);
            layoutZkq.setVisibility(View.GONE);
            // Strips every yen sign so only the amount reaches textDjq2; textDjq1 is not written
            // here.
            String substring = name.replace("¥", "");
            textDjq2.setText(substring);
        }else if(typeName.equals("满减券")){
            layoutDhcg.setBackground(context.getResources().getDrawable(R.mipmap.dialog_mjq_bg));
            layoutDhq.setVisibility(View.GONE);
            layoutDjq.setVisibility(View.GONE);
            layoutMjq.setVisibility(View.VISIBLE);
            layoutZkq.setVisibility(View.GONE);
            // name must contain the separator with text after it. For example, "满100减20" splits
            // into "满100" and "20", and the second part gets the separator put back to show "减20".
            // With nothing after the separator, split drops the empty tail and split[1] throws.
            String[] split = name.split("减");
            textMjq1.setText(split[0]);
            textMjq2.setText("减"+split[1]);
        }else if(typeName.equals("折扣券")){
            layoutDhcg.setBackground(context.getResources().getDrawable(R.mipmap.dialog_zkq_bg));
            layoutDhq.setVisibility(View.GONE);
            layoutDjq.setVisibility(View.GONE);
            layoutMjq.setVisibility(View.GONE);
            layoutZkq.setVisibility(View.VISIBLE);
            // Removes the suffix character, so "8.5折" shows as "8.5"; textZkq2 keeps its layout
            // text.
            String substring = name.replace("折", "");
            textZkq1.setText(substring);
        }


        btnDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
