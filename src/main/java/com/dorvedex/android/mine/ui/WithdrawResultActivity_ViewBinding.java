/*
 * Binds the withdrawal-result screen's views into fields of a WithdrawResultActivity and sends
 * taps on the back image and the finish button to its onViewClicked method. The one-argument
 * constructor looks up views in the activity's window decor view, and the two-argument constructor
 * does the lookups and attaches the listeners. unbind nulls every assigned field and detaches both
 * listeners. It can run only once, because the target reference is cleared on the first call.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class WithdrawResultActivity_ViewBinding implements Unbinder {
  private WithdrawResultActivity target;

  /**
   * Holds the back image view only so unbind can remove its click listener after the target's
   * fields are cleared.
   */
  private View view7f080200;

  /**
   * Holds the finish button for the same reason, letting unbind detach its listener.
   */
  private View view7f0800bc;

  @UiThread
  public WithdrawResultActivity_ViewBinding(WithdrawResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawResultActivity_ViewBinding(final WithdrawResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks this id, so a broken layout fails at bind time
    // rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f080200 = view;
    // ButterKnife's debouncing listener drops repeat taps that arrive in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewStatus is bound as a plain View, so no type cast is checked for it.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textWithdrawType = Utils.findRequiredViewAsType(source, R.id.textWithdrawType, "field 'textWithdrawType'", TextView.class);
    target.textTXMoney = Utils.findRequiredViewAsType(source, R.id.textTXMoney, "field 'textTXMoney'", TextView.class);
    target.textTxcjTime = Utils.findRequiredViewAsType(source, R.id.textTxcjTime, "field 'textTxcjTime'", TextView.class);
    target.textTxclTime = Utils.findRequiredViewAsType(source, R.id.textTxclTime, "field 'textTxclTime'", TextView.class);
    target.textTxdzTime = Utils.findRequiredViewAsType(source, R.id.textTxdzTime, "field 'textTxdzTime'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.textMoney, "field 'textMoney'", TextView.class);
    target.textCjTime = Utils.findRequiredViewAsType(source, R.id.textCjTime, "field 'textCjTime'", TextView.class);
    target.textTxOrderNum = Utils.findRequiredViewAsType(source, R.id.textTxOrderNum, "field 'textTxOrderNum'", TextView.class);
    // Both clickable views call the same onViewClicked, so that method must tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawResultActivity target = this.target;
    // The null check makes a second unbind fail immediately instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.viewStatus = null;
    target.textTitle = null;
    target.textWithdrawType = null;
    target.textTXMoney = null;
    target.textTxcjTime = null;
    target.textTxclTime = null;
    target.textTxdzTime = null;
    target.textMoney = null;
    target.textCjTime = null;
    target.textTxOrderNum = null;
    target.btnFinish = null;

    view7f080200.setOnClickListener(null);
    view7f080200 = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
  }
}
