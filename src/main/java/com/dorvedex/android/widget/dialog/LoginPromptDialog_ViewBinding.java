/*
 * Binds the four views of LoginPromptDialog's popup into its fields from an explicit root view and
 * nulls them on unbind. Only this root-taking constructor exists, which matches the
 * ButterKnife.bind(this, view) call in the popup's init.
 */
package com.dorvedex.android.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class LoginPromptDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private LoginPromptDialog target;

  @UiThread
  public LoginPromptDialog_ViewBinding(LoginPromptDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or is bound to a different
    // view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.textConfirm = Utils.findRequiredViewAsType(source, R.id.textConfirm, "field 'textConfirm'", TextView.class);
    target.layoutPop = Utils.findRequiredViewAsType(source, R.id.layoutPop, "field 'layoutPop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPromptDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.textConfirm = null;
    target.layoutPop = null;
  }
}
