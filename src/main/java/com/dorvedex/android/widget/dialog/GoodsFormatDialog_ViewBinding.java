/*
 * Binds the eight views of GoodsFormatDialog's layout into that dialog's fields and clears them
 * again on unbind. The one-argument constructor searches under the dialog window's decor view, so
 * it must run after the dialog's content view has been set. The two-argument constructor searches
 * any root it is given. unbind drops the dialog reference before nulling the fields, so a second
 * call throws instead of clearing twice.
 */
package com.dorvedex.android.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.dorvedex.android.widget.AmountView;

/**
 * 产品规格pop
 */
public class GoodsFormatDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; null afterwards marks the bindings as already cleared.
   */
  private GoodsFormatDialog target;

  @UiThread
  public GoodsFormatDialog_ViewBinding(GoodsFormatDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsFormatDialog_ViewBinding(GoodsFormatDialog target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or belongs to a
    // different view type, so the layout must contain all eight ids.
    target.imageGgGoodsPicture = Utils.findRequiredViewAsType(source, R.id.imageGgGoodsPicture, "field 'imageGgGoodsPicture'", ImageView.class);
    target.textGgPrice = Utils.findRequiredViewAsType(source, R.id.textGgPrice, "field 'textGgPrice'", TextView.class);
    target.textGgSelect = Utils.findRequiredViewAsType(source, R.id.textGgSelect, "field 'textGgSelect'", TextView.class);
    target.textGgKc = Utils.findRequiredViewAsType(source, R.id.textGgKc, "field 'textGgKc'", TextView.class);
    target.imageGgClose = Utils.findRequiredViewAsType(source, R.id.imageGgClose, "field 'imageGgClose'", ImageView.class);
    target.rvGgList = Utils.findRequiredViewAsType(source, R.id.rvGgList, "field 'rvGgList'", RecyclerView.class);
    target.btnGgConfirm = Utils.findRequiredViewAsType(source, R.id.btnGgConfirm, "field 'btnGgConfirm'", Button.class);
    // The view id is amount_view while the field is amountView; renaming either side breaks this
    // lookup.
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFormatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageGgGoodsPicture = null;
    target.textGgPrice = null;
    target.textGgSelect = null;
    target.textGgKc = null;
    target.imageGgClose = null;
    target.rvGgList = null;
    target.btnGgConfirm = null;
    target.amountView = null;
  }
}
