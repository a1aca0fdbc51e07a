/*
 * Fills MasterOrderBackPopup's two TextView fields by id from the inflated view and clears them
 * later. unbind works only once and throws if it is called again.
 */
package com.dorvedex.android.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class MasterOrderBackPopup_ViewBinding implements Unbinder {
  private MasterOrderBackPopup target;

  public MasterOrderBackPopup_ViewBinding(MasterOrderBackPopup target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type to exist, otherwise binding fails. The
    // quoted string names the field in that error.
    target.tv_order_back = Utils.findRequiredViewAsType(source, R.id.tv_order_back, "field 'tv_order_back'", TextView.class);
    target.tv_order_give = Utils.findRequiredViewAsType(source, R.id.tv_order_give, "field 'tv_order_give'", TextView.class);
  }

  @Override
  public void unbind() {
    MasterOrderBackPopup target = this.target;
    // The first call sets target to null, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_back = null;
    target.tv_order_give = null;
  }
}
