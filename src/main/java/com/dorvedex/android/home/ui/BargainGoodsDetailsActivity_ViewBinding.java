/*
 * Binds BargainGoodsDetailsActivity's single imageBack field to the view with that id, searching
 * the decor view when no source is given, and clears it in unbind. The lookup throws if that view
 * is missing or is not an ImageView.
 */
package com.dorvedex.android.home.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class BargainGoodsDetailsActivity_ViewBinding implements Unbinder {
  private BargainGoodsDetailsActivity target;

  public BargainGoodsDetailsActivity_ViewBinding(BargainGoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BargainGoodsDetailsActivity_ViewBinding(BargainGoodsDetailsActivity target, View source) {
    this.target = target;

    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    BargainGoodsDetailsActivity target = this.target;
    // unbind works once; after target has been cleared, a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
  }
}
