/*
 * Finds the exchange screen's views under a root view and assigns them to the activity's fields.
 * The back image, the address row and the submit button all get debounced listeners that forward
 * to onViewClicked. unbind clears the fields and detaches the three listeners, and it may run only
 * once.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  private View view7f080107;

  private View view7f0802fa;

  private View view7f08044f;

  /**
   * Searches the decor view, so setContentView must already have run. ExchangeActivity meets this
   * by binding right after setting its layout.
   */
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, with the quoted field description in the message.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f080107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.imageGoods, "field 'imageGoods'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textDes = Utils.findRequiredViewAsType(source, R.id.textDes, "field 'textDes'", TextView.class);
    // The address row is bound as a RelativeLayout. castView fails if the layout gives this id a
    // different view type.
    view = Utils.findRequiredView(source, R.id.layoutShdz, "field 'layoutShdz' and method 'onViewClicked'");
    target.layoutShdz = Utils.castView(view, R.id.layoutShdz, "field 'layoutShdz'", RelativeLayout.class);
    view7f0802fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textNamePhone = Utils.findRequiredViewAsType(source, R.id.textNamePhone, "field 'textNamePhone'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.editHhDes = Utils.findRequiredViewAsType(source, R.id.editHhDes, "field 'editHhDes'", EditText.class);
    target.rvChange = Utils.findRequiredViewAsType(source, R.id.rvChange, "field 'rvChange'", RecyclerView.class);
    // The submit button is the third view routed to onViewClicked, which also has to handle the
    // button's id.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view7f08044f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.imageGoods = null;
    target.textName = null;
    target.textDes = null;
    target.layoutShdz = null;
    target.textNamePhone = null;
    target.textAddress = null;
    target.editHhDes = null;
    target.rvChange = null;
    target.btnSubmit = null;

    // Each listener captures the activity, so all three are removed to drop those references once
    // the fields are cleared.
    view7f080107.setOnClickListener(null);
    view7f080107 = null;
    view7f0802fa.setOnClickListener(null);
    view7f0802fa = null;
    view7f08044f.setOnClickListener(null);
    view7f08044f = null;
  }
}
