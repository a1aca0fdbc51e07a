/*
 * Binds menu beans to an image and a title. The image is loaded with the Context passed to the
 * constructor, not the adapter's inherited mContext.
 */
package com.dorvedex.android.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.home.bean.ZhuZhaiBean;
import com.dorvedex.android.utils.ImageUtils;

public class LeaseServiceAdapter extends BaseQuickAdapter<ZhuZhaiBean, BaseViewHolder> {
    /**
     * Kept from construction and used only for loading images.
     */
    private Context context;

    public LeaseServiceAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuZhaiBean item) {
        ImageUtils.getPic(item.getImage(), helper.<ImageView>getView(R.id.iamgeMeau), context);
        helper.setText(R.id.textMeauName, item.getTitle());
    }
}
