/*
 * Connects BindPhoneActivity's annotated fields to its layout and sends taps on the get-code text,
 * the bind button and the back image to onViewClicked. The back image has a listener but no field,
 * so it is kept only in imageBackClickView for unbind. unbind clears the activity's view fields
 * and then removes each listener; calling it twice throws.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View textGetAuthClickView;

  private View btnBindClickView;

  private View imageBackClickView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textGetAuth, "field 'textGetAuth' and method 'onViewClicked'");
    target.textGetAuth = Utils.castView(view, R.id.textGetAuth, "field 'textGetAuth'", TextView.class);
    textGetAuthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAuthCode = Utils.findRequiredViewAsType(source, R.id.editAuthCode, "field 'editAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnBind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btnBind, "field 'btnBind'", Button.class);
    btnBindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is only a lookup, with no cast, because the activity declares no imageBack field; the
    // id must still exist or this throws.
    view = Utils.findRequiredView(source, R.id.imageBack, "method 'onViewClicked'");
    imageBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing a second time.
    this.target = null;

    target.viewStatus = null;
    target.textTitle = null;
    target.editPhone = null;
    target.textGetAuth = null;
    target.editAuthCode = null;
    target.btnBind = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop holding it.
    textGetAuthClickView.setOnClickListener(null);
    textGetAuthClickView = null;
    btnBindClickView.setOnClickListener(null);
    btnBindClickView = null;
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
  }
}
