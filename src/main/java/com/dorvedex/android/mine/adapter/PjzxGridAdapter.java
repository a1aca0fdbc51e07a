/*
 * Fills one grid cell of goods with picture, ¥-prefixed price and title, taken directly from the
 * goods bean, with no state kept between cells.
 */
package com.dorvedex.android.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mall.bean.GoodsBean;
import com.dorvedex.android.utils.ImageUtils;

public class PjzxGridAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public PjzxGridAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        String image = item.getImage();
        ImageUtils.getPic(image,helper.getView(R.id.imageGoodsPicture),mContext);
        // The price appears exactly as the bean returns it, after the ¥ sign.
        helper.setText(R.id.textGoodsPrice,"¥"+item.getPrice());
        helper.setText(R.id.textGoodsName,item.getTitle());

    }
}
