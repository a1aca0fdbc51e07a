/*
 * Lists coupons with a select icon and their name plus description, and lets the host pick one
 * coupon through setSelectItem.
 */
package com.dorvedex.android.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.home.bean.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    private List<CouponBean> list;

    public CouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // The list field is set only here, so setSelectItem needs at least one row to have been
        // bound first.
        list = getData();
        ImageView select = helper.getView(R.id.imageSelect);
        select.setSelected(item.isChecked());
        helper.setText(R.id.textName, item.getName() + "   " + item.getDescription());
    }

    public void setSelectItem(int position) {
        // Marks the given index checked and every other entry unchecked; an index outside the list
        // leaves none checked.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(i == position);
        }
        notifyDataSetChanged();
    }
}
