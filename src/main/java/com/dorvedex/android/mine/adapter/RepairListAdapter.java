/*
 * Binds rows of repair orders: community, contact, full address, appointment time, fault
 * description, technician and status text. It then sets the status label and a single action
 * button from the order's status, status type and review flag. The button's clicks go to the base
 * adapter's child-click listener.
 */
package com.dorvedex.android.mine.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.RepairData;

public class RepairListAdapter extends BaseQuickAdapter<RepairData, BaseViewHolder> {

    public RepairListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, RepairData item) {
        helper.setText(R.id.textXqmc,item.getHousing_estate());//小区名称

        helper.setText(R.id.textXmdh,item.getNickname()+"  "+item.getMobile());//姓名电话
        // Province, city, area and street address are joined with no separator between them.
        helper.setText(R.id.textXxdzBxqd,item.getProvince_name()+item.getCity_name()+item.getArea_name()+item.getAddress());//详细地址
        helper.setText(R.id.textYysj,item.getAbouttime());//预约时间
        helper.setText(R.id.textGzms,item.getDescribe());//故障描述

        helper.setText(R.id.textSfxmdh,item.getShifu_name()+"  "+item.getShifu_phone());//师傅信息

        helper.setText(R.id.textDdzt,item.getStatus_name());//订单状态
        Button btnStatus = helper.getView(R.id.btnStatus);
        // On first bind, the button's layout background is kept in its tag and then restored every
        // time. Without this, the black gradient set for reviewed orders would stay on a recycled
        // row.
        if (btnStatus.getTag(R.id.btnStatus) == null) {
            btnStatus.setTag(R.id.btnStatus, btnStatus.getBackground());
        }
        btnStatus.setBackground((Drawable) btnStatus.getTag(R.id.btnStatus));
        helper.addOnClickListener(R.id.btnStatus);
        TextView  textDdzt = helper.getView(R.id.textDdzt);
        int status_type = item.getStatus_type();
        String status= item.getStatus();
        // Status 1 hides both the label and the button. Status 2 or 4 shows the label, and shows a
        // 查看 button only when status_type is 5. Status 3 hides the label and shows 评价 when
        // is_pingjia is 0, or 已评价 otherwise. For example, status 4 with status_type 3 gives a
        // visible label and no button.
        if (status.equals("1")){
            textDdzt.setVisibility(View.GONE);
            btnStatus.setVisibility(View.GONE);
        }else if (status.equals("2") ||status.equals("4")){
            textDdzt.setVisibility(View.VISIBLE);
            if (status_type==5){
                btnStatus.setVisibility(View.VISIBLE);
                btnStatus.setText("查看");
            }else {
                btnStatus.setVisibility(View.GONE);
            }
        }else if (status.equals("3")){
            if (item.getIs_pingjia()==0){
                textDdzt.setVisibility(View.GONE);
                btnStatus.setText("评价");
                btnStatus.setVisibility(View.VISIBLE);
            }else {
                textDdzt.setVisibility(View.GONE);
                btnStatus.setText("已评价");
                btnStatus.setVisibility(View.VISIBLE);
                btnStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_black_gradient));
            }
        }







    }
}
