/*
 * Fills one goods row of an order's details with picture, title, spec text, quantity and price,
 * reading each field straight from the item and keeping no state between rows.
 */
package com.dorvedex.android.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.OrderDetailsBean;
import com.dorvedex.android.utils.ImageUtils;

public class OrderDetailsGoodsAdapter extends BaseQuickAdapter<OrderDetailsBean.WlDetails, BaseViewHolder> {
    public OrderDetailsGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.WlDetails item) {
        String goodsImage = item.getGoods_image();
        int goodsNum = item.getGoods_num();
        String goodsSkuText = item.getGoods_sku_text();
        String goodsPrice = item.getGoods_price();
        String goodsTitle = item.getGoods_title();
        ImageUtils.getPic(goodsImage,helper.getView(R.id.imageGoods),mContext);
        helper.setText(R.id.textGoodsName,goodsTitle);
        helper.setText(R.id.textGoodsGg,goodsSkuText);
        // A quantity of 3 shows as ×3. The price string only gets ¥ prefixed, so its decimal
        // format comes from the data as is.
        helper.setText(R.id.textGoodsNum,"×"+goodsNum);
        helper.setText(R.id.textGoodsPrice,"¥"+goodsPrice);
    }
}
