/*
 * Fills AboutQfjActivity's four view fields with views looked up by id, then clears them in
 * unbind. The one-argument constructor searches the window's decor view. Each required lookup
 * throws if the id is absent or the view has another type, and the field name goes into the
 * message.
 */
package com.dorvedex.android.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class AboutQfjActivity_ViewBinding implements Unbinder {
  private AboutQfjActivity target;

  public AboutQfjActivity_ViewBinding(AboutQfjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutQfjActivity_ViewBinding(AboutQfjActivity target, View source) {
    this.target = target;

    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textAboutQfj = Utils.findRequiredViewAsType(source, R.id.textAboutQfj, "field 'textAboutQfj'", TextView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    AboutQfjActivity target = this.target;
    // unbind can be called only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.textTitle = null;
    target.textAboutQfj = null;
    target.imageBack = null;
  }
}
