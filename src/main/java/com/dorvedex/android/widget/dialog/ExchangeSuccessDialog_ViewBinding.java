/*
 * Connects an ExchangeSuccessDialog's annotated view fields to the views in its window, and clears
 * them again later. The one-argument constructor searches the dialog's decor view, so it can only
 * succeed after setContentView has run; the two-argument form searches any root it is given. Each
 * lookup requires the id to exist under that root with the declared type, otherwise the
 * constructor throws and names the field in its message. unbind nulls every field and may run only
 * once.
 */
package com.dorvedex.android.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class ExchangeSuccessDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets this to null, which marks the bindings as released.
   */
  private ExchangeSuccessDialog target;

  public ExchangeSuccessDialog_ViewBinding(ExchangeSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeSuccessDialog_ViewBinding(ExchangeSuccessDialog target, View source) {
    this.target = target;

    // The field must be non-private and in the same package, since it is assigned directly here.
    target.layoutDhcg = Utils.findRequiredViewAsType(source, R.id.layoutDhcg, "field 'layoutDhcg'", RelativeLayout.class);
    target.layoutDhq = Utils.findRequiredViewAsType(source, R.id.layoutDhq, "field 'layoutDhq'", RelativeLayout.class);
    target.textDhq = Utils.findRequiredViewAsType(source, R.id.textDhq, "field 'textDhq'", TextView.class);
    target.layoutZkq = Utils.findRequiredViewAsType(source, R.id.layoutZkq, "field 'layoutZkq'", RelativeLayout.class);
    target.textZkq1 = Utils.findRequiredViewAsType(source, R.id.textZkq1, "field 'textZkq1'", TextView.class);
    target.textZkq2 = Utils.findRequiredViewAsType(source, R.id.textZkq2, "field 'textZkq2'", TextView.class);
    target.layoutDjq = Utils.findRequiredViewAsType(source, R.id.layoutDjq, "field 'layoutDjq'", RelativeLayout.class);
    target.textDjq1 = Utils.findRequiredViewAsType(source, R.id.textDjq1, "field 'textDjq1'", TextView.class);
    target.textDjq2 = Utils.findRequiredViewAsType(source, R.id.textDjq2, "field 'textDjq2'", TextView.class);
    target.layoutMjq = Utils.findRequiredViewAsType(source, R.id.layoutMjq, "field 'layoutMjq'", RelativeLayout.class);
    target.textMjq1 = Utils.findRequiredViewAsType(source, R.id.textMjq1, "field 'textMjq1'", TextView.class);
    target.textMjq2 = Utils.findRequiredViewAsType(source, R.id.textMjq2, "field 'textMjq2'", TextView.class);
    target.textCardType = Utils.findRequiredViewAsType(source, R.id.textCardType, "field 'textCardType'", TextView.class);
    target.btnDialogConfirm = Utils.findRequiredViewAsType(source, R.id.btnDialogConfirm, "field 'btnDialogConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ExchangeSuccessDialog target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the binder no longer holds the dialog.
    this.target = null;

    target.layoutDhcg = null;
    target.layoutDhq = null;
    target.textDhq = null;
    target.layoutZkq = null;
    target.textZkq1 = null;
    target.textZkq2 = null;
    target.layoutDjq = null;
    target.textDjq1 = null;
    target.textDjq2 = null;
    target.layoutMjq = null;
    target.textMjq1 = null;
    target.textMjq2 = null;
    target.textCardType = null;
    target.btnDialogConfirm = null;
  }
}
