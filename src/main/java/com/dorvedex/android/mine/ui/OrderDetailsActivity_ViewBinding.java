/*
 * Attaches the order-details screen's views to an OrderDetailsActivity and later detaches them.
 * The constructor finds each required view by id under the source view, casts it to the field's
 * type and stores it on the target. Four of these views (the back image and the btnCancelOrder,
 * btnXgdz and btnPay buttons) also get a click listener that forwards to target.onViewClicked, and
 * they are kept in this object's own fields. unbind may run once after construction: it nulls
 * every target field and removes those four listeners.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.dorvedex.android.widget.CustomRecyclerView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here is how a second unbind call is
   * detected.
   */
  private OrderDetailsActivity target;

  /**
   * Views that received click listeners are kept here so unbind can still reach them after the
   * target's fields have been nulled.
   */
  private View imageBackView;

  private View btnCancelOrderView;

  private View btnXgdzView;

  private View btnPayView;

  /**
   * Searches from the window's decor view, so the activity must already have its content view set
   * or the required lookups below fail.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source. The quoted description names the
    // field in that error, so a layout without viewStatus stops binding at once.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // Fetched as a plain View first so the same reference can be cast into the field, given a
    // listener, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    // castView fails if the layout's view is not an ImageView, so the layout and the field type
    // must agree.
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the one onViewClicked, which has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.textSysj = Utils.findRequiredViewAsType(source, R.id.textSysj, "field 'textSysj'", TextView.class);
    target.textXm = Utils.findRequiredViewAsType(source, R.id.textXm, "field 'textXm'", TextView.class);
    target.textDh = Utils.findRequiredViewAsType(source, R.id.textDh, "field 'textDh'", TextView.class);
    target.textShdz = Utils.findRequiredViewAsType(source, R.id.textShdz, "field 'textShdz'", TextView.class);
    target.textDdbzDes = Utils.findRequiredViewAsType(source, R.id.textDdbzDes, "field 'textDdbzDes'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.textOrderNumber, "field 'textOrderNumber'", TextView.class);
    target.textCTime = Utils.findRequiredViewAsType(source, R.id.textCTime, "field 'textCTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancelOrder, "field 'btnCancelOrder' and method 'onViewClicked'");
    target.btnCancelOrder = Utils.castView(view, R.id.btnCancelOrder, "field 'btnCancelOrder'", Button.class);
    btnCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnXgdz, "field 'btnXgdz' and method 'onViewClicked'");
    target.btnXgdz = Utils.castView(view, R.id.btnXgdz, "field 'btnXgdz'", Button.class);
    btnXgdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTotal = Utils.findRequiredViewAsType(source, R.id.textTotal, "field 'textTotal'", TextView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'imageLogo'", ImageView.class);
    target.textOrderMs = Utils.findRequiredViewAsType(source, R.id.textOrderMs, "field 'textOrderMs'", TextView.class);
    target.layoutOrderBottom = Utils.findRequiredViewAsType(source, R.id.layoutOrderBottom, "field 'layoutOrderBottom'", RelativeLayout.class);
    // The layout must declare this id as a CustomRecyclerView, not a plain RecyclerView, or the
    // typed lookup fails.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", CustomRecyclerView.class);
    target.layoutPayTime = Utils.findRequiredViewAsType(source, R.id.layoutPayTime, "field 'layoutPayTime'", RelativeLayout.class);
    target.textPayTime = Utils.findRequiredViewAsType(source, R.id.textPayTime, "field 'textPayTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Guards against a repeat call: the reference is cleared on the next line, so a second unbind
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after teardown. Code that reads
    // them later gets null.
    target.viewStatus = null;
    target.textTitle = null;
    target.imageBack = null;
    target.textSysj = null;
    target.textXm = null;
    target.textDh = null;
    target.textShdz = null;
    target.textDdbzDes = null;
    target.textPrice = null;
    target.textOrderNumber = null;
    target.textCTime = null;
    target.btnCancelOrder = null;
    target.btnXgdz = null;
    target.btnPay = null;
    target.textTotal = null;
    target.imageLogo = null;
    target.textOrderMs = null;
    target.layoutOrderBottom = null;
    target.rvGoods = null;
    target.layoutPayTime = null;
    target.textPayTime = null;

    // Listeners are removed through the kept references, because the target's matching fields were
    // nulled above.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
    btnXgdzView.setOnClickListener(null);
    btnXgdzView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
