/*
 * Looks up VersionMsgActivity's four bound views by id, stores them on the activity and nulls them
 * again in unbind. No listeners are attached, so unbind only clears fields, and a second call
 * throws IllegalStateException.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class VersionMsgActivity_ViewBinding implements Unbinder {
  private VersionMsgActivity target;

  public VersionMsgActivity_ViewBinding(VersionMsgActivity target) {
    // Using the decor view as the root makes the lookup cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public VersionMsgActivity_ViewBinding(VersionMsgActivity target, View source) {
    this.target = target;

    // A missing id makes findRequiredView throw with the field named, so a layout mismatch shows
    // up at bind time.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.textVersion, "field 'textVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.textTitle = null;
    target.imageBack = null;
    target.textVersion = null;
  }
}
