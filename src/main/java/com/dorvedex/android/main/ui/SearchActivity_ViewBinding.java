/*
 * Connects SearchActivity's annotated view fields to views found by id and sends clicks on the
 * back, clear-text, search and clear-history views to onViewClicked. The constructor fills every
 * field on the target and keeps the four clickable views so that unbind can remove their
 * listeners. unbind nulls the target's fields and those views, and it can run only once.
 */
package com.dorvedex.android.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so unbind can detach the click listeners after the target's own fields are cleared.
   */
  private View imageBackView;
  private View imageDeleteTextView;
  private View btnSearchView;
  private View imageDeleteHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the activity window's decor view as the root that every id lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // each bound view must exist.
    view = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.viewStatus = view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // DebouncingOnClickListener passes each click to doClick, which sends the clicked view to
    // onViewClicked so it can switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and cast in one step and are not kept in a separate
    // field.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageDeleteText, "field 'imageDeleteText' and method 'onViewClicked'");
    target.imageDeleteText = Utils.castView(view, R.id.imageDeleteText, "field 'imageDeleteText'", ImageView.class);
    imageDeleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageDeleteHistory, "field 'imageDeleteHistory' and method 'onViewClicked'");
    target.imageDeleteHistory = Utils.castView(view, R.id.imageDeleteHistory, "field 'imageDeleteHistory'", ImageView.class);
    imageDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.layoutSearchHistory = Utils.findRequiredViewAsType(source, R.id.layoutSearchHistory, "field 'layoutSearchHistory'", LinearLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
    target.layoutSearchResult = Utils.findRequiredViewAsType(source, R.id.layoutSearchResult, "field 'layoutSearchResult'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.editSearch = null;
    target.imageDeleteText = null;
    target.btnSearch = null;
    target.imageDeleteHistory = null;
    target.rvHistory = null;
    target.layoutSearchHistory = null;
    target.rvSearchResult = null;
    target.layoutSearchResult = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;

    // Listeners are removed through the saved views because the target's matching fields are
    // already null at this point.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    imageDeleteTextView.setOnClickListener(null);
    imageDeleteTextView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    imageDeleteHistoryView.setOnClickListener(null);
    imageDeleteHistoryView = null;
  }
}
