/*
 * Shows one search label per list row, copying each SearchLabelBean's search_name into tv_label,
 * with the row layout taken from the constructor's resource id.
 */
package com.dorvedex.android.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.main.bean.SearchLabelBean;

public class SearchAdapter extends BaseQuickAdapter<SearchLabelBean, BaseViewHolder> {
    public SearchAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchLabelBean item) {
        helper.setText(R.id.tv_label,item.getSearch_name());
    }
}
