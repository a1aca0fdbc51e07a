/*
 * Binds MsgActivity's five annotated fields from a root view and nulls them on unbind. No
 * listeners are attached here; the back click is wired in initView. Each lookup throws if the id
 * is missing or the view has the wrong class.
 */
package com.dorvedex.android.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorvedex.android.R;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  public MsgActivity_ViewBinding(MsgActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    // viewStatus is declared as a plain View, so no cast is needed.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.tabLayoutMsg = Utils.findRequiredViewAsType(source, R.id.tabLayoutMsg, "field 'tabLayoutMsg'", XTabLayout.class);
    target.viewPagerMsg = Utils.findRequiredViewAsType(source, R.id.viewPagerMsg, "field 'viewPagerMsg'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // A second unbind throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.tabLayoutMsg = null;
    target.viewPagerMsg = null;
  }
}
