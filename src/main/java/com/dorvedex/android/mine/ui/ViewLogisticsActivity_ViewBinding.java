/*
 * Looks up ViewLogisticsActivity's views by id, stores them on the activity, and sends clicks on
 * the back and copy images to its onViewClicked. It also keeps the two clickable views so unbind
 * can remove their listeners after nulling the activity's fields. A second unbind throws.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class ViewLogisticsActivity_ViewBinding implements Unbinder {
  private ViewLogisticsActivity target;

  private View imageBackClickView;

  private View imageCopyNumClickView;

  public ViewLogisticsActivity_ViewBinding(ViewLogisticsActivity target) {
    // The decor view is the root, so ids are searched through the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ViewLogisticsActivity_ViewBinding(final ViewLogisticsActivity target, View source) {
    this.target = target;

    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    View view;
    // The same lookup feeds both the typed field and the click listener, and castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // Debouncing drops a click that arrives before an earlier click's pending re-enable, so one
    // tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textLaveTime = Utils.findRequiredViewAsType(source, R.id.textLaveTime, "field 'textLaveTime'", TextView.class);
    target.textDeliveryNum = Utils.findRequiredViewAsType(source, R.id.textDeliveryNum, "field 'textDeliveryNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageCopyNum, "field 'imageCopyNum' and method 'onViewClicked'");
    target.imageCopyNum = Utils.castView(view, R.id.imageCopyNum, "field 'imageCopyNum'", ImageView.class);
    imageCopyNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView type is checked at lookup, so a different view class under this id fails at
    // bind time.
    target.rvDeliveryList = Utils.findRequiredViewAsType(source, R.id.rvDeliveryList, "field 'rvDeliveryList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewLogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.textLaveTime = null;
    target.textDeliveryNum = null;
    target.imageCopyNum = null;
    target.rvDeliveryList = null;

    // Detaching the listeners ends the anonymous classes' reference to the activity through these
    // views.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    imageCopyNumClickView.setOnClickListener(null);
    imageCopyNumClickView = null;
  }
}
