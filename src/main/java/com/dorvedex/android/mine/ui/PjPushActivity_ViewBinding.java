/*
 * Attaches the four views PjPushActivity uses and later clears them. No listeners are set here,
 * since the activity wires its own clicks, so unbind only nulls the fields.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class PjPushActivity_ViewBinding implements Unbinder {
  private PjPushActivity target;

  /**
   * Looks ids up from the decor view, so the content view must already be set.
   */
  public PjPushActivity_ViewBinding(PjPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PjPushActivity_ViewBinding(PjPushActivity target, View source) {
    this.target = target;

    // Each required lookup throws naming the field if the id is missing or, for the typed ones, of
    // the wrong class.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btnFinish, "field 'btnFinish'", Button.class);
  }

  @Override
  public void unbind() {
    PjPushActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.btnFinish = null;
  }
}
