/*
 * Finds the fragment's list, refresh layout and empty view inside the inflated root and assigns
 * them to its fields, failing with the field's name if an id is missing or the view has the wrong
 * type. unbind sets the fields back to null and throws if it is called a second time.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallOrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bound; set to null on unbind so that a repeat call can be
   * detected.
   */
  private MallOrderFragment target;

  @UiThread
  public MallOrderFragment_ViewBinding(MallOrderFragment target, View source) {
    this.target = target;

    target.rvMallOrder = Utils.findRequiredViewAsType(source, R.id.rvMallOrder, "field 'rvMallOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MallOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMallOrder = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
