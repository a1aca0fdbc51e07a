/*
 * Connects RepairActivity's view fields to the views of its layout and routes clicks on eight
 * views to its single onViewClicked handler. The constructor looks each view up under a root view
 * and stores it in the activity field when one exists. It also keeps its own reference to each
 * clickable view so unbind can detach the listener later. unbind then nulls the activity fields
 * and the listener references, leaving the activity with no views and the views with no handler.
 */
package com.dorvedex.android.housewarranty.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class RepairActivity_ViewBinding implements Unbinder {
  private RepairActivity target;

  /**
   * These references are kept only so unbind can remove each listener. Three of them (clean, Jc,
   * St) have no matching activity field.
   */
  private View imageBackView;
  private View layoutSelfHelpView;
  private View layoutOnLineRepairView;
  private View btnRepairView;
  private View btnCallView;
  private View btnCleanView;
  private View btnJcView;
  private View btnStView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public RepairActivity_ViewBinding(RepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairActivity_ViewBinding(final RepairActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once with this description if the id is absent from the layout. A
    // renamed or removed view therefore shows up here rather than later as a null field.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // The view is looked up once as a plain View, then cast for the field and kept for the
    // listener, so one object serves both.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The debouncing listener ignores a tap that arrives too soon after the previous one. Every
    // listener passes the tapped view itself, so onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSelfHelp, "field 'layoutSelfHelp' and method 'onViewClicked'");
    target.layoutSelfHelp = Utils.castView(view, R.id.layoutSelfHelp, "field 'layoutSelfHelp'", RelativeLayout.class);
    layoutSelfHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOnLineRepair, "field 'layoutOnLineRepair' and method 'onViewClicked'");
    target.layoutOnLineRepair = Utils.castView(view, R.id.layoutOnLineRepair, "field 'layoutOnLineRepair'", RelativeLayout.class);
    layoutOnLineRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRepair, "field 'btnRepair' and method 'onViewClicked'");
    target.btnRepair = Utils.castView(view, R.id.btnRepair, "field 'btnRepair'", Button.class);
    btnRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btnCall, "field 'btnCall'", Button.class);
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is set for this view; it is only a click source, so the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.btnClean, "method 'onViewClicked'");
    btnCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnJc, "method 'onViewClicked'");
    btnJcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSt, "method 'onViewClicked'");
    btnStView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.textTitle = null;
    target.imageBack = null;
    target.layoutSelfHelp = null;
    target.layoutOnLineRepair = null;
    target.btnRepair = null;
    target.btnCall = null;

    // Removing the listeners stops later taps from calling into the activity after its fields have
    // been nulled.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    layoutSelfHelpView.setOnClickListener(null);
    layoutSelfHelpView = null;
    layoutOnLineRepairView.setOnClickListener(null);
    layoutOnLineRepairView = null;
    btnRepairView.setOnClickListener(null);
    btnRepairView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    btnCleanView.setOnClickListener(null);
    btnCleanView = null;
    btnJcView.setOnClickListener(null);
    btnJcView = null;
    btnStView.setOnClickListener(null);
    btnStView = null;
  }
}
