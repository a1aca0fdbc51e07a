/*
 * Binds technician rows: name, area, the skill labels joined into one string, and a service block
 * that appears only while a service is in progress. One row can be highlighted; its layout
 * position is held in position and changed through setRefresh, which redraws every row.
 */
package com.dorvedex.android.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.SeeMasterBean;

/**
 * 查看师傅的Adapter
 */
public class SeeMasterAdapter extends BaseQuickAdapter<SeeMasterBean, BaseViewHolder> {

    /**
     * The value -1 means no row is highlighted, since no layout position is negative.
     */
    private int position = -1;

    public SeeMasterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeeMasterBean item) {

        // A null item skips binding entirely.
        if (item != null) {

            helper.setText(R.id.tv_master_name, item.getName());

            helper.setText(R.id.tv_area, item.getArea_name());

//            循环输出技能数据
            String label_name = "";
            // Each label name is preceded by a space, so labels A and B give " A B".
            for (int i = 0; i < item.getLabel().size(); i++) {
                label_name = label_name + " " + item.getLabel().get(i).getName();
            }
            helper.setText(R.id.tv_skill, label_name);
            // Only a fuwu_status of 1 fills community, address and start time from the current
            // service order and shows their rows. Any other value, including null, hides those
            // rows.
            if ("1".equals(item.getFuwu_status())) {
//                有服务
                helper.setText(R.id.tv_server_status, "服务中");
                helper.setTextColor(R.id.tv_server_status, mContext.getResources().getColor(R.color.kf_tag_select));
                helper.setText(R.id.tv_village, item.getFuwu_order().getHousing_estate());
                helper.setText(R.id.tv_address, item.getFuwu_order().getAddress());
                helper.setText(R.id.tv_start_time, item.getFuwu_order().getStarttime());
                helper.setVisible(R.id.ll_village,true);
                helper.setVisible(R.id.ll_address,true);
                helper.setVisible(R.id.ll_start_time,true);
            } else {
                helper.setText(R.id.tv_server_status, "无服务");
                helper.setTextColor(R.id.tv_server_status, mContext.getResources().getColor(R.color.startcolor));
                helper.setVisible(R.id.ll_village, false);
                helper.setVisible(R.id.ll_address, false);
                helper.setVisible(R.id.ll_start_time, false);
            }
//            更改颜色状态
            if (position == helper.getLayoutPosition()) {
                helper.setBackgroundRes(R.id.cl_master_bg, R.drawable.shape_radius6_line1_1fbd9c);
            } else {
                helper.setBackgroundRes(R.id.cl_master_bg, R.drawable.white_shape_radius6);
            }
        }
    }

    /**
     * 设置选中的位置
     */
    public void setRefresh(int item) {
        position = item;
        notifyDataSetChanged();

    }
}
