/*
 * Binds and unbinds the view fields of AppraisalOrderActivity to the views in its layout by
 * resource id. The constructor fills each field, and unbind clears each one. A view that is
 * missing or of the wrong type makes the lookup fail.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.dorvedex.android.widget.CustomRatingBar;

public class AppraisalOrderActivity_ViewBinding implements Unbinder {
  private AppraisalOrderActivity target;

  public AppraisalOrderActivity_ViewBinding(AppraisalOrderActivity target) {
    // With no source view given, lookups search the activity's whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every bound field from the given source view; this has to happen before the activity
   * touches those fields.
   */
  public AppraisalOrderActivity_ViewBinding(AppraisalOrderActivity target, View source) {
    this.target = target;

    // viewStatus is looked up as a plain View; all the other fields are cast to their declared
    // widget types.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textTopRight = Utils.findRequiredViewAsType(source, R.id.textTopRight, "field 'textTopRight'", TextView.class);
    target.textPjddXqmc = Utils.findRequiredViewAsType(source, R.id.textPjddXqmc, "field 'textPjddXqmc'", TextView.class);
    target.textPjddXmdh = Utils.findRequiredViewAsType(source, R.id.textPjddXmdh, "field 'textPjddXmdh'", TextView.class);
    target.textPjddXxdz = Utils.findRequiredViewAsType(source, R.id.textPjddXxdz, "field 'textPjddXxdz'", TextView.class);
    target.textPjddFwmc = Utils.findRequiredViewAsType(source, R.id.textPjddFwmc, "field 'textPjddFwmc'", TextView.class);
    target.crbGryb = Utils.findRequiredViewAsType(source, R.id.crbGryb, "field 'crbGryb'", CustomRatingBar.class);
    target.crbFwzl = Utils.findRequiredViewAsType(source, R.id.crbFwzl, "field 'crbFwzl'", CustomRatingBar.class);
    target.crbZsdd = Utils.findRequiredViewAsType(source, R.id.crbZsdd, "field 'crbZsdd'", CustomRatingBar.class);
    target.crbKftd = Utils.findRequiredViewAsType(source, R.id.crbKftd, "field 'crbKftd'", CustomRatingBar.class);
    target.editPj = Utils.findRequiredViewAsType(source, R.id.editPj, "field 'editPj'", EditText.class);
    target.rvPjddImage = Utils.findRequiredViewAsType(source, R.id.rvPjddImage, "field 'rvPjddImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppraisalOrderActivity target = this.target;
    // unbind works only once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, which marks the bindings as cleared before the fields
    // are nulled.
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.textTopRight = null;
    target.textPjddXqmc = null;
    target.textPjddXmdh = null;
    target.textPjddXxdz = null;
    target.textPjddFwmc = null;
    target.crbGryb = null;
    target.crbFwzl = null;
    target.crbZsdd = null;
    target.crbKftd = null;
    target.editPj = null;
    target.rvPjddImage = null;
  }
}
