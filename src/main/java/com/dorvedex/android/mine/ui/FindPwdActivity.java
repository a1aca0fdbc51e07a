/*
 * Starts a password reset from a phone number. Tapping the code button checks that the trimmed
 * number has 11 characters and sends an SMS request. On success the app shows the server message,
 * starts a 300-second countdown on the button and opens InputAuthCodeActivity with the number. A
 * separate link opens the dialer with a fixed support number, and the timer is cancelled when the
 * activity is destroyed.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class FindPwdActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.btnGetCode)
    Button btnGetCode;
    @BindView(R.id.textPhone)
    TextView textPhone;
    @BindView(R.id.editPhone)
    EditText editPhone;
    /**
     * Refreshed from the input on every click; the SMS request and its success callback both read
     * this field.
     */
    private String phone;
    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpwd);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
    }

    @OnClick({R.id.imageBack, R.id.btnGetCode, R.id.textPhone})
    public void onViewClicked(View view) {
        // The input is read for every click, including back and the dial link, before the switch
        // picks the action.
        phone = editPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.btnGetCode:
                // Only the length is checked, e.g. "13800000000" passes, while a 10-character
                // entry shows the toast and sends nothing.
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                getAuthCode();
                break;
            case R.id.textPhone:
                // ACTION_DIAL only fills in the dialer, so no call permission is needed and the
                // user still has to confirm.
                callPhone("400-000-0000");
                break;
        }
    }

    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    private void getAuthCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("event", " resetpwd");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    // Only code 1 starts the countdown and moves to the code entry screen;
                    // otherwise the server message is shown and the button stays enabled.
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        countDown();
                        // The phone passed on is whatever the field holds when the response
                        // arrives.
                        Intent intent = new Intent(getApplicationContext(), InputAuthCodeActivity.class);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                    } else {
                        //短信发送失败
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {//可能会出现解析错误的异常，保证程序正常运行
                }
            }
        }.executeForm(this, "https://api.shop.example/api/sms/send", map);
    }

    private void countDown() {
        // Any running timer is cancelled first so two timers never update the same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 300000 ms total with 1000 ms ticks; e.g. 299990 ms left shows "299s", because the
        // division is on integers.
        countDownTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetCode.setEnabled(false);
                btnGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btnGetCode.setEnabled(true);
                // The button is enabled again and labelled for a retry once the full 300 seconds
                // have passed.
                btnGetCode.setText("重新获取");
            }
        };
        countDownTimer.start();
    }
}
