/*
 * Wires the activity's annotated view fields and click handler to the views in its content layout.
 * The constructor looks up each required id, which fails if a view is missing, assigns the fields
 * and routes clicks on imageBack and btnJh to onViewClicked. unbind reverses all of this and may
 * run only once.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class ActivationOrderActivity_ViewBinding implements Unbinder {
  private ActivationOrderActivity target;

  private View imageBackClickView;

  private View btnJhClickView;

  public ActivationOrderActivity_ViewBinding(ActivationOrderActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must run
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ActivationOrderActivity_ViewBinding(final ActivationOrderActivity target, View source) {
    this.target = target;

    View view;
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    // The clickable view is kept in its own field so unbind can detach the listener after the
    // activity's field has been cleared.
    imageBackClickView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap opens one popup instead of
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textJhnr = Utils.findRequiredViewAsType(source, R.id.textJhnr, "field 'textJhnr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnJh, "field 'btnJh' and method 'onViewClicked'");
    target.btnJh = Utils.castView(view, R.id.btnJh, "field 'btnJh'", Button.class);
    btnJhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutJh = Utils.findRequiredViewAsType(source, R.id.layoutJh, "field 'layoutJh'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivationOrderActivity target = this.target;
    // A second unbind call throws rather than being silently ignored, because target was nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.textJhnr = null;
    target.btnJh = null;
    target.layoutJh = null;

    // Clearing the listeners stops the views from holding a reference back to the activity.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    btnJhClickView.setOnClickListener(null);
    btnJhClickView = null;
  }
}
