/*
 * Binds ToBeReceivedactivity's fields to views in its layout and routes clicks on three views to
 * its onViewClicked. The constructor looks up each view by id under a root view and stores it on
 * the activity. It also keeps the clickable views in its own fields so that unbind can later null
 * the activity's fields and detach those listeners. Construct it only after the layout is set, and
 * call unbind only once per instance.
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

public class ToBeReceivedactivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterward; a second unbind detects that null and fails.
   */
  private ToBeReceivedactivity target;

  /**
   * Kept only so unbind can detach the listener, since the button is also stored on the activity.
   */
  private View btnCkwlClickView;

  private View btnConfirmClickView;

  /**
   * The back image is not stored on the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View imageBackClickView;

  public ToBeReceivedactivity_ViewBinding(ToBeReceivedactivity target) {
    // With the window's decor view as the root, every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ToBeReceivedactivity_ViewBinding(final ToBeReceivedactivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent under
    // source, so a layout missing any of these views fails at bind time.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textLaveTime = Utils.findRequiredViewAsType(source, R.id.textLaveTime, "field 'textLaveTime'", TextView.class);
    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.imageGoods, "field 'imageGoods'", ImageView.class);
    target.textGoodsName = Utils.findRequiredViewAsType(source, R.id.textGoodsName, "field 'textGoodsName'", TextView.class);
    target.textGoodsPrice = Utils.findRequiredViewAsType(source, R.id.textGoodsPrice, "field 'textGoodsPrice'", TextView.class);
    target.textGoodsGg = Utils.findRequiredViewAsType(source, R.id.textGoodsGg, "field 'textGoodsGg'", TextView.class);
    target.textGoodsNum = Utils.findRequiredViewAsType(source, R.id.textGoodsNum, "field 'textGoodsNum'", TextView.class);
    target.textXm = Utils.findRequiredViewAsType(source, R.id.textXm, "field 'textXm'", TextView.class);
    target.textDh = Utils.findRequiredViewAsType(source, R.id.textDh, "field 'textDh'", TextView.class);
    target.textShdz = Utils.findRequiredViewAsType(source, R.id.textShdz, "field 'textShdz'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.textOrderNumber, "field 'textOrderNumber'", TextView.class);
    target.textCTime = Utils.findRequiredViewAsType(source, R.id.textCTime, "field 'textCTime'", TextView.class);
    target.textPayTime = Utils.findRequiredViewAsType(source, R.id.textPayTime, "field 'textPayTime'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, and the description names both, so a
    // missing view reports everything that needed it.
    view = Utils.findRequiredView(source, R.id.btnCkwl, "field 'btnCkwl' and method 'onViewClicked'");
    target.btnCkwl = Utils.castView(view, R.id.btnCkwl, "field 'btnCkwl'", Button.class);
    btnCkwlClickView = view;
    // The debouncing listener drops a click that arrives before an earlier click's pending
    // re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same method, so the View argument is what tells them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBack, "method 'onViewClicked'");
    imageBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ToBeReceivedactivity target = this.target;
    // A repeat call finds target already null and throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.textTitle = null;
    target.textLaveTime = null;
    target.imageGoods = null;
    target.textGoodsName = null;
    target.textGoodsPrice = null;
    target.textGoodsGg = null;
    target.textGoodsNum = null;
    target.textXm = null;
    target.textDh = null;
    target.textShdz = null;
    target.textPrice = null;
    target.textOrderNumber = null;
    target.textCTime = null;
    target.textPayTime = null;
    target.btnCkwl = null;
    target.btnConfirm = null;

    // Removing the listeners ends the anonymous classes' hold on the activity, so these views stop
    // referencing it after unbind.
    btnCkwlClickView.setOnClickListener(null);
    btnCkwlClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
  }
}
