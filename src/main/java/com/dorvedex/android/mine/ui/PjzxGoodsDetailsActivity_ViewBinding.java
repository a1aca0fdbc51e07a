/*
 * Connects PjzxGoodsDetailsActivity's annotated fields and click handler to the views of its
 * layout. The constructor finds each view by id in source, where Utils fails if a required view is
 * missing or has the wrong type, and assigns it to the target field. For the five clickable ids it
 * also installs a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses all of
 * this by clearing the fields and listeners, and it may run only once.
 */
package com.dorvedex.android.mine.ui;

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

public class PjzxGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PjzxGoodsDetailsActivity target;

  /**
   * The clickable views are also kept here so unbind can remove their listeners without reading
   * the target's fields.
   */
  private View imageBackView;

  private View layoutSelectFormatView;

  private View textPjzxEvaluationAllView;

  private View btnPjzxAddView;

  private View layoutLikeView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView has
   * installed the layout.
   */
  public PjzxGoodsDetailsActivity_ViewBinding(PjzxGoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PjzxGoodsDetailsActivity_ViewBinding(final PjzxGoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    // The description string is only used in the error raised when the view is missing or fails
    // the cast.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // processed, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast to their type in a single step.
    target.bannerPjzxGoodsImg = Utils.findRequiredViewAsType(source, R.id.bannerPjzxGoodsImg, "field 'bannerPjzxGoodsImg'", Banner.class);
    target.textPjzxGoodsName = Utils.findRequiredViewAsType(source, R.id.textPjzxGoodsName, "field 'textPjzxGoodsName'", TextView.class);
    target.textPjzxGoodsPrice = Utils.findRequiredViewAsType(source, R.id.textPjzxGoodsPrice, "field 'textPjzxGoodsPrice'", TextView.class);
    target.textPjzxSpyj = Utils.findRequiredViewAsType(source, R.id.textPjzxSpyj, "field 'textPjzxSpyj'", TextView.class);
    target.textLikeNum = Utils.findRequiredViewAsType(source, R.id.textLikeNum, "field 'textLikeNum'", TextView.class);
    target.imageLike = Utils.findRequiredViewAsType(source, R.id.imageLike, "field 'imageLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectFormat, "field 'layoutSelectFormat' and method 'onViewClicked'");
    target.layoutSelectFormat = Utils.castView(view, R.id.layoutSelectFormat, "field 'layoutSelectFormat'", RelativeLayout.class);
    layoutSelectFormatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textPjzxEvaluationAll, "field 'textPjzxEvaluationAll' and method 'onViewClicked'");
    target.textPjzxEvaluationAll = Utils.castView(view, R.id.textPjzxEvaluationAll, "field 'textPjzxEvaluationAll'", TextView.class);
    textPjzxEvaluationAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPjzxEvaluation = Utils.findRequiredViewAsType(source, R.id.rvPjzxEvaluation, "field 'rvPjzxEvaluation'", RecyclerView.class);
    target.textPjzxRich = Utils.findRequiredViewAsType(source, R.id.textPjzxRich, "field 'textPjzxRich'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPjzxAdd, "field 'btnPjzxAdd' and method 'onViewClicked'");
    target.btnPjzxAdd = Utils.castView(view, R.id.btnPjzxAdd, "field 'btnPjzxAdd'", Button.class);
    btnPjzxAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLike, "field 'layoutLike' and method 'onViewClicked'");
    target.layoutLike = Utils.castView(view, R.id.layoutLike, "field 'layoutLike'", LinearLayout.class);
    layoutLikeView = view;
    // Every clickable view forwards to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textGgxz = Utils.findRequiredViewAsType(source, R.id.textGgxz, "field 'textGgxz'", TextView.class);
    target.textNoEva = Utils.findRequiredViewAsType(source, R.id.textNoEva, "field 'textNoEva'", TextView.class);
  }

  @Override
  public void unbind() {
    PjzxGoodsDetailsActivity target = this.target;
    // A second call to unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.viewStatus = null;
    target.imageBack = null;
    target.bannerPjzxGoodsImg = null;
    target.textPjzxGoodsName = null;
    target.textPjzxGoodsPrice = null;
    target.textPjzxSpyj = null;
    target.textLikeNum = null;
    target.imageLike = null;
    target.layoutSelectFormat = null;
    target.textPjzxEvaluationAll = null;
    target.rvPjzxEvaluation = null;
    target.textPjzxRich = null;
    target.btnPjzxAdd = null;
    target.layoutLike = null;
    target.textGgxz = null;
    target.textNoEva = null;

    // Removing each listener breaks the link from the view back to target; the stored view
    // reference is then dropped too.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    layoutSelectFormatView.setOnClickListener(null);
    layoutSelectFormatView = null;
    textPjzxEvaluationAllView.setOnClickListener(null);
    textPjzxEvaluationAllView = null;
    btnPjzxAddView.setOnClickListener(null);
    btnPjzxAddView = null;
    layoutLikeView.setOnClickListener(null);
    layoutLikeView = null;
  }
}
