/*
 * Assigns the tab layout, view pager and banner of a ServiceFragment from the given root view, and
 * nulls them in unbind. Each lookup throws if the id is missing or the view has a different type.
 * unbind works only once, because the target reference is cleared on the first call.
 */
package com.dorvedex.android.service.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.dorvedex.android.R;
import com.to.aboomy.pager2banner.Banner;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    target.tabServiceType = Utils.findRequiredViewAsType(source, R.id.tab_service_type, "field 'tabServiceType'", XTabLayout.class);
    target.viewpagerService = Utils.findRequiredViewAsType(source, R.id.viewpager_service, "field 'viewpagerService'", ViewPager.class);
    target.serviceBanner = Utils.findRequiredViewAsType(source, R.id.serviceBanner, "field 'serviceBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabServiceType = null;
    target.viewpagerService = null;
    target.serviceBanner = null;
  }
}
