/*
 * Lists exchange records; each row shows the item name and the creation time string as received,
 * with no formatting.
 */
package com.dorvedex.android.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.ExchangeRecordBean;

public class ExchangeRecordAdapter extends BaseQuickAdapter<ExchangeRecordBean, BaseViewHolder> {

    public ExchangeRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordBean item) {
        helper.setText(R.id.textDhName,item.getName());
        helper.setText(R.id.textDhTime,item.getCreatetime());
    }
}
