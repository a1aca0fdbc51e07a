/*
 * Shows each group-buy bean by its title and registers the join button as a child view, so its
 * taps reach the host's item-child click listener instead of being handled here.
 */
package com.dorvedex.android.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.home.bean.GroupListBean;

public class CyptListAdapter extends BaseQuickAdapter<GroupListBean, BaseViewHolder> {
    public CyptListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean item) {
        helper.setText(R.id.textName, item.getTitle());
        helper.addOnClickListener(R.id.btnCypt);
    }
}
