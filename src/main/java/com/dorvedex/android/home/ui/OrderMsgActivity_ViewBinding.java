/*
 * Looks up every widget OrderMsgActivity uses under a given root view, stores each in the
 * activity's fields, and wires four of them (imageBack, layoutAddress, layoutYhq, btnTjdd) to the
 * activity's single onViewClicked handler. The constructor must run after the activity's layout is
 * inflated, because every lookup is required and throws when its id is absent or the view has the
 * wrong widget class. unbind reverses the work: it clears the activity fields, detaches the four
 * click listeners and drops its own references, and it may run only once per binding.
 */
package com.dorvedex.android.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.dorvedex.android.widget.AmountView;

/**
 * Holds the bound activity plus each view that was given a click listener, so unbind can later
 * remove exactly those listeners.
 */
public class OrderMsgActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects a second
     * call.
     */
    private OrderMsgActivity target;

    /**
     * Kept only so unbind can detach its listener; the other three click views below are kept for
     * the same reason.
     */
    private View imageBackClickView;
    private View layoutAddressClickView;
    private View layoutYhqClickView;
    private View btnTjddClickView;

    /**
     * Uses the window's decor view as the search root, so the activity must already have called
     * setContentView or every required lookup fails.
     */
    public OrderMsgActivity_ViewBinding(OrderMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The string passed with each lookup names the field (and handler) and appears in the
     * exception message when the id is missing or the view has another type.
     */
    public OrderMsgActivity_ViewBinding(final OrderMsgActivity target, View source) {
        this.target = target;

        // Bound as a plain View with no cast, so any widget class with this id is accepted;
        // viewFwmd at the end is handled the same way.
        target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
        View view;
        // Found as a plain View first so the same reference can be both cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        imageBackClickView = view;
        // The debouncing listener drops a click that arrives too soon after the previous one, so a
        // quick double tap reaches onViewClicked once; the handler receives the clicked view and
        // can tell the four sources apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.imageGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.imageGoodsPhoto, "field 'imageGoodsPhoto'", ImageView.class);
        target.textGoodsName = Utils.findRequiredViewAsType(source, R.id.textGoodsName, "field 'textGoodsName'", TextView.class);
        target.textGoodsPrice = Utils.findRequiredViewAsType(source, R.id.textGoodsPrice, "field 'textGoodsPrice'", TextView.class);
        target.textGoodsDes = Utils.findRequiredViewAsType(source, R.id.textGoodsDes, "field 'textGoodsDes'", TextView.class);
        // AmountView is the app's own widget; the cast check only verifies that the found view is
        // an instance of it.
        target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
        view = Utils.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onViewClicked'");
        target.layoutAddress = Utils.castView(view, R.id.layoutAddress, "field 'layoutAddress'", LinearLayout.class);
        layoutAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textNamePhone = Utils.findRequiredViewAsType(source, R.id.textNamePhone, "field 'textNamePhone'", TextView.class);
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutYhq, "field 'layoutYhq' and method 'onViewClicked'");
        target.layoutYhq = Utils.castView(view, R.id.layoutYhq, "field 'layoutYhq'", LinearLayout.class);
        layoutYhqClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textYhqDes = Utils.findRequiredViewAsType(source, R.id.textYhqDes, "field 'textYhqDes'", TextView.class);
        target.textYhqqs = Utils.findRequiredViewAsType(source, R.id.textYhqqs, "field 'textYhqqs'", TextView.class);
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.editRemark, "field 'editRemark'", EditText.class);
        target.textAllMoney = Utils.findRequiredViewAsType(source, R.id.textAllMoney, "field 'textAllMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnTjdd, "field 'btnTjdd' and method 'onViewClicked'");
        target.btnTjdd = Utils.castView(view, R.id.btnTjdd, "field 'btnTjdd'", Button.class);
        btnTjddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textKc = Utils.findRequiredViewAsType(source, R.id.textKc, "field 'textKc'", TextView.class);
        target.layoutJg = Utils.findRequiredViewAsType(source, R.id.layoutJg, "field 'layoutJg'", LinearLayout.class);
        target.imageJgGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.imageJgGoodsPhoto, "field 'imageJgGoodsPhoto'", ImageView.class);
        target.textJgGoodsName = Utils.findRequiredViewAsType(source, R.id.textJgGoodsName, "field 'textJgGoodsName'", TextView.class);
        target.textJgGoodsPrice = Utils.findRequiredViewAsType(source, R.id.textJgGoodsPrice, "field 'textJgGoodsPrice'", TextView.class);
        target.textJgGoodsDes = Utils.findRequiredViewAsType(source, R.id.textJgGoodsDes, "field 'textJgGoodsDes'", TextView.class);
        target.textJgKc = Utils.findRequiredViewAsType(source, R.id.textJgKc, "field 'textJgKc'", TextView.class);
        // A second AmountView, looked up by its own id and stored apart from amountView.
        target.amountViewJg =  Utils.findRequiredViewAsType(source, R.id.amountViewJg,  "field 'amountViewJg'", AmountView.class);
        target.layoutServiceDes = Utils.findRequiredViewAsType(source, R.id.layoutServiceDes, "field 'layoutServiceDes'", LinearLayout.class);
        target.layoutFwmd = Utils.findRequiredViewAsType(source, R.id.layoutFwmd, "field 'layoutFwmd'", LinearLayout.class);
        target.textFwmd = Utils.findRequiredViewAsType(source, R.id.textFwmd, "field 'textFwmd'", TextView.class);
        target.viewFwmd = Utils.findRequiredView(source, R.id.viewFwmd, "field 'viewFwmd'");
    }

    /**
     * Clears every field this binding set on the activity and detaches the listeners so the views
     * no longer refer back to it; a second call throws IllegalStateException because target is
     * already null.
     */
    @Override
    public void unbind() {
        OrderMsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so even if a later step throws, a repeat call is
        // still rejected.
        this.target = null;

        target.viewStatus = null;
        target.imageBack = null;
        target.textTitle = null;
        target.imageGoodsPhoto = null;
        target.textGoodsName = null;
        target.textGoodsPrice = null;
        target.textGoodsDes = null;
        target.amountView = null;
        target.layoutAddress = null;
        target.textNamePhone = null;
        target.textAddress = null;
        target.layoutYhq = null;
        target.textYhqDes = null;
        target.textYhqqs = null;
        target.editRemark = null;
        target.textAllMoney = null;
        target.btnTjdd = null;
        target.textKc = null;
        target.layoutJg = null;
        target.imageJgGoodsPhoto = null;
        target.textJgGoodsName = null;
        target.textJgGoodsPrice = null;
        target.textJgGoodsDes = null;
        target.textJgKc = null;
        target.amountViewJg = null;
        target.layoutServiceDes = null;
        target.layoutFwmd = null;
        target.textFwmd = null;
        target.viewFwmd = null;

        // Removing the listener matters because each anonymous listener captures the activity;
        // leaving it set would keep the activity reachable from the view.
        imageBackClickView.setOnClickListener(null);
        imageBackClickView = null;
        layoutAddressClickView.setOnClickListener(null);
        layoutAddressClickView = null;
        layoutYhqClickView.setOnClickListener(null);
        layoutYhqClickView = null;
        btnTjddClickView.setOnClickListener(null);
        btnTjddClickView = null;
    }
}
