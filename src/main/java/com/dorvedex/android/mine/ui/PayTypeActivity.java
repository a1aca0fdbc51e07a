/*
 * Lets the user choose how to pay for one order and then pays it. onCreate binds the views, reads
 * the orderSn, price and vip extras from the launching intent, and requests the account balance
 * for display. Tapping one of three rows sets payType to "1", "2" or "3", and changeType
 * highlights the matching icon. The confirm button dispatches on payType to a request that posts
 * the order number and a payment name to one prepay endpoint, and each reply is handled in an
 * OKHttpHelper callback. The Alipay path runs the SDK on a worker thread and passes the SDK's
 * result to mHandler, which shows success or failure.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.base.MyApplication;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.PayResult;
import com.dorvedex.android.utils.TypeHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class PayTypeActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.layoutWeChatPay)
    RelativeLayout layoutWeChatPay;
    @BindView(R.id.imageWxPay)
    ImageView imageWxPay;
    @BindView(R.id.layoutAliPay)
    RelativeLayout layoutAliPay;
    @BindView(R.id.imageAliPay)
    ImageView imageAliPay;
    @BindView(R.id.layoutYePay)
    RelativeLayout layoutYePay;
    @BindView(R.id.textBanlance)
    TextView textBanlance;
    @BindView(R.id.imageYePay)
    ImageView imageYePay;
    @BindView(R.id.btnConfirmPay)
    Button btnConfirmPay;
    @BindView(R.id.textYfje)
    TextView textYfje;

    /**
     * "0" means no method chosen yet, and confirm refuses to go on until a row is tapped. Only "0"
     * through "3" are ever assigned.
     */
    private String payType = "0";
    /**
     * Message code the Alipay worker thread sets, so mHandler can recognise the payment result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String orderSn;
    private String price;
    /**
     * Any non-empty value from the intent makes a successful payment store the VIP flag "1" in
     * preferences. Null or empty leaves the flag alone.
     */
    private String vip;
    /**
     * Created with no Looper while the activity is constructed, so it handles messages on the main
     * thread. That is why the toasts and finish() below can touch the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayTypeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        //成为VIP
                        if (!TypeHelper.isNullOrEmpty(vip)) {
                            MyApplication.mPreferenceProvider.setisVip("1");
                        }
                        // Only success closes the screen. On failure the user stays here and can
                        // pick another method.
                        finish();
                    } else {
                        Toast.makeText(PayTypeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks the ids up in
        // the window's view tree.
        setContentView(R.layout.activity_paytype);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("支付方式");

        Intent intent = getIntent();
        // The extras are read once here. orderSn is sent with every payment request, and price is
        // used only for the amount label.
        orderSn = intent.getStringExtra("orderSn");
        price = intent.getStringExtra("price");
        vip = intent.getStringExtra("vip");

        textYfje.setText("¥" + price);

        // The balance is fetched each time the screen is created, so the wallet row shows the
        // current amount.
        getBanlance();
    }

    /**
     * 获取用户余额
     */
    private void getBanlance() {
        // The balance request sends no form fields.
        Map<String, String> params = new HashMap<>();
        OKHttpHelper okHttpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String json) {
                // Code 1 means success. Data {"money":"12.50"} shows "余额: ¥12.50". Any other code,
                // or any parse error such as null data, leaves the label unchanged, because the
                // exception is swallowed.
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(json, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // The data is re-serialised and parsed again so it can be read as a
                        // JSONObject, whatever type the first parse produced.
                        String jsonData = JSON.toJSONString(ajaxResult.getData());
                        JSONObject jsonObject = JSONObject.parseObject(jsonData);
                        String money = jsonObject.getString("money");

                        textBanlance.setText("余额: ¥" + money);
                    }
                } catch (Exception e) {
                }
            }
        };

        okHttpHelper.executeForm(PayTypeActivity.this, "https://shop.example/api/user/index", params);
    }

    /**
     * Each listed id is wired to this method, so it branches on the clicked view's id.
     */
    @OnClick({R.id.imageBack, R.id.layoutWeChatPay, R.id.layoutAliPay, R.id.layoutYePay, R.id.btnConfirmPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.layoutWeChatPay:
                // Choosing a row only records the method and updates the icons. No request is made
                // until confirm is tapped.
                payType = "1";
                changeType();
                break;
            case R.id.layoutAliPay:
                payType = "2";
                changeType();
                break;
            case R.id.layoutYePay:
                payType = "3";
                changeType();
                break;
            case R.id.btnConfirmPay:
                if (payType.equals("0")) {
                    showToast("请选择支付方式");
                    return;
                }
                // payType cannot hold any other value here, because every assignment uses "1", "2"
                // or "3" and "0" returned above.
                if (payType.equals("1")) {
                    sendWechatPay();
                } else if (payType.equals("2")) {
                    sendAliPay();
                } else if (payType.equals("3")) {
                    sendYePay();
                }
                break;
        }
    }

    /**
     * 微信支付
     */
    private void sendWechatPay() {
        // All three methods post to the same prepay endpoint and differ only in the payment value:
        // wechat, alipay or wallet.
        Map<String, String> params = new HashMap<>();
        params.put("order_sn", orderSn);
        params.put("payment", "wechat");
        OKHttpHelper okHttpHelper = new OKHttpHelper() {

            @Override
            public void onResult(String json) {
                LogUtils.i("code30", json + "---------------微信支付结果-----------------");
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(json, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        String jsonData = JSON.toJSONString(ajaxResult.getData());
                        JSONObject jsonObject = JSONObject.parseObject(jsonData);
                        // pay_data is itself a JSON string nested in data, so it is parsed a
                        // second time to read the request fields.
                        String payData = jsonObject.getString("pay_data");
                        JSONObject payDataJson = JSONObject.parseObject(payData);
                        LogUtils.i("code30", payDataJson.getString("timestamp") + "------------------appid----------------");

                        // The API object is created and the app registered before sendReq, which
                        // needs a registered app id.
                        IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(PayTypeActivity.this, "YOUR_WECHAT_APP_ID");
                        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
                        PayReq request = new PayReq();
                        // Each PayReq field is copied from the same-named key of pay_data, except
                        // packageValue, which comes from "package".
                        request.appId = payDataJson.getString("appid");
                        request.partnerId = payDataJson.getString("partnerid");
                        request.prepayId = payDataJson.getString("prepayid");
                        request.packageValue = payDataJson.getString("package");
                        request.nonceStr = payDataJson.getString("noncestr");
                        request.timeStamp = payDataJson.getString("timestamp");
                        request.sign = payDataJson.getString("sign");
                        // After the request is handed to WeChat, this callback marks VIP and
                        // closes the screen. Nothing in this class receives the payment's outcome.
                        mIWXAPI.sendReq(request);

                        //成为VIP
                        if (!TypeHelper.isNullOrEmpty(vip)) {
                            MyApplication.mPreferenceProvider.setisVip("1");
                        }
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        };

        okHttpHelper.executeForm(PayTypeActivity.this, "https://shop.example/api/pay/prepay", params);
    }


    /**
     * 余额支付
     */
    private void sendYePay() {
        Map<String, String> params = new HashMap<>();
        params.put("order_sn", orderSn);
        // For the wallet, a code 1 reply is the payment itself. No SDK step follows, so success is
        // handled right here.
        params.put("payment", "wallet");
        OKHttpHelper okHttpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String json) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(json, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        //成为VIP
                        if (!TypeHelper.isNullOrEmpty(vip)) {
                            MyApplication.mPreferenceProvider.setisVip("1");
                        }
                        getBanlance();
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        };

        okHttpHelper.executeForm(PayTypeActivity.this, "https://shop.example/api/pay/prepay", params);
    }


    /**
     * 支付宝支付
     */
    private void sendAliPay() {
        Map<String, String> params = new HashMap<>();
        params.put("order_sn", orderSn);
        params.put("payment", "alipay");
        OKHttpHelper okHttpHelper = new OKHttpHelper() {

            @Override
            public void onResult(String json) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(json, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        String jsonData = JSON.toJSONString(ajaxResult.getData());
                        JSONObject jsonObject = JSONObject.parseObject(jsonData);
                        // final so the worker Runnable below can capture it.
                        final String payData = jsonObject.getString("pay_data");
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(PayTypeActivity.this);
                                // payV2 blocks until the Alipay flow ends, so it runs on its own
                                // thread, not the main thread. The true argument shows the SDK's
                                // loading indicator.
                                Map<String, String> result = alipay.payV2(payData, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // The result map goes through mHandler so it is processed back on
                                // the main thread.
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        };

        okHttpHelper.executeForm(PayTypeActivity.this, "https://shop.example/api/pay/prepay", params);
    }

    /**
     * 改变支付方式
     */
    private void changeType() {
        // Exactly one icon is left selected for each chosen method. With "0", no branch matches
        // and the icons keep their layout state.
        if (payType.equals("1")) {
            imageWxPay.setSelected(true);
            imageAliPay.setSelected(false);
            imageYePay.setSelected(false);
        } else if (payType.equals("2")) {
            imageWxPay.setSelected(false);
            imageAliPay.setSelected(true);
            imageYePay.setSelected(false);
        } else if (payType.equals("3")) {
            imageWxPay.setSelected(false);
            imageAliPay.setSelected(false);
            imageYePay.setSelected(true);
        }
    }
}
