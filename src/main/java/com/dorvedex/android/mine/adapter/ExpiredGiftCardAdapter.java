/*
 * Shows expired gift cards in one of two layouts chosen by item type, 0 or 1. Each bind loads the
 * avatar through ImageUtils and fills in the nickname, due time and number. For both types, the
 * remaining-uses text is overwritten with the expired label, so no count is shown.
 */
package com.dorvedex.android.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.GiftCardBean;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.widget.CircleImageView;

import java.util.List;

public class ExpiredGiftCardAdapter extends BaseMultiItemQuickAdapter<GiftCardBean, BaseViewHolder> {

    public ExpiredGiftCardAdapter(List<GiftCardBean> data) {
        super(data);

        addItemType(0, R.layout.item_giftcard_xc);
        addItemType(1, R.layout.item_giftcard_bxc);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftCardBean item) {
        if (item == null) {
            return;
        }

        CircleImageView imageCardAvatar = helper.getView(R.id.imageCardAvatar);
        // The avatar string and the circular image view are handed to ImageUtils.getPic along with
        // the adapter's context.
        ImageUtils.getPic(item.getAvatar(),imageCardAvatar,mContext);
        helper.setText(R.id.textCardName,item.getNickname());
        helper.setText(R.id.textCardYxq,"有效期至:"+item.getDuetime());
        helper.setText(R.id.textCardNo,"No."+item.getNumbers());

        TextView textCardSycs = helper.getView(R.id.textCardSycs);
        textCardSycs.setText("已过期");
    }
}
