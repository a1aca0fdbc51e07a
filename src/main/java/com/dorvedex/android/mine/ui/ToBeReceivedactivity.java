/*
 * Shows an order waiting to be received and lets the user confirm receipt or open its logistics.
 * The launching intent carries the order as a JSON string, and its first item fills the product
 * block and supplies orderId, which getOrderDetails posts to the detail endpoint. That response
 * fills in the consignee, phone, address, total, order number and times, and sets id, which is
 * later sent as order_item_id and as itemId. Confirming posts both ids and closes the screen on
 * success.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.bean.OrderBean;
import com.dorvedex.android.mine.bean.OrderDetailsBean;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.OKHttpHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ToBeReceivedactivity  extends BaseAppCompatActivity {

    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageGoods)
    ImageView imageGoods;
    @BindView(R.id.textGoodsName)
    TextView textGoodsName;
    @BindView(R.id.textGoodsGg)
    TextView textGoodsGg;
    @BindView(R.id.textGoodsNum)
    TextView textGoodsNum;
    @BindView(R.id.textGoodsPrice)
    TextView textGoodsPrice;
    @BindView(R.id.textXm)
    TextView textXm;
    @BindView(R.id.textDh)
    TextView textDh;
    @BindView(R.id.textShdz)
    TextView textShdz;
    @BindView(R.id.textPrice)
    TextView textPrice;
    @BindView(R.id.textOrderNumber)
    TextView textOrderNumber;
    @BindView(R.id.textLaveTime)
    TextView textLaveTime;
    @BindView(R.id.textCTime)
    TextView textCTime;
    @BindView(R.id.textPayTime)
    TextView textPayTime;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.btnCkwl)
    Button btnCkwl;
    @BindView(R.id.viewStatus)
    View viewStatus;

    /**
     * Taken from the first item's order_id in the intent data.
     */
    private int orderId;
    /**
     * Set from the detail response; until that response arrives it is 0, and that is what confirm
     * and logistics would send.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tobereceived);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Expects a JSON order holding at least one item; only the first item is shown.
        String data = intent.getStringExtra("data");
        OrderBean orderBean = JSONObject.parseObject(data, OrderBean.class);
        OrderBean.ItemDetails itemDetails = orderBean.getItem().get(0);
        String goods_image = itemDetails.getGoods_image();
        ImageUtils.getPic(goods_image,imageGoods,context);
        textGoodsName.setText(itemDetails.getGoods_title());
        textGoodsGg.setText(itemDetails.getGoods_sku_text());
        textGoodsPrice.setText(itemDetails.getGoods_price());
        textGoodsNum.setText("x"+itemDetails.getGoods_num());
        orderId = itemDetails.getOrder_id();
        // Runs asynchronously; the delivery and payment fields fill in when the response arrives.
        getOrderDetails();
        textTitle.setText("待收货");
    }

    private void getOrderDetails() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("id", "" + orderId);
        new OKHttpHelper(){
            @Override
            public void onResult(String result) {
                AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                // Any code other than 1 shows the server message and leaves the detail fields
                // unset.
                if (ajaxResult.getCode() != 1) {
                    showToast(ajaxResult.getMsg());
                    return;
                }
                OrderDetailsBean orderDetailsBean = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()), OrderDetailsBean.class);
                String consignee = orderDetailsBean.getConsignee();
                String phone = orderDetailsBean.getPhone();
                String address = orderDetailsBean.getAddress();
                String payFee = orderDetailsBean.getPay_fee();
                String orderSn = orderDetailsBean.getOrder_sn();
                long createTime = orderDetailsBean.getCreatetime();
                long payTime = orderDetailsBean.getPaytime();
                id = orderDetailsBean.getId();

                textXm.setText(consignee);
                textDh.setText(phone);
                textShdz.setText(address);
                textPrice.setText("¥"+payFee);
                textOrderNumber.setText(orderSn);
                // Server times are in seconds; multiplying by 1000L gives milliseconds for Date in
                // long arithmetic, for example 1 becomes 1000.
                textCTime.setText(stampToDate(createTime*1000L));
                textPayTime.setText(stampToDate(payTime*1000L));


            }
        }.executeForm(this,"https://api.shop-backend.example/api/order/detail",stringStringMap);
    }

    /**
     * 时间戳转换成字符窜
     */
    public static String stampToDate(long s) {
        // Formats epoch milliseconds in the device's default time zone as yyyy-MM-dd HH:mm:ss; for
        // example 0 gives 1970-01-01 00:00:00 when that zone is UTC.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }

    @OnClick({R.id.imageBack, R.id.btnConfirm, R.id.btnCkwl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.btnConfirm:
                sendReceiptRequest();
                break;
            case R.id.btnCkwl:
                // Passes the order id, and the detail response's id as itemId.
                Intent intent = new Intent(this, ViewLogisticsActivity.class);
                intent.putExtra("orderId",orderId);
                intent.putExtra("itemId",id);
                startActivity(intent);
                break;
        }
    }

    private void sendReceiptRequest() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("id", "" + orderId);
        stringStringMap.put("order_item_id", "" + id);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                // Code 1 shows the server message and closes the screen; any other code only shows
                // the message.
                if (ajaxResult.getCode() == 1) {
                    showToast(ajaxResult.getMsg());
                    finish();
                } else {
                    showToast(ajaxResult.getMsg());
                }
            }
        }.executeForm(this, "https://api.shop-backend.example/api/order/confirm", stringStringMap);
    }
}
