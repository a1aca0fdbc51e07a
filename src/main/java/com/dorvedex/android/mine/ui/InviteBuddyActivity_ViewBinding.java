/*
 * Binds InviteBuddyActivity's five view fields and sends clicks on the back, detail and invite
 * views to its single onClick, which switches on the view id. Each listener is a
 * DebouncingOnClickListener, which ignores clicks that follow too closely on an accepted one, so a
 * double tap does not open two screens or dialogs. The three clicked views are kept in fields that
 * are read only in unbind, where their listeners are detached.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;

public class InviteBuddyActivity_ViewBinding implements Unbinder {
  private InviteBuddyActivity target;

  /**
   * Held so that unbind can remove the listener set on this view.
   */
  private View viewBtnInviteFriend;

  private View viewIvBack;

  private View viewTvSeeInviteDetail;

  public InviteBuddyActivity_ViewBinding(InviteBuddyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public InviteBuddyActivity_ViewBinding(final InviteBuddyActivity target, View source) {
    this.target = target;

    // Reused for each clicked-view lookup; the matching field is assigned before the listener is
    // attached.
    View view;
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.iv_invite_code = Utils.findRequiredViewAsType(source, R.id.iv_invite_code, "field 'iv_invite_code'", ImageView.class);
    target.tv_invite_user_num = Utils.findRequiredViewAsType(source, R.id.tv_invite_user_num, "field 'tv_invite_user_num'", TextView.class);
    target.tv_invite_get_money = Utils.findRequiredViewAsType(source, R.id.tv_invite_get_money, "field 'tv_invite_get_money'", TextView.class);
    target.tv_invite_get_gift = Utils.findRequiredViewAsType(source, R.id.tv_invite_get_gift, "field 'tv_invite_get_gift'", TextView.class);
    // The description names the method rather than a field, so a missing id reports which click
    // binding failed.
    view = Utils.findRequiredView(source, R.id.btn_invite_friend, "method 'onClick'");
    viewBtnInviteFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_invite_detail, "method 'onClick'");
    viewTvSeeInviteDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteBuddyActivity target = this.target;
    // A second unbind call throws, because the first call has already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.iv_invite_code = null;
    target.tv_invite_user_num = null;
    target.tv_invite_get_money = null;
    target.tv_invite_get_gift = null;

    // Removing the listeners drops the anonymous objects that still hold the final target captured
    // in the constructor, even after the target field here is nulled.
    viewBtnInviteFriend.setOnClickListener(null);
    viewBtnInviteFriend = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSeeInviteDetail.setOnClickListener(null);
    viewTvSeeInviteDetail = null;
  }
}
