/*
 * Lists area entries by name, coloring each by its select flag, and lets a caller mark one entry
 * as selected by position. The list field is captured from the adapter's data during binding, so
 * setSelectItem relies on at least one row having been bound first.
 */
package com.dorvedex.android.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.AddressBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    private List<AddressBean> list;

    public AreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
         // Caches the adapter's backing list on every bind; setSelectItem reads this reference.
         list = getData();
        helper.setText(R.id.text_itemaddress_name,item.getName());

        boolean select = item.isSelect();
        TextView textName = helper.getView(R.id.text_itemaddress_name);
        // Selected names use the accent color and all others use grey.
        textName.setTextColor(select? Color.parseColor("#1FBD9C") : Color.parseColor("#aaaaaa"));
    }

    /**
     * Sets select to true only at position and false everywhere else, then redraws all rows. An
     * out-of-range position leaves every entry unselected.
     */
    public void setSelectItem(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(i == position ? true : false);
        }
        notifyDataSetChanged();
    }
}
