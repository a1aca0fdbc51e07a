/*
 * Binds banner beans to rows that show only an image. Tapping the image opens a page chosen by the
 * bean's link fields, through the shared HomeTypeGoUtils instance.
 */
package com.dorvedex.android.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.home.bean.BannerBean;
import com.dorvedex.android.utils.HomeTypeGoUtils;
import com.dorvedex.android.utils.ImageUtils;

public class BannerAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    public BannerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        ImageUtils.getPic(item.getImage(), helper.<ImageView>getView(R.id.bannerImg), mContext);
        // The listener is replaced on every bind and captures the current bean, so a recycled view
        // always navigates for the bean it is showing now.
        helper.<ImageView>getView(R.id.bannerImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeTypeGoUtils.getHomeTypeGoUtils().typeGoNewPage(item.getLink_type(), item.getLink(), mContext, item.getLink_type_in(), item.getGoods_cate());
            }
        });
    }
}
