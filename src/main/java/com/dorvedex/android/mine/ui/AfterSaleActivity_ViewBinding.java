/*
 * Binds AfterSaleActivity's views by id and routes the back and submit clicks to onViewClicked,
 * and unbind reverses this. Each lookup fails at bind time if the layout lacks the id. The two
 * clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
    private AfterSaleActivity target;

    private View btnTjClickView;
    private View imageBackClickView;

    public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
        // The activity form of the constructor searches the whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
        this.target = target;

        View view;
        target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
        // The description string is used in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        imageBackClickView = view;
        // The debouncing listener drops repeat clicks that come in quick succession, so a fast
        // double tap on back or submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.textCommunityName = Utils.findRequiredViewAsType(source, R.id.textCommunityName, "field 'textCommunityName'", TextView.class);
        target.textNameAndPhone = Utils.findRequiredViewAsType(source, R.id.textNameAndPhone, "field 'textNameAndPhone'", TextView.class);
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
        target.textServiceName = Utils.findRequiredViewAsType(source, R.id.textServiceName, "field 'textServiceName'", TextView.class);
        target.rvPjList = Utils.findRequiredViewAsType(source, R.id.rvPjList, "field 'rvPjList'", RecyclerView.class);
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rvPhotos, "field 'rvPhotos'", RecyclerView.class);
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.editRemark, "field 'editRemark'", EditText.class);
        // Looked up the same way as imageBack, because btnTj is both a bound field and a click
        // source.
        view = Utils.findRequiredView(source, R.id.btnTj, "field 'btnTj' and method 'onViewClicked'");
        target.btnTj = Utils.castView(view, R.id.btnTj, "field 'btnTj'", Button.class);
        btnTjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutPj = Utils.findRequiredViewAsType(source, R.id.layoutPj, "field 'layoutPj'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AfterSaleActivity target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds its views after unbind.
        target.viewStatus = null;
        target.imageBack = null;
        target.textTitle = null;
        target.textCommunityName = null;
        target.textNameAndPhone = null;
        target.textAddress = null;
        target.textServiceName = null;
        target.rvPjList = null;
        target.rvPhotos = null;
        target.editRemark = null;
        target.btnTj = null;
        target.layoutPj = null;

        // Listeners are detached so the views stop referencing the activity through target.
        imageBackClickView.setOnClickListener(null);
        imageBackClickView = null;
        btnTjClickView.setOnClickListener(null);
        btnTjClickView = null;
    }
}
