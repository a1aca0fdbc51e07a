/*
 * Connects a SuggestionsActivity to its layout: each required view is looked up by id and written
 * into the activity's fields, and the back and submit views get click listeners that forward to
 * onViewClicked. unbind reverses this by nulling those fields and detaching both listeners.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class SuggestionsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check there makes a second unbind throw.
     */
    private SuggestionsActivity target;

    /**
     * Kept only so unbind can remove the click listener again.
     */
    private View imageBackClickView;
    private View btnSubmitClickView;

    public SuggestionsActivity_ViewBinding(SuggestionsActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SuggestionsActivity_ViewBinding(final SuggestionsActivity target, View source) {
        this.target = target;

        View view;
        target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        imageBackClickView = view;
        // ButterKnife's debouncing listener drops repeat clicks until a reset posted to the main
        // thread runs, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.editQuestion = Utils.findRequiredViewAsType(source, R.id.editQuestion, "field 'editQuestion'", EditText.class);
        target.rvTsjy = Utils.findRequiredViewAsType(source, R.id.rvTsjy, "field 'rvTsjy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        btnSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SuggestionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatus = null;
        target.imageBack = null;
        target.textTitle = null;
        target.editQuestion = null;
        target.rvTsjy = null;
        target.btnSubmit = null;

        // Removing the listeners releases their hold on the activity, since each one captures
        // target.
        imageBackClickView.setOnClickListener(null);
        imageBackClickView = null;
        btnSubmitClickView.setOnClickListener(null);
        btnSubmitClickView = null;
    }
}
