/*
 * Binds RefundActivity's views and click handler for ButterKnife. Every field is looked up by id
 * as a required view, and the five clickable views all forward to onViewClicked through a
 * DebouncingOnClickListener. The one-argument constructor binds against the window's decor view.
 * unbind clears the fields and listeners, and a second call throws.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.dorvedex.android.widget.CustomRecyclerView;

public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private RefundActivity target;

  /**
   * References to the clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View imageBackView;

  private View layoutGetView;

  private View layoutNoGetView;

  private View layoutTkyyView;

  private View btnSubmitRefundView;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // The decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the quoted description
    // appears in that error.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    // castView checks that the view found has the declared type before assigning it.
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.imageGoods, "field 'imageGoods'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textDes = Utils.findRequiredViewAsType(source, R.id.textDes, "field 'textDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutGet, "field 'layoutGet' and method 'onViewClicked'");
    target.layoutGet = Utils.castView(view, R.id.layoutGet, "field 'layoutGet'", LinearLayout.class);
    layoutGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageGet = Utils.findRequiredViewAsType(source, R.id.imageGet, "field 'imageGet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutNoGet, "field 'layoutNoGet' and method 'onViewClicked'");
    target.layoutNoGet = Utils.castView(view, R.id.layoutNoGet, "field 'layoutNoGet'", LinearLayout.class);
    layoutNoGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageNoGet = Utils.findRequiredViewAsType(source, R.id.imageNoGet, "field 'imageNoGet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutTkyy, "field 'layoutTkyy' and method 'onViewClicked'");
    target.layoutTkyy = Utils.castView(view, R.id.layoutTkyy, "field 'layoutTkyy'", RelativeLayout.class);
    layoutTkyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTkyy = Utils.findRequiredViewAsType(source, R.id.textTkyy, "field 'textTkyy'", TextView.class);
    target.textTkNum = Utils.findRequiredViewAsType(source, R.id.textTkNum, "field 'textTkNum'", TextView.class);
    target.editTkDes = Utils.findRequiredViewAsType(source, R.id.editTkDes, "field 'editTkDes'", EditText.class);
    target.textTkReason = Utils.findRequiredViewAsType(source, R.id.textTkReason, "field 'textTkReason'", TextView.class);
    target.rvCertificate = Utils.findRequiredViewAsType(source, R.id.rvCertificate, "field 'rvCertificate'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmitRefund, "field 'btnSubmitRefund' and method 'onViewClicked'");
    target.btnSubmitRefund = Utils.castView(view, R.id.btnSubmitRefund, "field 'btnSubmitRefund'", Button.class);
    btnSubmitRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.imageGoods = null;
    target.textName = null;
    target.textDes = null;
    target.layoutGet = null;
    target.imageGet = null;
    target.layoutNoGet = null;
    target.imageNoGet = null;
    target.layoutTkyy = null;
    target.textTkyy = null;
    target.textTkNum = null;
    target.editTkDes = null;
    target.textTkReason = null;
    target.rvCertificate = null;
    target.btnSubmitRefund = null;

    // Detaches each stored click listener, so the views no longer call back into the activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    layoutGetView.setOnClickListener(null);
    layoutGetView = null;
    layoutNoGetView.setOnClickListener(null);
    layoutNoGetView = null;
    layoutTkyyView.setOnClickListener(null);
    layoutTkyyView = null;
    btnSubmitRefundView.setOnClickListener(null);
    btnSubmitRefundView = null;
  }
}
