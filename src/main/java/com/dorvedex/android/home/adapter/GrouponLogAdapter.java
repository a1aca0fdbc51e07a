/*
 * Lists group-buy participants with avatar, nickname and time. The time is labelled as a creation
 * for the leader and as a join for everyone else.
 */
package com.dorvedex.android.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.home.bean.GrouponLog;
import com.dorvedex.android.utils.ImageUtils;

public class GrouponLogAdapter extends BaseQuickAdapter<GrouponLog, BaseViewHolder> {
    public GrouponLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrouponLog item) {
        ImageUtils.getPic(item.getUser_avatar(), helper.<ImageView>getView(R.id.imageIcon), mContext);
        helper.setText(R.id.textUserName, item.getUser_nickname());
        // Only is_leader equal to 1 counts as the leader; any other value, 0 included, gets the
        // "加入" suffix.
        if (item.getIs_leader() == 1) {
            helper.setText(R.id.textTime, item.getTime() + "创建");
        } else {
            helper.setText(R.id.textTime, item.getTime() + "加入");
        }
    }
}
