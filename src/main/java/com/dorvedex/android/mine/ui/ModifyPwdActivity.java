/*
 * Final step of a password reset by phone. It reads the phone number and verification code passed
 * in by the previous screen, takes a new password from the input, checks its length, and posts all
 * three as a form request. A success reply shows the server's message and closes the screen; any
 * other reply or an error shows a toast and keeps the screen open.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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

public class ModifyPwdActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * phone and code are set once in onCreate from intent extras; pwd is refreshed on every click.
     * sendChangePwd reads all three, so they must be set before it runs.
     */
    private String phone;
    private String code;
    private String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypwd);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        // If the intent or either extra is missing, phone or code stays null and is put into the
        // request as is.
        Intent intent=this.getIntent();
        if(intent!=null) {
            phone=intent.getStringExtra("phone");
            code=intent.getStringExtra("code");
        }
    }

    @OnClick({R.id.imageBack, R.id.btnConfirm})
    public void onViewClicked(View view) {

        // The input is trimmed before the check, so "  abc1234  " becomes "abc1234", which is 7
        // characters and is rejected below.
        pwd=editPwd.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.btnConfirm:
            // The only local rule is a minimum of 8 characters after trimming. Any other password
            // rules are left to the server's reply.
            if(pwd.length()<8){
                showToast("请输入符合规则的密码");
                return;
            }
            sendChangePwd();
            break;
        }
    }


    private void sendChangePwd()
    {
        // Form fields for the reset call: the type is fixed to "mobile", and captcha carries the
        // code from the previous screen.
        Map<String,String> params=new HashMap<>();
        params.put("type","mobile");
        params.put("mobile",phone);
        params.put("newpassword",pwd);
        params.put("captcha",code);

        OKHttpHelper helper=new OKHttpHelper()
        {
            @Override
            public void onResult(String response)
            {
                try {
                    AjaxResult result = JSONObject.parseObject(response, AjaxResult.class);
                    // Code 1 is treated as success. In both branches the server's own message is
                    // shown, but only success closes the screen.
                    if(result.getCode()==1)
                    {
                        showToast(result.getMsg());
                        finish();
                    }
                    else{
                        showToast(result.getMsg());
                    }
                }
                catch (Exception e){
                    // Any exception while parsing or reading the reply, such as a body that is not
                    // the expected JSON, ends here with a generic failure toast.
                    showToast("密码重置失败，请重试");
                }

            }
        };
        helper.executeForm(this, "https://app.example/api/user/resetpwd",params);
    }
}
