/*
 * Binds the close button, code image and code text of QRCodeDialog into its fields and nulls them
 * on unbind. By default it searches the dialog window's decor view, which requires setContentView
 * to have run first. unbind clears the target reference before the fields, so calling it twice
 * throws.
 */
package com.dorvedex.android.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

/**
 * 二维码dialog
 */
public class QRCodeDialog_ViewBinding implements Unbinder {
  private QRCodeDialog target;

  @UiThread
  public QRCodeDialog_ViewBinding(QRCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeDialog_ViewBinding(QRCodeDialog target, View source) {
    this.target = target;

    // Each call throws if the id is missing or has a different view type.
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.imageClose, "field 'imageClose'", ImageView.class);
    target.imageQrCode = Utils.findRequiredViewAsType(source, R.id.imageQrCode, "field 'imageQrCode'", ImageView.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.textCode, "field 'textCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.imageQrCode = null;
    target.textCode = null;
  }
}
