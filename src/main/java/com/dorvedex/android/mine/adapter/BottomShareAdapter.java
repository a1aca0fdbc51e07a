/*
 * Fills each filter or share row with a label and an image. The image is a resource id set as the
 * view's background rather than its image content.
 */
package com.dorvedex.android.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.FilterBean;

public class BottomShareAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    public BottomShareAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        helper.setText(R.id.tv_filter,item.getName());
        helper.setBackgroundRes(R.id.iv_filter_img,item.getImg());
    }
}
