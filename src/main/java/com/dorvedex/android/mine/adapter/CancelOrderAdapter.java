/*
 * Shows cancel-order reasons, each with a check image that reflects the reason's select flag.
 * setSelectPosition makes the chosen reason the only selected one. The list reference is cached
 * during binding, so a selection must come after at least one row has been bound.
 */
package com.dorvedex.android.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.CancelOrderReasonBean;

import java.util.List;

public class CancelOrderAdapter extends BaseQuickAdapter<CancelOrderReasonBean, BaseViewHolder> {

    private List<CancelOrderReasonBean> list;
    private int position;

    public CancelOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelOrderReasonBean item) {
        list = getData();
        helper.setText(R.id.textReason,item.getDescribe());

        boolean select = item.isSelect();
        ImageView imageSelect = helper.getView(R.id.imageSelect);
        // Drives the image's selected state instead of swapping drawables.
        imageSelect.setSelected(select);
    }

    /**
     * Single choice: the given position becomes true and all others false. notifyDataSetChanged
     * then rebinds every row so each check image updates.
     */
    public void setSelectPosition(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(i == position ? true : false);
        }
        notifyDataSetChanged();
    }
}
