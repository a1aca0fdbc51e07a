/*
 * Signs the user in with a phone number and password. All four clickable views share onClick,
 * which first reads both inputs and then branches on the view id. The login button checks the
 * inputs and calls sendLogin, which posts them and, on success, stores the returned user data
 * through LoginCheckUtils before closing. The other branches go back, switch to code login, or
 * open the password recovery screen.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.main.bean.UserInfo;
import com.dorvedex.android.utils.LoginCheckUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码登录
 */
public class PwdLoginActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private View viewStatus;
    private ImageView imageBack;
    private TextView textTopRight;
    private EditText editPhone;
    private EditText editPwd;
    private TextView textForgetPwd;
    private Button btnLogin;
    /**
     * Trimmed input text, refreshed on every click and read by sendLogin.
     */
    private String phone;
    private String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwdlogin);
        viewStatus = findViewById(R.id.viewStatus);
        imageBack = findViewById(R.id.imageBack);
        textTopRight = findViewById(R.id.textTopRight);
        editPhone = findViewById(R.id.editPhone);
        editPwd = findViewById(R.id.editPwd);
        textForgetPwd = findViewById(R.id.textForgetPwd);
        btnLogin = findViewById(R.id.btnLogin);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        imageBack.setOnClickListener(this);
        textTopRight.setOnClickListener(this);
        textForgetPwd.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The inputs are read before the switch, so sendLogin sees the values present at the
        // moment of the login tap.
        phone = editPhone.getText().toString().trim();
        pwd = editPwd.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.textTopRight: //验证码登录
                startActivity(new Intent(this, AuthCodeLoginActivity.class));
                // This screen finishes when switching to code login, so going back from there does
                // not return here.
                finish();
                break;
            case R.id.textForgetPwd: //忘记密码
                startActivity(new Intent(this, FindPwdActivity.class));
                break;
            case R.id.btnLogin:
                // Only the length is checked, and it must be exactly 11 characters: a 10-character
                // entry is rejected, while any 11 characters pass.
                if (phone.length() != 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (TypeHelper.isNullOrEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                sendLogin();
                break;
        }
    }

    private void sendLogin() {
        showLoading("正在登录");
        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("password", pwd);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        JSONObject object = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        // The userinfo object inside data is parsed into UserInfo.
                        UserInfo userInfo = JSONObject.parseObject(JSON.toJSONString(object.getJSONObject("userinfo")), UserInfo.class);
                        // When no UserInfo results, the failure toast shows and nothing is saved.
                        if (userInfo == null) {
                            showToast("登录失败");
                            return;
                        }
                        // Login state is stored only after code 1 and a parsed UserInfo, and
                        // before the screen closes.
                        LoginCheckUtils.saveLoginInfo(userInfo);
                        showToast(ajaxResult.getMsg());
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    // Any parse error, including a malformed data object, ends in the generic
                    // failure toast.
                    e.printStackTrace();
                    showToast("登录失败");
                }
            }
        }.executeForm(this, "https://app.example/api/user/login", map);
    }
}
