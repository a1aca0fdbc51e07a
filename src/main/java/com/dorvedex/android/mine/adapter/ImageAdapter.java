/*
 * Shows images in the certificate row layout in view-only form: each row's delete control is
 * hidden, and the string is handed to ImageUtils.getPic for the image view.
 */
package com.dorvedex.android.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.utils.ImageUtils;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageDelete = helper.getView(R.id.imageDelete);
        // GONE rather than INVISIBLE, so the hidden control takes no space.
        imageDelete.setVisibility(View.GONE);

        ImageUtils.getPic(item,helper.getView(R.id.imageCertificate),mContext);
    }
}
