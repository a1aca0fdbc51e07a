/*
 * Connects JoinTheGroupActivity's annotated fields to views found by id, and sends taps on
 * textJdqx, textCmcj, textGdst and layoutSort to target.onViewClicked. The constructor finds each
 * view in source and throws if a required id is missing or the view has the wrong type. It also
 * keeps its own references to the four clickable views, so that unbind can remove their listeners
 * later. unbind undoes all of this: it clears target's fields and those listeners, and it may run
 * only once.
 */
package com.dorvedex.android.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class JoinTheGroupActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private JoinTheGroupActivity target;

    /**
     * Kept here because unbind nulls target's fields before it removes the listeners, so it can no
     * longer reach the views through target.
     */
    private View textJdqxView;
    private View textCmcjView;
    private View textGdstView;
    private View layoutSortView;

    public JoinTheGroupActivity_ViewBinding(JoinTheGroupActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public JoinTheGroupActivity_ViewBinding(final JoinTheGroupActivity target, View source) {
        this.target = target;

        View view;
        target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.rvCypt = Utils.findRequiredViewAsType(source, R.id.rvCypt, "field 'rvCypt'", RecyclerView.class);
        // The view local is reused for each clickable view: it is found once, cast into the field,
        // saved, and then given its listener. The message names both the field and the method, so
        // a missing id points at both.
        view = Utils.findRequiredView(source, R.id.textJdqx, "field 'textJdqx' and method 'onViewClicked'");
        target.textJdqx = Utils.castView(view, R.id.textJdqx, "field 'textJdqx'", TextView.class);
        textJdqxView = view;
        // Filters out rapid repeat taps before doClick runs, then passes the tapped view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textCmcj, "field 'textCmcj' and method 'onViewClicked'");
        target.textCmcj = Utils.castView(view, R.id.textCmcj, "field 'textCmcj'", TextView.class);
        textCmcjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textGdst, "field 'textGdst' and method 'onViewClicked'");
        target.textGdst = Utils.castView(view, R.id.textGdst, "field 'textGdst'", TextView.class);
        textGdstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSort, "field 'layoutSort' and method 'onViewClicked'");
        target.layoutSort = Utils.castView(view, R.id.layoutSort, "field 'layoutSort'", RelativeLayout.class);
        layoutSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textSort = Utils.findRequiredViewAsType(source, R.id.textSort, "field 'textSort'", TextView.class);
        target.imageSort = Utils.findRequiredViewAsType(source, R.id.imageSort, "field 'imageSort'", ImageView.class);
    }

    @Override
    public void unbind() {
        JoinTheGroupActivity target = this.target;
        // A second unbind call fails here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call to unbind hits the check above.
        this.target = null;

        target.viewStatus = null;
        target.imageBack = null;
        target.textTitle = null;
        target.rvCypt = null;
        target.textJdqx = null;
        target.textCmcj = null;
        target.textGdst = null;
        target.layoutSort = null;
        target.textSort = null;
        target.imageSort = null;

        // Each listener is removed through the saved reference, since target's field for that view
        // was already nulled above.
        textJdqxView.setOnClickListener(null);
        textJdqxView = null;
        textCmcjView.setOnClickListener(null);
        textCmcjView = null;
        textGdstView.setOnClickListener(null);
        textGdstView = null;
        layoutSortView.setOnClickListener(null);
        layoutSortView = null;
    }
}
