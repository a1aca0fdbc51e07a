/*
 * Shows each certificate image in a row by handing the item string, the row's image view and the
 * adapter's context to ImageUtils.getPic.
 */
package com.dorvedex.android.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.utils.ImageUtils;

public class CertificateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CertificateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageCertificate = helper.getView(R.id.imageCertificate);
        ImageUtils.getPic(item,helper.getView(R.id.imageCertificate),mContext);
    }
}
