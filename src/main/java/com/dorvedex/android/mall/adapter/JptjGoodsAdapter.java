/*
 * Binds each GoodsBean to a goods row: its image loaded through ImageUtils.getPic with the context
 * given to the constructor, its title, and its price prefixed with a ¥ sign.
 */
package com.dorvedex.android.mall.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mall.bean.GoodsBean;
import com.dorvedex.android.utils.ImageUtils;

public class JptjGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    private Context context;

    public JptjGoodsAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context =  context ;

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
            ImageUtils.getPic(item.getImage(),helper.getView(R.id.goodsImage),context);
            helper.setText(R.id.textGoodsName,item.getTitle());
            // The value from getPrice is concatenated as is, so a price of 12.5 shows as ¥12.5.
            helper.setText(R.id.textGoodsPrice,"¥"+item.getPrice());

    }
}
