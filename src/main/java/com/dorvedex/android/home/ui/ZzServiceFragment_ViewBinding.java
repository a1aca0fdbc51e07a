/*
 * Wires ZzServiceFragment's two RecyclerView fields to views found under a supplied root view, and
 * clears them again on unbind. No click listeners are attached and there is no one-argument
 * constructor, so the caller must always pass the root view.
 */
package com.dorvedex.android.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class ZzServiceFragment_ViewBinding implements Unbinder {
  private ZzServiceFragment target;

  public ZzServiceFragment_ViewBinding(ZzServiceFragment target, View source) {
    this.target = target;

    target.rvSecondaryMenu = Utils.findRequiredViewAsType(source, R.id.rvSecondaryMenu, "field 'rvSecondaryMenu'", RecyclerView.class);
    target.rvGoodsMenu = Utils.findRequiredViewAsType(source, R.id.rvGoodsMenu, "field 'rvGoodsMenu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZzServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSecondaryMenu = null;
    target.rvGoodsMenu = null;
  }
}
