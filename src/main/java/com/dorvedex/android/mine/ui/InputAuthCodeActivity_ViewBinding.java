/*
 * Connects InputAuthCodeActivity's five view fields to the views in its layout and sets them back
 * to null on unbind. The one-argument constructor searches the activity window's decor view. Each
 * lookup throws if the id is missing or, for typed fields, if the view has another type.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.dorvedex.android.widget.VerifyCodeView;

public class InputAuthCodeActivity_ViewBinding implements Unbinder {
  private InputAuthCodeActivity target;

  public InputAuthCodeActivity_ViewBinding(InputAuthCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputAuthCodeActivity_ViewBinding(InputAuthCodeActivity target, View source) {
    this.target = target;

    target.codeView = Utils.findRequiredViewAsType(source, R.id.codeView, "field 'codeView'", VerifyCodeView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textResend = Utils.findRequiredViewAsType(source, R.id.textResend, "field 'textResend'", TextView.class);
    target.textDes = Utils.findRequiredViewAsType(source, R.id.textDes, "field 'textDes'", TextView.class);
  }

  @Override
  public void unbind() {
    InputAuthCodeActivity target = this.target;
    // A second unbind call throws, because the first call has already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeView = null;
    target.viewStatus = null;
    target.imageBack = null;
    target.textResend = null;
    target.textDes = null;
  }
}
