/*
 * Binds the detail screen's text views, list and SmartRefreshLayout into the activity's fields,
 * and sends back-button clicks to its onClick through a debouncing listener. The view with id
 * refreshLayout fills the field refreshLayoutr, so renaming either side means changing this lookup
 * to match.
 */
package com.dorvedex.android.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvedex.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteBuddyDetailActivity_ViewBinding implements Unbinder {
  private InviteBuddyDetailActivity target;

  /**
   * Kept so that unbind can detach the back-button listener.
   */
  private View viewIvBack;

  public InviteBuddyDetailActivity_ViewBinding(InviteBuddyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener captures it.
   */
  public InviteBuddyDetailActivity_ViewBinding(final InviteBuddyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.tv_invite_get_money_num = Utils.findRequiredViewAsType(source, R.id.tv_invite_get_money_num, "field 'tv_invite_get_money_num'", TextView.class);
    target.tv_invite_people_num = Utils.findRequiredViewAsType(source, R.id.tv_invite_people_num, "field 'tv_invite_people_num'", TextView.class);
    target.rv_invite_people_detail = Utils.findRequiredViewAsType(source, R.id.rv_invite_people_detail, "field 'rv_invite_people_detail'", RecyclerView.class);
    target.refreshLayoutr = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayoutr'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteBuddyDetailActivity target = this.target;
    // A second unbind call throws, because the first call has already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the activity cannot touch these views again without a
    // new bind.
    target.viewStatus = null;
    target.tv_invite_get_money_num = null;
    target.tv_invite_people_num = null;
    target.rv_invite_people_detail = null;
    target.refreshLayoutr = null;

    // Clearing the listener drops the anonymous object that still holds the captured target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
