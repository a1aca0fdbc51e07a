/*
 * Binds each GoodsBean to a goods row with its picture, title and ¥-prefixed price. The picture is
 * loaded through ImageUtils.getPic with the context stored by the constructor rather than the
 * adapter's mContext.
 */
package com.dorvedex.android.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mall.bean.GoodsBean;
import com.dorvedex.android.utils.ImageUtils;

public class JtxxGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private Context context;

    public JtxxGoodsAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView goodsImage = helper.getView(R.id.imageGoodsPicture);
        ImageUtils.getPic(item.getImage(),goodsImage,context);
        helper.setText(R.id.textGoodsName,item.getTitle());
        // Uses the same ¥ prefix as the other goods adapters; getPrice's value is shown without
        // further formatting.
        helper.setText(R.id.textPrice,"¥"+item.getPrice());

    }
}
