package com.dorvedex.android.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.home.bean.CouponBean;

public class CyptListAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public CyptListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.addOnClickListener(R.id.btnCypt);
    }
}
