/*
 * Fills one goods row from an Items entry with picture, title, spec text and ¥-prefixed price,
 * keeping no state between rows.
 */
package com.dorvedex.android.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.Items;
import com.dorvedex.android.utils.ImageUtils;

public class RepairListPjadapter extends BaseQuickAdapter<Items, BaseViewHolder> {
    public RepairListPjadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Items comment) {
        ImageUtils.getPic(comment.getGoods_image(),helper.getView(R.id.imageGoodsPicture),mContext);
        helper.setText(R.id.textGoodsName,comment.getGoods_title());
        helper.setText(R.id.textGoodsDes,comment.getGoods_sku_text());
        helper.setText(R.id.textGoodsPrice,"¥"+comment.getGoods_price());

    }
}
