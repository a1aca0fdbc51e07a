/*
 * Binds the views of VipPrivilegeActivity's layout into the activity's fields and sends clicks on
 * imageBack, layoutGmhy and textWszl to its single onViewClicked handler. unbind then undoes all
 * of this. The constructor must run after the layout is inflated, because every lookup uses
 * findRequiredView, which fails when an id is absent. The three clickable views are also kept in
 * private fields so that unbind can detach their listeners after the activity's fields are
 * cleared. unbind may be called only once.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class VipPrivilegeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which marks this binding as spent.
     */
    private VipPrivilegeActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View imageBackView;
    private View layoutGmhyView;
    private View textWszlView;

    /**
     * Searches the whole window decor view, so any view inside the activity's content layout can
     * be found.
     */
    public VipPrivilegeActivity_ViewBinding(VipPrivilegeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipPrivilegeActivity_ViewBinding(final VipPrivilegeActivity target, View source) {
        this.target = target;

        // The description string names the field and the method, so a missing view produces an
        // error that points at the binding that needs it.
        target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
        View view;
        // The local view is reused for each clickable view: it is looked up once, cast into the
        // field, stored for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call; all three
        // listeners call the same onViewClicked, which must tell the views apart by the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textHyqy = Utils.findRequiredViewAsType(source, R.id.textHyqy, "field 'textHyqy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutGmhy, "field 'layoutGmhy' and method 'onViewClicked'");
        target.layoutGmhy = Utils.castView(view, R.id.layoutGmhy, "field 'layoutGmhy'", RelativeLayout.class);
        layoutGmhyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textHyjs = Utils.findRequiredViewAsType(source, R.id.textHyjs, "field 'textHyjs'", TextView.class);
        target.textHyjg = Utils.findRequiredViewAsType(source, R.id.textHyjg, "field 'textHyjg'", TextView.class);
        target.layoutYcwhy = Utils.findRequiredViewAsType(source, R.id.layoutYcwhy, "field 'layoutYcwhy'", RelativeLayout.class);
        target.textSx = Utils.findRequiredViewAsType(source, R.id.textSx, "field 'textSx'", TextView.class);
        target.textHydate = Utils.findRequiredViewAsType(source, R.id.textHydate, "field 'textHydate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textWszl, "field 'textWszl' and method 'onViewClicked'");
        target.textWszl = Utils.castView(view, R.id.textWszl, "field 'textWszl'", TextView.class);
        textWszlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read and set to null before anything else, so a second unbind throws instead
        // of touching views again.
        VipPrivilegeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatus = null;
        target.imageBack = null;
        target.textHyqy = null;
        target.layoutGmhy = null;
        target.textHyjs = null;
        target.textHyjg = null;
        target.layoutYcwhy = null;
        target.textSx = null;
        target.textHydate = null;
        target.textWszl = null;

        // The anonymous listeners capture target, so removing them keeps the views from holding on
        // to the activity.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        layoutGmhyView.setOnClickListener(null);
        layoutGmhyView = null;
        textWszlView.setOnClickListener(null);
        textWszlView = null;
    }
}
