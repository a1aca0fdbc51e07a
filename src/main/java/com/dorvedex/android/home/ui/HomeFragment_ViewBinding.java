/*
 * Connects HomeFragment's view fields to the views found by id in the given layout, and routes
 * clicks on the two image views to onViewClicked. The constructor looks up each view as required
 * and casts it to the field's type. It keeps the two clickable views so that unbind can later
 * remove their listeners, null every field, and refuse a second call.
 */
package com.dorvedex.android.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.dorvedex.android.widget.CustomRecyclerView;
import com.to.aboomy.pager2banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind clears it first.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View imagePtView;

  private View imageKjView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description rather than leaving the field null
    // when the id is missing or of another type.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", Banner.class);
    target.rvResidentialServices = Utils.findRequiredViewAsType(source, R.id.rv_Residential_services, "field 'rvResidentialServices'", CustomRecyclerView.class);
    target.rvRentalService = Utils.findRequiredViewAsType(source, R.id.rv_Rental_service, "field 'rvRentalService'", RecyclerView.class);
    target.rvLimitTime = Utils.findRequiredViewAsType(source, R.id.rv_limit_time, "field 'rvLimitTime'", RecyclerView.class);
    target.layoutIntroduction = Utils.findRequiredViewAsType(source, R.id.layoutIntroduction, "field 'layoutIntroduction'", RelativeLayout.class);
    // The description names both the field and the method because this view serves both.
    view = Utils.findRequiredView(source, R.id.imagePt, "field 'imagePt' and method 'onViewClicked'");
    target.imagePt = Utils.castView(view, R.id.imagePt, "field 'imagePt'", ImageView.class);
    imagePtView = view;
    // A debouncing listener drops a click that arrives while an earlier one is still pending, so a
    // quick double tap opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageKj, "field 'imageKj' and method 'onViewClicked'");
    target.imageKj = Utils.castView(view, R.id.imageKj, "field 'imageKj'", ImageView.class);
    imageKjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local because the field is cleared next; a second unbind finds it
    // null and throws.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBanner = null;
    target.rvResidentialServices = null;
    target.rvRentalService = null;
    target.rvLimitTime = null;
    target.layoutIntroduction = null;
    target.imagePt = null;
    target.imageKj = null;

    // Removing the listeners drops their reference to the fragment held by the anonymous classes.
    imagePtView.setOnClickListener(null);
    imagePtView = null;
    imageKjView.setOnClickListener(null);
    imageKjView = null;
  }
}
