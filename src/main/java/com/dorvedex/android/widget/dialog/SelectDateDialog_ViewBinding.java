/*
 * Binds the CalendarSelectView of SelectDateDialog into its calendar_select field, searching the
 * window decor view by default, and nulls it on unbind. A second unbind throws
 * IllegalStateException because the target is cleared first.
 */
package com.dorvedex.android.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.timelibrary.CalendarSelectView;
import com.dorvedex.android.R;

/**
 * 日历dialog
 */
public class SelectDateDialog_ViewBinding implements Unbinder {
  private SelectDateDialog target;

  @UiThread
  public SelectDateDialog_ViewBinding(SelectDateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDateDialog_ViewBinding(SelectDateDialog target, View source) {
    this.target = target;

    // Throws if calendar_select is missing from the layout or is not a CalendarSelectView.
    target.calendar_select = Utils.findRequiredViewAsType(source, R.id.calendar_select, "field 'calendar_select'", CalendarSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendar_select = null;
  }
}
