/*
 * Binds RepairListActivity's five views by id as required views; when only the activity is given,
 * it searches the window's decor view. No click handlers are bound here. unbind nulls the fields
 * and throws if it is called a second time.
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

public class RepairListActivity_ViewBinding implements Unbinder {
  private RepairListActivity target;

  public RepairListActivity_ViewBinding(RepairListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairListActivity_ViewBinding(RepairListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for typed lookups, if the view has a different
    // class.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.xTabLayoutRepair = Utils.findRequiredViewAsType(source, R.id.xTabLayoutRepair, "field 'xTabLayoutRepair'", XTabLayout.class);
    target.viewPagerRepair = Utils.findRequiredViewAsType(source, R.id.viewPagerRepair, "field 'viewPagerRepair'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RepairListActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.xTabLayoutRepair = null;
    target.viewPagerRepair = null;
  }
}
