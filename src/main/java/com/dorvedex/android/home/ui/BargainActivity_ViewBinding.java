/*
 * Fills BargainActivity's five view fields, among them refreshLayout and the RecyclerView, with
 * views looked up by id in the given source. The source defaults to the window's decor view. Each
 * lookup is required, so a missing id or a view of another type fails at bind time, naming the
 * field. unbind clears both the fields and the stored target.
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

public class BargainActivity_ViewBinding implements Unbinder {
  private BargainActivity target;

  public BargainActivity_ViewBinding(BargainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BargainActivity_ViewBinding(BargainActivity target, View source) {
    this.target = target;

    // viewStatus is fetched as a plain View, so unlike the other fields it has no type check.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvBargain = Utils.findRequiredViewAsType(source, R.id.rvBargain, "field 'rvBargain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BargainActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.refreshLayout = null;
    target.rvBargain = null;
  }
}
