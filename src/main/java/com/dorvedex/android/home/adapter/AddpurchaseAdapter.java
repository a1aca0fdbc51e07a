/*
 * Binds purchase-add beans to rows with an image, a title and a ¥-prefixed price, and keeps one
 * selected row. setSelectItem stores a row position and rebinds every row, and binding clears the
 * checked flag on any row at a different position.
 */
package com.dorvedex.android.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.PjzxAddBean;
import com.dorvedex.android.utils.ImageUtils;

public class AddpurchaseAdapter extends BaseQuickAdapter<PjzxAddBean, BaseViewHolder> {
    /**
     * Row position that may stay checked; it is 0 until setSelectItem is called, so until then
     * every row except the first is cleared.
     */
    private int position;

    public AddpurchaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PjzxAddBean item) {
        ImageUtils.getPic(item.getImage(), helper.<ImageView>getView(R.id.imageJgPicture), mContext);
        helper.setText(R.id.textJgName, item.getTitle());
        helper.setText(R.id.textJgPrice, "¥" + item.getPrice());
        ImageView select = helper.getView(R.id.imageJgSelect);
        // This only ever unchecks: the row at the stored position keeps whatever checked flag its
        // bean already has, so that bean must already be checked for its icon to show as selected.
        if (position != helper.getLayoutPosition()) {
            item.setChecked(false);
        }
        select.setSelected(item.isChecked());
    }

    public void setSelectItem(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
