/*
 * Wires BalanceWithdrawActivity's fields to views in its layout, and sends taps on the back image
 * and the finish button to the activity's onViewClicked. The constructor looks up each view by id
 * under a root view and stores it in the activity's package-visible fields. It also keeps the two
 * clickable views in its own fields so that unbind can later detach their listeners. unbind nulls
 * every reference and may run only once; a second call throws.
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

public class BalanceWithdrawActivity_ViewBinding implements Unbinder {
  private BalanceWithdrawActivity target;

  private View imageBackClickView;

  private View btnFinishClickView;

  public BalanceWithdrawActivity_ViewBinding(BalanceWithdrawActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the
    // activity's content, after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceWithdrawActivity_ViewBinding(final BalanceWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent, so a layout missing any of these ids fails here rather than later through a null
    // field.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // The debouncing listener filters repeated taps that come in quick succession before it calls
    // doClick. The tapped view is passed on so onViewClicked can tell the back image from the
    // finish button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textTxzh = Utils.findRequiredViewAsType(source, R.id.textTxzh, "field 'textTxzh'", TextView.class);
    target.textTxQs = Utils.findRequiredViewAsType(source, R.id.textTxQs, "field 'textTxQs'", TextView.class);
    target.textFqsj = Utils.findRequiredViewAsType(source, R.id.textFqsj, "field 'textFqsj'", TextView.class);
    target.textClsj = Utils.findRequiredViewAsType(source, R.id.textClsj, "field 'textClsj'", TextView.class);
    target.textDzsj = Utils.findRequiredViewAsType(source, R.id.textDzsj, "field 'textDzsj'", TextView.class);
    target.textTxje = Utils.findRequiredViewAsType(source, R.id.textTxje, "field 'textTxje'", TextView.class);
    target.textTxcjsj = Utils.findRequiredViewAsType(source, R.id.textTxcjsj, "field 'textTxcjsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    btnFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceWithdrawActivity target = this.target;
    // Clearing target before anything else is what makes a repeated unbind fail with this
    // exception instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.textTxzh = null;
    target.textTxQs = null;
    target.textFqsj = null;
    target.textClsj = null;
    target.textDzsj = null;
    target.textTxje = null;
    target.textTxcjsj = null;
    target.btnFinish = null;

    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    btnFinishClickView.setOnClickListener(null);
    btnFinishClickView = null;
  }
}
