/*
 * Binds ExpiredFragment's two CustomRecyclerViews and its empty layout by id, and clears them in
 * unbind. Only a constructor with an explicit root view exists, so the caller must pass the
 * fragment's inflated view.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.dorvedex.android.widget.CustomRecyclerView;

public class ExpiredFragment_ViewBinding implements Unbinder {
    private ExpiredFragment target;

    @UiThread
    public ExpiredFragment_ViewBinding(ExpiredFragment target, View source) {
        this.target = target;

        target.rvExpiredCard = Utils.findRequiredViewAsType(source, R.id.rvExpiredCard, "field 'rvExpiredCard'", CustomRecyclerView.class);
        target.rvExpiredCardGift = Utils.findRequiredViewAsType(source, R.id.rvExpiredCardGift, "field 'rvExpiredCardGift'", CustomRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpiredFragment target = this.target;
        // Guards against a second unbind; the target reference is dropped before its fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvExpiredCard = null;
        target.rvExpiredCardGift = null;
        target.emptyView = null;
    }
}
