/*
 * Shows the cart in a list and lets the user select rows, change quantities, delete selected rows
 * and turn the selection into an order. On create it starts two requests: one for the cart and one
 * for the default address. The cart response fills cartGoodsBeans and the adapter, and the address
 * response fills addressListBean, which checkout needs. Selection lives in two parallel lists,
 * cartGoodsBeans1 for cart rows and carGoodsDetailBeans for their goods, and selection and
 * quantity changes recompute the total from cartGoodsBeans1. Edit mode swaps the total and
 * checkout button for a delete button and sends quantity changes to the server at once; a
 * successful server edit clears the selection and reloads the cart.
 */
package com.dorvedex.android.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mall.adapter.ShoppingCartAdapter;
import com.dorvedex.android.mall.bean.CarGoodsDetailBean;
import com.dorvedex.android.mall.bean.CartGoodsBean;
import com.dorvedex.android.mine.bean.AddressListBean;
import com.dorvedex.android.mine.ui.PayTypeActivity;
import com.dorvedex.android.utils.ArithUtils;
import com.dorvedex.android.utils.JSONUtils;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.StringUtils;
import com.dorvedex.android.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textTopRight)
    TextView textTopRight;
    @BindView(R.id.rvShoppingCartList)
    RecyclerView rvShoppingCartList;
    @BindView(R.id.imageSelectAll)
    ImageView imageSelectAll;
    @BindView(R.id.textAllMoney)
    TextView textAllMoney;
    @BindView(R.id.btnSettlement)
    Button btnSettlement;
    @BindView(R.id.tv_shop_car_del)
    TextView tv_shop_car_del;


    private ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Goods of the selected rows, added and removed together with cartGoodsBeans1; the row click
     * handler checks its size to tell whether anything is selected.
     */
    private List<CarGoodsDetailBean> carGoodsDetailBeans = new ArrayList<>();
    /**
     * Selected cart rows; the source for the total, the delete request and the order's goods list.
     */
    private List<CartGoodsBean> cartGoodsBeans1 = new ArrayList();
    /**
     * Full cart as last parsed from the server; null until the first cart response is handled, and
     * replaced on each reload.
     */
    private List<CartGoodsBean> cartGoodsBeans;
    /**
     * Edit mode flag, toggled by the top-right text; when true the bottom bar shows delete instead
     * of the total and checkout.
     */
    private boolean isdelete = false;
    /**
     * Mirrors the select-all icon; setSelectAll reads it to choose between selecting every row and
     * clearing the selection.
     */
    private boolean isSelectAll = false;
    /**
     * Default address from getDefaultAddress; stays null until that request succeeds, and checkout
     * stops with a toast while it is null.
     */
    private AddressListBean addressListBean;
    @BindView(R.id.textHj)
    TextView textHj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppingcart);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
        getDefaultAddress();
    }

    /**
     * Sets up the title bar, divider, layout manager and adapter, then requests the cart before
     * wiring the row child-click handler.
     */
    private void initView() {
        textTitle.setText("购物车");
        textTopRight.setText("编辑");
        textTopRight.setVisibility(View.VISIBLE);
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(context)
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false).build();
        rvShoppingCartList.addItemDecoration(gridItemDecoration);
        shoppingCartAdapter = new ShoppingCartAdapter(R.layout.item_cart_list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvShoppingCartList.setLayoutManager(manager);
        rvShoppingCartList.setAdapter(shoppingCartAdapter);
        getList();
        // Handles the decrease, increase and select controls inside each row; position indexes the
        // adapter's data, which is cartGoodsBeans after a load.
        shoppingCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CartGoodsBean mData = (CartGoodsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btnDecrease:
                        // The quantity floor is 1, so at 1 a decrease click does nothing. Both the
                        // goods' checkNum and the row's goods_num are updated so the row and the
                        // total agree.
                        if (mData.getGoods_num() > 1) {
                            int num = mData.getGoods_num();
                            CarGoodsDetailBean detailBean = mData.getGoods();
                            detailBean.setCheckNum(num - 1);
                            mData.setGoods_num(num - 1);
                            shoppingCartAdapter.setData(position, mData);
                            // The new quantity is sent to the server right away only in edit mode.
                            // Outside edit mode the change stays local and reaches the server only
                            // as goods_num in an order.
                            if (isdelete) {
                                editCar("change", "" + (num - 1), "" + mData.getId());
                            }
                            // The total is recomputed only when something is selected, since only
                            // selected rows contribute to it.
                            if (carGoodsDetailBeans.size() > 0) {
                                setPrice();
                            }
                        }

                        break;
                    case R.id.btnIncrease:
                        int num = mData.getGoods_num();
                        CarGoodsDetailBean detailBean = mData.getGoods();
                        detailBean.setCheckNum(num + 1);
                        mData.setGoods_num(num + 1);
                        shoppingCartAdapter.setData(position, mData);
                        if (isdelete) {
                            editCar("change", "" + (num + 1), "" + mData.getId());
                        }
                        if (carGoodsDetailBeans.size() > 0) {
                            setPrice();
                        }
                        break;
                    // Toggles one row. If its id is already in the selection, the row is removed
                    // and select-all is turned off; otherwise the row is added.
                    case R.id.imageCartSelect:
                        boolean isHave = false;
                        if (carGoodsDetailBeans.size() > 0) {
                            // The search is skipped when nothing is selected, since the row cannot
                            // be present then. Breaking right after the removals stops iteration
                            // over the list that was just modified.
                            for (CartGoodsBean item : cartGoodsBeans1) {
                                if (item.getId() == mData.getId()) {
                                    isHave = true;
                                    carGoodsDetailBeans.remove(mData.getGoods());
                                    cartGoodsBeans1.remove(mData);
                                    shoppingCartAdapter.refresh(cartGoodsBeans1);
                                    setPrice();
                                    imageSelectAll.setBackgroundResource(R.mipmap.icon_noselect);
                                    isSelectAll = false;
                                    break;
                                }
                            }
                        }
                        // The removal is finished, so return before the add path below re-adds the
                        // row.
                        if (isHave) {
                            return; //表示已经移除了
                        }
                        carGoodsDetailBeans.add(mData.getGoods());
                        cartGoodsBeans1.add(mData);
                        shoppingCartAdapter.refresh(cartGoodsBeans1);
                        // The select-all icon turns on once the selection size equals the full
                        // cart size, e.g. when the third row of a three-row cart is selected.
                        if (cartGoodsBeans1.size() == cartGoodsBeans.size()) {
                            imageSelectAll.setBackgroundResource(R.mipmap.icon_select);
                            isSelectAll = true;
                        }
                        setPrice();
                        break;
                }
            }
        });
    }

    /**
     * Requests the cart with no parameters. On success it replaces the adapter data and resets the
     * total, select-all state and bottom bar; it leaves clearing the selection lists to the
     * caller.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        Object o = ajaxResult.getData();
                        // The server's data field is re-serialized and parsed as a list of
                        // CartGoodsBean.
                        cartGoodsBeans = JSONObject.parseArray(JSON.toJSONString(o), CartGoodsBean.class);
                        // An empty cart gets the empty-state layout; setNewData still runs, so a
                        // cart that became empty clears the list.
                        if (cartGoodsBeans.size() > 0) {
                        } else {
                            shoppingCartAdapter.setEmptyView(R.layout.layout_empty_view, rvShoppingCartList);
                        }
                        shoppingCartAdapter.setNewData(cartGoodsBeans);
                        // The total resets to zero because a reload also turns select-all off.
                        textAllMoney.setText("0.00");
                        imageSelectAll.setBackgroundResource(R.mipmap.icon_noselect);
                        isSelectAll = false;

                        // The bottom bar and top-right label are re-synced to edit mode, since a
                        // reload can happen in either mode.
                        if (isdelete == false) {
                            textAllMoney.setVisibility(View.VISIBLE);
                            textHj.setVisibility(View.VISIBLE);
                            btnSettlement.setVisibility(View.VISIBLE);
                            tv_shop_car_del.setVisibility(View.INVISIBLE);
                            textTopRight.setText("编辑");
                        } else {
                            textAllMoney.setVisibility(View.INVISIBLE);
                            textHj.setVisibility(View.INVISIBLE);
                            btnSettlement.setVisibility(View.INVISIBLE);
                            tv_shop_car_del.setVisibility(View.VISIBLE);
                            textTopRight.setText("完成");
                        }

                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    // Keeps cartGoodsBeans non-null after a failed parse, so setSelectAll and the
                    // size comparison in the row handler can still use it.
                    if (cartGoodsBeans == null) {
                        cartGoodsBeans = new ArrayList<>();
                    }
                    showToast("购物车数据加载失败");
                }
            }
        }.executeForm(this, "https://mall.example/api/cart/index", map);

    }


    /**
     * Dispatches clicks from the title bar, select-all, checkout and delete controls; textQx and
     * imageSelectAll share one path.
     */
    @OnClick({R.id.btnSettlement, R.id.imageBack, R.id.textQx, R.id.textTopRight, R.id.imageSelectAll, R.id.tv_shop_car_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.textQx:
            case R.id.imageSelectAll:
                // Both selection lists are emptied first. setSelectAll then either rebuilds them
                // from the full cart without duplicates or leaves them empty to deselect
                // everything.
                cartGoodsBeans1.clear();
                carGoodsDetailBeans.clear();
                setSelectAll();
                break;
            case R.id.textTopRight:
                // Flips edit mode and swaps which bottom controls are visible; the selection
                // itself is kept.
                if (isdelete) {
                    isdelete = false;
                    textAllMoney.setVisibility(View.VISIBLE);
                    textHj.setVisibility(View.VISIBLE);
                    btnSettlement.setVisibility(View.VISIBLE);
                    tv_shop_car_del.setVisibility(View.INVISIBLE);
                    textTopRight.setText("编辑");
                } else {
                    isdelete = true;
                    textAllMoney.setVisibility(View.INVISIBLE);
                    textHj.setVisibility(View.INVISIBLE);
                    btnSettlement.setVisibility(View.INVISIBLE);
                    tv_shop_car_del.setVisibility(View.VISIBLE);
                    textTopRight.setText("完成");
                }
                break;
            case R.id.btnSettlement:
                // Checkout needs the default address id for the order request.
                if (addressListBean == null) {
                    showToast("请先确定默认收货地址!");
                    return;
                }
                sendCrateOrder();
                break;
            case R.id.tv_shop_car_del:
                // An empty value makes editCar send every selected row id instead of a single id.
                editCar("delete", "", "");
                break;
        }
    }

    /**
     * Selects all rows when select-all is off; otherwise it leaves the already-cleared selection
     * empty. It then refreshes the adapter and the total.
     */
    private void setSelectAll() {
        if (!isSelectAll) {
            for (CartGoodsBean carGoodsDetailBean : cartGoodsBeans) {
                carGoodsDetailBeans.add(carGoodsDetailBean.getGoods());
                cartGoodsBeans1.add(carGoodsDetailBean);
            }
            imageSelectAll.setBackgroundResource(R.mipmap.icon_select);
            isSelectAll = true;
        } else {
            imageSelectAll.setBackgroundResource(R.mipmap.icon_noselect);
            isSelectAll = false;
        }
        shoppingCartAdapter.refresh(cartGoodsBeans1);
        setPrice();
    }

    /**
     * Posts a cart edit. With a non-empty value it changes one row, sending value and the row id
     * under cart_list[]. With an empty value it sends the ids of all selected rows as indexed
     * keys, e.g. selected rows 7 and 9 give cart_list[0]=7 and cart_list[1]=9.
     */
    private void editCar(String act, String value, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("act", act);
        if (!StringUtils.isEmpty(value)) {
            map.put("value", value);
            map.put("cart_list[]", id);
        } else {
            for (int i = 0; i < cartGoodsBeans1.size(); i++) {
                map.put("cart_list[" + i + "]", "" + cartGoodsBeans1.get(i).getId());
            }
        }
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    // A successful edit drops the selection and reloads, so the selection never
                    // refers to rows the server has removed or changed.
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        carGoodsDetailBeans.clear();
                        cartGoodsBeans1.clear();
                        getList();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }

                } catch (Exception e) {
                    showToast("操作失败");
                    // Reloads even after a parse failure, so the list shows the server's current
                    // state.
                    getList();
                }
            }
        }.executeForm(this, "https://mall.example/api/cart/edit", map);


    }


    /**
     * Sums price times quantity over the selected rows with ArithUtils string arithmetic. It
     * prefers the row's SKU price and falls back to the goods price; e.g. SKU price 12.5 × 2 plus
     * goods price 3 × 1 gives 28, which saveSecond formats for display.
     */
    private void setPrice() {
        String price = "0";
        for (CartGoodsBean detailBean : cartGoodsBeans1) {
            price = ArithUtils.add(price, ArithUtils.mul(detailBean.getSku_price() != null ? detailBean.getSku_price().getPrice() : detailBean.getGoods().getPrice(), "" + detailBean.getGoods_num()));
        }

        textAllMoney.setText(ArithUtils.saveSecond(price));
    }

    /**
     * Fetches the default address into addressListBean. Parse failures are ignored and leave the
     * field as it was.
     */
    private void getDefaultAddress() {
        Map<String, String> map = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code30", result + "-----------------地址列表-------------------");
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        Object o = ajaxResult.getData();
                        addressListBean = JSONUtils.jsonString2Bean(JSON.toJSONString(o), AddressListBean.class);
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        }.executeForm(this, "https://mall.example/api/user_address/defaults", map);

    }


    /**
     * Builds one goods_list entry per selected row and posts it as JSON. On success it reads
     * order_sn and total_fee from the response and opens PayTypeActivity with them.
     */
    private void sendCrateOrder() {
        showLoading("");
        Map<String, Object> map = new HashMap<>();
        List<JSONObject> jsonObjects = new ArrayList<>();
        for (int i = 0; i < cartGoodsBeans1.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("goods_id", "" + cartGoodsBeans1.get(i).getGoods_id());
            jsonObject.put("goods_num", "" + cartGoodsBeans1.get(i).getGoods_num());
            jsonObject.put("sku_price_id", "" + cartGoodsBeans1.get(i).getSku_price_id());
            jsonObject.put("goods_price", "" + cartGoodsBeans1.get(i).getGoods().getPrice());
            jsonObject.put("dispatch_type", "express");
            jsonObjects.add(jsonObject);
        }
        map.put("goods_list", jsonObjects);
        map.put("from", "cart");
        // addressListBean is non-null here because onViewClicked returns before this call when it
        // is null.
        map.put("address_id", "" + addressListBean.getId());
        map.put("coupons_id", "0");
        map.put("order_type", "goods");
        map.put("buy_type", "alone");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());

                        JSONObject jsonObject = JSONObject.parseObject(ajaxResult.getDataString());
                        Intent intent = new Intent(ShoppingCartActivity.this, PayTypeActivity.class);
                        intent.putExtra("orderSn", jsonObject.getString("order_sn"));
                        intent.putExtra("price", jsonObject.getString("total_fee"));
                        startActivity(intent);
                        // The cart screen closes after opening payment, so back navigation from
                        // payment does not return to it.
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("订单创建失败");
                }
            }
        }.executeJSONObjectForm(this, "https://mall.example/api/order/createOrder", map);

    }
}
