/*
 * Binds service beans to a card with a background image, title, subtitle, per-use price and the
 * number of people who paid.
 */
package com.dorvedex.android.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.home.bean.ServiceItemBean;
import com.dorvedex.android.utils.ImageUtils;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {
    public ServiceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        ImageUtils.getPic(item.getImage(),helper.<ImageView>getView(R.id.imageServiceBg),mContext);
        helper.setText(R.id.textServiceName,item.getTitle());
        helper.setText(R.id.textServiceDes,item.getSubtitle());
        // The price is shown as a per-visit amount, so price "50" shows "¥50元/次"; on the next
        // line, sales of 12 shows "12人付款".
        helper.setText(R.id.textServicePrice,"¥"+item.getPrice()+"元/次");
        helper.setText(R.id.textServiceSales,item.getSales()+"人付款");
    }
}
