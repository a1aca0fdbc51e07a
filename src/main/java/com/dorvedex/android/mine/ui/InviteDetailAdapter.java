/*
 * Fills each invited-user row with the commission shown as "+" followed by the amount and 元, and
 * loads the invitee's avatar into civ_user_img. A null item leaves the row's views unchanged, so
 * they may still show a recycled row's content.
 */
package com.dorvedex.android.mine.ui;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.InviteDetailBean;
import com.dorvedex.android.utils.ImageUtils;

/**
 * 邀请详情
 */
public class InviteDetailAdapter extends BaseQuickAdapter<com.dorvedex.android.mine.bean.InviteDetailBean, BaseViewHolder> {
    public InviteDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, com.dorvedex.android.mine.bean.InviteDetailBean item) {
        if (item != null) {
            helper.setText(R.id.tv_invite_get_money, "+" + item.getCommission() + "元");
            ImageView imageView = helper.getView(R.id.civ_user_img);
            ImageUtils.getPic(item.getInvitee_user().getAvatar(), imageView, mContext);
        }
    }
}
