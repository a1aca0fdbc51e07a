/*
 * Connects RepairFinishActivity's four view fields to its layout and routes taps on the back arrow
 * and the finish button to onViewClicked. Each clickable view is kept here so unbind can remove
 * its listener after nulling the activity's fields. A second unbind throws, since the first one
 * clears target.
 */
package com.dorvedex.android.housewarranty.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class RepairFinishActivity_ViewBinding implements Unbinder {
  private RepairFinishActivity target;

  private View imageBackView;
  private View btnFinishView;

  public RepairFinishActivity_ViewBinding(RepairFinishActivity target) {
    // The decor view is a valid root only after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public RepairFinishActivity_ViewBinding(final RepairFinishActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail immediately with this description, rather than
    // leaving the field null.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // Debounced, so a quick double tap does not run finish or back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.textTitle = null;
    target.imageBack = null;
    target.btnFinish = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
