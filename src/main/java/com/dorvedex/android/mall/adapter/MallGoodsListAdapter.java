/*
 * Binds each MallGoodsData entry to a list row that also shows the subtitle, along with the
 * picture, title, ¥ price and sales count that MallGoodsAdapter shows.
 */
package com.dorvedex.android.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mall.bean.MallGoodsData;
import com.dorvedex.android.utils.ImageUtils;

/**
 * 商城商品列表适配器
 */
public class MallGoodsListAdapter extends BaseQuickAdapter<MallGoodsData, BaseViewHolder> {

    public MallGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, MallGoodsData item) {
        ImageView imageGoodsPicture = helper.getView(R.id.imageGoodsPicture);
        ImageUtils.getPic(item.getImage(),imageGoodsPicture,mContext);
        helper.setText(R.id.textGoodsName, item.getTitle());
        helper.setText(R.id.textGoodsDes, item.getSubtitle());

        // Price and sales use the same formatting as MallGoodsAdapter, so price 9.9 with sales 3
        // gives ¥9.9 and 3人付款.
        helper.setText(R.id.textGoodsPrice, "¥" + item.getPrice());
        helper.setText(R.id.textGoodsSaleNum, item.getSales() + "人付款");


    }
}
