/*
 * Binds the activity's five views, found under either its window's decor view or a given root, and
 * clears them on unbind.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorvedex.android.R;

public class ServiceOrderActivity_ViewBinding implements Unbinder {
  private ServiceOrderActivity target;

  public ServiceOrderActivity_ViewBinding(ServiceOrderActivity target) {
    // The one-argument form searches the whole window, so it only works after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceOrderActivity_ViewBinding(ServiceOrderActivity target, View source) {
    this.target = target;

    // viewStatus is a plain View, so this lookup needs no type check.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.tabLayoutServiceOrder = Utils.findRequiredViewAsType(source, R.id.tabLayoutServiceOrder, "field 'tabLayoutServiceOrder'", XTabLayout.class);
    target.viewPagerServiceOrder = Utils.findRequiredViewAsType(source, R.id.viewPagerServiceOrder, "field 'viewPagerServiceOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ServiceOrderActivity target = this.target;
    // Throws on a second unbind, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.tabLayoutServiceOrder = null;
    target.viewPagerServiceOrder = null;
  }
}
