/*
 * Runs the order-confirmation screen: it parses a JSON goods list from the launching intent, then
 * asks the server for applicable coupons, the user's addresses and a pre-order quote, and fills
 * the product, store, address and total views from the replies. The fields addBeans, addressId,
 * yhqId and storeId hold the current selection and are shared by every request. Changing a
 * quantity, the address or the coupon re-sends the pre-order request so the shown total follows
 * the selection. Submitting posts the same selection with the remark and store id, then opens the
 * payment screen with the returned order number and total and closes this one.
 */
package com.dorvedex.android.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.bean.CouponBean;
import com.dorvedex.android.home.bean.NewGoodsListBean;
import com.dorvedex.android.mine.bean.AddressListBean;
import com.dorvedex.android.mine.bean.PjzxAddBean;
import com.dorvedex.android.mine.ui.EditAddressActivity;
import com.dorvedex.android.mine.ui.PayTypeActivity;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.AmountView;
import com.dorvedex.android.widget.dialog.CouponDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单信息
 */
public class OrderMsgActivity extends BaseAppCompatActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.layoutAddress)
    LinearLayout layoutAddress;
    @BindView(R.id.textNamePhone)
    TextView textNamePhone;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.imageGoodsPhoto)
    ImageView imageGoodsPhoto;
    @BindView(R.id.textGoodsName)
    TextView textGoodsName;
    @BindView(R.id.textGoodsDes)
    TextView textGoodsDes;
    @BindView(R.id.textGoodsPrice)
    TextView textGoodsPrice;
    @BindView(R.id.textKc)
    TextView textKc;
    @BindView(R.id.amountView)
    AmountView amountView;
    @BindView(R.id.layoutYhq)
    LinearLayout layoutYhq;
    @BindView(R.id.textYhqqs)
    TextView textYhqqs;
    @BindView(R.id.textYhqDes)
    TextView textYhqDes;
    @BindView(R.id.textAllMoney)
    TextView textAllMoney;
    @BindView(R.id.editRemark)
    EditText editRemark;
    @BindView(R.id.btnTjdd)
    Button btnTjdd;
    @BindView(R.id.imageJgGoodsPhoto)
    ImageView imageJgGoodsPhoto;
    @BindView(R.id.textJgGoodsName)
    TextView textJgGoodsName;
    @BindView(R.id.textJgGoodsDes)
    TextView textJgGoodsDes;
    @BindView(R.id.textJgGoodsPrice)
    TextView textJgGoodsPrice;
    @BindView(R.id.textJgKc)
    TextView textJgKc;
    @BindView(R.id.amountViewJg)
    AmountView amountViewJg;
    @BindView(R.id.layoutJg)
    LinearLayout layoutJg;
    @BindView(R.id.layoutServiceDes)
    LinearLayout layoutServiceDes;
    @BindView(R.id.layoutFwmd)
    LinearLayout layoutFwmd;
    @BindView(R.id.textFwmd)
    TextView textFwmd;
    @BindView(R.id.viewFwmd)
    View viewFwmd;
    private int id;
    private String price;
    private int stock;
    private int goodsId;
    private String type;
    /**
     * Goods parsed from the "goods_list" extra; every request serialises this same list, and the
     * quantity listeners write new goods_num values into entries 0 and 1 in place.
     */
    private List<PjzxAddBean> addBeans;
    private String goodsList;
    private String consignee;
    private String phone;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    /**
     * Stays 0 until a default address is found or one is picked, so the first pre-order and coupon
     * requests go out with address_id 0; onActivityResult can also set it to -1 when the picker
     * returns no "id" extra.
     */
    private int addressId = 0;
    private String remark;
    /**
     * Null until a coupon list request succeeds; the coupon row opens the dialog only when this
     * list is non-empty.
     */
    private List<CouponBean> couponBeans;
    /**
     * Chosen coupon id, 0 meaning none; only the coupon dialog's finish callback changes it.
     */
    private int yhqId = 0;
    /**
     * Store id from the last successful store lookup, sent as store_id when the order is created;
     * it stays 0 if no lookup has succeeded.
     */
    private int storeId;
    /**
     * Raw JSON text of the last successful coupon list response, handed whole to CouponDialog,
     * which parses it itself.
     */
    private String result1;
    private int goodsId1;
    private AMapLocationClient mLocationClient;
    private double longitude;
    private double latitude;
    private String jg;
    private Object resultData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordermsg);
        // Binding must follow setContentView so the annotated views exist before initView touches
        // them.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("订单信息");
        Intent intent = getIntent();
        goodsList = intent.getStringExtra("goods_list");
        type = intent.getStringExtra("type");
        // Only the value "service" shows the service description and store rows; any other type
        // hides both.
        if (type.equals("service")) {
            layoutServiceDes.setVisibility(View.VISIBLE);
            layoutFwmd.setVisibility(View.VISIBLE);
        } else {
            layoutServiceDes.setVisibility(View.GONE);
            layoutFwmd.setVisibility(View.GONE);
        }

        // addBeans must be filled before the three requests below, because each of them serialises
        // it.
        addBeans = JSONObject.parseArray(goodsList, PjzxAddBean.class);
        getCouponList();//获取优惠券
        getAddressList();
        // This first quote is sent before any address is known, so it uses address_id 0;
        // getAddressList sends it again once the default address sets addressId.
        getPreOrder();
    }

    /**
     * 获取服务门店
     */
    private void getFjmd() {
        Map<String, String> params = new HashMap<>();
        // Looks up the serving store for the selected address, sending the address id as a form
        // string.
        params.put("id", addressId + "");
        LogUtils.i("code32", addressId + "-----------------门店数据id--------------");
        OKHttpHelper okHttpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code32", result + "-----------------门店数据--------------");
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        // Kept for sendCreatOrder; getIntValue gives 0 when the response has no
                        // id.
                        storeId = jsonObject.getIntValue("id");
                        String name = jsonObject.getString("name");
                        // An empty store name hides the store row and its divider; a non-empty
                        // name is shown only for service orders, so other types keep the row
                        // hidden from initView.
                        if (TypeHelper.isNullOrEmpty(name)) {
                            layoutFwmd.setVisibility(View.GONE);
                            viewFwmd.setVisibility(View.GONE);
                        } else {
                            if (type.equals("service")) {
                                layoutFwmd.setVisibility(View.VISIBLE);
                                textFwmd.setText(name);
                            }
                        }
                    } else {
                        // On a failed lookup the server message is shown and the store row is
                        // hidden, but storeId keeps any earlier value.
                        showToast(ajaxResult.getMsg());
                        layoutFwmd.setVisibility(View.GONE);
                        viewFwmd.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        };
        okHttpHelper.executeForm(this, "https://api.shop.example/api/store/index", params);
    }

    /**
     * 获取预下单
     */
    private void getPreOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_list", addBeans);
        params.put("from", "goods");
        params.put("address_id", addressId);
        // Unlike the coupon list request, the quote carries the chosen coupon, so the returned
        // total already includes its discount.
        params.put("coupons_id", yhqId);
        LogUtils.i("code32", params + "-----------------------预付款订参数-------------------");
        OKHttpHelper okHttpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code32", result + "-----------------------预付款订单结果-------------------");
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        String total_fee = jsonObject.getString("total_fee");
                        // The total is shown exactly as the server formats it, with a currency
                        // sign in front; nothing is computed locally.
                        textAllMoney.setText("¥" + total_fee);
                        JSONArray new_goods_list = jsonObject.getJSONArray("new_goods_list");
                        // More than one quoted item shows the second product block; only entries 0
                        // and 1 are ever displayed. A list of two or more items takes this branch,
                        // while one item takes the else branch.
                        if (new_goods_list.size() > 1) {
                            List<NewGoodsListBean> newGoodsListBeans = JSONObject.parseArray(JSON.toJSONString(new_goods_list), NewGoodsListBean.class);
                            layoutJg.setVisibility(View.VISIBLE);
                            JSONObject detail = JSONObject.parseObject(JSON.toJSONString(newGoodsListBeans.get(0).getDetail()));
                            //商品
                            ImageUtils.getPic(detail.getString("image"), imageGoodsPhoto, context);
                            String title = detail.getString("title");
                            textGoodsName.setText(title);
                            String subtitle = detail.getString("subtitle");
                            textGoodsDes.setText(subtitle);
                            // The first item's price comes from its current_sku_price object,
                            // while the second item's price is read from the detail's own price
                            // field further down.
                            JSONObject current_sku_price = detail.getJSONObject("current_sku_price");
                            String price = current_sku_price.getString("price");
                            textGoodsPrice.setText("¥" + price);
                            int stock = detail.getInteger("stock");
                            textKc.setText("库存:" + stock);
                            amountView.setGoods_storage(stock);
                            // The listener assumes entry 0 of addBeans matches the first quoted
                            // item. A new amount is stored there, then both the coupon list and
                            // the quote are fetched again so the available coupons and the total
                            // follow the quantity.
                            amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                                @Override
                                public void onAmountChange(View view, int amount) {
                                    addBeans.get(0).setGoods_num(amount);
                                    getCouponList();
                                    getPreOrder();
                                }
                            });

                            //第二件商品
                            JSONObject detail1 = JSONObject.parseObject(JSON.toJSONString(newGoodsListBeans.get(1).getDetail()));
                            ImageUtils.getPic(detail1.getString("image"), imageJgGoodsPhoto, context);
                            String title1 = detail1.getString("title");
                            textJgGoodsName.setText(title1);
                            String subtitle1 = detail1.getString("subtitle");
                            textJgGoodsDes.setText(subtitle1);
                            String price1 = detail1.getString("price");
                            textJgGoodsPrice.setText("¥" + price1);
                            int stock1 = detail1.getInteger("stock");
                            textJgKc.setText("库存:" + stock1);
                            amountViewJg.setGoods_storage(stock1);
                            // Mirrors the first listener for the second item, updating entry 1 of
                            // addBeans.
                            amountViewJg.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                                @Override
                                public void onAmountChange(View view, int amount) {
                                    addBeans.get(1).setGoods_num(amount);
                                    getCouponList();
                                    getPreOrder();
                                }
                            });
                        } else {
                            // This branch handles zero or one item. With an empty new_goods_list,
                            // get(0) throws, the empty catch swallows it, and the views keep their
                            // previous content.
                            List<NewGoodsListBean> newGoodsListBeans = JSONObject.parseArray(JSON.toJSONString(new_goods_list), NewGoodsListBean.class);
                            // Hides the second product block, which an earlier two-item quote may
                            // have shown.
                            layoutJg.setVisibility(View.GONE);
                            JSONObject detail = JSONObject.parseObject(JSON.toJSONString(newGoodsListBeans.get(0).getDetail()));
                            //商品
                            ImageUtils.getPic(detail.getString("image"), imageGoodsPhoto, context);
                            String title = detail.getString("title");
                            textGoodsName.setText(title);
                            String subtitle = detail.getString("subtitle");
                            textGoodsDes.setText(subtitle);
                            JSONObject current_sku_price = detail.getJSONObject("current_sku_price");
                            String price = current_sku_price.getString("price");
                            LogUtils.i("code32", price + "-----------------------商品价格---------------------");

                            textGoodsPrice.setText("¥" + price);
                            int stock = detail.getInteger("stock");
                            textKc.setText("库存:" + stock);
                            amountView.setGoods_storage(stock);
                            amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                                @Override
                                public void onAmountChange(View view, int amount) {
                                    addBeans.get(0).setGoods_num(amount);
                                    getCouponList();
                                    getPreOrder();
                                }
                            });
                        }
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        };
        okHttpHelper.executeJson(this, "https://api.shop.example/api/order/pre", JSON.toJSONString(params));
    }

    /**
     * 获取优惠券列表
     */
    private void getCouponList() {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_list", addBeans);
        params.put("from", "goods");
        params.put("address_id", addressId);
        // The coupon list request always sends coupon id "0" regardless of yhqId, so the listed
        // coupons do not depend on the current choice.
        params.put("coupons_id", "0");
        LogUtils.i("code33", JSON.toJSONString(params) + "--------------优惠券列表参数----------------");
        OKHttpHelper okHttpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // Both values are replaced only on success; after a failed reply the
                        // dialog still opens with the previous list.
                        result1 = result;
                        Object data = ajaxResult.getData();
                        couponBeans = JSONObject.parseArray(JSON.toJSONString(data), CouponBean.class);
                    }
                } catch (Exception e) {
                }
            }
        };
        okHttpHelper.executeJson(this, "https://api.shop.example/api/order/coupons/index", JSON.toJSONString(params));
    }

    @OnClick({R.id.imageBack, R.id.btnTjdd, R.id.layoutAddress, R.id.layoutYhq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.btnTjdd:
                // The remark is read at submit time, so edits up to the tap are included.
                remark = editRemark.getText().toString().trim();
                sendCreatOrder();
                break;
            case R.id.layoutAddress:
                // Request code 0 is the one onActivityResult checks to take the picked address.
                Intent intent = new Intent(this, EditAddressActivity.class);
                intent.putExtra("isRepair", "1");
                startActivityForResult(intent, 0);
                break;
            case R.id.layoutYhq:
                // couponBeans only decides whether the dialog may open; the dialog itself is built
                // from the raw response text in result1.
                if (couponBeans != null && couponBeans.size() > 0) {

                    CouponDialog couponDialog = new CouponDialog(context, result1);
                    couponDialog.show();
                    couponDialog.setCancelListener(new CouponDialog.CancelListener() {
                        @Override
                        public void finish(int id, String qs, String des) {
                            // A chosen coupon replaces yhqId and the labels, then the quote is
                            // refreshed so the total shows the discount.
                            yhqId = id;
                            textYhqDes.setText(des);
                            textYhqqs.setText(qs);
                            couponDialog.dismiss();
                            getPreOrder();
                        }

                        @Override
                        public void close() {
                            // Closing the dialog leaves yhqId and the labels unchanged.
                            couponDialog.dismiss();
                        }
                    });
                } else {
                    showToast("暂无可用的优惠券");
                }
                break;
        }
    }

    /**
     * 创建订单
     */
    private void sendCreatOrder() {
        Map<String, Object> params = new HashMap<>();
        List<PjzxAddBean> addList = new ArrayList<>();
        // The goods are copied into a new list, but the bean objects inside are the same ones the
        // quantity listeners modify.
        addList.addAll(addBeans);
        params.put("goods_list", addList);
        params.put("from", "goods");
        params.put("address_id", addressId);
        // String.valueOf of an int always gives a non-empty string, so coupons_id is sent as
        // yhqId, which is 0 when no coupon was chosen.
        if (TypeHelper.isNullOrEmpty(String.valueOf(yhqId))) {
            params.put("coupons_id", "0");
        } else {
            params.put("coupons_id", yhqId);
        }
        params.put("remark", remark);
        // Sent as a string; it is 0 when no store lookup has succeeded.
        params.put("store_id", storeId + "");
        OKHttpHelper okHttpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                // On success the order number and server total are passed to the payment screen,
                // and finish() removes this screen from the back stack.
                if (ajaxResult != null && ajaxResult.getCode() == 1) {
                    showToast(ajaxResult.getMsg());
                    JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                    String order_sn = jsonObject.getString("order_sn");
                    String total_fee = jsonObject.getString("total_fee");
                    Intent intent = new Intent(OrderMsgActivity.this, PayTypeActivity.class);
                    intent.putExtra("orderSn", order_sn);
                    intent.putExtra("price", total_fee);
                    startActivity(intent);
                    finish();
                } else {
                    // A reply that cannot be parsed into an AjaxResult shows the fixed failure
                    // text instead of a server message.
                    showToast(ajaxResult == null ? "订单创建失败" : ajaxResult.getMsg());
                }
            }
        };
        okHttpHelper.executeJson(this, "https://api.shop.example/api/order/createOrder", JSON.toJSONString(params));
    }


    /**
     * 获取地址列表
     */

    private void getAddressList() {
        // The address list request sends no parameters.
        final HashMap<String, String> params = new HashMap<>();
        OKHttpHelper okHttpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        List<AddressListBean> addressListBeans = JSONObject.parseArray(JSON.toJSONString(ajaxResult.getData()), AddressListBean.class);
                        // Every address flagged "1" as default overwrites the address fields and
                        // starts a store lookup and a new quote, so with several defaults the last
                        // one wins after extra requests.
                        for (int i = 0; i < addressListBeans.size(); i++) {
                            if (addressListBeans.get(i).getIs_default().equals("1")) {
                                AddressListBean addressListBean = addressListBeans.get(i);
                                consignee = addressListBean.getConsignee();
                                phone = addressListBean.getPhone();
                                provinceName = addressListBean.getProvince_name();
                                cityName = addressListBean.getCity_name();
                                areaName = addressListBean.getArea_name();
                                address = addressListBean.getAddress();
                                int id = addressListBean.getId();
                                // A local id is declared here before it is copied to addressId, so
                                // the class field id is left untouched.
                                addressId = id;
                                getFjmd();
                                getPreOrder();
                            }
                        }
                        // An empty consignee means no default address has been applied. The prompt
                        // is shown and the address and store rows are hidden until the user picks
                        // an address.
                        if (TypeHelper.isNullOrEmpty(consignee)) {
                            textNamePhone.setText("请选择收货地址");
                            textAddress.setVisibility(View.GONE);
                            layoutFwmd.setVisibility(View.GONE);
                            viewFwmd.setVisibility(View.GONE);
                        } else {
                            // Name and phone, and the address parts, are joined with no
                            // separators, unlike the picker result, which puts four spaces between
                            // name and phone.
                            textNamePhone.setText(consignee + phone);
                            textAddress.setText(provinceName + cityName + areaName + address);
                        }
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        };
        okHttpHelper.executeForm(this, "https://api.shop.example/api/user_address/index", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {//接收到地址返回结果
            // Only a RESULT_OK reply is used; a cancelled pick leaves the current address and its
            // quote unchanged.
            if (resultCode == RESULT_OK) {//第二个参数-1代表有返回结果
                String name = data.getStringExtra("name");
                String mobile = data.getStringExtra("phone");
                String province = data.getStringExtra("province");
                String city = data.getStringExtra("city");
                String qu = data.getStringExtra("area");
                String addressLine = data.getStringExtra("address");
                // A missing "id" extra sets addressId to -1, and that value then goes to the store
                // lookup and the quote.
                addressId = data.getIntExtra("id", -1);
                textNamePhone.setText(name + "    " + mobile);
                textAddress.setVisibility(View.VISIBLE);
                textAddress.setText(province + city + qu + addressLine);
                // A new address can change both the serving store and the price, so both requests
                // are sent again.
                getFjmd();
                getPreOrder();
            }
        }
    }
}
