/*
 * Copies the two TextViews out of the inflated popup view into SeeMasterPopup's package-private
 * fields, and fails at construction if either id is missing or has another type. unbind sets them
 * back to null.
 */
package com.dorvedex.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class SeeMasterPopup_ViewBinding implements Unbinder {
    private SeeMasterPopup target;

    public SeeMasterPopup_ViewBinding(SeeMasterPopup target, View source) {
        this.target = target;

        target.tv_see_master = Utils.findRequiredViewAsType(source, R.id.tv_see_master, "field 'tv_see_master'", TextView.class);
        target.textScan = Utils.findRequiredViewAsType(source, R.id.textScan, "field 'textScan'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws.
        SeeMasterPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_see_master = null;
        target.textScan = null;
    }
}
