/*
 * Binds the views of the service order details layout to fields of ServiceOrderDetailsActivity and
 * sends clicks on the back image, pay button and edit button to the activity's onViewClicked. The
 * constructor looks up every view by resource id inside the source view and stores it in the
 * matching target field, casting to a concrete type where the field needs one. The three clickable
 * views are also kept in this object's own fields, so that unbind can detach their listeners after
 * the target's fields are gone. unbind nulls all bound fields and clears those listeners, and it
 * may run only once.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class ServiceOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind detects that
     * the bindings were already cleared.
     */
    private ServiceOrderDetailsActivity target;

    /**
     * Held apart from the target's fields because unbind nulls those fields before it removes
     * these listeners.
     */
    private View imageBackView;
    private View btnSOrderPayView;
    private View btnSOrderEditView;

    public ServiceOrderDetailsActivity_ViewBinding(ServiceOrderDetailsActivity target) {
        // Searches the whole window's decor view, so lookups only succeed after the activity's
        // layout has been set; a view that cannot be found makes findRequiredView throw.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceOrderDetailsActivity_ViewBinding(final ServiceOrderDetailsActivity target, View source) {
        this.target = target;

        // Kept as a plain View with no cast, so any view type under this id is accepted.
        target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
        View view;
        // Fetched as a raw View first because the same object is needed both for the typed field
        // and for attaching the listener; the description string appears in the exception message
        // when the view is missing.
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        // ButterKnife's debouncing listener drops a further click that arrives while an earlier
        // one is still being handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.imageStatus = Utils.findRequiredViewAsType(source, R.id.imageStatus, "field 'imageStatus'", ImageView.class);
        target.textSOrderTitle = Utils.findRequiredViewAsType(source, R.id.textSOrderTitle, "field 'textSOrderTitle'", TextView.class);
        target.textSOrderDes = Utils.findRequiredViewAsType(source, R.id.textSOrderDes, "field 'textSOrderDes'", TextView.class);
        target.layoutSOrderMoney = Utils.findRequiredViewAsType(source, R.id.layoutSOrderMoney, "field 'layoutSOrderMoney'", LinearLayout.class);
        // The pay and edit buttons share one handler with the back image, so the activity must
        // tell the three apart by the view id it receives.
        view = Utils.findRequiredView(source, R.id.btnSOrderPay, "field 'btnSOrderPay' and method 'onViewClicked'");
        target.btnSOrderPay = Utils.castView(view, R.id.btnSOrderPay, "field 'btnSOrderPay'", Button.class);
        btnSOrderPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSOrderEdit, "field 'btnSOrderEdit' and method 'onViewClicked'");
        target.btnSOrderEdit = Utils.castView(view, R.id.btnSOrderEdit, "field 'btnSOrderEdit'", Button.class);
        btnSOrderEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textSOName = Utils.findRequiredViewAsType(source, R.id.textSOName, "field 'textSOName'", TextView.class);
        target.textSOPhone = Utils.findRequiredViewAsType(source, R.id.textSOPhone, "field 'textSOPhone'", TextView.class);
        target.rvSOList = Utils.findRequiredViewAsType(source, R.id.rvSOList, "field 'rvSOList'", RecyclerView.class);
        target.textSOAddress = Utils.findRequiredViewAsType(source, R.id.textSOAddress, "field 'textSOAddress'", TextView.class);
        target.textSOType = Utils.findRequiredViewAsType(source, R.id.textSOType, "field 'textSOType'", TextView.class);
        target.textSORemark = Utils.findRequiredViewAsType(source, R.id.textSORemark, "field 'textSORemark'", TextView.class);
        target.textSOMoney = Utils.findRequiredViewAsType(source, R.id.textSOMoney, "field 'textSOMoney'", TextView.class);
        target.textSONum = Utils.findRequiredViewAsType(source, R.id.textSONum, "field 'textSONum'", TextView.class);
        target.textSOCreatTime = Utils.findRequiredViewAsType(source, R.id.textSOCreatTime, "field 'textSOCreatTime'", TextView.class);
        target.textSOPayTime = Utils.findRequiredViewAsType(source, R.id.textSOPayTime, "field 'textSOPayTime'", TextView.class);
        target.layoutPayTime = Utils.findRequiredViewAsType(source, R.id.layoutPayTime, "field 'layoutPayTime'", RelativeLayout.class);
        target.textSOPayMoney = Utils.findRequiredViewAsType(source, R.id.textSOPayMoney, "field 'textSOPayMoney'", TextView.class);
        target.layoutFwmd = Utils.findRequiredViewAsType(source, R.id.layoutFwmd, "field 'layoutFwmd'", RelativeLayout.class);
        target.textFwmd = Utils.findRequiredViewAsType(source, R.id.textFwmd, "field 'textFwmd'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceOrderDetailsActivity target = this.target;
        // A second unbind call ends here with an exception instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a later call throws at the check above even though the
        // rest of this method still runs.
        this.target = null;

        target.viewStatus = null;
        target.imageBack = null;
        target.textTitle = null;
        target.imageStatus = null;
        target.textSOrderTitle = null;
        target.textSOrderDes = null;
        target.layoutSOrderMoney = null;
        target.btnSOrderPay = null;
        target.btnSOrderEdit = null;
        target.textSOName = null;
        target.textSOPhone = null;
        target.rvSOList = null;
        target.textSOAddress = null;
        target.textSOType = null;
        target.textSORemark = null;
        target.textSOMoney = null;
        target.textSONum = null;
        target.textSOCreatTime = null;
        target.textSOPayTime = null;
        target.layoutPayTime = null;
        target.textSOPayMoney = null;
        target.layoutFwmd = null;
        target.textFwmd = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // anonymous listener classes that capture it.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        btnSOrderPayView.setOnClickListener(null);
        btnSOrderPayView = null;
        btnSOrderEditView.setOnClickListener(null);
        btnSOrderEditView = null;
    }
}
