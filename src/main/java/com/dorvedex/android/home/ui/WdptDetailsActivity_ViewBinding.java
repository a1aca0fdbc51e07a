/*
 * Wires a WdptDetailsActivity to its layout. The constructor looks up each required view by id,
 * stores it, cast to its widget type, in the activity's fields, and gives six controls a debounced
 * click listener that forwards to the activity's one onViewClicked handler. That handler receives
 * the clicked view, so it can branch on its id. unbind reverses all of this and works only once; a
 * second call throws. The six clickable views are also kept in this object's own fields, so their
 * listeners can still be detached after the activity's fields are cleared.
 */
package com.dorvedex.android.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class WdptDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private WdptDetailsActivity target;

  /**
   * The back image, kept here so unbind can remove its click listener; the other *View fields
   * below do the same for their buttons.
   */
  private View imageBackView;

  private View btnYqhyView;

  private View btnQctView;

  private View btnQsyView;

  private View btnQyyView;

  private View btnCkddView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the activity's whole
   * content.
   */
  public WdptDetailsActivity_ViewBinding(WdptDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils throws when an id is missing or a view is not the stated
   * class, naming the field in the message. A layout lacking any of these ids therefore fails here
   * instead of leaving a null field. target is final because the anonymous listeners capture it.
   */
  public WdptDetailsActivity_ViewBinding(final WdptDetailsActivity target, View source) {
    this.target = target;

    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    View view;
    // A view that is both a field and a click source is found as a plain View first, then cast for
    // the field. The same uncast reference is remembered so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap on the back image reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.layoutPtResult = Utils.findRequiredViewAsType(source, R.id.layoutPtResult, "field 'layoutPtResult'", LinearLayout.class);
    target.layoutPtxq = Utils.findRequiredViewAsType(source, R.id.layoutPtxq, "field 'layoutPtxq'", LinearLayout.class);
    target.textSpname = Utils.findRequiredViewAsType(source, R.id.textSpname, "field 'textSpname'", TextView.class);
    target.textPtj = Utils.findRequiredViewAsType(source, R.id.textPtj, "field 'textPtj'", TextView.class);
    target.textScj = Utils.findRequiredViewAsType(source, R.id.textScj, "field 'textScj'", TextView.class);
    target.textDjs = Utils.findRequiredViewAsType(source, R.id.textDjs, "field 'textDjs'", TextView.class);
    target.progressPt = Utils.findRequiredViewAsType(source, R.id.progressPt, "field 'progressPt'", ProgressBar.class);
    target.textPtrs = Utils.findRequiredViewAsType(source, R.id.textPtrs, "field 'textPtrs'", TextView.class);
    target.rvTcy = Utils.findRequiredViewAsType(source, R.id.rvTcy, "field 'rvTcy'", RecyclerView.class);
    // Same pattern as the back image: btnYqhy is stored in its field and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btnYqhy, "field 'btnYqhy' and method 'onViewClicked'");
    target.btnYqhy = Utils.castView(view, R.id.btnYqhy, "field 'btnYqhy'", Button.class);
    btnYqhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imagePtjg = Utils.findRequiredViewAsType(source, R.id.imagePtjg, "field 'imagePtjg'", ImageView.class);
    target.textPtGoodsName = Utils.findRequiredViewAsType(source, R.id.textPtGoodsName, "field 'textPtGoodsName'", TextView.class);
    target.textPtResultJg = Utils.findRequiredViewAsType(source, R.id.textPtResultJg, "field 'textPtResultJg'", TextView.class);
    target.textResultScj = Utils.findRequiredViewAsType(source, R.id.textResultScj, "field 'textResultScj'", TextView.class);
    target.textResultDjs = Utils.findRequiredViewAsType(source, R.id.textResultDjs, "field 'textResultDjs'", TextView.class);
    target.progressResult = Utils.findRequiredViewAsType(source, R.id.progressResult, "field 'progressResult'", ProgressBar.class);
    target.textResultDes = Utils.findRequiredViewAsType(source, R.id.textResultDes, "field 'textResultDes'", TextView.class);
    target.rvResultCtry = Utils.findRequiredViewAsType(source, R.id.rvResultCtry, "field 'rvResultCtry'", RecyclerView.class);
    target.layoutFail = Utils.findRequiredViewAsType(source, R.id.layoutFail, "field 'layoutFail'", LinearLayout.class);
    // btnQct, btnQsy, btnQyy and btnCkdd below are bound the same way and all share the one
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.btnQct, "field 'btnQct' and method 'onViewClicked'");
    target.btnQct = Utils.castView(view, R.id.btnQct, "field 'btnQct'", Button.class);
    btnQctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQsy, "field 'btnQsy' and method 'onViewClicked'");
    target.btnQsy = Utils.castView(view, R.id.btnQsy, "field 'btnQsy'", Button.class);
    btnQsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each lookup is independent of the others, so layoutSuccess sitting between the button
    // bindings has no effect on them.
    target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layoutSuccess, "field 'layoutSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnQyy, "field 'btnQyy' and method 'onViewClicked'");
    target.btnQyy = Utils.castView(view, R.id.btnQyy, "field 'btnQyy'", Button.class);
    btnQyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCkdd, "field 'btnCkdd' and method 'onViewClicked'");
    target.btnCkdd = Utils.castView(view, R.id.btnCkdd, "field 'btnCkdd'", Button.class);
    btnCkddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textSm = Utils.findRequiredViewAsType(source, R.id.textSm, "field 'textSm'", TextView.class);
  }

  @Override
  public void unbind() {
    WdptDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.layoutPtResult = null;
    target.layoutPtxq = null;
    target.textSpname = null;
    target.textPtj = null;
    target.textScj = null;
    target.textDjs = null;
    target.progressPt = null;
    target.textPtrs = null;
    target.rvTcy = null;
    target.btnYqhy = null;
    target.imagePtjg = null;
    target.textPtGoodsName = null;
    target.textPtResultJg = null;
    target.textResultScj = null;
    target.textResultDjs = null;
    target.progressResult = null;
    target.textResultDes = null;
    target.rvResultCtry = null;
    target.layoutFail = null;
    target.btnQct = null;
    target.btnQsy = null;
    target.layoutSuccess = null;
    target.btnQyy = null;
    target.btnCkdd = null;
    target.textSm = null;

    // Listeners are removed through the saved View references, not the activity fields, because
    // those fields were just set to null.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    btnYqhyView.setOnClickListener(null);
    btnYqhyView = null;
    btnQctView.setOnClickListener(null);
    btnQctView = null;
    btnQsyView.setOnClickListener(null);
    btnQsyView = null;
    btnQyyView.setOnClickListener(null);
    btnQyyView = null;
    btnCkddView.setOnClickListener(null);
    btnCkddView = null;
  }
}
