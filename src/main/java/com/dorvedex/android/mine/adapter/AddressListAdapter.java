/*
 * Binds each mailing-address entry to one row of the given layout, showing the recipient name,
 * phone, a default-address marker and the full address text. The edit control is registered as a
 * child click target, so the hosting screen receives its taps through the adapter's child-click
 * listener.
 */
package com.dorvedex.android.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.bean.AddressListBean;

/**
 * 邮寄地址
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {

    public AddressListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean item) {
        helper.setText(R.id.textName,item.getConsignee());
        helper.setText(R.id.textPhone,item.getPhone());

        TextView textDefault = helper.getView(R.id.textDefault);
        // Only the exact string "0" hides the marker; any other value shows it. INVISIBLE keeps
        // the marker's space in the row.
        if (item.getIs_default().equals("0")){
            textDefault.setVisibility(View.INVISIBLE);
        }else{
            textDefault.setVisibility(View.VISIBLE);
        }
        // Province, city, area and street are joined directly, with no separators between them.
        helper.setText(R.id.textAddressDetails,item.getProvince_name()+item.getCity_name()+item.getArea_name()+item.getAddress());
        helper.addOnClickListener(R.id.textEdit);
    }
}
