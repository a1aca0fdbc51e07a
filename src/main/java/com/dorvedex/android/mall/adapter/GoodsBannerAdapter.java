/*
 * Binds each image URL string of the goods-detail banner to the bannerImg ImageView of the row
 * layout given to the constructor, leaving the actual loading to ImageUtils.getPic with the
 * adapter's context.
 */
package com.dorvedex.android.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.utils.ImageUtils;

/**
 * 商品详情轮播滑动图片适配器
 */
public class GoodsBannerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsBannerAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.bannerImg);
        ImageUtils.getPic(item,imageView,mContext);

    }
}
