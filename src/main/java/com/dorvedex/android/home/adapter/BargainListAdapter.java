/*
 * Binds bargain-sale beans to rows showing image, name, stock, the number of successful bargains,
 * the regular price and the amount already cut, plus one button whose label depends on the
 * bargaining state. The button is registered as a child view, so its taps go to the host's
 * item-child click listener instead of being handled here.
 */
package com.dorvedex.android.home.adapter;

import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.home.bean.BargainListBean;
import com.dorvedex.android.utils.ImageUtils;

public class BargainListAdapter extends BaseQuickAdapter<BargainListBean, BaseViewHolder> {
    public BargainListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainListBean item) {
        ImageUtils.getPic(item.getImage(), helper.<ImageView>getView(R.id.kjImage), mContext);
        int isBargaining = item.getIsBargaining(); /*砍价状态*/
        Object activity = item.getActivity(); /*砍价活动规则*/
        int bargainingStock = item.getBargainingStock(); /*砍价商品库存*/
        int bargainingNum = item.getBargainingNum(); /*已经砍价成功人数*/
        String price = item.getPrice(); /*价格*/
        String title = item.getTitle(); /*商品名称*/
        String activityBargainingPrice = item.getActivityBargainingPrice(); /*已经砍掉价格*/
        // The activity comes in as an untyped Object, so it is turned into JSON and parsed back to
        // read rules.target_price; the activity must be non-null and contain a rules object.
        JSONObject object = JSONObject.parseObject(JSON.toJSONString(activity));
        JSONObject obj = object.getJSONObject("rules");
        String targetPrice = obj.getString("target_price");
        Button btnCkxq = helper.getView(R.id.btnCkxq);
        // State 0 shows the target price as an offer, so target_price "9.9" gives "9.9元抢"; any
        // other state shows the details label.
        if (isBargaining == 0) {
            btnCkxq.setText(targetPrice+"元抢");
        } else {
            btnCkxq.setText("查看详情");
        }

        helper.setText(R.id.textName, title);
        helper.setText(R.id.textKc, "库存" + bargainingStock);
        helper.setText(R.id.textCgrs, "已成功砍价" + bargainingNum + "人");
        helper.setText(R.id.textPtjg, "¥" + price);
        helper.setText(R.id.textYkdq, "已砍" + activityBargainingPrice + "元");

        helper.addOnClickListener(R.id.btnCkxq);
    }
}
