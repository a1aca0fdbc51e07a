/*
 * Fills ActivityDialog's two ImageView fields. The one-argument constructor, used when a dialog
 * binds itself, searches the window's decor view, so the content view must already be set. unbind
 * clears both fields and refuses a second call.
 */
package com.dorvedex.android.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class ActivityDialog_ViewBinding implements Unbinder {
    private ActivityDialog target;

    public ActivityDialog_ViewBinding(ActivityDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityDialog_ViewBinding(ActivityDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or is not an
        // ImageView.
        target.imageActivity = Utils.findRequiredViewAsType(source, R.id.imageActivity, "field 'imageActivity'", ImageView.class);
        target.imageClose = Utils.findRequiredViewAsType(source, R.id.imageClose, "field 'imageClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActivityDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageActivity = null;
        target.imageClose = null;
    }
}
