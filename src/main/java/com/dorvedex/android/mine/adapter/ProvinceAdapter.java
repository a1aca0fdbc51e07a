/*
 * Lists region names and marks one as selected by its text color. The selection lives in each
 * AddressBean's select flag, which setSelectItem rewrites for the whole list before redrawing
 * every row.
 */
package com.dorvedex.android.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.AddressBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    private List<AddressBean> list;

    public ProvinceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        // The adapter's data list is cached here, so setSelectItem can only work after at least
        // one row has been bound.
        list = getData();
        helper.setText(R.id.text_itemaddress_name, item.getName());

        boolean select = item.isSelect();
        TextView text = helper.getView(R.id.text_itemaddress_name);
        text.setTextColor(Color.parseColor(select?"#1FBD9C":"#aaaaaa"));

    }

    public void setSelectItem(int index) {
        for (int i = 0; i < list.size(); i++) {
            AddressBean province_bean = list.get(i);
            // Exactly the entry at index becomes true. For example, index 2 in a list of four
            // clears entries 0, 1 and 3, and an index outside the list clears them all.
            boolean isSelect = index == i;
            province_bean.setSelect(isSelect);
        }
        notifyDataSetChanged();
    }

}
