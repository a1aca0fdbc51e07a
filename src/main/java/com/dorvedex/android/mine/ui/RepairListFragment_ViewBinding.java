/*
 * Looks up the list, refresh layout and empty view of RepairListFragment by id and stores them in
 * its bound fields. Utils.findRequiredViewAsType fails if a view is missing or has the wrong type.
 * unbind clears all three fields and the stored target.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepairListFragment_ViewBinding implements Unbinder {
  private RepairListFragment target;

  @UiThread
  public RepairListFragment_ViewBinding(RepairListFragment target, View source) {
    this.target = target;

    target.rvRepairList = Utils.findRequiredViewAsType(source, R.id.rvRepairList, "field 'rvRepairList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairListFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRepairList = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
