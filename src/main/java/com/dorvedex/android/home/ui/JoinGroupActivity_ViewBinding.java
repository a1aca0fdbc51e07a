/*
 * Connects JoinGroupActivity's fields to views in a given root and sends taps on eight of them to
 * the activity's onViewClicked. The constructor looks up each view by id; through ButterKnife's
 * Utils, a missing id or a wrong view type throws an IllegalStateException naming the field. For
 * the clickable views it installs a DebouncingOnClickListener and keeps the view in a field.
 * unbind later nulls the activity's view fields and detaches those listeners.
 */
package com.dorvedex.android.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class JoinGroupActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private JoinGroupActivity target;

  /**
   * The eight View fields keep the clickable views (back, imageWdpt, imageCypt, then layout1 to
   * layout5) so unbind can still reach them after the activity's own fields are cleared.
   */
  private View view7f080200;

  private View view7f080258;

  private View view7f080209;

  private View view7f0802bc;

  private View view7f0802c0;

  private View view7f0802c1;

  private View view7f0802c2;

  private View view7f0802c3;

  /**
   * Binds against the window's decor view, so the content view must already be set before this
   * constructor runs.
   */
  public JoinGroupActivity_ViewBinding(JoinGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinGroupActivity_ViewBinding(final JoinGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null, so a layout that lacks any of these ids
    // fails at bind time instead of later.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f080200 = view;
    // All eight listeners forward to the same onViewClicked, which switches on the clicked view's
    // id. The debouncing listener ignores further clicks until the current one has been handled
    // and the main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup with a checked cast to the field's type.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageWdpt, "field 'imageWdpt' and method 'onViewClicked'");
    target.imageWdpt = Utils.castView(view, R.id.imageWdpt, "field 'imageWdpt'", ImageView.class);
    view7f080258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageCypt, "field 'imageCypt' and method 'onViewClicked'");
    target.imageCypt = Utils.castView(view, R.id.imageCypt, "field 'imageCypt'", ImageView.class);
    view7f080209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both RecyclerViews are bound without listeners; their item taps are wired through the
    // adapters in initView.
    target.rvPtfl = Utils.findRequiredViewAsType(source, R.id.rvPtfl, "field 'rvPtfl'", RecyclerView.class);
    target.rvPt = Utils.findRequiredViewAsType(source, R.id.rvPt, "field 'rvPt'", RecyclerView.class);
    target.textXq1 = Utils.findRequiredViewAsType(source, R.id.textXq1, "field 'textXq1'", TextView.class);
    target.textXq2 = Utils.findRequiredViewAsType(source, R.id.textXq2, "field 'textXq2'", TextView.class);
    target.textXq3 = Utils.findRequiredViewAsType(source, R.id.textXq3, "field 'textXq3'", TextView.class);
    target.textXq4 = Utils.findRequiredViewAsType(source, R.id.textXq4, "field 'textXq4'", TextView.class);
    target.textXq5 = Utils.findRequiredViewAsType(source, R.id.textXq5, "field 'textXq5'", TextView.class);
    // The five day-cell layouts are the only LinearLayout fields, and each forwards its taps like
    // the icons above.
    view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onViewClicked'");
    target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", LinearLayout.class);
    view7f0802bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onViewClicked'");
    target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", LinearLayout.class);
    view7f0802c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onViewClicked'");
    target.layout3 = Utils.castView(view, R.id.layout3, "field 'layout3'", LinearLayout.class);
    view7f0802c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onViewClicked'");
    target.layout4 = Utils.castView(view, R.id.layout4, "field 'layout4'", LinearLayout.class);
    view7f0802c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout5, "field 'layout5' and method 'onViewClicked'");
    target.layout5 = Utils.castView(view, R.id.layout5, "field 'layout5'", LinearLayout.class);
    view7f0802c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The date text views are bound last; onViewClicked recolours them and changeTime writes their
    // text.
    target.textDate1 = Utils.findRequiredViewAsType(source, R.id.textDate1, "field 'textDate1'", TextView.class);
    target.textDate2 = Utils.findRequiredViewAsType(source, R.id.textDate2, "field 'textDate2'", TextView.class);
    target.textDate3 = Utils.findRequiredViewAsType(source, R.id.textDate3, "field 'textDate3'", TextView.class);
    target.textDate4 = Utils.findRequiredViewAsType(source, R.id.textDate4, "field 'textDate4'", TextView.class);
    target.textDate5 = Utils.findRequiredViewAsType(source, R.id.textDate5, "field 'textDate5'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinGroupActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a failure part-way leaves the binding marked as
    // used.
    this.target = null;

    // Nulling the fields lets the activity stop holding references to its views.
    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.imageIcon = null;
    target.textName = null;
    target.imageWdpt = null;
    target.imageCypt = null;
    target.rvPtfl = null;
    target.rvPt = null;
    target.textXq1 = null;
    target.textXq2 = null;
    target.textXq3 = null;
    target.textXq4 = null;
    target.textXq5 = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.textDate1 = null;
    target.textDate2 = null;
    target.textDate3 = null;
    target.textDate4 = null;
    target.textDate5 = null;

    // Removing each listener stops the views from keeping the anonymous listeners, which capture
    // the activity.
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
    view7f080258.setOnClickListener(null);
    view7f080258 = null;
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
    view7f0802bc.setOnClickListener(null);
    view7f0802bc = null;
    view7f0802c0.setOnClickListener(null);
    view7f0802c0 = null;
    view7f0802c1.setOnClickListener(null);
    view7f0802c1 = null;
    view7f0802c2.setOnClickListener(null);
    view7f0802c2 = null;
    view7f0802c3.setOnClickListener(null);
    view7f0802c3 = null;
  }
}
