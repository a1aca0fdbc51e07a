/*
 * Fills ExchangeGiftSuccessDialog's text and button fields from its layout, searching from the
 * dialog's decor view when only the dialog is given. unbind clears both fields once and throws if
 * it is called again.
 */
package com.dorvedex.android.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class ExchangeGiftSuccessDialog_ViewBinding implements Unbinder {
  private ExchangeGiftSuccessDialog target;

  public ExchangeGiftSuccessDialog_ViewBinding(ExchangeGiftSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeGiftSuccessDialog_ViewBinding(ExchangeGiftSuccessDialog target, View source) {
    this.target = target;

    // Throws if the view is missing or is not of the expected type.
    target.textGift = Utils.findRequiredViewAsType(source, R.id.textGift, "field 'textGift'", TextView.class);
    target.btnGiftConfirm = Utils.findRequiredViewAsType(source, R.id.btnGiftConfirm, "field 'btnGiftConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ExchangeGiftSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind call fails the check above.
    this.target = null;

    target.textGift = null;
    target.btnGiftConfirm = null;
  }
}
