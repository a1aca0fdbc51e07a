/*
 * Binds the success screen's fields to views in its layout and forwards clicks on imageBack and
 * btnJhFinish to onViewClicked. Lookups use required-view helpers, so a missing id fails at bind
 * time rather than later. unbind nulls the fields and detaches both listeners, and it may be
 * called only once.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class ActivationSuccessActivity_ViewBinding implements Unbinder {
  private ActivationSuccessActivity target;

  private View imageBackClickView;

  private View btnJhFinishClickView;

  public ActivationSuccessActivity_ViewBinding(ActivationSuccessActivity target) {
    // Searches the decor view, so the content layout must already be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public ActivationSuccessActivity_ViewBinding(final ActivationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    // Kept separately from target.imageBack so the listener can still be removed after the field
    // is nulled.
    imageBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textJhContent = Utils.findRequiredViewAsType(source, R.id.textJhContent, "field 'textJhContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnJhFinish, "field 'btnJhFinish' and method 'onViewClicked'");
    target.btnJhFinish = Utils.castView(view, R.id.btnJhFinish, "field 'btnJhFinish'", Button.class);
    btnJhFinishClickView = view;
    // Debounced like the back arrow, so a rapid double tap calls finish() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivationSuccessActivity target = this.target;
    // Guard against double unbinding; target is nulled just below, so a second call always reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.textJhContent = null;
    target.btnJhFinish = null;

    // Removing listeners breaks the view-to-activity reference held by each anonymous listener.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    btnJhFinishClickView.setOnClickListener(null);
    btnJhFinishClickView = null;
  }
}
