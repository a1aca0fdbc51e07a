/*
 * Assigns AddressDialog's three RecyclerViews and its close icon from the dialog's view tree, and
 * fails at construction if any id is missing or has the wrong type. The one-argument constructor
 * searches the window's decor view, which is what a dialog binding itself uses, so setContentView
 * must come first.
 */
package com.dorvedex.android.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class AddressDialog_ViewBinding implements Unbinder {
    private AddressDialog target;

    public AddressDialog_ViewBinding(AddressDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressDialog_ViewBinding(AddressDialog target, View source) {
        this.target = target;

        target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rvProvince, "field 'rvProvince'", RecyclerView.class);
        target.rvCity = Utils.findRequiredViewAsType(source, R.id.rvCity, "field 'rvCity'", RecyclerView.class);
        target.rvArea = Utils.findRequiredViewAsType(source, R.id.rvArea, "field 'rvArea'", RecyclerView.class);
        target.imageClose = Utils.findRequiredViewAsType(source, R.id.imageClose, "field 'imageClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        // unbind sets the four fields to null once; a second call throws because target is already
        // cleared.
        AddressDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvProvince = null;
        target.rvCity = null;
        target.rvArea = null;
        target.imageClose = null;
    }
}
