/*
 * Connects the activity's fields and click handling to its layout. The constructor looks up each
 * view by id under the given root, by default the window's decor view, assigns it to the activity
 * field, and sends clicks on four views to onViewClicked through debouncing listeners. unbind
 * reverses this by clearing the fields and the listeners, and a second call throws.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which also marks the bindings as cleared.
   */
  private AddNewAddressActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View imageBackClickView;
  private View layoutAreaClickView;
  private View btnSaveClickView;
  private View textTopRightClickView;

  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
    // Uses the decor view as the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, so a layout without one of
    // these views fails here at bind time.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    View view;
    // The description names both the field and the method, so a lookup failure reports which of
    // them needed the view.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released on the main thread, which cuts down rapid double taps, for example on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutArea, "field 'layoutArea' and method 'onViewClicked'");
    target.layoutArea = Utils.castView(view, R.id.layoutArea, "field 'layoutArea'", RelativeLayout.class);
    layoutAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editShr = Utils.findRequiredViewAsType(source, R.id.editShr, "field 'editShr'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.textSzdq = Utils.findRequiredViewAsType(source, R.id.textSzdq, "field 'textSzdq'", TextView.class);
    target.editXxdz = Utils.findRequiredViewAsType(source, R.id.editXxdz, "field 'editXxdz'", EditText.class);
    target.switchDefault = Utils.findRequiredViewAsType(source, R.id.switchDefault, "field 'switchDefault'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textTopRight, "field 'textTopRight' and method 'onViewClicked'");
    target.textTopRight = Utils.castView(view, R.id.textTopRight, "field 'textTopRight'", TextView.class);
    textTopRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewAddressActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.textTitle = null;
    target.imageBack = null;
    target.layoutArea = null;
    target.editShr = null;
    target.editPhone = null;
    target.textSzdq = null;
    target.editXxdz = null;
    target.switchDefault = null;
    target.btnSave = null;
    target.textTopRight = null;

    // Each listener is removed before its view reference is dropped, so those views stop holding a
    // callback into the activity.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    layoutAreaClickView.setOnClickListener(null);
    layoutAreaClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    textTopRightClickView.setOnClickListener(null);
    textTopRightClickView = null;
  }
}
