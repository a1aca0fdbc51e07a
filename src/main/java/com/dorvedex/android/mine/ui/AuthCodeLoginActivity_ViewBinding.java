/*
 * Wires AuthCodeLoginActivity's views and clicks. The constructor finds each view in the source
 * hierarchy, casts it to its field type and assigns it to the target. For the eight clickable
 * views it installs a debouncing listener that forwards to target.onViewClicked, and it keeps
 * those views in fields so unbind can detach their listeners. unbind clears every target field and
 * listener once; a second call throws.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class AuthCodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private AuthCodeLoginActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners and drop the
   * references.
   */
  private View imageBackClickView;
  private View btnGetAuthCodeClickView;
  private View btnLoginClickView;
  private View imageWechatLoginClickView;
  private View checkBoxLoginClickView;
  private View textUserTermsClickView;
  private View textPrivacyTermsClickView;
  private View textTopRightClickView;

  /**
   * Binds against the window's decor view, so the layout must already be set, as onCreate does
   * with setContentView before ButterKnife.bind.
   */
  public AuthCodeLoginActivity_ViewBinding(AuthCodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthCodeLoginActivity_ViewBinding(final AuthCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so a
    // missing view shows up at bind time rather than as a later null field.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and names the field in the error on a type
    // mismatch.
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
    // quick repeat taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editAuthCode = Utils.findRequiredViewAsType(source, R.id.editAuthCode, "field 'editAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnGetAuthCode, "field 'btnGetAuthCode' and method 'onViewClicked'");
    target.btnGetAuthCode = Utils.castView(view, R.id.btnGetAuthCode, "field 'btnGetAuthCode'", Button.class);
    btnGetAuthCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editYqCode = Utils.findRequiredViewAsType(source, R.id.editYqCode, "field 'editYqCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageWechatLogin, "field 'imageWechatLogin' and method 'onViewClicked'");
    target.imageWechatLogin = Utils.castView(view, R.id.imageWechatLogin, "field 'imageWechatLogin'", ImageView.class);
    imageWechatLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageAliLogin is bound as a field only; no listener is set on it.
    target.imageAliLogin = Utils.findRequiredViewAsType(source, R.id.imageAliLogin, "field 'imageAliLogin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.CheckBoxLogin, "field 'CheckBoxLogin' and method 'onViewClicked'");
    target.CheckBoxLogin = Utils.castView(view, R.id.CheckBoxLogin, "field 'CheckBoxLogin'", ImageView.class);
    checkBoxLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textUserTerms, "field 'textUserTerms' and method 'onViewClicked'");
    target.textUserTerms = Utils.castView(view, R.id.textUserTerms, "field 'textUserTerms'", TextView.class);
    textUserTermsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textPrivacyTerms, "field 'textPrivacyTerms' and method 'onViewClicked'");
    target.textPrivacyTerms = Utils.castView(view, R.id.textPrivacyTerms, "field 'textPrivacyTerms'", TextView.class);
    textPrivacyTermsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textTopRight, "field 'textTopRight' and method 'onViewClicked'");
    target.textTopRight = Utils.castView(view, R.id.textTopRight, "field 'textTopRight'", TextView.class);
    textTopRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthCodeLoginActivity target = this.target;
    // Guards against a second unbind: target is nulled just below, so a repeat call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields detaches the view hierarchy from the activity; any later read of a bound
    // field gives null.
    target.viewStatus = null;
    target.imageBack = null;
    target.editPhone = null;
    target.editAuthCode = null;
    target.btnGetAuthCode = null;
    target.editYqCode = null;
    target.btnLogin = null;
    target.imageWechatLogin = null;
    target.imageAliLogin = null;
    target.CheckBoxLogin = null;
    target.textUserTerms = null;
    target.textPrivacyTerms = null;
    target.textTopRight = null;

    // Each listener is removed before its view reference is dropped; the anonymous listeners
    // capture target, so a view still holding one would keep the activity reachable.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    btnGetAuthCodeClickView.setOnClickListener(null);
    btnGetAuthCodeClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    imageWechatLoginClickView.setOnClickListener(null);
    imageWechatLoginClickView = null;
    checkBoxLoginClickView.setOnClickListener(null);
    checkBoxLoginClickView = null;
    textUserTermsClickView.setOnClickListener(null);
    textUserTermsClickView = null;
    textPrivacyTermsClickView.setOnClickListener(null);
    textPrivacyTermsClickView = null;
    textTopRightClickView.setOnClickListener(null);
    textTopRightClickView = null;
  }
}
