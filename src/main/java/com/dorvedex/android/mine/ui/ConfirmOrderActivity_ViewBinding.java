/*
 * Wires ConfirmOrderActivity to its layout as its @BindView and @OnClick annotations declare. The
 * constructor finds each view by id, casts it to the field's type and stores it in the activity.
 * It sends the three clickable views' clicks to onViewClicked. unbind reverses this: it clears
 * every field and listener, and it works only once.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * The clickable views are kept here so that unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View imageBackView;
  private View btnConfirmMsgView;
  private View btnFkView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description text names
    // the field and method that need it and appears in that error.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The debouncing listener passes the clicked view to onViewClicked. The same method serves all
    // three views, and there the id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewStatus is declared as a plain View, so no cast is needed.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textXqmc = Utils.findRequiredViewAsType(source, R.id.textXqmc, "field 'textXqmc'", TextView.class);
    target.textXmdh = Utils.findRequiredViewAsType(source, R.id.textXmdh, "field 'textXmdh'", TextView.class);
    target.textXxdz = Utils.findRequiredViewAsType(source, R.id.textXxdz, "field 'textXxdz'", TextView.class);
    target.textFwnr = Utils.findRequiredViewAsType(source, R.id.textFwnr, "field 'textFwnr'", TextView.class);
    target.rvGdpj = Utils.findRequiredViewAsType(source, R.id.rvGdpj, "field 'rvGdpj'", RecyclerView.class);
    target.rvQrgd = Utils.findRequiredViewAsType(source, R.id.rvQrgd, "field 'rvQrgd'", RecyclerView.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.editRemark, "field 'editRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnConfirmMsg, "field 'btnConfirmMsg' and method 'onViewClicked'");
    target.btnConfirmMsg = Utils.castView(view, R.id.btnConfirmMsg, "field 'btnConfirmMsg'", Button.class);
    btnConfirmMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFk, "field 'btnFk' and method 'onViewClicked'");
    target.btnFk = Utils.castView(view, R.id.btnFk, "field 'btnFk'", Button.class);
    btnFkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPj = Utils.findRequiredViewAsType(source, R.id.layoutPj, "field 'layoutPj'", LinearLayout.class);
    target.layoutPhotos = Utils.findRequiredViewAsType(source, R.id.layoutPhotos, "field 'layoutPhotos'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is detected even if clearing below
    // fails.
    this.target = null;

    target.imageBack = null;
    target.viewStatus = null;
    target.textTitle = null;
    target.textXqmc = null;
    target.textXmdh = null;
    target.textXxdz = null;
    target.textFwnr = null;
    target.rvGdpj = null;
    target.rvQrgd = null;
    target.editRemark = null;
    target.btnConfirmMsg = null;
    target.btnFk = null;
    target.layoutPj = null;
    target.layoutPhotos = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous listeners.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    btnConfirmMsgView.setOnClickListener(null);
    btnConfirmMsgView = null;
    btnFkView.setOnClickListener(null);
    btnFkView = null;
  }
}
