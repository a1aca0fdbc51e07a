/*
 * Fills one service list row from a ServiceItemBean: the image through ImageUtils, the title, the
 * subtitle, the price prefixed with a yuan sign, and the sales count followed by a paid-customers
 * label.
 */
package com.dorvedex.android.service.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.home.bean.ServiceItemBean;
import com.dorvedex.android.utils.ImageUtils;

public class ServiceAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {

    public ServiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        ImageUtils.getPic(item.getImage(), helper.getView(R.id.imageServiceListBg), mContext);
        helper.setText(R.id.textServiceListName, item.getTitle());
        helper.setText(R.id.textServiceListDes, item.getSubtitle());
        helper.setText(R.id.textServiceListPrice, "¥" + item.getPrice());
        // Concatenation turns the count into text, so a count of 12 shows as 12 followed by the
        // label.
        helper.setText(R.id.textServiceListSaleNum, item.getSales() + "人付款");

    }
}
