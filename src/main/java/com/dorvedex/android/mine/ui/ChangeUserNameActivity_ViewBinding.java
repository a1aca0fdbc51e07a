/*
 * Binds ChangeUserNameActivity's five view fields from a root view and sends clicks on imageBack
 * and textTopRight to onViewCliecked, whose name must match exactly. The two clickable views are
 * kept in fields so that unbind can detach their listeners. unbind then nulls every target field
 * and throws if it runs a second time.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class ChangeUserNameActivity_ViewBinding implements Unbinder {
  private ChangeUserNameActivity target;

  private View view7f080200;

  private View view7f0805f1;

  @UiThread
  public ChangeUserNameActivity_ViewBinding(ChangeUserNameActivity target) {
    // Searches the activity's window decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserNameActivity_ViewBinding(final ChangeUserNameActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and its message names the field it was
    // meant for.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewCliecked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliecked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textTopRight, "field 'textTopRight' and method 'onViewCliecked'");
    // castView checks the view's class against TextView and reports the field name on a mismatch.
    target.textTopRight = Utils.castView(view, R.id.textTopRight, "field 'textTopRight'", TextView.class);
    view7f0805f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliecked(p0);
      }
    });
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.editUserName, "field 'editUserName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserNameActivity target = this.target;
    // A null target means unbind already ran; throwing makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.textTopRight = null;
    target.editUserName = null;

    // Listeners are removed so the views stop referencing the activity through the anonymous click
    // handlers.
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
    view7f0805f1.setOnClickListener(null);
    view7f0805f1 = null;
  }
}
