/*
 * Binds service orders: goods picture, title, subtitle and price, then a status label and two
 * action buttons. These are set by the order's type and, within each type, by payment type,
 * activation flag or status. Because branches change the label color, the pay-button background
 * and the price visibility, those three are reset before each bind to defaults captured from the
 * first bound row. The view fields only hold the row currently being bound.
 */
package com.dorvedex.android.mine.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.ServiceOrderBean;
import com.dorvedex.android.utils.ImageUtils;

public class ServiceOrderAdapter extends BaseQuickAdapter<ServiceOrderBean, BaseViewHolder> {
    private TextView textServiceOrderStatus;
    private Button btnServicePay;
    private Button btnServiceEdit;
    private TextView textServiceOrderPrice;
    private ColorStateList defaultStatusColors;
    /**
     * A ConstantState is kept rather than a Drawable, so each row can get its own new drawable
     * instead of sharing one instance between views.
     */
    private Drawable.ConstantState defaultPayBackground;

    public ServiceOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceOrderBean item) {
        helper.addOnClickListener(R.id.btnServicePay);
        helper.addOnClickListener(R.id.btnServiceEdit);

        textServiceOrderStatus = helper.getView(R.id.textServiceOrderStatus);
        btnServicePay = helper.getView(R.id.btnServicePay);
        btnServiceEdit = helper.getView(R.id.btnServiceEdit);
        textServiceOrderPrice = helper.getView(R.id.textServiceOrderPrice);
        // The defaults are captured before any branch runs, so the first row yields the layout's
        // own color and background, and every later row reuses them.
        if (defaultStatusColors == null) {
            defaultStatusColors = textServiceOrderStatus.getTextColors();
            defaultPayBackground = btnServicePay.getBackground().getConstantState();
        }
        textServiceOrderStatus.setTextColor(defaultStatusColors);
        // newDrawable builds a separate drawable for this row from the saved state.
        btnServicePay.setBackground(defaultPayBackground.newDrawable());
        textServiceOrderPrice.setVisibility(View.VISIBLE);

        //商品图片
        ImageUtils.getPic(item.getGoods_image(),helper.getView(R.id.imageServiceOrder),mContext);
        //商品名称
        helper.setText(R.id.textServiceOrderName,item.getGoods_title());
        //商品描述
        helper.setText(R.id.textServiceOrderDes,item.getSubtitle());
        //商品价格
        helper.setText(R.id.textServiceOrderPrice,"¥"+item.getGoods_price());


        // Types 0, 1, 2 and 3 each have a branch. A dai_type, is_active or status value outside
        // the listed ones sets no label or button text in this bind.
        String type = item.getType();
        // Type 0: dai_type 0 shows 待付款 with both buttons and a 付款 button. dai_type 1 shows the
        // remaining days, hides the edit button and offers 续费. dai_type 2 shows 到付 with both
        // buttons. For example, dai_type 1 with sy_time 5 shows 剩余5天.
        if (type.equals("0")){
            String dai_type = item.getDai_type();
            if (dai_type.equals("0")){
                textServiceOrderStatus.setText("待付款");
                btnServicePay.setVisibility(View.VISIBLE);
                btnServiceEdit.setVisibility(View.VISIBLE);
                btnServicePay.setText("付款");
            }else if (dai_type.equals("1")){
                textServiceOrderStatus.setText("剩余"+item.getSy_time()+"天");
                btnServicePay.setVisibility(View.VISIBLE);
                btnServiceEdit.setVisibility(View.GONE);
                btnServicePay.setText("续费");
            }else if (dai_type.equals("2")){
                textServiceOrderStatus.setText("到付");
                btnServicePay.setVisibility(View.VISIBLE);
                btnServiceEdit.setVisibility(View.VISIBLE);
                btnServicePay.setText("付款");
            }
        }else if (type.equals("1")){
            int is_active = item.getIs_active();
            // Type 1: an inactive order (0) gets an orange 激活 button. An active one (1) gets a
            // green 使用 button, labelled 待使用 for product type normal and otherwise with the days
            // left before expiry. Both show an 电子凭证 edit button.
            if (is_active == 0){
                textServiceOrderStatus.setText("待激活");
                btnServiceEdit.setVisibility(View.VISIBLE);
                btnServiceEdit.setText("电子凭证");
                btnServicePay.setText("激活");
                btnServicePay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_gradient));
            }else if (is_active == 1){
                if (item.getGoods_product_type().equals("normal")){
                    textServiceOrderStatus.setVisibility(View.VISIBLE);
                    textServiceOrderStatus.setText("待使用");
                }else {
                    textServiceOrderStatus.setText("剩余"+item.getSy_time()+"天过期");
                }
                btnServiceEdit.setVisibility(View.VISIBLE);
                btnServiceEdit.setText("电子凭证");
                btnServicePay.setText("使用");
                btnServicePay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green_gradient));
            }
        }else if (type.equals("3")){
            // Type 3 recolors the label green; the reset at the top of convert undoes this when
            // the view is reused for another order.
            textServiceOrderStatus.setText("已完成");
            textServiceOrderStatus.setTextColor(mContext.getResources().getColor(R.color.green_1FBD9C));
            btnServiceEdit.setVisibility(View.GONE);
            btnServicePay.setVisibility(View.VISIBLE);
            btnServicePay.setText("评价");
            btnServicePay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green_gradient));
        }else if (type.equals("2")){
            // Type 2, status 2, replaces the price text written above with the remaining days, so
            // this branch must run after the price line. Status 3 turns the label red and hides
            // the price view, and the reset restores both for other rows.
            int status = item.getStatus();
            if (status == 2){
                textServiceOrderStatus.setText("服务中");
                textServiceOrderPrice.setText("剩余天数:"+item.getSy_time()+"  天");
                btnServiceEdit.setVisibility(View.GONE);
                btnServicePay.setText("查看权益");
                btnServicePay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green_gradient));
            } else if (status == 3) {
                textServiceOrderStatus.setText("售后");
                textServiceOrderStatus.setTextColor(mContext.getResources().getColor(R.color.red_FF4747));
                textServiceOrderPrice.setVisibility(View.GONE);
                btnServiceEdit.setVisibility(View.GONE);
                btnServicePay.setText("催单");
                btnServicePay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green_gradient));
            }
        }
    }
}
