/*
 * Connects FittingCenterActivity's annotated fields to the views in its layout and routes taps on
 * seven of them to onViewClicked. The constructor looks up every id in the given root view, casts
 * each view to its field's declared type and stores it on the activity. Each clickable view also
 * gets a debouncing listener and is kept in its own field. unbind must run at most once: it nulls
 * the activity's view fields and removes the seven listeners, and a second call throws.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.EditText;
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

public class FittingCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private FittingCenterActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so that unbind can still detach
   * their listeners after nulling those fields.
   */
  private View imageBackView;
  private View layoutAddListView;
  private View layoutPjZhView;
  private View layoutPjPriceView;
  private View layoutPjXlView;
  private View layoutPjByView;
  private View layoutPjShowTypeView;

  /**
   * Binds against the window's decor view; every id below must be found in it, so the content view
   * has to be set first.
   */
  public FittingCenterActivity_ViewBinding(FittingCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FittingCenterActivity_ViewBinding(final FittingCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is
    // absent from source, so a layout missing any of these ids fails at bind time.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    // castView checks the found view against the field type and throws with the given description
    // on a mismatch, e.g. if imageBack were not an ImageView.
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // Debouncing collapses rapid repeat taps, so they do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each clickable view forwards the tapped view itself, and onViewClicked switches on its
        // id.
        target.onViewClicked(clicked);
      }
    });
    // The search field and its clear icon are bound here without any listener.
    target.editPjSearch = Utils.findRequiredViewAsType(source, R.id.editPjSearch, "field 'editPjSearch'", EditText.class);
    target.imagePjDeleteText = Utils.findRequiredViewAsType(source, R.id.imagePjDeleteText, "field 'imagePjDeleteText'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutAddList, "field 'layoutAddList' and method 'onViewClicked'");
    target.layoutAddList = Utils.castView(view, R.id.layoutAddList, "field 'layoutAddList'", LinearLayout.class);
    layoutAddListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textSelectNum = Utils.findRequiredViewAsType(source, R.id.textSelectNum, "field 'textSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutPjZh, "field 'layoutPjZh' and method 'onViewClicked'");
    target.layoutPjZh = Utils.castView(view, R.id.layoutPjZh, "field 'layoutPjZh'", RelativeLayout.class);
    layoutPjZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textPjZh = Utils.findRequiredViewAsType(source, R.id.textPjZh, "field 'textPjZh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutPjPrice, "field 'layoutPjPrice' and method 'onViewClicked'");
    target.layoutPjPrice = Utils.castView(view, R.id.layoutPjPrice, "field 'layoutPjPrice'", RelativeLayout.class);
    layoutPjPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textPjPrice = Utils.findRequiredViewAsType(source, R.id.textPjPrice, "field 'textPjPrice'", TextView.class);
    target.imagePjSort = Utils.findRequiredViewAsType(source, R.id.imagePjSort, "field 'imagePjSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutPjXl, "field 'layoutPjXl' and method 'onViewClicked'");
    target.layoutPjXl = Utils.castView(view, R.id.layoutPjXl, "field 'layoutPjXl'", RelativeLayout.class);
    layoutPjXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textPjXl = Utils.findRequiredViewAsType(source, R.id.textPjXl, "field 'textPjXl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutPjBy, "field 'layoutPjBy' and method 'onViewClicked'");
    target.layoutPjBy = Utils.castView(view, R.id.layoutPjBy, "field 'layoutPjBy'", RelativeLayout.class);
    layoutPjByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textPjBy = Utils.findRequiredViewAsType(source, R.id.textPjBy, "field 'textPjBy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutPjShowType, "field 'layoutPjShowType' and method 'onViewClicked'");
    target.layoutPjShowType = Utils.castView(view, R.id.layoutPjShowType, "field 'layoutPjShowType'", RelativeLayout.class);
    layoutPjShowTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imagePjShowType = Utils.findRequiredViewAsType(source, R.id.imagePjShowType, "field 'imagePjShowType'", ImageView.class);
    target.rvPjList = Utils.findRequiredViewAsType(source, R.id.rvPjList, "field 'rvPjList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FittingCenterActivity target = this.target;
    // Guards against a second unbind, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer references its views after unbinding.
    target.viewStatus = null;
    target.imageBack = null;
    target.editPjSearch = null;
    target.imagePjDeleteText = null;
    target.layoutAddList = null;
    target.textSelectNum = null;
    target.layoutPjZh = null;
    target.textPjZh = null;
    target.layoutPjPrice = null;
    target.textPjPrice = null;
    target.imagePjSort = null;
    target.layoutPjXl = null;
    target.textPjXl = null;
    target.layoutPjBy = null;
    target.textPjBy = null;
    target.layoutPjShowType = null;
    target.imagePjShowType = null;
    target.rvPjList = null;
    target.emptyView = null;
    target.refreshLayout = null;

    // Removing each listener drops the anonymous listener's reference to the activity through
    // target.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    layoutAddListView.setOnClickListener(null);
    layoutAddListView = null;
    layoutPjZhView.setOnClickListener(null);
    layoutPjZhView = null;
    layoutPjPriceView.setOnClickListener(null);
    layoutPjPriceView = null;
    layoutPjXlView.setOnClickListener(null);
    layoutPjXlView = null;
    layoutPjByView.setOnClickListener(null);
    layoutPjByView = null;
    layoutPjShowTypeView.setOnClickListener(null);
    layoutPjShowTypeView = null;
  }
}
