/*
 * Binds ServiceMasterActivity's views by id and sends clicks on imageBack, layoutSelectTime and
 * iv_see_master to its onViewClicked. Each lookup throws if the id is missing from the given root,
 * and the message names the field. The three clickable views are remembered so that unbind can
 * detach their listeners after nulling the activity's fields. unbind throws if the bindings were
 * already cleared.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorvedex.android.R;

public class ServiceMasterActivity_ViewBinding implements Unbinder {
  private ServiceMasterActivity target;

  /**
   * Held only for unbind; these three fields are the only view references the binding itself
   * keeps.
   */
  private View imageBackClick;
  private View layoutSelectTimeClick;
  private View ivSeeMasterClick;

  @UiThread
  public ServiceMasterActivity_ViewBinding(ServiceMasterActivity target) {
    // Using the decor view as the root means the layout set in onCreate must be in place before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceMasterActivity_ViewBinding(final ServiceMasterActivity target, View source) {
    this.target = target;

    View view;
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClick = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a fast double tap does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.masterName = Utils.findRequiredViewAsType(source, R.id.masterName, "field 'masterName'", TextView.class);
    target.tabLayoutWxsf = Utils.findRequiredViewAsType(source, R.id.tabLayoutWxsf, "field 'tabLayoutWxsf'", XTabLayout.class);
    target.viewPagerWxsf = Utils.findRequiredViewAsType(source, R.id.viewPagerWxsf, "field 'viewPagerWxsf'", ViewPager.class);
    // Same pattern as imageBack: one lookup gives both the field and the view that gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.layoutSelectTime, "field 'layoutSelectTime' and method 'onViewClicked'");
    target.layoutSelectTime = Utils.castView(view, R.id.layoutSelectTime, "field 'layoutSelectTime'", RelativeLayout.class);
    layoutSelectTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three views share onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_see_master, "field 'iv_see_master' and method 'onViewClicked'");
    target.iv_see_master = Utils.castView(view, R.id.iv_see_master, "field 'iv_see_master'", ImageView.class);
    ivSeeMasterClick = view;
    // This listener is what opens the worker popup through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceMasterActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after the bindings are released.
    target.viewStatus = null;
    target.imageBack = null;
    target.masterName = null;
    target.tabLayoutWxsf = null;
    target.viewPagerWxsf = null;
    target.layoutSelectTime = null;
    target.textTime = null;
    target.iv_see_master = null;

    // Detaching the listeners removes each view's reference to the activity through its callback.
    imageBackClick.setOnClickListener(null);
    imageBackClick = null;
    layoutSelectTimeClick.setOnClickListener(null);
    layoutSelectTimeClick = null;
    ivSeeMasterClick.setOnClickListener(null);
    ivSeeMasterClick = null;
  }
}
