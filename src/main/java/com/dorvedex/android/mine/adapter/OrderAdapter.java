/*
 * Binds each order row: it shows the order's status name, relabels the two action buttons
 * according to that status, and fills in the goods picture, title, spec, price and quantity from
 * the order's first item. Clicks on both buttons are registered with the base adapter, so the
 * hosting screen's child-click listener receives them.
 */
package com.dorvedex.android.mine.adapter;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.OrderBean;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.LogUtils;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public OrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        String name = item.getStatus_name();
        LogUtils.i("code30",name+"---------------name----------------");
        helper.setText(R.id.textOrderStatus,name);
        Button btnEdit = helper.getView(R.id.btnEdit);
        Button btnPay = helper.getView(R.id.btnPay);
        // On first bind, the pay button's original background is stored in the view's own tag
        // under its id. It is put back on every bind because a recycled row may still carry the
        // green gradient set for 待发货.
        if (btnPay.getTag(R.id.btnPay) == null) {
            btnPay.setTag(R.id.btnPay, btnPay.getBackground());
        }
        btnPay.setBackground((Drawable) btnPay.getTag(R.id.btnPay));

        // Any status name other than the three compared here, including an unknown one, falls
        // through to the last branch.
        if (name.equals("待付款")){

            btnPay.setText("付款");
            btnEdit.setText("修改地址");

        }else if (name.equals("待发货")){

            btnPay.setText("提醒发货");
            btnEdit.setText("申请退款");
            btnPay.setBackgroundResource(R.drawable.shape_green_gradient);
        }else if (name.equals("待收货")){
            btnEdit.setText("查看物流");
            btnPay.setText("确认收货");
        }else {
            btnPay.setText("评价");
            btnEdit.setText("申请售后");
        }






        helper.addOnClickListener(R.id.btnEdit);
        helper.addOnClickListener(R.id.btnPay);

        // Only the first entry of the order's item list is displayed, so that list must hold at
        // least one entry.
        OrderBean.ItemDetails itemDetails = item.getItem().get(0);
        ImageUtils.getPic(itemDetails.getGoods_image(), helper.getView(R.id.imageOrderPicture), mContext);
        helper.setText(R.id.textOrderName,itemDetails.getGoods_title());
        helper.setText(R.id.textOrderDes,itemDetails.getGoods_sku_text());
        // A goods price of 99.00 shows as ¥99.00元, and a quantity of 2 shows as x 2.
        helper.setText(R.id.textOrderPrice,"¥"+itemDetails.getGoods_price()+"元");
        helper.setText(R.id.textOrderNum,"x "+itemDetails.getGoods_num());

    }
}
