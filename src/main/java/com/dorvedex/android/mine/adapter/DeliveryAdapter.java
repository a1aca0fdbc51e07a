/*
 * Shows delivery-progress entries, splitting each change timestamp into separate date and time
 * texts and showing them beside the status name and content.
 */
package com.dorvedex.android.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.DeliveryBean;

/**
 * 配送进度
 */
public class DeliveryAdapter extends BaseQuickAdapter<DeliveryBean, BaseViewHolder> {

    public DeliveryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryBean item) {
        // Expects a value made of a date, a space and a time. Part 0 goes to the date text and
        // part 1 to the time text.
        String[] split = item.getChangedate().split(" ");
        helper.setText(R.id.textDate,split[0]);
        helper.setText(R.id.textTime,split[1]);

        helper.setText(R.id.textStatus,item.getStatus_name());
        helper.setText(R.id.textContent,item.getContent());
    }
}
