/*
 * Connects CardPackageActivity's annotated fields to views found under a root view and sends
 * clicks on imageBack and textDh to onViewClicked. The constructor looks up each required view by
 * id, casting where a concrete type is needed. It keeps the two clickable views in fields so that
 * unbind can detach their listeners later. unbind clears every target field and may run only once.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorvedex.android.R;

public class CardPackageActivity_ViewBinding implements Unbinder {
  private CardPackageActivity target;

  private View view7f08052a;

  private View view7f080200;

  @UiThread
  public CardPackageActivity_ViewBinding(CardPackageActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardPackageActivity_ViewBinding(final CardPackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the inflated layout, so a missing view
    // fails here rather than leaving a null field.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f080200 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on back triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textDh, "field 'textDh' and method 'onViewClicked'");
    target.textDh = Utils.castView(view, R.id.textDh, "field 'textDh'", TextView.class);
    view7f08052a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayoutCardPackage = Utils.findRequiredViewAsType(source, R.id.tabLayoutCardPackage, "field 'tabLayoutCardPackage'", XTabLayout.class);
    target.viewPagerCardPackage = Utils.findRequiredViewAsType(source, R.id.viewPagerCardPackage, "field 'viewPagerCardPackage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPackageActivity target = this.target;
    // A null target means bindings were already cleared; a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textDh = null;
    target.tabLayoutCardPackage = null;
    target.viewPagerCardPackage = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
    view7f08052a.setOnClickListener(null);
    view7f08052a = null;
  }
}
