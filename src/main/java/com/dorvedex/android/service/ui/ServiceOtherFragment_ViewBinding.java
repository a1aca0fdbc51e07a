/*
 * Assigns the RecyclerView of a ServiceOtherFragment from the given root view, failing if the id
 * is missing or has the wrong type. unbind nulls the field and throws on a second call.
 */
package com.dorvedex.android.service.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class ServiceOtherFragment_ViewBinding implements Unbinder {
  private ServiceOtherFragment target;

  @UiThread
  public ServiceOtherFragment_ViewBinding(ServiceOtherFragment target, View source) {
    this.target = target;

    target.rvServiceList = Utils.findRequiredViewAsType(source, R.id.rvServiceList, "field 'rvServiceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServiceList = null;
  }
}
