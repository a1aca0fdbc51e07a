/*
 * Binds GetGoodsDialog's four view fields and routes clicks on the close icon and the finish
 * button to its onViewClicked. Both click views are kept in fields of their own so that unbind can
 * detach their listeners as well as null the dialog's fields. unbind may run only once.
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

public class GetGoodsDialog_ViewBinding implements Unbinder {
  private GetGoodsDialog target;

  /**
   * Close icon view, held only so unbind can remove its click listener.
   */
  private View view7f080207;

  private View view7f0800bc;

  public GetGoodsDialog_ViewBinding(GetGoodsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GetGoodsDialog_ViewBinding(final GetGoodsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, then castView checks the type, so the same view
    // serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.imageClose, "field 'imageClose' and method 'onViewClicked'");
    target.imageClose = Utils.castView(view, R.id.imageClose, "field 'imageClose'", ImageView.class);
    view7f080207 = view;
    // The debounced listener ignores rapid repeat taps and forwards the clicked view;
    // onViewClicked switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCancelOrder = Utils.findRequiredViewAsType(source, R.id.rvCancelOrder, "field 'rvCancelOrder'", RecyclerView.class);
    target.tv_back_name = Utils.findRequiredViewAsType(source, R.id.tv_back_name, "field 'tv_back_name'", TextView.class);
  }

  @Override
  public void unbind() {
    GetGoodsDialog target = this.target;
    // A second unbind throws rather than touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.btnFinish = null;
    target.rvCancelOrder = null;
    target.tv_back_name = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the dialog
    // through the captured target.
    view7f080207.setOnClickListener(null);
    view7f080207 = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
  }
}
