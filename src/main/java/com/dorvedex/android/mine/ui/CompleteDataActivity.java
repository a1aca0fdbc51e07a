/*
 * Shows a form for a real name and an ID card number, checks both inputs on submit, and posts them
 * as the form fields real_name and id_card. When the reply parses, its msg is shown as a toast,
 * and the screen closes only if the code is 1. A reply that cannot be parsed shows a fixed failure
 * toast instead.
 */
package com.dorvedex.android.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善会员资料
 */
public class CompleteDataActivity extends BaseAppCompatActivity {

    private View viewStatus;
    private ImageView imageBack;
    private EditText editName;
    private EditText editIdCard;
    private Button btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completedata);
        viewStatus = findViewById(R.id.viewStatus);
        imageBack = findViewById(R.id.imageBack);
        editName = findViewById(R.id.editName);
        editIdCard = findViewById(R.id.editIdCard);
        btnSubmit = findViewById(R.id.btnSubmit);
        // These calls need viewStatus to be found first, because the status bar height is applied
        // to that view.
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so leading or trailing spaces never cause a failure and
                // never reach the server.
                String name = editName.getText().toString().trim();
                String idCard = editIdCard.getText().toString().trim();
                if (TypeHelper.isNullOrEmpty(name)) {
                    showToast("请输入真实姓名");
                    return;
                }
                // Only the length is checked: any 18 characters pass after trimming, even 18
                // letters, while 17 or 19 fail.
                if (idCard.length() != 18) {
                    showToast("请输入正确的身份证号");
                    return;
                }
                sendData(name, idCard);
            }
        });
    }

    private void sendData(String name, String idCard) {
        // The loading indicator is shown here and hidden at the top of onResult, before parsing,
        // so it is cleared on both the success path and the parse-failure path.
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("real_name", name);
        map.put("id_card", idCard);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                hideLoading();
                try {
                    // A reply that does not parse as AjaxResult throws and lands in the catch
                    // below, which shows the failure toast.
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    showToast(ajaxResult.getMsg());
                    // Any code other than 1 leaves the form open with the message shown, so the
                    // user can correct the input and submit again.
                    if (ajaxResult.getCode() == 1) {
                        finish();
                    }
                } catch (Exception e) {
                    showToast("提交失败，请稍后重试");
                }
            }
        }.executeForm(this, "https://app.example/api/user/profile", map);
    }
}
