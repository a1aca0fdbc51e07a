/*
 * Binds the fragment's three views: the constructor finds each one by id under the given root view
 * and assigns it to the matching field, and unbind clears them.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceMasterFragment_ViewBinding implements Unbinder {
  private ServiceMasterFragment target;

  public ServiceMasterFragment_ViewBinding(ServiceMasterFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the view is missing or of the wrong type.
    target.rvMasterOrderList = Utils.findRequiredViewAsType(source, R.id.rvMasterOrderList, "field 'rvMasterOrderList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ServiceMasterFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call; nulling the fields lets
    // the fragment's null checks see that the views are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMasterOrderList = null;
    target.emptyView = null;
    target.refreshLayout = null;
  }
}
