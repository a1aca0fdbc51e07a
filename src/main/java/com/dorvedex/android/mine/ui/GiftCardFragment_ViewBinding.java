/*
 * Assigns the fragment's three view fields from the inflated root and throws if an id is missing
 * or a view has the wrong type; no listeners are attached. unbind nulls those fields, and a second
 * unbind throws because the target is already cleared.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftCardFragment_ViewBinding implements Unbinder {
  private GiftCardFragment target;

  public GiftCardFragment_ViewBinding(GiftCardFragment target, View source) {
    this.target = target;

    target.rvGiftCardList = Utils.findRequiredViewAsType(source, R.id.rvGiftCardList, "field 'rvGiftCardList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GiftCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGiftCardList = null;
    target.emptyView = null;
    target.refreshLayout = null;
  }
}
