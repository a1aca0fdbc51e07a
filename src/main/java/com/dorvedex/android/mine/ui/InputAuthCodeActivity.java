/*
 * Shows where a four-digit code was sent and, once the VerifyCodeView reports complete input,
 * posts the phone number and code as a form to the SMS check request. The phone number arrives in
 * the launching Intent's "phone" extra and is kept in a field so the network callback can reuse
 * it. A result code of 1 passes the phone number and the entered code on to ModifyPwdActivity and
 * closes this screen. Any other code, or a response that fails to parse, only shows a toast, so
 * the user stays here to retype.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.VerifyCodeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入验证码
 */
public class InputAuthCodeActivity extends BaseAppCompatActivity {
    @BindView(R.id.codeView)
    VerifyCodeView codeView;
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textResend)
    TextView textResend;
    @BindView(R.id.textDes)
    TextView textDes;
    /**
     * Read once in onCreate from the "phone" extra; stays null when there is no Intent or no such
     * extra.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inputauthcode);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
            // String concatenation turns a null phone into the text "null" in this sentence.
            textDes.setText("验证码已发送至"+phone+",请在下方输入框内输入"+" 4位数字验证码");
        }
        codeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String editContent = codeView.getEditContent();
                // The length is checked again here, so a completion callback with fewer than four
                // characters sends nothing.
                if (editContent.length() == 4){
                    sendVerificationCode(editContent);
                }
            }

            @Override
            public void invalidContent() {
            }
        });
    }

    private void sendVerificationCode(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("event", " changepwd");
        map.put("captcha", code);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                // Any exception while parsing or reading the response ends in the generic retry
                // toast below instead of leaving the screen.
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        Intent intent = new Intent(InputAuthCodeActivity.this,ModifyPwdActivity.class);
                        intent.putExtra("phone", phone);
                        // ModifyPwdActivity receives both the phone number and the code just
                        // checked; finish() then removes this screen, so Back from the next screen
                        // does not return here.
                        intent.putExtra("code", code);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("验证失败,请重试");
                }
            }
        }.executeForm(this,  "https://api.shop.example/api/sms/check", map);
    }

}
