/*
 * Shows shopping cart rows and marks which ones are selected. refresh stores the ids of the given
 * cart items as the selected set and redraws every row. convert then picks the selected or
 * unselected icon by checking whether a row's id is in that set. Taps on decrease, increase and
 * the select icon are registered as child clicks for the owner to handle.
 */
package com.dorvedex.android.mall.adapter;

import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvedex.android.R;
import com.dorvedex.android.mall.bean.CarGoodsDetailBean;
import com.dorvedex.android.mall.bean.CartGoodsBean;
import com.dorvedex.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车适配器
 */
public class ShoppingCartAdapter extends BaseQuickAdapter<CartGoodsBean, BaseViewHolder> {

    //    记录选择的购物车行id
    private List<Integer> list;


    public ShoppingCartAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsBean item) {
        if (item == null) {
            return;
        }
//        从购物车数据中获取商品详情
        CarGoodsDetailBean goodsDetail = item.getGoods();
//        图片
        String image = goodsDetail.getImage();
        //        商品名称
        String title = goodsDetail.getTitle();
        //        描述
        String subtitle = goodsDetail.getSubtitle();

//        价格
        String price = item.getSku_price() == null ? goodsDetail.getPrice() : item.getSku_price().getPrice();

        ImageView imageGoodsPicture = helper.getView(R.id.imageCartGoodsPicture);
        ImageUtils.getPic(image, imageGoodsPicture, mContext);
        helper.setText(R.id.textName, title);
        helper.setText(R.id.textDes, subtitle);
        // The price comes from the cart line's SKU when it has one, and otherwise from the goods
        // itself.
        helper.setText(R.id.textPrice, price);
        EditText etAmount = helper.getView(R.id.etAmount);

        etAmount.setText("" + item.getGoods_num());
        // The quantity field is made non-focusable so it cannot be typed into; the decrease and
        // increase buttons are registered for clicks below.
        etAmount.setFocusable(false);
        etAmount.setFocusableInTouchMode(false);
        // Until refresh is first called, list is null and every row shows the unselected icon.
        if (list != null && list.size() > 0 && list.contains(item.getId())) {
            helper.setBackgroundRes(R.id.imageCartSelect, R.mipmap.icon_select);
        } else {
            helper.setBackgroundRes(R.id.imageCartSelect, R.mipmap.icon_noselect);
        }
        helper.addOnClickListener(R.id.btnDecrease);
        helper.addOnClickListener(R.id.btnIncrease);
        helper.addOnClickListener(R.id.imageCartSelect);


    }


    /**
     * Replaces the selected set with the ids of all given items, so the full cart selects every
     * row and an empty list deselects all.
     */
    public void refresh(List<CartGoodsBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        for (CartGoodsBean item :
                data) {
            list.add(item.getId());
        }
        notifyDataSetChanged();


    }
}
