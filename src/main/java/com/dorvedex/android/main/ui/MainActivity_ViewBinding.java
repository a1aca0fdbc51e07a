/*
 * Finds MainActivity's views under a root view, stores them in the activity's fields, and sends
 * clicks on ten of those views to the activity's single onViewClicked handler. All the work
 * happens in the constructor. Every required lookup throws if the id is absent under the root or
 * the view has the wrong class, and the description string names the field in that error. Each
 * clickable view is also kept in a private field here. unbind can then detach its listener after
 * the activity's own fields are nulled. unbind must run exactly once, since a second call throws
 * IllegalStateException.
 */
package com.dorvedex.android.main.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.dorvedex.android.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; null is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * This and the nine fields below each keep one clickable view, so unbind can remove its listener
   * without reading the activity's fields, which unbind clears first.
   */
  private View view7f0802e6;

  private View view7f08031d;

  private View view7f0802e7;

  private View view7f0802f3;

  private View view7f0802f8;

  private View view7f0805e4;

  private View view7f080234;

  private View view7f080314;

  private View view7f0802a1;

  private View view7f0802a9;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups find nothing and throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", NoScrollViewPager.class);
    // A clickable view is looked up once as a plain View and then cast. The same reference fills
    // the typed activity field and the private field used by unbind. The description names both
    // the field and onViewClicked, so a failure message shows the click binding too.
    view = Utils.findRequiredView(source, R.id.layoutHome, "field 'layoutHome' and method 'onViewClicked'");
    target.layoutHome = Utils.castView(view, R.id.layoutHome, "field 'layoutHome'", LinearLayout.class);
    view7f0802e6 = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive before the previous one on
    // any debounced view has finished dispatching. A rapid double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners forward the clicked view to the same method, so onViewClicked has to
        // branch on it. For example, a tap on the home tab arrives with the view whose id is
        // R.id.layoutHome.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutService, "field 'layoutService' and method 'onViewClicked'");
    target.layoutService = Utils.castView(view, R.id.layoutService, "field 'layoutService'", LinearLayout.class);
    view7f08031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutHouse, "field 'layoutHouse' and method 'onViewClicked'");
    target.layoutHouse = Utils.castView(view, R.id.layoutHouse, "field 'layoutHouse'", LinearLayout.class);
    view7f0802e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMall, "field 'layoutMall' and method 'onViewClicked'");
    target.layoutMall = Utils.castView(view, R.id.layoutMall, "field 'layoutMall'", LinearLayout.class);
    view7f0802f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMine, "field 'layoutMine' and method 'onViewClicked'");
    target.layoutMine = Utils.castView(view, R.id.layoutMine, "field 'layoutMine'", LinearLayout.class);
    view7f0802f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which looks up and casts in one step
    // and keeps no extra reference here.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
    target.imageHome = Utils.findRequiredViewAsType(source, R.id.imageHome, "field 'imageHome'", ImageView.class);
    target.textHome = Utils.findRequiredViewAsType(source, R.id.textHome, "field 'textHome'", TextView.class);
    target.imageService = Utils.findRequiredViewAsType(source, R.id.imageService, "field 'imageService'", ImageView.class);
    target.textService = Utils.findRequiredViewAsType(source, R.id.textService, "field 'textService'", TextView.class);
    target.imageMall = Utils.findRequiredViewAsType(source, R.id.imageMall, "field 'imageMall'", ImageView.class);
    target.textMall = Utils.findRequiredViewAsType(source, R.id.textMall, "field 'textMall'", TextView.class);
    target.imageMine = Utils.findRequiredViewAsType(source, R.id.imageMine, "field 'imageMine'", ImageView.class);
    target.textMine = Utils.findRequiredViewAsType(source, R.id.textMine, "field 'textMine'", TextView.class);
    // The title text is clickable as well, so it follows the same find, cast, store and listen
    // pattern as the tab layouts.
    view = Utils.findRequiredView(source, R.id.textTitle, "field 'textTitle' and method 'onViewClicked'");
    target.textTitle = Utils.castView(view, R.id.textTitle, "field 'textTitle'", TextView.class);
    view7f0805e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageScan = Utils.findRequiredViewAsType(source, R.id.imageScan, "field 'imageScan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageMsg, "field 'imageMsg' and method 'onViewClicked'");
    target.imageMsg = Utils.castView(view, R.id.imageMsg, "field 'imageMsg'", ImageView.class);
    view7f080234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSearch, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layoutSearch, "field 'layoutSearch'", RelativeLayout.class);
    view7f080314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutFwbx = Utils.findRequiredViewAsType(source, R.id.layoutFwbx, "field 'layoutFwbx'", RelativeLayout.class);
    target.textFw = Utils.findRequiredViewAsType(source, R.id.textFw, "field 'textFw'", TextView.class);
    target.textBx = Utils.findRequiredViewAsType(source, R.id.textBx, "field 'textBx'", TextView.class);
    // The cart icon and the FrameLayout below are the last two click bindings; kfMsg is cast to
    // FrameLayout, not to a LinearLayout or RelativeLayout like the others.
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'iv_shop_car' and method 'onViewClicked'");
    target.iv_shop_car = Utils.castView(view, R.id.iv_shop_car, "field 'iv_shop_car'", ImageView.class);
    view7f0802a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kfMsg, "field 'kfMsg' and method 'onViewClicked'");
    target.kfMsg = Utils.castView(view, R.id.kfMsg, "field 'kfMsg'", FrameLayout.class);
    view7f0802a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textMSgNum is the final lookup; if it throws, the listeners attached above stay in place
    // because the constructor never completes.
    target.textMSgNum = Utils.findRequiredViewAsType(source, R.id.textMSgNum, "field 'textMSgNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind, or one after a failed clear, stops here with IllegalStateException rather
    // than dereferencing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even a partial unbind makes later calls fail
    // at the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree after unbinding.
    target.vpMain = null;
    target.layoutHome = null;
    target.layoutService = null;
    target.layoutHouse = null;
    target.layoutMall = null;
    target.layoutMine = null;
    target.layoutTop = null;
    target.imageHome = null;
    target.textHome = null;
    target.imageService = null;
    target.textService = null;
    target.imageMall = null;
    target.textMall = null;
    target.imageMine = null;
    target.textMine = null;
    target.textTitle = null;
    target.imageScan = null;
    target.imageMsg = null;
    target.layoutSearch = null;
    target.layoutBottom = null;
    target.layoutFwbx = null;
    target.textFw = null;
    target.textBx = null;
    target.iv_shop_car = null;
    target.kfMsg = null;
    target.textMSgNum = null;

    // Listeners are removed through the saved private fields, because the activity's fields were
    // nulled just above. Each saved reference is then dropped too.
    view7f0802e6.setOnClickListener(null);
    view7f0802e6 = null;
    view7f08031d.setOnClickListener(null);
    view7f08031d = null;
    view7f0802e7.setOnClickListener(null);
    view7f0802e7 = null;
    view7f0802f3.setOnClickListener(null);
    view7f0802f3 = null;
    view7f0802f8.setOnClickListener(null);
    view7f0802f8 = null;
    view7f0805e4.setOnClickListener(null);
    view7f0805e4 = null;
    view7f080234.setOnClickListener(null);
    view7f080234 = null;
    view7f080314.setOnClickListener(null);
    view7f080314 = null;
    view7f0802a1.setOnClickListener(null);
    view7f0802a1 = null;
    view7f0802a9.setOnClickListener(null);
    view7f0802a9 = null;
  }
}
