/*
 * Lists secondary menu names and tracks one selected entry, which is drawn in dark text while the
 * others are light grey. setSelectItem moves the selection and rebinds all rows.
 */
package com.dorvedex.android.home.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.home.bean.SecondaryMenuBean;

import java.util.List;

public class SecondaryMenuAdapter extends BaseQuickAdapter<SecondaryMenuBean, BaseViewHolder> {
    private List<SecondaryMenuBean> list;

    public SecondaryMenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondaryMenuBean item) {
        // The list field is set only on bind, so setSelectItem needs at least one row to have been
        // bound first.
        list = getData();
        helper.setText(R.id.textMenuName, item.getName());
        TextView textMenuName = helper.getView(R.id.textMenuName);
        textMenuName.setTextColor(Color.parseColor(item.isChecked() ? "#333333" : "#aaaaaa"));
    }

    public void setSelectItem(int position) {
        // A position outside the list leaves every entry unchecked.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(i == position);
        }
        notifyDataSetChanged();
    }
}
