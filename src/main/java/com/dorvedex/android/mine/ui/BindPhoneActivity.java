/*
 * Lets the user enter a phone number, request an SMS verification code, and then submit both to
 * change the account's bound mobile. Every tap on back, get-code or bind goes through
 * onViewClicked, which first copies the trimmed inputs into the phone and authCode fields.
 * getAuthCode and sendBinfdPhone read those fields when they build their requests. A successful
 * code request starts a five-minute countdown on the get-code text, and a successful bind closes
 * the screen.
 */
package com.dorvedex.android.mine.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.utils.OKHttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.textGetAuth)
    TextView textGetAuth;
    @BindView(R.id.editAuthCode)
    EditText editAuthCode;
    @BindView(R.id.btnBind)
    Button btnBind;

    private String phone;
    private String authCode;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindphone);
        // Binding must follow setContentView so the views exist; the status-bar helpers below
        // depend on viewStatus already being bound.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {

        textTitle.setText("绑定手机号");
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.imageBack, R.id.textGetAuth, R.id.btnBind})
    public void onViewClicked(View view) {
        //输入的手机号
        phone = editPhone.getText().toString().trim();
        //输入的验证码
        authCode = editAuthCode.getText().toString().trim();
        // Both inputs are read on every tap, even back, so the fields always hold the latest text
        // when a request is built. The checks compare lengths only: exactly 11 characters for the
        // phone and 6 for the code.
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.textGetAuth:
                //获取验证码
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                getAuthCode();
                break;
            case R.id.btnBind:
                //绑定
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // Reached only once the phone passes, so a bad phone together with a bad code
                // reports just the phone message.
                if (authCode.length() != 6) {
                    showToast("请输入正确的验证码");
                    return;
                }
                sendBinfdPhone();
                break;

        }
    }

    private void sendBinfdPhone() {
        // Sends the stored phone as mobile and the stored code as captcha. If the parsed response
        // code is 1, the server message is shown and the activity finishes; otherwise only the
        // message is shown and the user can try again.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("mobile", phone);
        queryMap.put("captcha", authCode);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("请求失败，请稍后重试");
                }
            }


        }.executeForm(this, "https://api.shop.example/api/user/changemobile", queryMap);
    }

    private void getAuthCode() {

        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("mobile", phone);
        // The event value goes alongside the mobile in the SMS request. The countdown starts only
        // when the response code is 1, so a rejected request leaves the get-code text tappable.
        queryMap.put("event", " changemobile");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        //开启倒计时
                        countDown();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("请求失败，请稍后重试");
                }
            }


        }.executeForm(this, "https://api.shop.example/api/sms/send", queryMap);
    }


    private void countDown() {
        // Runs for 300000 ms with a tick every 1000 ms. Each tick shows the whole seconds left by
        // integer division, e.g. 299400 ms remaining is shown as 299s.
        countDownTimer = new CountDownTimer(300 * 1000, 1 * 1000) {
            //倒计时过程
            @Override
            public void onTick(long l) {
                // Disabling on every tick keeps the get-code text untappable for the whole
                // countdown, so onViewClicked cannot start a second, overlapping timer from it.
                textGetAuth.setEnabled(false);
                textGetAuth.setText(l / 1000 + "s");
            }

            //倒计时完成
            @Override
            public void onFinish() {
                // Re-enabling here is the only path in this class that lets the user request a new
                // code.
                textGetAuth.setEnabled(true);
                textGetAuth.setText("重新获取");
            }
        };
        countDownTimer.start();
    }
}
