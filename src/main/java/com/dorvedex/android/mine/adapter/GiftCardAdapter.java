/*
 * Shows active gift cards in two layouts chosen by item type: 0 for cards with a remaining-use
 * count and 1 for unlimited cards. Each bind loads the avatar, sets the nickname, due time and
 * number, then writes the remaining-uses line according to the type.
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

public class GiftCardAdapter extends BaseMultiItemQuickAdapter<GiftCardBean, BaseViewHolder> {

    public GiftCardAdapter(List<GiftCardBean> data) {
        super(data);

        //设置对应布局的类型，取值必须是一个非负整数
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
        // Type 0 shows the count from getShengyu, so 3 gives "剩余次数:3". Type 1 shows a fixed
        // unlimited label.
        switch (item.getItemType()) {
            case 0:
                //剩余次数
                textCardSycs.setText("剩余次数:"+item.getShengyu());
                break;
            case 1:
                //不限次
                textCardSycs.setText("剩余次数: 不限次");
                break;
        }

    }
}
