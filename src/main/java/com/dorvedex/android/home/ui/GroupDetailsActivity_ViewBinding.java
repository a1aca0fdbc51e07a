/*
 * Connects GroupDetailsActivity's view fields to its layout and routes clicks on five views to
 * onViewClicked. The one-argument constructor searches the activity window's decor view. Each view
 * is looked up as required and cast to its field type, so a missing or mismatched view fails. The
 * clickable views are also kept in their own fields, so unbind can remove their listeners after
 * clearing the activity's fields. unbind works only once.
 */
package com.dorvedex.android.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.to.aboomy.pager2banner.Banner;

public class GroupDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first by unbind; a null value marks the bindings as already released.
     */
    private GroupDetailsActivity target;

    /**
     * Held apart from the activity's fields so that unbind can still reach these views to remove
     * their listeners after those fields are nulled.
     */
    private View imageBackClick;
    private View layoutDzClick;
    private View btnKfClick;
    private View btnFqptClick;
    private View textCkqbClick;

    public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can call back into it.
     */
    public GroupDetailsActivity_ViewBinding(final GroupDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into the activity field,
        // remembered for unbind, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        imageBackClick = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks and calls doClick with the
        // clicked view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which looks up and casts in
        // one step.
        target.banner_ptGoods = Utils.findRequiredViewAsType(source, R.id.banner_ptGoods, "field 'banner_ptGoods'", Banner.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textPtPrice = Utils.findRequiredViewAsType(source, R.id.textPtPrice, "field 'textPtPrice'", TextView.class);
        target.textYj = Utils.findRequiredViewAsType(source, R.id.textYj, "field 'textYj'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutDz, "field 'layoutDz' and method 'onViewClicked'");
        target.layoutDz = Utils.castView(view, R.id.layoutDz, "field 'layoutDz'", LinearLayout.class);
        layoutDzClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textDzNum = Utils.findRequiredViewAsType(source, R.id.textDzNum, "field 'textDzNum'", TextView.class);
        target.imageDzIcon = Utils.findRequiredViewAsType(source, R.id.imageDzIcon, "field 'imageDzIcon'", ImageView.class);
        target.textPtGoodsName = Utils.findRequiredViewAsType(source, R.id.textPtGoodsName, "field 'textPtGoodsName'", TextView.class);
        target.textPtjg = Utils.findRequiredViewAsType(source, R.id.textPtjg, "field 'textPtjg'", TextView.class);
        target.textScj = Utils.findRequiredViewAsType(source, R.id.textScj, "field 'textScj'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnKf, "field 'btnKf' and method 'onViewClicked'");
        target.btnKf = Utils.castView(view, R.id.btnKf, "field 'btnKf'", Button.class);
        btnKfClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFqpt, "field 'btnFqpt' and method 'onViewClicked'");
        target.btnFqpt = Utils.castView(view, R.id.btnFqpt, "field 'btnFqpt'", Button.class);
        btnFqptClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textRich = Utils.findRequiredViewAsType(source, R.id.textRich, "field 'textRich'", TextView.class);
        target.textCyhdrs = Utils.findRequiredViewAsType(source, R.id.textCyhdrs, "field 'textCyhdrs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textCkqb, "field 'textCkqb' and method 'onViewClicked'");
        target.textCkqb = Utils.castView(view, R.id.textCkqb, "field 'textCkqb'", TextView.class);
        textCkqbClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvTlist = Utils.findRequiredViewAsType(source, R.id.rvTlist, "field 'rvTlist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupDetailsActivity target = this.target;
        // A second unbind reaches this throw, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.banner_ptGoods = null;
        target.textName = null;
        target.textPtPrice = null;
        target.textYj = null;
        target.layoutDz = null;
        target.textDzNum = null;
        target.imageDzIcon = null;
        target.textPtGoodsName = null;
        target.textPtjg = null;
        target.textScj = null;
        target.btnKf = null;
        target.btnFqpt = null;
        target.textRich = null;
        target.textCyhdrs = null;
        target.textCkqb = null;
        target.rvTlist = null;

        // Listeners are removed after the activity fields are cleared; this works because the
        // views are still held in this object's own fields.
        imageBackClick.setOnClickListener(null);
        imageBackClick = null;
        layoutDzClick.setOnClickListener(null);
        layoutDzClick = null;
        btnKfClick.setOnClickListener(null);
        btnKfClick = null;
        btnFqptClick.setOnClickListener(null);
        btnFqptClick = null;
        textCkqbClick.setOnClickListener(null);
        textCkqbClick = null;
    }
}
