/*
 * Binds the seven views of ServiceFormatDialog's layout into the dialog's fields and clears them
 * on unbind. The one-argument constructor searches the dialog window's decor view, so it must run
 * after setContentView, as in ServiceFormatDialog.onCreate through ButterKnife.bind(this). unbind
 * nulls the target before clearing the fields, so a second call throws IllegalStateException.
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

public class ServiceFormatDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private ServiceFormatDialog target;

  @UiThread
  public ServiceFormatDialog_ViewBinding(ServiceFormatDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceFormatDialog_ViewBinding(ServiceFormatDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent from the layout or
    // bound to another view type.
    target.imageServicePicture = Utils.findRequiredViewAsType(source, R.id.imageServicePicture, "field 'imageServicePicture'", ImageView.class);
    target.textServicePrice = Utils.findRequiredViewAsType(source, R.id.textServicePrice, "field 'textServicePrice'", TextView.class);
    target.textSelectType = Utils.findRequiredViewAsType(source, R.id.textSelectType, "field 'textSelectType'", TextView.class);
    target.textSelectService = Utils.findRequiredViewAsType(source, R.id.textSelectService, "field 'textSelectService'", TextView.class);
    // The id imageGgClose also appears in GoodsFormatDialog's bindings. Ids are resolved under
    // each dialog's own source view, so each dialog finds its own close image.
    target.imageGgClose = Utils.findRequiredViewAsType(source, R.id.imageGgClose, "field 'imageGgClose'", ImageView.class);
    target.rvServiceGgList = Utils.findRequiredViewAsType(source, R.id.rvServiceGgList, "field 'rvServiceGgList'", RecyclerView.class);
    target.btnServiceGgConfirm = Utils.findRequiredViewAsType(source, R.id.btnServiceGgConfirm, "field 'btnServiceGgConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFormatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageServicePicture = null;
    target.textServicePrice = null;
    target.textSelectType = null;
    target.textSelectService = null;
    target.imageGgClose = null;
    target.rvServiceGgList = null;
    target.btnServiceGgConfirm = null;
  }
}
