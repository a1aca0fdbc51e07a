/*
 * A RecyclerView holder for one goods row that shows picture, title, subtitle and price from the
 * entity's goods payload, plus a selection icon when the management flag is on. Tapping the row
 * flips the entity's selection flag and reports the bound position to an optional listener. The
 * icon is redrawn only when setData runs again, and setShowClickView affects later binds only.
 */
package com.dorvedex.android.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.CollectionListBean;
import com.dorvedex.android.utils.ImageUtils;

import java.math.BigDecimal;

public class ScListViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private ImageView iv_selectView;
    private boolean isShowClickView;
    private ImageView imageGoodsPhoto;
    private final LinearLayout layoutScView;
    private final TextView textGoodsName;
    private final TextView textGoodsDes;
    private final TextView textGoodsPrice;
    private BigDecimal divide;
    // 声明监听接口
    private OnMyGoodsListener onMyGoodsListener;
    // 选中状态变化的回调接口
    public interface OnMyGoodsListener {
        void getSelectListposition(int position);
    }
    // 设置回调
    public void setOnMyGoodsListener(OnMyGoodsListener onMyGoodsListener) {
        this.onMyGoodsListener = onMyGoodsListener;
    }


    /**
     * The isShowClickView flag passed here decides, on each setData call, whether the select icon
     * is visible.
     */
    public ScListViewHolder(View itemView, Context context, boolean isShowClickView) {
        super(itemView);
        this.context = context;
        this.isShowClickView = isShowClickView;//得到是否显示

        imageGoodsPhoto = itemView.findViewById(R.id.imageGoodsPhoto);
        layoutScView = itemView.findViewById(R.id.layoutScView);
        textGoodsName = itemView.findViewById(R.id.textGoodsName);
        textGoodsDes = itemView.findViewById(R.id.textGoodsDes);
        textGoodsPrice = itemView.findViewById(R.id.textGoodsPrice);
        iv_selectView = itemView.findViewById(R.id.imageItemSelect);
    }
    public void setShowClickView(boolean isShowClickView) {
        this.isShowClickView = isShowClickView;
    }

    public void setData(CollectionListBean entity, int position) {
        //管理模式下显示选择图标
        iv_selectView.setVisibility(isShowClickView ? View.VISIBLE : View.GONE);
        // The goods payload is untyped, so it is serialized with fastjson and re-read as a
        // JSONObject to fetch image, title, subtitle and price by key.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(entity.getGoods()));

        ImageUtils.getPic(jsonObject.getString("image"),imageGoodsPhoto,context);
        textGoodsName.setText(jsonObject.getString("title"));
        textGoodsDes.setText(jsonObject.getString("subtitle"));
        textGoodsPrice.setText("¥" + jsonObject.getString("price"));

        // The icon's selected state mirrors the entity flag, so a rebind after a tap shows the
        // toggled value.
        iv_selectView.setSelected(entity.isIscliclkItem());

        // A new click listener replaces the old one on each bind, and its closure keeps the entity
        // and position passed to that bind, which is the position the callback reports.
        layoutScView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //1、取选中状态
                boolean selected = entity.isIscliclkItem();
                //2、取反
                entity.setIscliclkItem(!selected);
                // Without a listener the flag still flips, but no one is told of the change.
                if (onMyGoodsListener != null) {
                    onMyGoodsListener.getSelectListposition(position);
                }
            }
        });
    }
}
