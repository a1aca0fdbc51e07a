/*
 * Connects ShoppingCartActivity's annotated fields and its onViewClicked handler to views in a
 * layout, and undoes that on unbind. The constructor looks up each required view, casts it to the
 * field's type and stores it on the activity. For the six clickable views it also keeps its own
 * reference and installs a debouncing listener that forwards the view to onViewClicked. unbind
 * nulls the activity's fields and detaches those listeners, and it can run only once.
 */
package com.dorvedex.android.mall.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ShoppingCartActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners after the activity's own
   * fields are nulled.
   */
  private View imageBackView;

  private View textTopRightView;

  private View imageSelectAllView;

  private View btnSettlementView;

  private View tvShopCarDelView;

  private View textQxView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every listed id
    // must exist in the layout.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // Each listener passes the clicked view along, so onViewClicked tells the controls apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textTopRight, "field 'textTopRight' and method 'onViewClicked'");
    target.textTopRight = Utils.castView(view, R.id.textTopRight, "field 'textTopRight'", TextView.class);
    textTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvShoppingCartList = Utils.findRequiredViewAsType(source, R.id.rvShoppingCartList, "field 'rvShoppingCartList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageSelectAll, "field 'imageSelectAll' and method 'onViewClicked'");
    target.imageSelectAll = Utils.castView(view, R.id.imageSelectAll, "field 'imageSelectAll'", ImageView.class);
    imageSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textAllMoney = Utils.findRequiredViewAsType(source, R.id.textAllMoney, "field 'textAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSettlement, "field 'btnSettlement' and method 'onViewClicked'");
    target.btnSettlement = Utils.castView(view, R.id.btnSettlement, "field 'btnSettlement'", Button.class);
    btnSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_car_del, "field 'tv_shop_car_del' and method 'onViewClicked'");
    target.tv_shop_car_del = Utils.castView(view, R.id.tv_shop_car_del, "field 'tv_shop_car_del'", TextView.class);
    tvShopCarDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textHj = Utils.findRequiredViewAsType(source, R.id.textHj, "field 'textHj'", TextView.class);
    // textQx has no field on the activity, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.textQx, "method 'onViewClicked'");
    textQxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.textTopRight = null;
    target.rvShoppingCartList = null;
    target.imageSelectAll = null;
    target.textAllMoney = null;
    target.btnSettlement = null;
    target.tv_shop_car_del = null;
    target.textHj = null;

    // Listeners are removed so the views no longer reach the activity through the forwarding
    // listeners.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    textTopRightView.setOnClickListener(null);
    textTopRightView = null;
    imageSelectAllView.setOnClickListener(null);
    imageSelectAllView = null;
    btnSettlementView.setOnClickListener(null);
    btnSettlementView = null;
    tvShopCarDelView.setOnClickListener(null);
    tvShopCarDelView = null;
    textQxView.setOnClickListener(null);
    textQxView = null;
  }
}
