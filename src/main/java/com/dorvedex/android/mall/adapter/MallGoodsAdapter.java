/*
 * Binds each MallGoodsData entry to a goods row: the picture through ImageUtils.getPic with
 * mContext, a ¥-prefixed price, the title and a sales count.
 */
package com.dorvedex.android.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mall.bean.MallGoodsData;
import com.dorvedex.android.utils.ImageUtils;

/**
 * 商城商品适配器
 */
public class MallGoodsAdapter extends BaseQuickAdapter<MallGoodsData, BaseViewHolder> {
    private int showType = 0;


    public MallGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, MallGoodsData item) {
        ImageView imageGoodsPictureGrip = helper.getView(R.id.imageGoodsPicture);
        ImageUtils.getPic(item.getImage(),imageGoodsPictureGrip,mContext);
        helper.setText(R.id.textGoodsPrice, "¥" + item.getPrice());
        helper.setText(R.id.textGoodsName, item.getTitle());
        // The sales figure is followed by the fixed suffix 人付款, so a sales value of 12 shows as
        // 12人付款.
        helper.setText(R.id.textGoodsSaleNum, item.getSales() + "人付款");

    }


}
