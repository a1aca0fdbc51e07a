/*
 * Binds rows of goods, each with a removable entry. The goods and SKU price payloads arrive as
 * untyped objects, so each one is serialized to JSON with fastjson and re-read as a JSONObject to
 * fetch fields by key. Clicks on the delete icon go to the base adapter's child-click listener.
 */
package com.dorvedex.android.mine.adapter;

import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.PjListBean;
import com.dorvedex.android.utils.ImageUtils;

public class PjListAdapter extends BaseQuickAdapter<PjListBean, BaseViewHolder> {
    private  int amount1;

    public PjListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PjListBean item) {
        ImageView imageDelete = helper.getView(R.id.imageDelete);
        ImageView imagePjPicture = helper.getView(R.id.imagePjPicture);
        Object goods = item.getGoods();

        Object sku_price = item.getSku_price();
        // Spec text and price are written only when a SKU price object is present; they are read
        // from its goods_sku_text and price keys.
        if (sku_price!=null){
            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(sku_price));

            helper.setText(R.id.textGoodsGg,jsonObject.getString("goods_sku_text"));
            helper.setText(R.id.textGoodsPrice,"¥"+jsonObject.getString("price"));

        }
        // The goods payload supplies the image URL under the key image and the shown name under
        // title.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(goods));

        ImageUtils.getPic(jsonObject.getString("image"),imagePjPicture,mContext);
        helper.setText(R.id.textGoodsName,jsonObject.getString("title"));

        helper.addOnClickListener(R.id.imageDelete);

    }
}
