/*
 * Binds a ThGoodsActivity to its views: each required view is looked up by id and stored in the
 * activity's fields, and debouncing click listeners on the back, refund and exchange views call
 * onViewClicked. The click views are also kept here, so that unbind can detach their listeners
 * after nulling the activity's fields. A missing or wrongly typed view makes ButterKnife's Utils
 * throw at bind time, naming the field from the description string.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class ThGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; calling unbind again throws IllegalStateException.
     */
    private ThGoodsActivity target;

    /**
     * The three click views are held only so unbind can remove their listeners.
     */
    private View imageBackClickView;
    private View layoutTkClickView;
    private View layoutHhClickView;

    public ThGoodsActivity_ViewBinding(ThGoodsActivity target) {
        // Uses the window's decor view as the root, so binding must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ThGoodsActivity_ViewBinding(final ThGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        imageBackClickView = view;
        // Repeated taps are collapsed by the debouncing listener, so onViewClicked runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imageGoods = Utils.findRequiredViewAsType(source, R.id.imageGoods, "field 'imageGoods'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textDes = Utils.findRequiredViewAsType(source, R.id.textDes, "field 'textDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutTk, "field 'layoutTk' and method 'onViewClicked'");
        target.layoutTk = Utils.castView(view, R.id.layoutTk, "field 'layoutTk'", LinearLayout.class);
        layoutTkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutHh, "field 'layoutHh' and method 'onViewClicked'");
        target.layoutHh = Utils.castView(view, R.id.layoutHh, "field 'layoutHh'", LinearLayout.class);
        layoutHhClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for the nulling below after the field is
        // cleared.
        ThGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatus = null;
        target.textTitle = null;
        target.imageBack = null;
        target.imageGoods = null;
        target.textName = null;
        target.textDes = null;
        target.layoutTk = null;
        target.layoutHh = null;

        // Detaching the listeners drops their captured reference to the activity.
        imageBackClickView.setOnClickListener(null);
        imageBackClickView = null;
        layoutTkClickView.setOnClickListener(null);
        layoutTkClickView = null;
        layoutHhClickView.setOnClickListener(null);
        layoutHhClickView = null;
    }
}
