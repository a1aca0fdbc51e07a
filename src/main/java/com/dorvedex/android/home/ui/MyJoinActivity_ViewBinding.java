/*
 * Connects MyJoinActivity's five annotated fields to views found by id in source, and throws if
 * any of them is missing or has the wrong type. No click listeners are set, so unbind only has to
 * null the fields. A second unbind fails because target is already null.
 */
package com.dorvedex.android.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyJoinActivity_ViewBinding implements Unbinder {
    private MyJoinActivity target;

    public MyJoinActivity_ViewBinding(MyJoinActivity target) {
        // Searches the window's decor view, so setContentView must have run before this
        // constructor is used.
        this(target, target.getWindow().getDecorView());
    }

    public MyJoinActivity_ViewBinding(MyJoinActivity target, View source) {
        this.target = target;

        target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        // refreshLayout is bound before rvWdpt; the order does not matter, since each lookup
        // stands alone.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvWdpt = Utils.findRequiredViewAsType(source, R.id.rvWdpt, "field 'rvWdpt'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyJoinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any repeated call hits the check above.
        this.target = null;

        target.viewStatus = null;
        target.imageBack = null;
        target.textTitle = null;
        target.refreshLayout = null;
        target.rvWdpt = null;
    }
}
