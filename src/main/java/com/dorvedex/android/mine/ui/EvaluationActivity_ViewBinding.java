/*
 * Finds each view of the evaluation screen under a root view and stores it in the activity's
 * fields. The back image and the top-right text are wired to the activity's single onViewClicked
 * handler, and unbind undoes all of this. The one-argument constructor searches the window's decor
 * view, so it only works after the activity has set its content view.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.dorvedex.android.widget.CustomRatingBar;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  /**
   * Held only so unbind can detach this view's click listener after the activity's fields have
   * been cleared.
   */
  private View view7f080107;

  private View view7f080272;

  /**
   * Uses the whole decor view as the search root. Every id looked up below must therefore exist
   * somewhere in the activity's current layout.
   */
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The quoted description names the field in
    // that error, so a layout missing any of these ids fails at bind time rather than later.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f080107 = view;
    // Each listener captures the final target. Both clickable views reach the same onViewClicked,
    // which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textTopRight, "field 'textTopRight' and method 'onViewClicked'");
    target.textTopRight = Utils.castView(view, R.id.textTopRight, "field 'textTopRight'", TextView.class);
    view7f080272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.imageGoods, "field 'imageGoods'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textDes = Utils.findRequiredViewAsType(source, R.id.textDes, "field 'textDes'", TextView.class);
    target.ratingbarMsxf = Utils.findRequiredViewAsType(source, R.id.ratingbarMsxf, "field 'ratingbarMsxf'", CustomRatingBar.class);
    target.editEva = Utils.findRequiredViewAsType(source, R.id.editEva, "field 'editEva'", EditText.class);
    target.rvEva = Utils.findRequiredViewAsType(source, R.id.rvEva, "field 'rvEva'", RecyclerView.class);
    target.ratingBarFwtd = Utils.findRequiredViewAsType(source, R.id.ratingBarFwtd, "field 'ratingBarFwtd'", CustomRatingBar.class);
    target.ratingBarFwzl = Utils.findRequiredViewAsType(source, R.id.ratingBarFwzl, "field 'ratingBarFwzl'", CustomRatingBar.class);
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind call throw here instead of
    // running against fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.textTopRight = null;
    target.imageGoods = null;
    target.textName = null;
    target.textDes = null;
    target.ratingbarMsxf = null;
    target.editEva = null;
    target.rvEva = null;
    target.ratingBarFwtd = null;
    target.ratingBarFwzl = null;

    // The anonymous listeners hold a reference to the activity, so removing them stops the views
    // from keeping it reachable after unbind.
    view7f080107.setOnClickListener(null);
    view7f080107 = null;
    view7f080272.setOnClickListener(null);
    view7f080272 = null;
  }
}
