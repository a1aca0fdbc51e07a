/*
 * Shows one service order. The order id, a status code and a type come from the launching Intent,
 * plus a sub-type when the type is "0". initView sets up the status banner and the two action
 * buttons from the status code, then the detail request fills the texts and the goods list from
 * the server reply. The same status code later decides whether the pay time row is shown and where
 * each button press leads. totalFee, orderSn and item are assigned only in the detail reply
 * handler, so button actions that read them rely on that reply having been handled first.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.housewarranty.ui.RepairActivity;
import com.dorvedex.android.mine.adapter.OrderDetailsGoodsAdapter;
import com.dorvedex.android.mine.bean.OrderDetailsBean;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.GridItemDecoration;
import com.dorvedex.android.widget.dialog.ActivationPop;
import com.dorvedex.android.widget.dialog.QRCodeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Methods used below without a declaration here, such as context, showToast, showLoading,
 * hideLoading and the status bar helpers, are inherited from BaseAppCompatActivity.
 */
public class ServiceOrderDetailsActivity extends BaseAppCompatActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageStatus)
    ImageView imageStatus;
    @BindView(R.id.textSOrderTitle)
    TextView textSOrderTitle;
    @BindView(R.id.textSOrderDes)
    TextView textSOrderDes;
    @BindView(R.id.rvSOList)
    RecyclerView rvSOList;
    @BindView(R.id.textFwmd)
    TextView textFwmd;
    @BindView(R.id.layoutFwmd)
    RelativeLayout layoutFwmd;
    @BindView(R.id.textSOName)
    TextView textSOName;
    @BindView(R.id.textSOPhone)
    TextView textSOPhone;
    @BindView(R.id.textSOAddress)
    TextView textSOAddress;
    @BindView(R.id.textSONum)
    TextView textSONum;
    @BindView(R.id.textSOCreatTime)
    TextView textSOCreatTime;
    @BindView(R.id.textSOPayTime)
    TextView textSOPayTime;
    @BindView(R.id.textSORemark)
    TextView textSORemark;
    @BindView(R.id.textSOPayMoney)
    TextView textSOPayMoney;
    @BindView(R.id.textSOMoney)
    TextView textSOMoney;
    @BindView(R.id.btnSOrderPay)
    Button btnSOrderPay;
    @BindView(R.id.layoutSOrderMoney)
    LinearLayout layoutSOrderMoney;
    @BindView(R.id.layoutPayTime)
    RelativeLayout layoutPayTime;
    @BindView(R.id.textSOType)
    TextView textSOType;
    @BindView(R.id.btnSOrderEdit)
    Button btnSOrderEdit;
    /**
     * Created in initView with the goods row layout, and filled from the detail reply through
     * setNewData.
     */
    private OrderDetailsGoodsAdapter orderDetailsGoodsAdapter;
    /**
     * Holds -1 when the launching Intent carries no "orderid" extra. It is sent as the "id" or
     * "order_id" form field in every request here.
     */
    private int orderid;
    /**
     * Status code from the Intent, such as "dfk", "jh" or "cuidan". It selects the banner and
     * button setup in initView, the pay time visibility in the reply, and the action taken by each
     * button.
     */
    private String data;
    /**
     * Forwarded unchanged as the "type" form field. When it equals "0", dai_type is also read from
     * the Intent and sent.
     */
    private String type;
    private String dai_type;
    /**
     * Total fee as the server returns it. It is shown with a ¥ prefix and passed as "price" to
     * PayTypeActivity.
     */
    private String totalFee;
    /**
     * Order number from the detail reply. It is shown on screen and passed to PayTypeActivity.
     */
    private String orderSn;
    /**
     * Goods of the order from the detail reply. Its first element supplies the data for the "ckqy"
     * and "pj" button actions.
     */
    private List<OrderDetailsBean.WlDetails> item;
    private List<OrderDetailsBean.WlDetails> wlDetails;
    /**
     * Kept in a field so the submit and cancel callbacks can dismiss the same popup that was
     * shown.
     */
    private ActivationPop activationPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serviceorder_details);
        // Binding has to follow setContentView so that the annotated views exist. initView then
        // reads and configures them.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("订单详情");
        Intent intent = getIntent();
        // The default of -1 is used when the extra is absent, so a request would send "-1" as the
        // order id.
        orderid = intent.getIntExtra("orderid", -1);
        data = intent.getStringExtra("data");
        type = intent.getStringExtra("type");
        if (type.equals("0")) {
            dai_type = intent.getStringExtra("dai_type");
        }
        // The reply handler calls setNewData on orderDetailsGoodsAdapter, which is assigned
        // further down in this method.
        getOrderDetails();
        // Each status code chooses button visibility, button labels, button background, whether
        // the money row shows, and the banner image. A code that matches no branch leaves the
        // layout defaults. For example, "jh" labels the pay button 激活 and the edit button 电子凭证,
        // and hides the money row.
        if (data.equals("dfk")) {
            btnSOrderPay.setVisibility(View.VISIBLE);
            btnSOrderEdit.setVisibility(View.VISIBLE);
            layoutSOrderMoney.setVisibility(View.VISIBLE);
            imageStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unpaid));
        } else if (data.equals("dxf")) {
            btnSOrderPay.setVisibility(View.VISIBLE);
            btnSOrderEdit.setVisibility(View.GONE);
            btnSOrderPay.setText("续费");
            btnSOrderPay.setBackground(getResources().getDrawable(R.drawable.shape_red_gradient));
            layoutSOrderMoney.setVisibility(View.VISIBLE);
            imageStatus.setImageDrawable(getResources().getDrawable(R.mipmap.imageddxf));
        } else if (data.equals("df")) {
            btnSOrderPay.setVisibility(View.VISIBLE);
            btnSOrderEdit.setVisibility(View.VISIBLE);
            layoutSOrderMoney.setVisibility(View.VISIBLE);
            imageStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_withdraw_finish));
        } else if (data.equals("jh")) {
            btnSOrderPay.setVisibility(View.VISIBLE);
            btnSOrderEdit.setVisibility(View.VISIBLE);
            btnSOrderEdit.setText("电子凭证");
            btnSOrderPay.setText("激活");
            btnSOrderPay.setBackground(getResources().getDrawable(R.drawable.shape_red_gradient));
            layoutSOrderMoney.setVisibility(View.GONE);
            imageStatus.setImageDrawable(getResources().getDrawable(R.mipmap.imagejh));
        } else if (data.equals("sy")) {
            btnSOrderPay.setVisibility(View.VISIBLE);
            btnSOrderEdit.setVisibility(View.VISIBLE);
            btnSOrderPay.setText("使用");
            btnSOrderEdit.setText("电子凭证");
            btnSOrderPay.setBackground(getResources().getDrawable(R.drawable.shape_green_gradient));
            layoutSOrderMoney.setVisibility(View.GONE);
            imageStatus.setImageDrawable(getResources().getDrawable(R.mipmap.imagejh));
        } else if (data.equals("ckqy")) {
            btnSOrderPay.setVisibility(View.VISIBLE);
            btnSOrderEdit.setVisibility(View.GONE);
            btnSOrderPay.setText("查看权益");
            btnSOrderPay.setBackground(getResources().getDrawable(R.drawable.shape_green_gradient));
            layoutSOrderMoney.setVisibility(View.GONE);
            imageStatus.setImageDrawable(getResources().getDrawable(R.mipmap.imageckqy));
        } else if (data.equals("cuidan")) {
            btnSOrderPay.setVisibility(View.VISIBLE);
            btnSOrderEdit.setVisibility(View.GONE);
            btnSOrderPay.setText("催单");
            btnSOrderPay.setBackground(getResources().getDrawable(R.drawable.shape_green_gradient));
            layoutSOrderMoney.setVisibility(View.GONE);
            imageStatus.setVisibility(View.GONE);
            textSOrderTitle.setTextColor(getResources().getColor(R.color.red_FF4747));
            textSOrderDes.setTextColor(getResources().getColor(R.color.red_FF4747));
            // The single-argument setTextSize takes its value in sp units.
            textSOrderTitle.setTextSize(18);
            textSOrderDes.setTextSize(18);
        } else if (data.equals("pj")) {
            btnSOrderPay.setVisibility(View.VISIBLE);
            btnSOrderEdit.setVisibility(View.GONE);
            btnSOrderPay.setText("评价");
            btnSOrderPay.setBackground(getResources().getDrawable(R.drawable.shape_green_gradient));
            layoutSOrderMoney.setVisibility(View.GONE);
            imageStatus.setImageDrawable(getResources().getDrawable(R.mipmap.icon_withdraw_finish));
        }

        // Draws a gray divider of def_margin_16 height between goods rows, with no divider after
        // the last row.
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvSOList.addItemDecoration(itemDecoration);
        orderDetailsGoodsAdapter = new OrderDetailsGoodsAdapter(R.layout.item_orderdetails_goods);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSOList.setLayoutManager(linearLayoutManager);
        rvSOList.setAdapter(orderDetailsGoodsAdapter);
    }

    private void getOrderDetails() {
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns the int id into the string the form map needs.
        map.put("id", "" + orderid);
        map.put("type", type);
        // dai_type is sent only when type is "0", matching the condition under which initView
        // reads it.
        if (type.equals("0")) {
            map.put("dai_type", dai_type);
        }
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code30", result + "------------------------------服务订单详情----------------------");
                try {
                    // A reply code of 1 means success. For any other code this handler does
                    // nothing: no toast and no view change.
                    AjaxResult jsonObject = JSONObject.parseObject(result, AjaxResult.class);
                    if (jsonObject.getCode() == 1) {
                        // The generic data object is serialized back to JSON and parsed again,
                        // which converts it into an OrderDetailsBean.
                        OrderDetailsBean orderDetailsBean = JSONObject.parseObject(JSON.toJSONString(jsonObject.getData()), OrderDetailsBean.class);
                        Object store = orderDetailsBean.getStore();
                        JSONObject jsonObjectstore = JSONObject.parseObject(JSON.toJSONString(store));
                        // an order without a store yields no store object
                        String name = jsonObjectstore == null ? null : jsonObjectstore.getString("name");
                        // The store row is hidden when the store is null or serializes to an empty
                        // string. Otherwise it shows the store name.
                        if (store == null || TypeHelper.isNullOrEmpty(JSONObject.toJSONString(store))) {
                            layoutFwmd.setVisibility(View.GONE);
                        } else {
                            layoutFwmd.setVisibility(View.VISIBLE);
                            textFwmd.setText(name);
                        }
                        // The list is kept in a field because the "ckqy" and "pj" button actions
                        // read its first element later.
                        item = orderDetailsBean.getItem();
                        orderDetailsGoodsAdapter.setNewData(item);
                        String status_name = orderDetailsBean.getStatus_name();
                        String status_desc = orderDetailsBean.getStatus_desc();
                        String consignee = orderDetailsBean.getConsignee();
                        String phone = orderDetailsBean.getPhone();
                        String city_name = orderDetailsBean.getCity_name();
                        String area_name = orderDetailsBean.getArea_name();
                        String address = orderDetailsBean.getAddress();
                        String remark = orderDetailsBean.getRemark();
                        totalFee = orderDetailsBean.getTotal_fee();
                        orderSn = orderDetailsBean.getOrder_sn();
                        long createtime = orderDetailsBean.getCreatetime();
                        String goods_product_type_name = orderDetailsBean.getGoods_product_type_name();
                        textSOType.setText(goods_product_type_name);
                        long paytime = orderDetailsBean.getPaytime();
                        // A null or empty remark is shown as 无 rather than a blank field.
                        if (TypeHelper.isNullOrEmpty(remark)) {
                            textSORemark.setText("无");
                        } else {
                            textSORemark.setText(remark);
                        }

                        // The unpaid codes "dfk", "dxf" and "df" hide the pay time row. Every
                        // other code shows it.
                        if (data.equals("dfk") || data.equals("dxf") || data.equals("df")) {
                            layoutPayTime.setVisibility(View.GONE);
                        } else {
                            layoutPayTime.setVisibility(View.VISIBLE);
                            // The server times are in seconds, and stampToDate expects
                            // milliseconds. For example, 1,600,000,000 becomes 1,600,000,000,000.
                            textSOPayTime.setText(stampToDate(paytime * 1000));
                        }
                        textSOCreatTime.setText(stampToDate(createtime * 1000));
                        // The fee string is shown exactly as returned, with only the ¥ sign added
                        // in front.
                        textSOMoney.setText("¥" + totalFee);
                        textSONum.setText(orderSn);
                        // City, area and street are joined with no separator. Java string
                        // concatenation writes a null part as "null".
                        textSOAddress.setText(city_name+area_name+address);
                        textSOPhone.setText(phone);
                        textSOName.setText(consignee);
                        textSOrderTitle.setText(status_name);
                        textSOrderDes.setText(status_desc);
                        textSOPayMoney.setText("¥" + totalFee);

                    }
                } catch (Exception e) {
                    // Any exception while parsing or filling the views is logged, and the user
                    // sees a load-failure toast.
                    LogUtils.i("code30", "服务订单详情解析失败: " + e);
                    showToast("订单详情加载失败");
                }
            }
        }.executeForm(this, "https://api.homeservice.example/api/order/detail", map);
    }


    /**
     * ButterKnife sends clicks on the back image and both action buttons to this method.
     */
    @OnClick({R.id.imageBack, R.id.btnSOrderPay, R.id.btnSOrderEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                //此时直接调用  onBackPressed  方法返回
                onBackPressed();
                break;
            case R.id.btnSOrderPay:
                // "dfk", "dxf" and "df" all open PayTypeActivity with the same two extras. Both
                // values are null if the detail reply has not arrived yet.
                if (data.equals("dfk")) {
                    //跳转到支付界面
                    Intent intent = new Intent(this, PayTypeActivity.class);
                    intent.putExtra("orderSn", orderSn);
                    intent.putExtra("price", totalFee);
                    startActivity(intent);
                } else if (data.equals("dxf")) {
                    //跳转到支付界面
                    Intent intent = new Intent(this, PayTypeActivity.class);
                    intent.putExtra("orderSn", orderSn);
                    intent.putExtra("price", totalFee);
                    startActivity(intent);
                } else if (data.equals("df")) {
                    //跳转到支付界面
                    Intent intent = new Intent(this, PayTypeActivity.class);
                    intent.putExtra("orderSn", orderSn);
                    intent.putExtra("price", totalFee);
                    startActivity(intent);
                } else if (data.equals("jh")) {
                    //弹出激活确认框
                    LogUtils.i("code35","---------------------点击了激活按钮-------------------");
                    // The submit callback sends the activation request and then dismisses the
                    // popup. The cancel callback only dismisses it.
                    activationPop = new ActivationPop(context, new ActivationPop.OnWornCallback() {
                        @Override
                        public void submit() {
                            sendActivation();
                            activationPop.dismiss();
                        }

                        @Override
                        public void cancel() {
                            activationPop.dismiss();
                        }
                    });
                    activationPop.showAtLocation(btnSOrderPay, Gravity.CENTER, 0, 0);
                } else if (data.equals("sy")) {
                    //跳转到报修界面
                    startActivity(new Intent(this, RepairActivity.class));
                } else if (data.equals("ckqy") && item != null && !item.isEmpty()) {
                    //跳转到查看权益
                    Intent intent = new Intent(this, ActivationOrderActivity.class);
                    intent.putExtra("id", item.get(0).getGoods_id());
                    intent.putExtra("isckqy", "1");
                    startActivity(intent);
                } else if (data.equals("cuidan")) {
                    //请求服务催单
                    sendCd();
                } else if (data.equals("pj") && item != null && !item.isEmpty()) {
                    //跳转到评价
                    OrderDetailsBean.WlDetails wlDetails = item.get(0);
                    Intent intent = new Intent(this, EvaluationActivity.class);
                    intent.putExtra("image", wlDetails.getGoods_image());
                    LogUtils.i("code30", wlDetails.getGoods_image() + "----------tupian------------");
                    intent.putExtra("title", wlDetails.getGoods_title());
                    intent.putExtra("des", wlDetails.getGoods_sku_text());
                    intent.putExtra("orderId", orderid);
                    intent.putExtra("goodsId", wlDetails.getId());
                    startActivity(intent);
                }
                break;
            case R.id.btnSOrderEdit:
                // For "dfk" and "df" the edit button opens address editing with isRepair set to
                // "1". Any other code requests the electronic voucher.
                if (data.equals("dfk") || data.equals("df")) {
                    //跳转到修改地址
                    Intent intent = new Intent(this, EditAddressActivity.class);
                    intent.putExtra("isRepair", "1");
                    intent.putExtra("orderId", orderid);
                    startActivity(intent);
                } else {
                    creatCodeImg(orderid);
                }
                break;
        }
    }

    /**
     * Shows a loading indicator, posts the order id, and on success passes the returned "images"
     * and "code" values to QRCodeDialog. On failure it shows the server message as a toast.
     */
    private void creatCodeImg(int orderId) {
        showLoading("正在生成电子凭证...");
        Map<String, String> map = new HashMap<>();
        map.put("order_id", "" + orderId);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                // The loading indicator is hidden before parsing, so it closes for every reply
                // that reaches this handler, even if parsing later throws.
                hideLoading();
                try {
                    AjaxResult jsonObject = JSONObject.parseObject(result, AjaxResult.class);
                    if (jsonObject.getCode() == 1) {
                        JSONObject jsonObject1 = JSONObject.parseObject(JSON.toJSONString(jsonObject.getData()));
                        String images = jsonObject1.getString("images");
                        String code = jsonObject1.getString("code");
                        QRCodeDialog qrCodeDialog = new QRCodeDialog(context, images, code);
                        qrCodeDialog.show();
                    } else {
                        showToast(jsonObject.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        }.executeForm(this, "https://api.homeservice.example/api/store/voucher", map);
    }

    /**
     * Posts the order id to the service reminder endpoint and shows the server message as a toast,
     * whatever the reply code.
     */
    private void sendCd() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + orderid);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult jsonObject = JSONObject.parseObject(result, AjaxResult.class);
                    showToast(jsonObject.getMsg());
                } catch (Exception e) {
                }
            }
        }.executeForm(this, "https://api.homeservice.example/api/order/serviceReminders", map);
    }

    /**
     * Formats a millisecond epoch value as year-month-day hour:minute:second in the device's
     * default time zone. A new SimpleDateFormat is built on each call.
     */
    public static String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }


    /**
     * Posts the order id to the activation endpoint. On code 1 it opens ActivationSuccessActivity
     * with the "msg" value taken from the reply data. Otherwise it shows the server message as a
     * toast.
     */
    private void sendActivation() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + orderid);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult jsonObject = JSONObject.parseObject(result, AjaxResult.class);
                    if (jsonObject.getCode() == 1) {
                        JSONObject data = JSONObject.parseObject(JSON.toJSONString(jsonObject.getData()));
                        String msg1 = data.getString("msg");
                        Intent intent = new Intent(ServiceOrderDetailsActivity.this, ActivationSuccessActivity.class);
                        intent.putExtra("data", msg1);
                        startActivity(intent);
                        // Closing this screen after opening the success page means going back does
                        // not return to the order's activation view.
                        finish();
                    }else{
                        showToast(jsonObject.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        }.executeForm(this, "https://api.homeservice.example/api/order/orderActivation", map);
    }
}
