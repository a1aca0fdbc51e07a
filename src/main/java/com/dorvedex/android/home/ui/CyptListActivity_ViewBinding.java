/*
 * Fills CyptListActivity's six view fields with views found by id in the given source, or in the
 * window's decor view when only the activity is passed. Each lookup is required and, except for
 * viewStatus, type-checked, so a missing or mismatched view fails at bind time, naming the field.
 * unbind sets every field and the stored target back to null.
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

public class CyptListActivity_ViewBinding implements Unbinder {
  private CyptListActivity target;

  public CyptListActivity_ViewBinding(CyptListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CyptListActivity_ViewBinding(CyptListActivity target, View source) {
    this.target = target;

    // viewStatus is fetched as a plain View, so no type check applies to it.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // textCtrs is the participant-count header that getTlist rewrites after each successful
    // response.
    target.textCtrs = Utils.findRequiredViewAsType(source, R.id.textCtrs, "field 'textCtrs'", TextView.class);
    target.rvPtList = Utils.findRequiredViewAsType(source, R.id.rvPtList, "field 'rvPtList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CyptListActivity target = this.target;
    // Only the first unbind succeeds; after that target is null and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.textCtrs = null;
    target.rvPtList = null;
    target.refreshLayout = null;
  }
}
