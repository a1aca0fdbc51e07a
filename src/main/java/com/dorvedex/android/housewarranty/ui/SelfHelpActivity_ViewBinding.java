/*
 * Binds the views of a SelfHelpActivity layout to the activity's fields and sends clicks on four
 * of them to its onViewClicked method. The constructor looks up each view by id under the source
 * view, casts it to the field's type, and keeps the four clickable views in its own fields. unbind
 * later clears the activity's fields and those listeners, and may run only once per binding.
 */
package com.dorvedex.android.housewarranty.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class SelfHelpActivity_ViewBinding implements Unbinder {
  private SelfHelpActivity target;

  private View imageBackView;

  private View btnRepairView;

  private View layoutAddLocationView;

  private View layoutSelectAddressView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set on the
   * activity or the required lookups below fail.
   */
  public SelfHelpActivity_ViewBinding(SelfHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfHelpActivity_ViewBinding(final SelfHelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source; the quoted text names the field
    // in that error.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    // Kept here so unbind can still remove the listener after the activity's own field has been
    // nulled.
    imageBackView = view;
    // The debouncing listener can drop a rapid repeat tap before calling doClick; onViewClicked
    // receives the clicked view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRepair, "field 'btnRepair' and method 'onViewClicked'");
    target.btnRepair = Utils.castView(view, R.id.btnRepair, "field 'btnRepair'", Button.class);
    btnRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddLocation, "field 'layoutAddLocation' and method 'onViewClicked'");
    target.layoutAddLocation = Utils.castView(view, R.id.layoutAddLocation, "field 'layoutAddLocation'", LinearLayout.class);
    layoutAddLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelectAddress, "field 'layoutSelectAddress' and method 'onViewClicked'");
    target.layoutSelectAddress = Utils.castView(view, R.id.layoutSelectAddress, "field 'layoutSelectAddress'", LinearLayout.class);
    layoutSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textNameAndPhone = Utils.findRequiredViewAsType(source, R.id.textNameAndPhone, "field 'textNameAndPhone'", TextView.class);
    target.textAddressDetail = Utils.findRequiredViewAsType(source, R.id.textAddressDetail, "field 'textAddressDetail'", TextView.class);
    target.editGzDes = Utils.findRequiredViewAsType(source, R.id.editGzDes, "field 'editGzDes'", EditText.class);
  }

  @Override
  public void unbind() {
    SelfHelpActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.btnRepair = null;
    target.layoutAddLocation = null;
    target.layoutSelectAddress = null;
    target.textNameAndPhone = null;
    target.textAddressDetail = null;
    target.editGzDes = null;

    // Removing the listeners stops the views from keeping the activity reachable, because each
    // anonymous listener captures target.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    btnRepairView.setOnClickListener(null);
    btnRepairView = null;
    layoutAddLocationView.setOnClickListener(null);
    layoutAddLocationView = null;
    layoutSelectAddressView.setOnClickListener(null);
    layoutSelectAddressView = null;
  }
}
