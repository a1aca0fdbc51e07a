/*
 * Attaches PayTypeActivity's views and routes their clicks, then undoes both on unbind. The
 * constructor finds each required id under the source view, casts it to the field type, and stores
 * it on the target. The back image, the three payment rows and the confirm button each get a click
 * listener that calls target.onViewClicked with the clicked view. Those five views are also kept
 * here, so unbind can detach their listeners after nulling the target's fields. A second unbind
 * throws.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class PayTypeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Its null state is what makes a repeat unbind throw.
   */
  private PayTypeActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The target's own field is already null by
   * then.
   */
  private View imageBackView;

  private View layoutWeChatPayView;

  private View layoutAliPayView;

  private View layoutYePayView;

  private View btnConfirmPayView;

  /**
   * Uses the decor view as the lookup root, so the activity's content view must be set before this
   * runs.
   */
  public PayTypeActivity_ViewBinding(PayTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id throws, and the quoted text names the field in the error.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    // Found as a plain View so one reference serves the cast field, the listener, and the kept
    // copy for unbind.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap cannot start two payment requests
    // through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // The row layout, not its icon, takes the click. The icon is bound separately, only so it can
    // be marked selected.
    view = Utils.findRequiredView(source, R.id.layoutWeChatPay, "field 'layoutWeChatPay' and method 'onViewClicked'");
    target.layoutWeChatPay = Utils.castView(view, R.id.layoutWeChatPay, "field 'layoutWeChatPay'", RelativeLayout.class);
    layoutWeChatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageWxPay = Utils.findRequiredViewAsType(source, R.id.imageWxPay, "field 'imageWxPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutAliPay, "field 'layoutAliPay' and method 'onViewClicked'");
    target.layoutAliPay = Utils.castView(view, R.id.layoutAliPay, "field 'layoutAliPay'", RelativeLayout.class);
    layoutAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageAliPay = Utils.findRequiredViewAsType(source, R.id.imageAliPay, "field 'imageAliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutYePay, "field 'layoutYePay' and method 'onViewClicked'");
    target.layoutYePay = Utils.castView(view, R.id.layoutYePay, "field 'layoutYePay'", RelativeLayout.class);
    layoutYePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance label and icon are display-only, so they get no listener.
    target.textBanlance = Utils.findRequiredViewAsType(source, R.id.textBanlance, "field 'textBanlance'", TextView.class);
    target.imageYePay = Utils.findRequiredViewAsType(source, R.id.imageYePay, "field 'imageYePay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirmPay, "field 'btnConfirmPay' and method 'onViewClicked'");
    target.btnConfirmPay = Utils.castView(view, R.id.btnConfirmPay, "field 'btnConfirmPay'", Button.class);
    btnConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textYfje = Utils.findRequiredViewAsType(source, R.id.textYfje, "field 'textYfje'", TextView.class);
  }

  @Override
  public void unbind() {
    PayTypeActivity target = this.target;
    // Stops a second unbind. target is nulled on the next line, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.layoutWeChatPay = null;
    target.imageWxPay = null;
    target.layoutAliPay = null;
    target.imageAliPay = null;
    target.layoutYePay = null;
    target.textBanlance = null;
    target.imageYePay = null;
    target.btnConfirmPay = null;
    target.textYfje = null;

    // Listeners are removed from the kept references, because the target fields were nulled just
    // above.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    layoutWeChatPayView.setOnClickListener(null);
    layoutWeChatPayView = null;
    layoutAliPayView.setOnClickListener(null);
    layoutAliPayView = null;
    layoutYePayView.setOnClickListener(null);
    layoutYePayView = null;
    btnConfirmPayView.setOnClickListener(null);
    btnConfirmPayView = null;
  }
}
