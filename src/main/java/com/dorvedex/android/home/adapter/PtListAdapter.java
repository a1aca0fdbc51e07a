/*
 * Binds group-buy products to rows with team size, name, stock, price, the number of successful
 * groups, and two buttons for starting or joining a group. The activity rules and the first SKU
 * price are untyped, so each is read by turning it into JSON and parsing it back. The full-group
 * flag only swaps the buttons' backgrounds; both buttons still send their taps to the host's
 * item-child click listener.
 */
package com.dorvedex.android.home.adapter;

import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.home.bean.GroupListBean;
import com.dorvedex.android.utils.ImageUtils;

public class PtListAdapter extends BaseQuickAdapter<GroupListBean, BaseViewHolder> {
    public PtListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean item) {
        ImageUtils.getPic(item.getImage(), helper.<ImageView>getView(R.id.goodsImage), mContext);
        Object activity = item.getActivity(); /*拼团活动规则*/
        int is_wei = item.getIs_wei(); /*团满状态*/
        JSONObject data = JSONObject.parseObject(JSON.toJSONString(activity));
        JSONObject obj = data.getJSONObject("rules");
        // Stock and price come only from the first entry of sku_price, so that list must have at
        // least one entry with an item_goods_sku_price object.
        JSONObject data1 = JSONObject.parseObject(JSON.toJSONString(item.getSku_price().get(0)));
        JSONObject data2 = data1.getJSONObject("item_goods_sku_price");
        String stock = data2.getString("stock");
        String price = data2.getString("price");

        helper.setText(R.id.textTrs, obj.getString("team_num") + "人团");
        helper.setText(R.id.textName, item.getTitle());
        helper.setText(R.id.textKc, "库存" + stock);
        helper.setText(R.id.textPtjg, "¥" + price);

        Button btnFqpt =  helper.getView(R.id.btnFqpt);
        Button btnCypt = helper.getView(R.id.btnCypt);
        // An is_wei of 1 greys out both buttons; any other value shows the normal artwork.
        if(is_wei == 1){
            btnFqpt.setBackground(mContext.getDrawable(R.mipmap.btn_fqpt_gray));
            btnCypt.setBackground(mContext.getDrawable(R.mipmap.btn_cypt_gray));
        }else{
            btnFqpt.setBackground(mContext.getDrawable(R.mipmap.btn_fqpt));
            btnCypt.setBackground(mContext.getDrawable(R.mipmap.btn_item_cypt));
        }
        helper.setText(R.id.textCgrs,"已成功拼团"+item.getCt_people_num()+"人");

        helper.addOnClickListener(R.id.btnFqpt);
        helper.addOnClickListener(R.id.btnCypt);

    }
}
