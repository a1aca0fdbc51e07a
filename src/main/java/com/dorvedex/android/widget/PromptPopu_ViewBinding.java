/*
 * Binds PromptPopu's five view fields from the inflated pop_prompt layout and clears them again.
 * The constructor looks up each id in the source view and assigns the result with its expected
 * type, so a view that is missing or of another type makes binding fail. unbind nulls the fields
 * and may be called only once.
 */
package com.dorvedex.android.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class PromptPopu_ViewBinding implements Unbinder {
  private PromptPopu target;

  /**
   * PromptPopu's bound fields are package-private, which is why this class in the same package can
   * assign them directly.
   */
  public PromptPopu_ViewBinding(PromptPopu target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.textConfirm = Utils.findRequiredViewAsType(source, R.id.textConfirm, "field 'textConfirm'", TextView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
    target.textDes = Utils.findRequiredViewAsType(source, R.id.textDes, "field 'textDes'", TextView.class);
  }

  @Override
  public void unbind() {
    PromptPopu target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.textConfirm = null;
    target.llytPop = null;
    target.textDes = null;
  }
}
