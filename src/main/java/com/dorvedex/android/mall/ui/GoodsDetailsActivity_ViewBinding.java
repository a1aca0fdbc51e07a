/*
 * Connects GoodsDetailsActivity's annotated fields and click handler to the inflated layout, in
 * the form ButterKnife.bind expects. The constructor looks up each view by id under the given
 * root, checks its type and stores it in the activity. The eight clickable views are also kept
 * here so their listeners can be removed later. Every click listener forwards to the single
 * onViewClicked, which branches on the view id. unbind reverses all of this once, nulling the
 * activity's fields and detaching the listeners.
 */
package com.dorvedex.android.mall.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.to.aboomy.pager2banner.Banner;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private GoodsDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's listener. The other ClickView fields serve the same
   * purpose.
   */
  private View imageBackClickView;

  private View imageShareClickView;

  private View textEvaluationAllClickView;

  private View layoutScClickView;

  private View layoutKfClickView;

  private View layoutGwcClickView;

  private View btnAddCartClickView;

  private View btnPayNowClickView;

  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and fails with the field name if it is
    // not.
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageShare, "field 'imageShare' and method 'onViewClicked'");
    target.imageShare = Utils.castView(view, R.id.imageShare, "field 'imageShare'", ImageView.class);
    imageShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and type-checked in one call.
    target.bannerGoodsImg = Utils.findRequiredViewAsType(source, R.id.bannerGoodsImg, "field 'bannerGoodsImg'", Banner.class);
    target.textGoodsName = Utils.findRequiredViewAsType(source, R.id.textGoodsName, "field 'textGoodsName'", TextView.class);
    target.textGoodsPrice = Utils.findRequiredViewAsType(source, R.id.textGoodsPrice, "field 'textGoodsPrice'", TextView.class);
    target.rvGoodsNorm = Utils.findRequiredViewAsType(source, R.id.rvGoodsNorm, "field 'rvGoodsNorm'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textEvaluationAll, "field 'textEvaluationAll' and method 'onViewClicked'");
    target.textEvaluationAll = Utils.castView(view, R.id.textEvaluationAll, "field 'textEvaluationAll'", TextView.class);
    textEvaluationAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvEvaluation = Utils.findRequiredViewAsType(source, R.id.rvEvaluation, "field 'rvEvaluation'", RecyclerView.class);
    target.textRich = Utils.findRequiredViewAsType(source, R.id.textRich, "field 'textRich'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutSc, "field 'layoutSc' and method 'onViewClicked'");
    target.layoutSc = Utils.castView(view, R.id.layoutSc, "field 'layoutSc'", LinearLayout.class);
    layoutScClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageSc = Utils.findRequiredViewAsType(source, R.id.imageSc, "field 'imageSc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutKf, "field 'layoutKf' and method 'onViewClicked'");
    target.layoutKf = Utils.castView(view, R.id.layoutKf, "field 'layoutKf'", LinearLayout.class);
    layoutKfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageKf = Utils.findRequiredViewAsType(source, R.id.imageKf, "field 'imageKf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutGwc, "field 'layoutGwc' and method 'onViewClicked'");
    target.layoutGwc = Utils.castView(view, R.id.layoutGwc, "field 'layoutGwc'", LinearLayout.class);
    layoutGwcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageGwc = Utils.findRequiredViewAsType(source, R.id.imageGwc, "field 'imageGwc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnAddCart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btnAddCart, "field 'btnAddCart'", Button.class);
    btnAddCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPayNow, "field 'btnPayNow' and method 'onViewClicked'");
    target.btnPayNow = Utils.castView(view, R.id.btnPayNow, "field 'btnPayNow'", Button.class);
    btnPayNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutEvaluation = Utils.findRequiredViewAsType(source, R.id.layoutEvaluation, "field 'layoutEvaluation'", RelativeLayout.class);
    target.textSc = Utils.findRequiredViewAsType(source, R.id.textSc, "field 'textSc'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity.
    this.target = null;

    // Drops the activity's references to every bound view.
    target.viewStatus = null;
    target.imageBack = null;
    target.imageShare = null;
    target.bannerGoodsImg = null;
    target.textGoodsName = null;
    target.textGoodsPrice = null;
    target.rvGoodsNorm = null;
    target.textEvaluationAll = null;
    target.rvEvaluation = null;
    target.textRich = null;
    target.layoutSc = null;
    target.imageSc = null;
    target.layoutKf = null;
    target.imageKf = null;
    target.layoutGwc = null;
    target.imageGwc = null;
    target.btnAddCart = null;
    target.btnPayNow = null;
    target.layoutEvaluation = null;
    target.textSc = null;

    // Removing the listeners means the views no longer reference this binding or, through it, the
    // activity.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    imageShareClickView.setOnClickListener(null);
    imageShareClickView = null;
    textEvaluationAllClickView.setOnClickListener(null);
    textEvaluationAllClickView = null;
    layoutScClickView.setOnClickListener(null);
    layoutScClickView = null;
    layoutKfClickView.setOnClickListener(null);
    layoutKfClickView = null;
    layoutGwcClickView.setOnClickListener(null);
    layoutGwcClickView = null;
    btnAddCartClickView.setOnClickListener(null);
    btnAddCartClickView = null;
    btnPayNowClickView.setOnClickListener(null);
    btnPayNowClickView = null;
  }
}
