/*
 * Shows the option buttons of one specification group and keeps at most one of them selected. Each
 * button's selected state mirrors its item's isSelect flag. A tap first reports the position
 * through OnClick, then setSelectItem marks only that item and redraws the list.
 */
package com.dorvedex.android.mall.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mall.bean.GoodsNormBean;

import java.util.List;

/**
 * 商品规格适配器
 */
public class GoodsNormChildAdapter extends BaseQuickAdapter<GoodsNormBean.NormDetails, BaseViewHolder> {
    private List<GoodsNormBean.NormDetails> data;

    public GoodsNormChildAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsNormBean.NormDetails item) {
        // Caches the adapter's data list for setSelectItem, which therefore needs at least one
        // bind to have run.
        data = getData();
//        设置默认选中的规格值
        boolean isSelect = item.isSelect();
        helper.setText(R.id.btnNormName, item.getName());
        Button btnNormName = helper.getView(R.id.btnNormName);
        btnNormName.setSelected(isSelect);
        //规格选中点击事件
        btnNormName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.setOnClick(helper.getAdapterPosition());
                setSelectItem(helper.getAdapterPosition());
            }
        });

    }

    //       设置选中的规格值
    public void setSelectItem(int position) {

        // Every other item's flag is cleared. Position 2 in a list of four leaves only index 2
        // selected, and -1, which getAdapterPosition gives for a detached holder, clears all of
        // them.
        for (int i = 0; i < data.size(); i++) {

            if (i == position) {
                data.get(i).setSelect(true);
            } else {
                data.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public OnClick onClick;

    public void setOnClickListener(GoodsNormChildAdapter.OnClick onClick) {
        this.onClick = onClick;
    }


    public interface OnClick {
        void setOnClick(int position);
    }

}
