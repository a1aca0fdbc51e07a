/*
 * Binds the views of a ScanResultActivity to its fields and sends clicks on imageBack, btnRescan
 * and btnConfirm to the activity's onViewClicked. The constructor looks up each view by id in the
 * given root and casts it where the field has a specific type. It keeps the three clickable views
 * so that unbind can later detach their listeners. unbind nulls the activity's fields and
 * listeners and works only once; a second call throws.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class ScanResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private ScanResultActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the two fields below.
   */
  private View imageBackClick;
  private View btnRescanClick;
  private View btnConfirmClick;

  @UiThread
  public ScanResultActivity_ViewBinding(ScanResultActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanResultActivity_ViewBinding(final ScanResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field in that error.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    // One lookup serves both the field and the click listener, so the view is found once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClick = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, which must tell them apart by the id of
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.layoutNoResult = Utils.findRequiredViewAsType(source, R.id.layoutNoResult, "field 'layoutNoResult'", RelativeLayout.class);
    // Same pattern as imageBack: one lookup feeds both the btnRescan field and its listener.
    view = Utils.findRequiredView(source, R.id.btnRescan, "field 'btnRescan' and method 'onViewClicked'");
    target.btnRescan = Utils.castView(view, R.id.btnRescan, "field 'btnRescan'", Button.class);
    btnRescanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textNamePhone = Utils.findRequiredViewAsType(source, R.id.textNamePhone, "field 'textNamePhone'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textFwmd = Utils.findRequiredViewAsType(source, R.id.textFwmd, "field 'textFwmd'", TextView.class);
    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.imageGoods, "field 'imageGoods'", ImageView.class);
    target.textSpmc = Utils.findRequiredViewAsType(source, R.id.textSpmc, "field 'textSpmc'", TextView.class);
    target.textTclx = Utils.findRequiredViewAsType(source, R.id.textTclx, "field 'textTclx'", TextView.class);
    target.textFwnr = Utils.findRequiredViewAsType(source, R.id.textFwnr, "field 'textFwnr'", TextView.class);
    target.textSpNum = Utils.findRequiredViewAsType(source, R.id.textSpNum, "field 'textSpNum'", TextView.class);
    target.textBz = Utils.findRequiredViewAsType(source, R.id.textBz, "field 'textBz'", TextView.class);
    target.textSfk = Utils.findRequiredViewAsType(source, R.id.textSfk, "field 'textSfk'", TextView.class);
    target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.textOrderNumber, "field 'textOrderNumber'", TextView.class);
    target.textCTime = Utils.findRequiredViewAsType(source, R.id.textCTime, "field 'textCTime'", TextView.class);
    target.textPayTime = Utils.findRequiredViewAsType(source, R.id.textPayTime, "field 'textPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textSpyj = Utils.findRequiredViewAsType(source, R.id.textSpyj, "field 'textSpyj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResultActivity target = this.target;
    // target is cleared on the next line, so this check trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references once the bindings are
    // released.
    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.layoutNoResult = null;
    target.btnRescan = null;
    target.textNamePhone = null;
    target.textAddress = null;
    target.textFwmd = null;
    target.imageGoods = null;
    target.textSpmc = null;
    target.textTclx = null;
    target.textFwnr = null;
    target.textSpNum = null;
    target.textBz = null;
    target.textSfk = null;
    target.textOrderNumber = null;
    target.textCTime = null;
    target.textPayTime = null;
    target.btnConfirm = null;
    target.textSpyj = null;

    // Removing the listeners breaks each view's link back to the activity through the anonymous
    // callback.
    imageBackClick.setOnClickListener(null);
    imageBackClick = null;
    btnRescanClick.setOnClickListener(null);
    btnRescanClick = null;
    btnConfirmClick.setOnClickListener(null);
    btnConfirmClick = null;
  }
}
