/*
 * Binds FindPwdActivity's views and routes clicks on the back image, the code button and the phone
 * link to its single onViewClicked method. The constructor looks up each view by id and checks its
 * type. It attaches a debouncing listener to each clickable view and keeps that view, so unbind
 * can clear the target's fields and detach every listener it added.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
    private FindPwdActivity target;

    /**
     * These are kept apart from the target's fields, because unbind nulls those fields first and
     * still needs the views to remove the listeners.
     */
    private View imageBackClickView;
    private View btnGetCodeClickView;
    private View textPhoneClickView;

    @UiThread
    public FindPwdActivity_ViewBinding(FindPwdActivity target) {
        // Uses the decor view as the root; FindPwdActivity calls setContentView before binding, so
        // the ids can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
        this.target = target;

        View view;
        target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
        // A view that has both a field and a click method is found once; the description string
        // names both in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
        // castView checks the found view's type and fails with the field name if it is not an
        // ImageView.
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        imageBackClickView = view;
        // ButterKnife's DebouncingOnClickListener drops a second click that arrives too soon after
        // the first; the clicked view is forwarded so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
        btnGetCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textPhone, "field 'textPhone' and method 'onViewClicked'");
        target.textPhone = Utils.castView(view, R.id.textPhone, "field 'textPhone'", TextView.class);
        textPhoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // editPhone has no click handler, so only its field is assigned and no view reference is
        // kept.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPwdActivity target = this.target;
        // Unbinding twice throws instead of clearing fields on a target that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatus = null;
        target.imageBack = null;
        target.btnGetCode = null;
        target.textPhone = null;
        target.editPhone = null;

        // Detaching the listeners removes their references to the activity, then the saved view
        // references are dropped as well.
        imageBackClickView.setOnClickListener(null);
        imageBackClickView = null;
        btnGetCodeClickView.setOnClickListener(null);
        btnGetCodeClickView = null;
        textPhoneClickView.setOnClickListener(null);
        textPhoneClickView = null;
    }
}
