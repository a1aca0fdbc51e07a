/*
 * Renders usable coupons in one of four layouts chosen by the bean's item type: 0 voucher, 1
 * discount, 2 exchange and 3 full-reduction. Each bind fills the shared name, validity, code and
 * count fields, then strips or splits the card name by type. The resulting value goes into a large
 * text, and a suffix view is shown or hidden to match. The large text's original pixel size is
 * saved in its tag on first bind, so recycled rows can restore it after a bind has shrunk it to
 * 14.
 */
package com.dorvedex.android.mine.adapter;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.View;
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
 * 可用卡卷适配器
 */
public class CardListAdapter extends BaseMultiItemQuickAdapter<CardDetailsBean, BaseViewHolder> {

    public CardListAdapter(List<CardDetailsBean> data) {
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
        // The first time a view is seen, its tag stores the layout's original text size in pixels.
        // Because views are recycled, later binds read this value back to undo the 14sp fallback
        // used for names that lack the type's marker.
        if (textCardEffect.getTag() == null) {
            textCardEffect.setTag(textCardEffect.getTextSize());
        }

        // The usetime object is serialized to JSON and parsed again to read its "end" field. end
        // is in seconds and is multiplied by 1000 to get milliseconds, so 86400 becomes 86400000.
        // A missing end reads as 0.
        String jsonStr = JSON.toJSONString(item.getUsetime());
        JSONObject jsonObjTime = JSONObject.parseObject(jsonStr);
        long end = jsonObjTime.getLongValue("end");


        String name = item.getName();
        helper.setText(R.id.textCardName,item.getType_name());
        helper.setText(R.id.textCardEndTime,"有效期至  "+(stampToDate(end*1000)));
        helper.setText(R.id.textCardSn,"编号  "+item.getCoupons_code());
        helper.setText(R.id.textCardNum,"×"+item.getCoupons_count());


        switch (item.getItemType()) {
            case 0:
                //代金券
                if (name.contains("¥")){
                    textCardEffect.setText(name.replace("¥",""));
                    textCardEffect.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) textCardEffect.getTag());
                    textCardEffect1.setVisibility(View.VISIBLE);
                }else{
                    textCardEffect1.setVisibility(View.GONE);
                    textCardEffect.setText(name);
                    textCardEffect.setTextSize(14);
                }
                break;
            case 1:
                //折扣
                if (name.contains("折")) {
                    textCardEffect.setText(name.replace("折", ""));
                    textCardEffect.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) textCardEffect.getTag());
                    textCardEffect1.setVisibility(View.VISIBLE);
                }else{
                    textCardEffect.setText(name);
                    textCardEffect.setTextSize(14);
                    textCardEffect1.setVisibility(View.GONE);
                }
                break;
            case 2:
                //兑换
                textCardEffect.setText(name);
                break;
            case 3:
                //满减
                if (name.contains("减")) {
                    // Splits on "减". For example "满100减20" gives "满100" for the main text and
                    // "减20" for the suffix, with the marker put back.
                    String[] split = name.split("减");

                    textCardEffect.setText(split[0]);
                    textCardEffect.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) textCardEffect.getTag());
                    textCardEffect1.setVisibility(View.VISIBLE);
                    textCardEffect1.setText("减" + split[1]);
                }else{
                    textCardEffect1.setVisibility(View.GONE);
                    textCardEffect.setText(name);
                    textCardEffect.setTextSize(14);
                }
                break;
        }
    }

    /**
     * Formats a millisecond timestamp as "yyyy-MM-dd HH:mm:ss" using the device's default time
     * zone. A new formatter is created on each call, so no SimpleDateFormat instance is shared.
     */
    public static String stampToDate(long stamp) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new Date(stamp));
        return date;
    }
}
