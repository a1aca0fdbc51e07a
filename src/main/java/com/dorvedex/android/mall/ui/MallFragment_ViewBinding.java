/*
 * Connects MallFragment's five bound view fields to views found in the inflated layout, and clears
 * them again on unbind. ButterKnife.bind in MallFragment.onViewCreated creates this binder.
 */
package com.dorvedex.android.mall.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.to.aboomy.pager2banner.Banner;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // description string names the field in that error.
    target.mallBanner = Utils.findRequiredViewAsType(source, R.id.mallBanner, "field 'mallBanner'", Banner.class);
    target.rvMallSort = Utils.findRequiredViewAsType(source, R.id.rvMallSort, "field 'rvMallSort'", RecyclerView.class);
    target.rvJtxx = Utils.findRequiredViewAsType(source, R.id.rv_Jtxx, "field 'rvJtxx'", RecyclerView.class);
    target.bannerMallAdv = Utils.findRequiredViewAsType(source, R.id.bannerMallAdv, "field 'bannerMallAdv'", QMUIRadiusImageView.class);
    target.rvJptj = Utils.findRequiredViewAsType(source, R.id.rvJptj, "field 'rvJptj'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // unbind nulls target, so a second call lands here and throws, and each binder can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a discarded layout.
    target.mallBanner = null;
    target.rvMallSort = null;
    target.rvJtxx = null;
    target.bannerMallAdv = null;
    target.rvJptj = null;
  }
}
