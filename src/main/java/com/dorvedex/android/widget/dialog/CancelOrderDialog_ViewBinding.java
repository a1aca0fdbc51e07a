/*
 * Links CancelOrderDialog's annotated fields to the views in its layout and sends clicks on the
 * close and finish views to onViewClicked. The one-argument constructor searches from the dialog
 * window's decor view, so it can only find the views after setContentView has run. unbind reverses
 * every field assignment and click listener, and it can run only once.
 */
package com.dorvedex.android.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class CancelOrderDialog_ViewBinding implements Unbinder {
  private CancelOrderDialog target;

  private View imageCloseView;

  private View btnFinishView;

  public CancelOrderDialog_ViewBinding(CancelOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderDialog_ViewBinding(final CancelOrderDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.imageClose, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.imageClose, "field 'imageClose'", ImageView.class);
    // The view is kept so that unbind can remove its click listener later.
    imageCloseView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that have no click handler are looked up and cast in a single call, which throws if
    // the view is missing or of the wrong type.
    target.rvCancelOrder = Utils.findRequiredViewAsType(source, R.id.rvCancelOrder, "field 'rvCancelOrder'", RecyclerView.class);
    target.tv_back_name = Utils.findRequiredViewAsType(source, R.id.tv_back_name, "field 'tv_back_name'", TextView.class);
    target.tv_back_msg = Utils.findRequiredViewAsType(source, R.id.tv_back_msg, "field 'tv_back_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelOrderDialog target = this.target;
    // A second call to unbind throws instead of doing nothing, because target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.btnFinish = null;
    target.rvCancelOrder = null;
    target.tv_back_name = null;
    target.tv_back_msg = null;

    // The listeners are removed so the views no longer hold a reference to the dialog.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
