/*
 * Binds the user's group-buy entries to rows showing team size, product image and title, stock,
 * price, the number of successful groups, how many members are still missing, and a progress bar
 * of joined versus target members. Groupon, SKU price, goods and activity arrive as untyped
 * Objects, so each is turned into JSON and parsed back to read its fields. Taps on the details
 * button go to the host's item-child click listener.
 */
package com.dorvedex.android.home.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.home.bean.WdptListBean;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.LogUtils;

import java.math.BigDecimal;

public class WdptListAdapter extends BaseQuickAdapter<WdptListBean, BaseViewHolder> {
    public WdptListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WdptListBean item) {
        Object activity = item.getActivity();
        Object goods = item.getGoods();
        Object goods_sku_price = item.getGoods_sku_price();
        Object groupon = item.getGroupon();
        JSONObject d = JSONObject.parseObject(JSON.toJSONString(groupon));
        // getIntValue returns 0 when a key is absent, so a missing count reads as 0.
        int num = d.getIntValue("num");
        int current_num = d.getIntValue("current_num");
        int ct_people_num = item.getCt_people_num();

        JSONObject data1 = JSONObject.parseObject(JSON.toJSONString(goods_sku_price));
        String stock = data1.getString("stock");
        String price = data1.getString("price");

        JSONObject data2 = JSONObject.parseObject(JSON.toJSONString(goods));
        String image = data2.getString("image");
        String title = data2.getString("title");

        JSONObject data3 = JSONObject.parseObject(JSON.toJSONString(activity));
        JSONObject obj = data3.getJSONObject("rules");
        String team_num = obj.getString("team_num");
        helper.setText(R.id.textJrt, team_num + "人团");
        ImageUtils.getPic(image, helper.<ImageView>getView(R.id.ptImage), mContext);
        helper.setText(R.id.textName, title);
        helper.setText(R.id.textKc, "库存" + stock);
        helper.setText(R.id.textPtjg, "¥" + price);

        helper.setText(R.id.textCgrs, "已成功拼团" + ct_people_num + "人");
        int i = (num - current_num);
        // A remaining count of zero or less means the group is full; otherwise num 4 and
        // current_num 1 show "差3人成功".
        if (i <= 0) {
            helper.setText(R.id.textCjrcg, "拼团成功");
        } else {
            helper.setText(R.id.textCjrcg, "差" + i + "人成功");
        }
        // Progress is joined over target, rounded half-up to two decimals (setScale mode 4), then
        // scaled to a whole percent: 1 of 4 gives 0.25, then 25.0, then 25. num must be non-zero,
        // because a zero divisor gives an infinite or NaN quotient, which new BigDecimal rejects
        // with NumberFormatException.
        double f = (float) current_num / num;
        BigDecimal b1   =   new   BigDecimal(f);
        double   p1   =   b1.setScale(2,   4).doubleValue();   //保留两位小数
        LogUtils.i("code33",p1+"------------------------------chufa--------------------");
        Double d1 = p1*100;

       int progress = d1.intValue();

        ProgressBar progressBar = helper.getView(R.id.progressPtjd);
        progressBar.setProgress(progress);

        helper.addOnClickListener(R.id.btnCkxq);
    }
}
