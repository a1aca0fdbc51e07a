/*
 * Runs in one of two modes chosen by the "isWithdraw" extra: "1" means a balance withdrawal, and
 * any other value, or none, means a recharge. initView relabels the screen for the chosen mode.
 * onViewClicked reads the amount field on every click, stores the chosen channel in payType and
 * TxType, and on the confirm button validates the input and calls sendTx, sendAli or sendWeChat.
 * Each sender posts a form through OKHttpHelper and handles the reply in onResult. A withdrawal
 * opens BalanceWithdrawActivity, Alipay runs PayTask on a worker thread and reports back through
 * mHandler, and WeChat builds a PayReq from the returned data.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.PayResult;
import com.dorvedex.android.utils.TypeHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class WithdrawActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.editWitndrawMoney)
    EditText editWitndrawMoney;
    @BindView(R.id.textWithdrawAli)
    TextView textWithdrawAll;
    @BindView(R.id.layoutWithdrawWechat)
    RelativeLayout layoutWithdrawWechat;
    @BindView(R.id.imageWithdrawWechat)
    ImageView imageWithdrawWechat;
    @BindView(R.id.layoutWithdrawAli)
    View layoutWithdrawAli;
    @BindView(R.id.imageWithdrawAli)
    ImageView imageWithdrawAli;
    @BindView(R.id.btnConfirmWithdraw)
    Button btnConfirmWithdraw;
    @BindView(R.id.tv_with_draw_title)
    TextView tv_with_draw_title;//提现or充值

    @BindView(R.id.textWxtx)
    TextView textWxtx;
    @BindView(R.id.textZfbtx)
    TextView textZfbtx;

    /**
     * Either "wechat" or "alipay", set only by tapping a channel row; it stays null until then, so
     * recharge mode needs a tap before confirming.
     */
    private String payType;
    /**
     * Withdrawal channel code: "0" for WeChat, which is the default and matches the WeChat icon
     * preselected in initView, or "1" for Alipay.
     */
    private String TxType = "0";
    /**
     * openid and username are read from preferences in initView and sent as bank and real_name in
     * sendTx.
     */
    private String openid;
    private String username;
    /**
     * Available balance from the "money" extra, shown in the hint and copied in by the
     * withdraw-all text; it is null in recharge mode.
     */
    private String money1;
    private String isWithdraw;
    /**
     * Trimmed text of the amount field, refreshed at the start of every click so the senders see
     * the latest input.
     */
    private String money;
    /**
     * Message code that links the payment thread's message to its case in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Must follow setContentView, because binding looks up views in the layout just inflated.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        // Read before initView, which branches on it.
        isWithdraw = getIntent().getStringExtra("isWithdraw");
        initView();
    }

    private void initView() {
        openid = MyApplication.mPreferenceProvider.getOpenid();
        username = MyApplication.mPreferenceProvider.getNickname();

        // Calling equals on the literal avoids a NullPointerException when the extra is absent.
        // Withdraw mode shows the withdraw-all text, hides the Alipay row and preselects WeChat.
        if ("1".equals(isWithdraw)) {
            money1 = getIntent().getStringExtra("money");
            textTitle.setText("余额提现");
            tv_with_draw_title.setText("提现金额");
            editWitndrawMoney.setHint("可提现" + money1 + "元");
            textWxtx.setText("提现到微信");
            textZfbtx.setText("提现到支付宝");
            btnConfirmWithdraw.setText("确认提现");
            textWithdrawAll.setVisibility(View.VISIBLE);
            layoutWithdrawAli.setVisibility(View.GONE);
            imageWithdrawWechat.setSelected(true);
        } else {
            // Recharge mode keeps the layout's default texts for everything except these two
            // labels.
            textTitle.setText("充值到余额");
            tv_with_draw_title.setText("充值金额");
        }
    }

    @OnClick({R.id.imageBack, R.id.textWithdrawAli, R.id.layoutWithdrawWechat, R.id.layoutWithdrawAli, R.id.btnConfirmWithdraw})
    public void onViewClicked(View view) {
        // Read on every click, including back, so money always reflects the field when confirm is
        // pressed.
        money = editWitndrawMoney.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            // The view with id textWithdrawAli is bound to the field textWithdrawAll; tapping it
            // fills the amount field with the whole available balance money1.
            case R.id.textWithdrawAli:
                editWitndrawMoney.setText(money1);
                break;
            // Each channel row sets both payType for recharge and TxType for withdrawal, and
            // toggles the two icons so exactly one appears selected.
            case R.id.layoutWithdrawWechat:
                payType = "wechat";
                TxType = "0";
                imageWithdrawWechat.setSelected(true);
                imageWithdrawAli.setSelected(false);
                break;
            case R.id.layoutWithdrawAli:
                payType = "alipay";
                TxType = "1";
                imageWithdrawWechat.setSelected(false);
                imageWithdrawAli.setSelected(true);
                break;
            case R.id.btnConfirmWithdraw:
                // The withdrawal checks run in order: channel, then amount, then openid for
                // WeChat. For example, an empty amount shows the amount toast even when openid is
                // also missing. Only TxType "0" reaches sendTx.
                if ("1".equals(isWithdraw)) {
                    if (TypeHelper.isNullOrEmpty(TxType)) {
                        showToast("请选择提现方式");
                        return;
                    } else if (TypeHelper.isNullOrEmpty(money)) {
                        showToast("请输入提现金额");
                        return;
                    } else if (TxType.equals("0")) {
                        if (TypeHelper.isNullOrEmpty(openid)) {
                            showToast("请先使用微信登录");
                            return;
                        } else {
                            sendTx();
                        }
                    }
                } else {
                    // Recharge sends any payType other than "wechat" to sendAli.
                    if (TypeHelper.isNullOrEmpty(payType)) {
                        showToast("请选择充值方式");
                        return;
                    } else if (TypeHelper.isNullOrEmpty(money)) {
                        showToast("请输入充值金额");
                        return;
                    } else {
                        if (payType.equals("wechat")) {
                            sendWeChat();
                        } else {
                            sendAli();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 发起提现
     */
    private void sendTx() {
        // The WeChat openid is sent in the bank field, and get_type is fixed to "wechat".
        Map<String, String> map = new HashMap<>();
        map.put("money", money);
        map.put("real_name", username);
        map.put("bank", openid);
        map.put("get_type", "wechat");
        new OKHttpHelper() {
            @Override
            public void onResult(String data) {
                // On code 1 the reply data is turned back into a JSON string for
                // BalanceWithdrawActivity, and this screen finishes so Back does not return to it.
                // Any exception here is caught and reported with a toast, leaving the screen open.
                try {
                    AjaxResult result = JSONObject.parseObject(data, AjaxResult.class);
                    if (result.getCode() == 1) {
                        Intent intent = new Intent(WithdrawActivity.this, BalanceWithdrawActivity.class);
                        intent.putExtra("data", JSON.toJSONString(result.getData()));
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(result.getMsg());
                    }
                } catch (Exception e) {
                    showToast("提现失败");
                }
            }
        }.executeForm(this, "https://api.shop-backend.example/api/user_wallet_apply/apply", map);
    }

    /**
     * 发起支付宝充值
     */
    private void sendAli() {
        // Same request keys as sendWeChat; only the paytype and appid values differ.
        Map<String, String> map = new HashMap<>();
        map.put("paytype", payType);
        map.put("money", money);
        map.put("method", "app");
        map.put("appid", "YOUR_ALIPAY_APP_ID");
        map.put("returnurl", "");
        new OKHttpHelper() {
            @Override
            public void onResult(String data) {
                AjaxResult result = JSONObject.parseObject(data, AjaxResult.class);
                // Only code 1 proceeds, and the data field is passed to PayTask as the order
                // string.
                if (result.getCode() == 1) {
                    Object resultData = result.getData();
                    // payV2 blocks until the payment flow ends, so it runs on a new thread, and
                    // its result map returns to the main thread through mHandler.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(WithdrawActivity.this);
                            Map<String, String> result = alipay.payV2(String.valueOf(resultData), true);

                            // Tagged with SDK_PAY_FLAG so handleMessage picks the Alipay case.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        }.executeForm(this, "https://api.shop-backend.example/api/user/UserRecharge", map);

    }

    /**
     * 处理支付宝支付结果
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // mHandler is created with the no-argument Handler constructor while the activity is
            // being built on the main thread, so this runs on the main thread, where Toast and
            // finish are allowed.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        Toast.makeText(WithdrawActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Success closes the screen; on failure it stays open so the user can try
                        // again.
                        finish();
                    } else {
                        //支付失败
                        Toast.makeText(WithdrawActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    /**
     * 发起微信充值
     */
    private void sendWeChat() {
        Map<String, String> map = new HashMap<>();
        map.put("paytype", payType);
        map.put("money", money);
        map.put("method", "app");
        map.put("appid", "YOUR_WECHAT_APP_ID");
        map.put("returnurl", "");
        new OKHttpHelper() {
            @Override
            public void onResult(String data) {
                AjaxResult result = JSONObject.parseObject(data, AjaxResult.class);
                if (result.getCode() == 1) {
                    // The data is parsed as a JSON object, and its fields are copied one to one
                    // into the PayReq.
                    JSONObject object = JSONObject.parseObject(String.valueOf(result.getData()));
                    final IWXAPI msgApi = WXAPIFactory.createWXAPI(WithdrawActivity.this, "YOUR_WECHAT_APP_ID");
                    // 将该app注册到微信
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");

                    PayReq request = new PayReq();
                    request.appId = object.getString("appid");
                    request.partnerId = object.getString("partnerid");
                    request.prepayId = object.getString("prepayid");
                    request.packageValue = object.getString("package");
                    request.nonceStr = object.getString("noncestr");
                    request.timeStamp = object.getString("timestamp");
                    request.sign = object.getString("sign");
                    // The request goes to the WeChat app; this class never receives the payment
                    // outcome.
                    msgApi.sendReq(request);
                }
            }
        }.executeForm(this, "https://api.shop-backend.example/api/user/UserRecharge", map);

    }
}
