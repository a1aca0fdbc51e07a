/*
 * Binds WithdrawActivity's thirteen layout views into its fields and sends clicks on five of them
 * (the back image, the withdraw-all text, both channel rows and the confirm button) to
 * onViewClicked. This mirrors the activity's @BindView and @OnClick annotations. The constructor
 * runs when ButterKnife.bind is called after setContentView, and any missing id or wrong view type
 * makes it fail. unbind clears the activity's fields, then detaches the listeners held in the five
 * private View fields, and it can be called only once.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes any later unbind call throw.
     */
    private WithdrawActivity target;

    /**
     * The five views that carry listeners, kept so unbind can detach them.
     */
    private View imageBackView;
    private View textWithdrawAllView;
    private View layoutWithdrawWechatView;
    private View layoutWithdrawAliView;
    private View btnConfirmWithdrawView;

    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Searches the whole window decor view for the activity's content views.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
        View view;
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        // DebouncingOnClickListener collapses rapid repeated taps; every listener calls the same
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.editWitndrawMoney = Utils.findRequiredViewAsType(source, R.id.editWitndrawMoney, "field 'editWitndrawMoney'", EditText.class);
        // The id textWithdrawAli fills the field textWithdrawAll, and the description strings use
        // the field name, so errors cite textWithdrawAll.
        view = Utils.findRequiredView(source, R.id.textWithdrawAli, "field 'textWithdrawAll' and method 'onViewClicked'");
        target.textWithdrawAll = Utils.castView(view, R.id.textWithdrawAli, "field 'textWithdrawAll'", TextView.class);
        textWithdrawAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutWithdrawWechat, "field 'layoutWithdrawWechat' and method 'onViewClicked'");
        target.layoutWithdrawWechat = Utils.castView(view, R.id.layoutWithdrawWechat, "field 'layoutWithdrawWechat'", RelativeLayout.class);
        layoutWithdrawWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imageWithdrawWechat = Utils.findRequiredViewAsType(source, R.id.imageWithdrawWechat, "field 'imageWithdrawWechat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layoutWithdrawAli, "field 'layoutWithdrawAli' and method 'onViewClicked'");
        // The field is a plain View, so the found view is assigned directly without castView.
        target.layoutWithdrawAli = view;
        layoutWithdrawAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imageWithdrawAli = Utils.findRequiredViewAsType(source, R.id.imageWithdrawAli, "field 'imageWithdrawAli'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnConfirmWithdraw, "field 'btnConfirmWithdraw' and method 'onViewClicked'");
        target.btnConfirmWithdraw = Utils.castView(view, R.id.btnConfirmWithdraw, "field 'btnConfirmWithdraw'", Button.class);
        btnConfirmWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only need binding use findRequiredViewAsType, which does the lookup and the
        // type check in one call and adds no listener.
        target.tv_with_draw_title = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_title, "field 'tv_with_draw_title'", TextView.class);
        target.textWxtx = Utils.findRequiredViewAsType(source, R.id.textWxtx, "field 'textWxtx'", TextView.class);
        target.textZfbtx = Utils.findRequiredViewAsType(source, R.id.textZfbtx, "field 'textZfbtx'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before clearing, so a repeated call throws instead of running twice.
        this.target = null;

        target.viewStatus = null;
        target.imageBack = null;
        target.textTitle = null;
        target.editWitndrawMoney = null;
        target.textWithdrawAll = null;
        target.layoutWithdrawWechat = null;
        target.imageWithdrawWechat = null;
        target.layoutWithdrawAli = null;
        target.imageWithdrawAli = null;
        target.btnConfirmWithdraw = null;
        target.tv_with_draw_title = null;
        target.textWxtx = null;
        target.textZfbtx = null;

        // The anonymous listeners capture target, so detaching them releases the activity from its
        // views.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        textWithdrawAllView.setOnClickListener(null);
        textWithdrawAllView = null;
        layoutWithdrawWechatView.setOnClickListener(null);
        layoutWithdrawWechatView = null;
        layoutWithdrawAliView.setOnClickListener(null);
        layoutWithdrawAliView = null;
        btnConfirmWithdrawView.setOnClickListener(null);
        btnConfirmWithdrawView = null;
    }
}
