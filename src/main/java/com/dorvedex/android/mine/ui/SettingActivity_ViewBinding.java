/*
 * Connects a SettingActivity to its views. The one-argument constructor uses the window's decor
 * view as the root, and the two-argument one finds each required view, casts it and stores it in
 * the activity's fields. The back image, the seven layout rows and the quit button get debounced
 * listeners that forward to onViewClicked. Those nine views are also kept here so unbind can
 * detach their listeners. unbind clears all fourteen activity fields and the nine listeners, and
 * throws IllegalStateException when called a second time.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a repeated call is detected.
   */
  private SettingActivity target;

  /**
   * Each of these view fields copies a clickable view so its listener can still be removed after
   * the matching activity field is cleared.
   */
  private View imageBackView;

  private View layoutChangeAvatarView;

  private View layoutEditNickNameView;

  private View layoutBindPhoneView;

  private View layoutAddressManageView;

  private View layoutVersionMsgView;

  private View layoutServiceMasterView;

  private View layoutImLandlordView;

  private View btnQuitLoginView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // getDecorView needs the activity's window, and the views below must already be inflated, so
    // this constructor belongs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // viewStatus is stored as a plain View, so no cast or type check is done for it.
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    // A missing id throws at bind time, with a message naming both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // All nine listeners call the same onViewClicked, which tells them apart by view id. The
    // debounce is shared, so a tap on one view blocks a quick tap on another until the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutChangeAvatar, "field 'layoutChangeAvatar' and method 'onViewClicked'");
    target.layoutChangeAvatar = Utils.castView(view, R.id.layoutChangeAvatar, "field 'layoutChangeAvatar'", RelativeLayout.class);
    layoutChangeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutEditNickName, "field 'layoutEditNickName' and method 'onViewClicked'");
    target.layoutEditNickName = Utils.castView(view, R.id.layoutEditNickName, "field 'layoutEditNickName'", RelativeLayout.class);
    layoutEditNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBindPhone, "field 'layoutBindPhone' and method 'onViewClicked'");
    target.layoutBindPhone = Utils.castView(view, R.id.layoutBindPhone, "field 'layoutBindPhone'", RelativeLayout.class);
    layoutBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddressManage, "field 'layoutAddressManage' and method 'onViewClicked'");
    target.layoutAddressManage = Utils.castView(view, R.id.layoutAddressManage, "field 'layoutAddressManage'", RelativeLayout.class);
    layoutAddressManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutVersionMsg, "field 'layoutVersionMsg' and method 'onViewClicked'");
    target.layoutVersionMsg = Utils.castView(view, R.id.layoutVersionMsg, "field 'layoutVersionMsg'", RelativeLayout.class);
    layoutVersionMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutServiceMaster, "field 'layoutServiceMaster' and method 'onViewClicked'");
    target.layoutServiceMaster = Utils.castView(view, R.id.layoutServiceMaster, "field 'layoutServiceMaster'", RelativeLayout.class);
    layoutServiceMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutImLandlord, "field 'layoutImLandlord' and method 'onViewClicked'");
    target.layoutImLandlord = Utils.castView(view, R.id.layoutImLandlord, "field 'layoutImLandlord'", RelativeLayout.class);
    layoutImLandlordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuitLogin, "field 'btnQuitLogin' and method 'onViewClicked'");
    target.btnQuitLogin = Utils.castView(view, R.id.btnQuitLogin, "field 'btnQuitLogin'", Button.class);
    btnQuitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three header views have no listeners and are looked up last; getUserMsg writes into them
    // after binding.
    target.imageUserAvatar = Utils.findRequiredViewAsType(source, R.id.imageUserAvatar, "field 'imageUserAvatar'", ImageView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.textUserName, "field 'textUserName'", TextView.class);
    target.textUserPhone = Utils.findRequiredViewAsType(source, R.id.textUserPhone, "field 'textUserPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call throws at the null check instead of
    // touching fields that were already nulled.
    this.target = null;

    target.viewStatus = null;
    target.imageBack = null;
    target.textTitle = null;
    target.layoutChangeAvatar = null;
    target.layoutEditNickName = null;
    target.layoutBindPhone = null;
    target.layoutAddressManage = null;
    target.layoutVersionMsg = null;
    target.layoutServiceMaster = null;
    target.layoutImLandlord = null;
    target.btnQuitLogin = null;
    target.imageUserAvatar = null;
    target.textUserName = null;
    target.textUserPhone = null;

    // Listeners are detached through the stored views because the activity's fields were cleared
    // above; each stored view is dropped once its listener is gone.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    layoutChangeAvatarView.setOnClickListener(null);
    layoutChangeAvatarView = null;
    layoutEditNickNameView.setOnClickListener(null);
    layoutEditNickNameView = null;
    layoutBindPhoneView.setOnClickListener(null);
    layoutBindPhoneView = null;
    layoutAddressManageView.setOnClickListener(null);
    layoutAddressManageView = null;
    layoutVersionMsgView.setOnClickListener(null);
    layoutVersionMsgView = null;
    layoutServiceMasterView.setOnClickListener(null);
    layoutServiceMasterView = null;
    layoutImLandlordView.setOnClickListener(null);
    layoutImLandlordView = null;
    btnQuitLoginView.setOnClickListener(null);
    btnQuitLoginView = null;
  }
}
