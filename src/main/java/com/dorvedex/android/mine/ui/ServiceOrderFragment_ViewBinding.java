/*
 * Connects a ServiceOrderFragment to its layout. The constructor finds each required view under
 * the given root, casts it and stores it in the fragment's fields. It also makes the three tab
 * text views forward clicks to the fragment's onViewClicked through debouncing listeners. Those
 * three views are kept here as well, so unbind can detach their listeners. unbind clears the
 * fragment's fields and listeners and may run only once; a second call throws
 * IllegalStateException.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null and uses that as the
   * already-cleared marker.
   */
  private ServiceOrderFragment target;

  /**
   * Held apart from the fragment's field so unbind can still remove the listener after that field
   * has been nulled.
   */
  private View textDfkView;

  private View textDxfView;

  private View textDfddView;

  public ServiceOrderFragment_ViewBinding(final ServiceOrderFragment target, View source) {
    this.target = target;

    View view;
    target.rvServiceOrder = Utils.findRequiredViewAsType(source, R.id.rvServiceOrder, "field 'rvServiceOrder'", RecyclerView.class);
    target.layoutSort = Utils.findRequiredViewAsType(source, R.id.layoutSort, "field 'layoutSort'", LinearLayout.class);
    // findRequiredView throws with the quoted description when the id is absent, so a layout
    // without textDfk fails here at bind time rather than later on a click.
    view = Utils.findRequiredView(source, R.id.textDfk, "field 'textDfk' and method 'onViewClicked'");
    target.textDfk = Utils.castView(view, R.id.textDfk, "field 'textDfk'", TextView.class);
    textDfkView = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until the main
    // thread runs the re-enable posted by the first, so a rapid double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textDxf, "field 'textDxf' and method 'onViewClicked'");
    target.textDxf = Utils.castView(view, R.id.textDxf, "field 'textDxf'", TextView.class);
    textDxfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textDfdd, "field 'textDfdd' and method 'onViewClicked'");
    target.textDfdd = Utils.castView(view, R.id.textDfdd, "field 'textDfdd'", TextView.class);
    textDfddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServiceOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServiceOrder = null;
    target.layoutSort = null;
    target.textDfk = null;
    target.textDxf = null;
    target.textDfdd = null;
    target.refreshLayout = null;
    target.emptyView = null;

    // Listeners are removed through the stored views because the fragment's own fields were
    // cleared just above.
    textDfkView.setOnClickListener(null);
    textDfkView = null;
    textDxfView.setOnClickListener(null);
    textDxfView = null;
    textDfddView.setOnClickListener(null);
    textDfddView = null;
  }
}
