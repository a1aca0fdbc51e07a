/*
 * Shows a grid of photo strings in which an empty entry stands for the add tile, drawn with a
 * placeholder image and no delete icon. allUploaded checks the grid against a map of upload
 * results keyed by the same strings.
 */
package com.dorvedex.android.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.TypeHelper;

import java.util.Map;

public class SelectImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private ImageView imageCertificate;
    private ImageView imageDelete;
    public SelectImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        imageCertificate = helper.getView(R.id.imageCertificate);
        imageDelete = helper.getView(R.id.imageDelete);

        if (TypeHelper.isNullOrEmpty(item)){
            imageCertificate.setImageResource(R.mipmap.ic_openshop_just);
            imageDelete.setVisibility(View.GONE);
        }else {
            ImageUtils.getPic(item,imageCertificate,mContext);
            imageDelete.setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.imageDelete);

    }

    /** Whether every photo in the grid (the empty add tile aside) has its uploaded URL in the map. */
    public boolean allUploaded(Map<String, String> uploadedUrls) {
        for (String image : getData()) {
            // Empty entries are skipped. For example, data [a, "", b] with only a in the map
            // returns false, and a grid with no photos returns true.
            if (!TypeHelper.isNullOrEmpty(image) && !uploadedUrls.containsKey(image)) {
                return false;
            }
        }
        return true;
    }

}
