/*
 * Binds CardExchangeActivity's fourteen annotated views and sends taps on six of them to the
 * single onViewClicked handler: the back image, textDhjl, both tabs and both exchange buttons.
 * Each clickable view is also kept in its own ClickView field so unbind can detach its listener.
 * The two layouts, the result texts and the edit texts are bound as fields only. unbind runs once:
 * it nulls every activity field, then clears and drops the six listeners.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class CardExchangeActivity_ViewBinding implements Unbinder {
  private CardExchangeActivity target;

  private View imageBackClickView;

  private View textDhjlClickView;

  private View textYhqClickView;

  private View textLpkClickView;

  private View btnDhClickView;

  private View btnLpkDhClickView;

  public CardExchangeActivity_ViewBinding(CardExchangeActivity target) {
    // Uses the decor view as the root, so the layout must be set before this runs; any id missing
    // from it makes the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public CardExchangeActivity_ViewBinding(final CardExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    // findRequiredView and castView are separate here because the view is needed twice: cast for
    // the field, and uncast for the listener. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // Every listener calls the same onViewClicked with the tapped view, and the activity switches
    // on its id. The debouncing base class filters taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textDhjl, "field 'textDhjl' and method 'onViewClicked'");
    target.textDhjl = Utils.castView(view, R.id.textDhjl, "field 'textDhjl'", TextView.class);
    textDhjlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textYhq, "field 'textYhq' and method 'onViewClicked'");
    target.textYhq = Utils.castView(view, R.id.textYhq, "field 'textYhq'", TextView.class);
    textYhqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textLpk, "field 'textLpk' and method 'onViewClicked'");
    target.textLpk = Utils.castView(view, R.id.textLpk, "field 'textLpk'", TextView.class);
    textLpkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step, for views that need only a field and
    // no listener.
    target.layoutYhqdh = Utils.findRequiredViewAsType(source, R.id.layoutYhqdh, "field 'layoutYhqdh'", RelativeLayout.class);
    target.layoutLpkdh = Utils.findRequiredViewAsType(source, R.id.layoutLpkdh, "field 'layoutLpkdh'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDh, "field 'btnDh' and method 'onViewClicked'");
    target.btnDh = Utils.castView(view, R.id.btnDh, "field 'btnDh'", Button.class);
    btnDhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textDhResult = Utils.findRequiredViewAsType(source, R.id.textDhResult, "field 'textDhResult'", TextView.class);
    target.editYhqCode = Utils.findRequiredViewAsType(source, R.id.editYhqCode, "field 'editYhqCode'", EditText.class);
    target.textLpkDhResult = Utils.findRequiredViewAsType(source, R.id.textLpkDhResult, "field 'textLpkDhResult'", TextView.class);
    target.editLpkCode = Utils.findRequiredViewAsType(source, R.id.editLpkCode, "field 'editLpkCode'", EditText.class);
    target.editLpkPwd = Utils.findRequiredViewAsType(source, R.id.editLpkPwd, "field 'editLpkPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLpkDh, "field 'btnLpkDh' and method 'onViewClicked'");
    target.btnLpkDh = Utils.castView(view, R.id.btnLpkDh, "field 'btnLpkDh'", Button.class);
    btnLpkDhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardExchangeActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw here,
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets it drop its references to the views once the binding
    // ends.
    target.viewStatus = null;
    target.imageBack = null;
    target.textDhjl = null;
    target.textYhq = null;
    target.textLpk = null;
    target.layoutYhqdh = null;
    target.layoutLpkdh = null;
    target.btnDh = null;
    target.textDhResult = null;
    target.editYhqCode = null;
    target.textLpkDhResult = null;
    target.editLpkCode = null;
    target.editLpkPwd = null;
    target.btnLpkDh = null;

    // Detaching each listener removes the anonymous class that holds target, so the views no
    // longer keep the activity alive.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    textDhjlClickView.setOnClickListener(null);
    textDhjlClickView = null;
    textYhqClickView.setOnClickListener(null);
    textYhqClickView = null;
    textLpkClickView.setOnClickListener(null);
    textLpkClickView = null;
    btnDhClickView.setOnClickListener(null);
    btnDhClickView = null;
    btnLpkDhClickView.setOnClickListener(null);
    btnLpkDhClickView = null;
  }
}
