/*
 * Shows one order's details and offers actions chosen by a status string passed in the intent:
 * "nopay", "nosend", "noget" or "nocomment". onCreate binds the views, then initView reads the
 * extras, starts the details request and sets the status-specific icon, labels and button
 * captions. The request callback fills the address, price, time and goods fields and, from the
 * server deadline, starts a countdown. onViewClicked sends the same two buttons to different
 * screens or requests depending on the status, and cancel and confirm-receipt post form requests.
 * Details are fetched again on every onResume, and the countdown timer is cancelled in onDestroy.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.OrderDetailsGoodsAdapter;
import com.dorvedex.android.mine.bean.OrderDetailsBean;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.CustomRecyclerView;
import com.dorvedex.android.widget.GridItemDecoration;
import com.dorvedex.android.widget.dialog.CancelOrderDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailsActivity extends BaseAppCompatActivity {


    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageLogo)
    ImageView imageLogo;
    @BindView(R.id.textOrderMs)
    TextView textOrderMs;
    @BindView(R.id.textSysj)
    TextView textSysj;
    @BindView(R.id.textDdbzDes)
    TextView textDdbzDes;
    @BindView(R.id.btnXgdz)
    Button btnXgdz;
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
    @BindView(R.id.textCTime)
    TextView textCTime;
    @BindView(R.id.textTotal)
    TextView textTotal;
    @BindView(R.id.layoutPayTime)
    RelativeLayout layoutPayTime;
    @BindView(R.id.textPayTime)
    TextView textPayTime;
    @BindView(R.id.rvGoods)
    CustomRecyclerView rvGoods;
    @BindView(R.id.btnCancelOrder)
    Button btnCancelOrder;
    @BindView(R.id.btnPay)
    Button btnPay;
    /**
     * Order id from the "orderId" extra, -1 when absent; sent as the "id" form parameter.
     */
    private int orderID;
    /**
     * Id returned in the details response; sent as "order_item_id" when confirming receipt and as
     * "itemId" to the logistics screen.
     */
    private int id;
    /**
     * Status key from the "type" extra; every branch calls equals on it, so the intent must supply
     * it.
     */
    private String type;
    /**
     * Server deadline in seconds; it is multiplied by 1000 before being compared with the current
     * time in milliseconds.
     */
    private long beoverdue;
    /**
     * Milliseconds until the deadline; zero or negative once the deadline has passed.
     */
    private long remainingTime;
    private long timecurrentTimeMillis;
    /**
     * 1800 * 1000 ms, i.e. 30 minutes.
     */
    private long timeStemp = 1800*1000;
    /**
     * Set by the cancel dialog when a reason is picked; the dialog's finish callback refuses to
     * cancel while it is null or empty.
     */
    private String cancelReason;
    private CancelOrderDialog cancelOrderDialog;
    private String orderSn;
    private String totalFee;
    private OrderDetailsGoodsAdapter orderDetailsGoodsAdapter;
    /**
     * Goods of the order from the last successful response; the evaluate, refund and after-sale
     * screens are all fed from its first entry.
     */
    private List<OrderDetailsBean.WlDetails> item;
    @BindView(R.id.layoutOrderBottom)
    RelativeLayout layoutOrderBottom;
    /**
     * At most one countdown runs at a time: getCountDownTime cancels the previous timer before
     * replacing it.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetails);
        // Binding must come before the status-bar and initView calls, because they use the bound
        // views.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        timecurrentTimeMillis = new Date().getTime();
        textTitle.setText("订单详情");
        Intent intent = getIntent();
        orderID = intent.getIntExtra("orderId", -1);
        type = intent.getStringExtra("type");
        getOrderDetails();
        // For "nopay" the layout's default buttons stay and the pay-time row is hidden; the other
        // statuses hide the cancel button, show the pay-time row and relabel btnPay and btnXgdz to
        // match what onViewClicked does for that status. An unrecognised status leaves the layout
        // defaults.
        if (type.equals("nopay")) {
            imageLogo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unpaid));
            textOrderMs.setText("等待买家付款");
            layoutPayTime.setVisibility(View.GONE);
        } else if (type.equals("nosend")) {
            imageLogo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dfh));
            textOrderMs.setText("待发货");
            textSysj.setText("等待卖家发货");
            btnCancelOrder.setVisibility(View.GONE);
            layoutPayTime.setVisibility(View.VISIBLE);
            btnPay.setBackground(getResources().getDrawable(R.drawable.shape_green_gradient));
            btnPay.setText("提醒发货");
            btnXgdz.setText("申请退款");
        } else if (type.equals("noget")) {
            imageLogo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_delivery_top));
            textOrderMs.setText("卖家已发货");
            btnCancelOrder.setVisibility(View.GONE);
            layoutPayTime.setVisibility(View.VISIBLE);
            btnPay.setText("确认收货");
            btnXgdz.setText("查看物流");
        } else if (type.equals("nocomment")) {
            imageLogo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_withdraw_finish));
            textOrderMs.setText("交易完成");
            btnCancelOrder.setVisibility(View.GONE);
            layoutPayTime.setVisibility(View.VISIBLE);
            btnPay.setText("评价");
            btnXgdz.setText("申请售后");
        }

        GridItemDecoration decoration = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvGoods.addItemDecoration(decoration);
        orderDetailsGoodsAdapter = new OrderDetailsGoodsAdapter(R.layout.item_orderdetails_goods);
        // context is inherited from the base activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoods.setLayoutManager(linearLayoutManager);
        rvGoods.setAdapter(orderDetailsGoodsAdapter);
    }


    /**
     * Counts down once per second from the given milliseconds and writes the remaining time into
     * textSysj. Only "nopay", "noget" and "nocomment" write text; onFinish is empty, so the last
     * tick's text stays on screen.
     */
    private void getCountDownTime(long remainingTime) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(remainingTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                //换算出天数、小时、分钟、秒数
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                // Each unit is taken from what the larger units leave over. For example,
                // 90,061,000 ms gives 1 day (86,400,000), then 3,661,000 left gives 1 hour, 61,000
                // left gives 1 minute, and 1,000 left gives 1 second.
                long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                long min = ((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
                long s = (((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) - min * 60 * 1000) / 1000;
                // Unpaid orders count toward automatic closing; shipped or completed orders count
                // toward automatic confirmation.
                if (type.equals("nopay")){
                    textSysj.setText("剩"+day+"天"+hour+"时"+min+"分钟"+s+"秒自动关闭");
                }else if (type.equals("noget")||type.equals("nocomment")){
                    textSysj.setText("剩"+day+"天"+hour+"时"+min+"分钟"+s+"秒自动确认");
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }


    /**
     * Posts the order id and fills the screen from the reply. The reply's data field is turned
     * back into JSON text and parsed as OrderDetailsBean. A null bean shows the server message and
     * stops, so every field keeps its earlier value.
     */
    private void getOrderDetails() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", orderID + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                AjaxResult mAjaxResult = JSONObject.parseObject(result, AjaxResult.class);
                String jsonArray = JSON.toJSONString(mAjaxResult.getData());
                OrderDetailsBean orderDetailsBean = JSONObject.parseObject(jsonArray, OrderDetailsBean.class);
                if (orderDetailsBean == null) {
                    showToast(mAjaxResult.getMsg());
                    return;
                }
                beoverdue = orderDetailsBean.getBeoverdue();
                String consignee = orderDetailsBean.getConsignee();
                item = orderDetailsBean.getItem();
                // Replaces the list's contents, so a repeated fetch does not append duplicate
                // goods.
                orderDetailsGoodsAdapter.setNewData(item);
                String phone = orderDetailsBean.getPhone();
                String address = orderDetailsBean.getAddress();
                orderDetailsBean.getPay_fee();
                orderSn = orderDetailsBean.getOrder_sn();
                long createtime = orderDetailsBean.getCreatetime();
                totalFee = orderDetailsBean.getTotal_fee();
                String provinceName = orderDetailsBean.getProvince_name();
                String cityName = orderDetailsBean.getCity_name();
                String areaName = orderDetailsBean.getArea_name();
                String remark = orderDetailsBean.getRemark();
                long paytime = orderDetailsBean.getPaytime();
                textDdbzDes.setText(remark);
                id = orderDetailsBean.getId();
                textXm.setText(consignee);
                textDh.setText(phone);
                // The address parts are joined with no separators.
                textShdz.setText(provinceName + cityName + areaName + address);
                textPrice.setText("¥" + totalFee);
                textOrderNumber.setText(orderSn);
                // createtime and paytime are in seconds, so they are scaled to milliseconds for
                // stampToDate.
                textCTime.setText(stampToDate(createtime * 1000));
                textPayTime.setText(stampToDate(paytime * 1000));
                textTotal.setText("¥" + totalFee);

                timecurrentTimeMillis = new Date().getTime();
                // Example: with a deadline of 2,000 s and a current time of 1,400,000 ms,
                // 2,000,000 − 1,400,000 leaves 600,000 ms, which is 10 minutes.
                remainingTime = beoverdue * 1000 - timecurrentTimeMillis;
                // Once an unpaid order is past its deadline, the screen switches to the closed
                // state and hides the bottom bar. A CountDownTimer with a non-positive duration
                // calls onFinish at once without ticking, so the closed text is not overwritten.
                if (type.equals("nopay")){
                    if (remainingTime<=0){
                        imageLogo.setImageDrawable(getResources().getDrawable(R.mipmap.orderclose));
                        textOrderMs.setText("订单已关闭");
                        textSysj.setText("该订单超过30分钟未支付");
                        layoutOrderBottom.setVisibility(View.GONE);
                        btnCancelOrder.setVisibility(View.GONE);
                    }
                    getCountDownTime(remainingTime);
                }
                // For shipped and completed orders, a negative value clears the line instead of
                // starting a timer. "nosend" starts no countdown and keeps its static text.
                if (type.equals("noget")){
                    if (remainingTime<0){
                        textSysj.setText("");
                    }else {
                        getCountDownTime(remainingTime);
                    }
                }
                if (type.equals("nocomment")){
                    if (remainingTime<0){
                        textSysj.setText("");
                    }else {
                        getCountDownTime(remainingTime);
                    }
                }

            }
        }.executeForm(this, "https://shop.example/api/order/detail", paramsMap);

    }


    @OnClick({R.id.imageBack, R.id.btnCancelOrder, R.id.btnPay, R.id.btnXgdz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.btnCancelOrder:
                // The listener is attached after show; its callbacks only fire later, from the
                // dialog's controls.
                cancelOrderDialog = new CancelOrderDialog(this, 1);
                cancelOrderDialog.show();
                cancelOrderDialog.setCancelListener(new CancelOrderDialog.CancelListener() {
                    @Override
                    public void setPositionDes(String des) {
                        cancelReason = des;
                    }

                    @Override
                    public void finish() {
                        if (TypeHelper.isNullOrEmpty(cancelReason)) {
                            showToast("请选择原因");
                        } else {
                            sendCancel();
                        }
                    }

                    @Override
                    public void close() {
                        cancelOrderDialog.dismiss();
                    }
                });
                break;
            case R.id.btnPay:
                // btnPay's action follows the status: go to payment, show a local toast (no
                // request is made), confirm receipt, or open the evaluation screen.
                if (type.equals("nopay")) {
                    Intent intent = new Intent(this, PayTypeActivity.class);
                    intent.putExtra("orderSn", orderSn);
                    intent.putExtra("price", totalFee);
                    startActivity(intent);
                } else if (type.equals("nosend")) {
                    showToast("提醒成功");
                } else if (type.equals("noget")) {
                    sendReceiptRequest(orderID, id);
                } else if (type.equals("nocomment")) {
                    // With no goods loaded there is nothing to evaluate, so the click does
                    // nothing.
                    if (item == null || item.isEmpty()) {
                        break;
                    }
                    Intent intent = new Intent(this, EvaluationActivity.class);
                    OrderDetailsBean.WlDetails wlDetails = item.get(0);
                    intent.putExtra("image", wlDetails.getGoods_image());
                    intent.putExtra("title", wlDetails.getGoods_title());
                    intent.putExtra("des", wlDetails.getGoods_sku_text());
                    // Here the order id comes from the goods entry, not from orderID.
                    intent.putExtra("orderId", wlDetails.getOrder_id());
                    intent.putExtra("goodsId", wlDetails.getId());
                    intent.putExtra("payFee", totalFee);
                    startActivity(intent);
                }
                break;
            case R.id.btnXgdz:
                // btnXgdz's action follows the status: edit the address, request a refund, view
                // logistics, or open after-sales. Only the address screen receives orderId as a
                // String; the others receive an int.
                if (type.equals("nopay")) {
                    Intent intent = new Intent(context, EditAddressActivity.class);
                    intent.putExtra("orderId", orderID + "");
                    intent.putExtra("isRepair", "1");
                    startActivity(intent);
                } else if (type.equals("nosend")) {
                    OrderDetailsBean.WlDetails wlDetails = item.get(0);
                    Intent intent = new Intent(this,RefundActivity.class);
                    intent.putExtra("orderId", orderID);
                    intent.putExtra("goodsId", wlDetails.getId());
                    intent.putExtra("image", wlDetails.getGoods_image());
                    intent.putExtra("title", wlDetails.getGoods_title());
                    intent.putExtra("des", wlDetails.getGoods_sku_text());
                    intent.putExtra("payFee", totalFee);
                    startActivity(intent);
                } else if (type.equals("noget")) {
                    Intent intent = new Intent(this, ViewLogisticsActivity.class);
                    intent.putExtra("orderId", orderID);
                    intent.putExtra("itemId", id);
                    startActivity(intent);
                } else if (type.equals("nocomment")) {
                    OrderDetailsBean.WlDetails wlDetails = item.get(0);
                    Intent intent = new Intent(this, ThGoodsActivity.class);
                    intent.putExtra("image", wlDetails.getGoods_image());
                    intent.putExtra("title", wlDetails.getGoods_title());
                    intent.putExtra("des", wlDetails.getGoods_sku_text());
                    intent.putExtra("orderId", orderID);
                    intent.putExtra("goodsId", wlDetails.getId());
                    intent.putExtra("payFee", totalFee);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Posts the order id and the item id and shows the server message whatever the code. If
     * parsing throws, it shows a failure toast and reloads the details.
     */
    private void sendReceiptRequest(int orderId, int itemid) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", orderId + "");
        paramsMap.put("order_item_id", itemid + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code30", result + "------------------确认收货--------------");
                try {
                    AjaxResult mAjaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    int code = mAjaxResult.getCode();
                    if (code == 1) {
                        showToast(mAjaxResult.getMsg());
                    } else {
                        showToast(mAjaxResult.getMsg());
                    }

                } catch (Exception e) {
                    showToast("确认收货失败");
                    getOrderDetails();
                }
            }
        }.executeForm(this, "https://shop.example/api/order/confirm", paramsMap);

    }


    /**
     * Posts a cancel with type "0". Code 1 dismisses the dialog and closes this screen. Any other
     * code only shows the message and leaves the dialog open for another try. A thrown exception
     * shows a failure toast and dismisses the dialog.
     */
    private void sendCancel() {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", orderID + "");
        paramsMap.put("type", "0");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                AjaxResult mAjaxResult = JSONObject.parseObject(result, AjaxResult.class);
                try {
                    int code = mAjaxResult.getCode();
                    if (code == 1) {
                        showToast(mAjaxResult.getMsg());
                        cancelOrderDialog.dismiss();
                        // The outer activity is named explicitly so that this call closes the
                        // screen.
                        OrderDetailsActivity.this.finish();
                    } else {
                        showToast(mAjaxResult.getMsg());
                    }

                } catch (Exception e) {
                    showToast("取消订单失败");
                    cancelOrderDialog.dismiss();
                }
            }
        }.executeForm(this, "https://shop.example/api/order/cancel", paramsMap);
    }


    /**
     * Formats epoch milliseconds in the device's default time zone; callers pass seconds
     * multiplied by 1000.
     */
    public static String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }


    /**
     * Fetching again here means that returning from payment, address editing or refund shows fresh
     * data. The new fetch replaces any running countdown through getCountDownTime.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOrderDetails();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they do not keep updating views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
