/*
 * Renders expired coupons with the same four type layouts as the usable list: 0 voucher, 1
 * discount, 2 exchange and 3 full-reduction. Each bind fills the shared name, validity, code and
 * count fields and labels the action button as expired. Names are always stripped or split here,
 * and text size and suffix visibility stay as each layout defines them.
 */
package com.dorvedex.android.mine.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.CardDetailsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 已过期卡券适配器
 */
public class ExpiredCardAdapter extends BaseMultiItemQuickAdapter<CardDetailsBean, BaseViewHolder> {

    public ExpiredCardAdapter(List<CardDetailsBean> data) {
        super(data);

        //设置对应布局的类型，取值必须是一个非负整数
        addItemType(2, R.layout.item_dhq);
        addItemType(0, R.layout.item_voucher);
        addItemType(3, R.layout.item_mjq);
        addItemType(1, R.layout.item_zkq);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardDetailsBean item) {
        if (item == null) {
            return;
        }

        TextView textCardEffect = helper.getView(R.id.textCardEffect);
        TextView textCardEffect1 = helper.getView(R.id.textCardEffect1);

        String jsonStr = JSON.toJSONString(item.getUsetime());
        JSONObject jsonObjTime = JSONObject.parseObject(jsonStr);
        // end is in seconds and is multiplied by 1000 before formatting; a missing end reads as 0.
        long end = jsonObjTime.getLongValue("end");
        String name = item.getName();
        helper.setText(R.id.textCardName,item.getType_name());//卡券类型
        helper.setText(R.id.textCardEndTime,"有效期至  "+(stampToDate(end*1000)));
        helper.setText(R.id.textCardSn,"编号  "+item.getCoupons_code());//卡券编号
        helper.setText(R.id.textCardNum,"×"+item.getCoupons_count());//数量

        // For every type, the action button's text is replaced with the expired label.
        helper.setText(R.id.btnCardEdit,"已过期");
        switch (item.getItemType()) {
            case 0:
                //代金券
                textCardEffect.setText(name.replace("¥",""));
                break;
            case 1:
                //折扣
                textCardEffect.setText(name.replace("折",""));
                break;
            case 2:
                //兑换
                textCardEffect.setText(name);
                break;
            case 3:
                //满减
                String[] split = name.split("减");
                textCardEffect.setText(split[0]);
                textCardEffect1.setText("减" + split[1]);
                break;
        }
    }

    //把时间戳转为时间格式
    public static String stampToDate(long stamp) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new Date(stamp));
        return date;
    }

}
