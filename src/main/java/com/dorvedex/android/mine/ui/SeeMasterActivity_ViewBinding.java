/*
 * Binds SeeMasterActivity's views and sends clicks on tv_right and iv_back to its onClick method.
 * iv_back has no field of its own, so it is looked up only to attach the listener. Both listener
 * views are kept so that unbind can detach them after clearing the activity's fields; a second
 * unbind throws.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeeMasterActivity_ViewBinding implements Unbinder {
  private SeeMasterActivity target;

  private View tvRightClick;
  private View ivBackClick;

  @UiThread
  public SeeMasterActivity_ViewBinding(SeeMasterActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeMasterActivity_ViewBinding(final SeeMasterActivity target, View source) {
    this.target = target;

    View view;
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup gives both the tv_right field and the view that receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_master_list = Utils.findRequiredViewAsType(source, R.id.rv_master_list, "field 'rv_master_list'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // Looked up only for its listener; nothing is cast or stored on the target, and a missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeMasterActivity target = this.target;
    // target is nulled on the next line, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.tv_title = null;
    target.tv_right = null;
    target.rv_master_list = null;
    target.refresh_layout = null;

    // Detaching the listeners drops the views' references to the activity held by the click
    // callbacks.
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
