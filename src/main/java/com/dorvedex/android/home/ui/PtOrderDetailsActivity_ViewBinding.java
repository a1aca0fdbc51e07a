/*
 * Finds the widgets PtOrderDetailsActivity declares with @BindView under a root view, stores them
 * in its fields, and routes clicks on imageBack, layoutLocation and btnTjdd to its onViewClicked
 * switch. Every lookup is required, so a missing id or a wrong widget class throws during
 * construction. unbind clears those fields and listeners and may run only once.
 */
package com.dorvedex.android.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

/**
 * Keeps the three clickable views apart from the activity's fields so unbind can remove their
 * listeners even after the fields are nulled.
 */
public class PtOrderDetailsActivity_ViewBinding implements Unbinder {
  private PtOrderDetailsActivity target;

  private View imageBackClickView;
  private View layoutLocationClickView;
  private View btnTjddClickView;

  /**
   * Searches the decor view, so it can only succeed after setContentView, which is why onCreate
   * binds right after it.
   */
  public PtOrderDetailsActivity_ViewBinding(PtOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PtOrderDetailsActivity_ViewBinding(final PtOrderDetailsActivity target, View source) {
    this.target = target;

    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // The listener forwards the clicked view, and onViewClicked tells the three sources apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutLocation, "field 'layoutLocation' and method 'onViewClicked'");
    target.layoutLocation = Utils.castView(view, R.id.layoutLocation, "field 'layoutLocation'", RelativeLayout.class);
    layoutLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageLocation = Utils.findRequiredViewAsType(source, R.id.imageLocation, "field 'imageLocation'", ImageView.class);
    target.textZwmr = Utils.findRequiredViewAsType(source, R.id.textZwmr, "field 'textZwmr'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", LinearLayout.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.textUserName, "field 'textUserName'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textPhone'", TextView.class);
    target.textXxdz = Utils.findRequiredViewAsType(source, R.id.textXxdz, "field 'textXxdz'", TextView.class);
    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.imageGoods, "field 'imageGoods'", ImageView.class);
    target.textGoodsName = Utils.findRequiredViewAsType(source, R.id.textGoodsName, "field 'textGoodsName'", TextView.class);
    target.textJg = Utils.findRequiredViewAsType(source, R.id.textJg, "field 'textJg'", TextView.class);
    target.textSpgg = Utils.findRequiredViewAsType(source, R.id.textSpgg, "field 'textSpgg'", TextView.class);
    target.textXjqs = Utils.findRequiredViewAsType(source, R.id.textXjqs, "field 'textXjqs'", TextView.class);
    target.textHj = Utils.findRequiredViewAsType(source, R.id.textHj, "field 'textHj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnTjdd, "field 'btnTjdd' and method 'onViewClicked'");
    // The cast is to TextView, matching the field type; a Button would also pass, since Button
    // extends TextView.
    target.btnTjdd = Utils.castView(view, R.id.btnTjdd, "field 'btnTjdd'", TextView.class);
    btnTjddClickView = view;
    // Debouncing drops a quick second tap, so a double tap on submit sends a single createOrder
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, since target is nulled on the first; afterwards
   * all the activity's bound fields are null.
   */
  @Override
  public void unbind() {
    PtOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.layoutLocation = null;
    target.imageLocation = null;
    target.textZwmr = null;
    target.layoutAddress = null;
    target.textUserName = null;
    target.textPhone = null;
    target.textXxdz = null;
    target.imageGoods = null;
    target.textGoodsName = null;
    target.textJg = null;
    target.textSpgg = null;
    target.textXjqs = null;
    target.textHj = null;
    target.btnTjdd = null;

    // Detaching matters because each listener captures the activity and would keep it reachable
    // from its view.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    layoutLocationClickView.setOnClickListener(null);
    layoutLocationClickView = null;
    btnTjddClickView.setOnClickListener(null);
    btnTjddClickView = null;
  }
}
