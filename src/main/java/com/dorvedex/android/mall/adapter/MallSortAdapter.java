/*
 * Binds each CategoryBean to a category cell, with its image in iamgeMeau and its name in
 * textMeauName. The Context passed to the constructor is not stored, and loading uses the
 * adapter's mContext instead.
 */
package com.dorvedex.android.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.service.bean.CategoryBean;
import com.dorvedex.android.utils.ImageUtils;

/**
 * 商城首页分类适配器
 */
public class MallSortAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {


    public MallSortAdapter(int layoutResId, Context context) {
        super(layoutResId);

    }


    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        ImageView imageMeun = helper.getView(R.id.iamgeMeau);
        ImageUtils.getPic(item.getImage(), imageMeun, mContext);
        helper.setText(R.id.textMeauName, item.getName());

    }
}
