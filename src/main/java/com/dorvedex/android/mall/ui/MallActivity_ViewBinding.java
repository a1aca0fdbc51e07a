/*
 * Connects MallActivity's annotated view fields and its click handler to the inflated layout. The
 * two-argument constructor looks up each view by id, casts it to the field's type and stores it on
 * the target; the eight clickable views also get a debouncing listener that forwards to
 * onViewClicked and are kept in fields of their own so unbind can detach those listeners. The
 * one-argument constructor uses the window's decor view as the lookup root, so the content view
 * must already be set. unbind clears the fields and listeners and may run only once.
 */
package com.dorvedex.android.mall.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private MallActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the seven view
   * fields below.
   */
  private View imageBackView;

  private View layoutZhView;

  private View layoutPriceView;

  private View layoutXlView;

  private View layoutByView;

  private View layoutShowTypeView;

  private View imageCartView;

  private View layoutSearchView;

  public MallActivity_ViewBinding(MallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, putting the quoted
    // description in the message, so a renamed id fails at bind time rather than later as a null
    // field.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    // The one View found here is both cast into the field and given the click listener, so the
    // field and the handler refer to the same object.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not open two screens or start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutZh, "field 'layoutZh' and method 'onViewClicked'");
    target.layoutZh = Utils.castView(view, R.id.layoutZh, "field 'layoutZh'", RelativeLayout.class);
    layoutZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.textZh = Utils.findRequiredViewAsType(source, R.id.textZh, "field 'textZh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutPrice, "field 'layoutPrice' and method 'onViewClicked'");
    target.layoutPrice = Utils.castView(view, R.id.layoutPrice, "field 'layoutPrice'", RelativeLayout.class);
    layoutPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutXl, "field 'layoutXl' and method 'onViewClicked'");
    target.layoutXl = Utils.castView(view, R.id.layoutXl, "field 'layoutXl'", RelativeLayout.class);
    layoutXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textXl = Utils.findRequiredViewAsType(source, R.id.textXl, "field 'textXl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBy, "field 'layoutBy' and method 'onViewClicked'");
    target.layoutBy = Utils.castView(view, R.id.layoutBy, "field 'layoutBy'", RelativeLayout.class);
    layoutByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textBy = Utils.findRequiredViewAsType(source, R.id.textBy, "field 'textBy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutShowType, "field 'layoutShowType' and method 'onViewClicked'");
    target.layoutShowType = Utils.castView(view, R.id.layoutShowType, "field 'layoutShowType'", RelativeLayout.class);
    layoutShowTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageShowType = Utils.findRequiredViewAsType(source, R.id.imageShowType, "field 'imageShowType'", ImageView.class);
    target.rvMall = Utils.findRequiredViewAsType(source, R.id.rvMall, "field 'rvMall'", RecyclerView.class);
    target.imageSort = Utils.findRequiredViewAsType(source, R.id.imageSort, "field 'imageSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageCart, "field 'imageCart' and method 'onViewClicked'");
    target.imageCart = Utils.castView(view, R.id.imageCart, "field 'imageCart'", ImageView.class);
    imageCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    // The view with this id must be a SmartRefreshLayout; the typed lookup throws if the layout
    // declares a different class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutSearch, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layoutSearch, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallActivity target = this.target;
    // A second unbind fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above trips on every later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the views; code reaching them after
    // unbind sees null.
    target.viewStatus = null;
    target.imageBack = null;
    target.layoutZh = null;
    target.textZh = null;
    target.layoutPrice = null;
    target.textPrice = null;
    target.layoutXl = null;
    target.textXl = null;
    target.layoutBy = null;
    target.textBy = null;
    target.layoutShowType = null;
    target.imageShowType = null;
    target.rvMall = null;
    target.imageSort = null;
    target.imageCart = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.layoutSearch = null;

    // Listeners are removed so the views no longer hold objects that call back into the target.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    layoutZhView.setOnClickListener(null);
    layoutZhView = null;
    layoutPriceView.setOnClickListener(null);
    layoutPriceView = null;
    layoutXlView.setOnClickListener(null);
    layoutXlView = null;
    layoutByView.setOnClickListener(null);
    layoutByView = null;
    layoutShowTypeView.setOnClickListener(null);
    layoutShowTypeView = null;
    imageCartView.setOnClickListener(null);
    imageCartView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
