/*
 * Binds the six views ZzServiceActivity declares with @BindView, looking each up by id under the
 * given root and casting it to the field's type. unbind nulls them all again. No listeners are set
 * here, since the activity attaches its own in initView. unbind works once: it clears target first
 * and throws IllegalStateException if target is already null.
 */
package com.dorvedex.android.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorvedex.android.R;

public class ZzServiceActivity_ViewBinding implements Unbinder {
  private ZzServiceActivity target;

  public ZzServiceActivity_ViewBinding(ZzServiceActivity target) {
    // The decor view as root covers the full window content, so every id in the activity's layout
    // is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public ZzServiceActivity_ViewBinding(ZzServiceActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes these lookups throw with the field name, so
    // the activity never runs with an unbound field.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.tabLayoutZzService = Utils.findRequiredViewAsType(source, R.id.tabLayoutZzService, "field 'tabLayoutZzService'", XTabLayout.class);
    target.viewPagerZzService = Utils.findRequiredViewAsType(source, R.id.viewPagerZzService, "field 'viewPagerZzService'", ViewPager.class);
    target.imageMsg = Utils.findRequiredViewAsType(source, R.id.imageMsg, "field 'imageMsg'", ImageView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layoutSearch, "field 'layoutSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZzServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.tabLayoutZzService = null;
    target.viewPagerZzService = null;
    target.imageMsg = null;
    target.layoutSearch = null;
  }
}
