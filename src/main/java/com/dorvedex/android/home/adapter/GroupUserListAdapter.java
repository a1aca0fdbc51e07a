/*
 * Lists open groups by their leader: avatar, nickname and how many people each group still lacks.
 * Each row has a join button whose taps go to the host's item-child click listener.
 */
package com.dorvedex.android.home.adapter;

import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.home.bean.GroupUserListBean;
import com.dorvedex.android.utils.ImageUtils;

public class GroupUserListAdapter extends BaseQuickAdapter<GroupUserListBean, BaseViewHolder> {
    public GroupUserListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUserListBean item) {
        Object leader = item.getLeader();
        // The leader is an untyped Object, so it is turned into JSON and parsed back to read
        // user_avatar and user_nickname.
        JSONObject data = JSONObject.parseObject(JSON.toJSONString(leader));
        String image = data.getString("user_avatar"); /*头像*/
        String user_nickname = data.getString("user_nickname"); /*用户昵称*/
        int num = item.getNum(); /*拼团目标人数*/
        int current_num = item.getCurrent_num(); /*已经参团人数*/

        ImageUtils.getPic(image, helper.<ImageView>getView(R.id.imageUserAvatar), mContext);
        helper.setText(R.id.textUserName, user_nickname);
        // Remaining places are the target minus those who joined: num 5 and current_num 3 give
        // "2人".
        helper.setText(R.id.textRs, (num - current_num) + "人");

        helper.addOnClickListener(R.id.btnCypt1);
    }
}
