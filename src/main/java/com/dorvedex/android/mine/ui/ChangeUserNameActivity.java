/*
 * Lets the user edit their nickname and submit it to the server. initView styles the header and
 * turns textTopRight into a visible green submit button. Clicking it trims the EditText, rejects
 * an empty value with a toast and otherwise posts it as the "nickname" form field. On a response
 * with code 1 the name is stored in the preference provider and the screen closes; any other code
 * only shows the server message.
 */
package com.dorvedex.android.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.base.MyApplication;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;

import java.util.HashMap;
import java.util.Map;

public class ChangeUserNameActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textTopRight)
    TextView textTopRight;
    @BindView(R.id.editUserName)
    EditText editUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeusername);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The status bar is styled after binding because viewStatus, whose height is set next, is
        // only assigned by ButterKnife.bind.
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        textTitle.setText("修改昵称");
        textTopRight.setVisibility(View.VISIBLE);
        textTopRight.setText("完成");
        textTopRight.setTextColor(getResources().getColor(R.color.green_1FBD9C));

    }


    @OnClick({R.id.imageBack, R.id.textTopRight})
    public void onViewCliecked(View view) {
        // Read before the switch, so the text is trimmed on every click, although only the submit
        // branch uses it.
        String nickname = editUserName.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.textTopRight:

                // Whitespace-only input ends up here too, because it was trimmed to an empty
                // string above.
                if (TypeHelper.isNullOrEmpty(nickname)) {
                    showToast("请输入昵称");
                    // Returns without a request, so the screen stays open for another attempt.
                    return;
                }
                editNickname(nickname);

                break;
        }
    }

    /**
     * 修改昵称
     * @param nickname
     */
    private void editNickname(String nickname) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("nickname", nickname);


        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    // Code 1 counts as success; the nickname is saved locally only then, so a
                    // rejected name never reaches the preferences.
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() ==1) {
                        showToast(ajaxResult.getMsg());
                        MyApplication.mPreferenceProvider.setNickname(nickname);
                        // Closing the screen only after the save leaves the new nickname readable
                        // from preferences by whichever screen shows next.
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                   } catch (Exception e) {
                    // 捕获任何异常，提示用户
                    e.printStackTrace();
                    showToast("修改失败，请重试");
                    }
            }

        }.executeForm(this, "https://shop.example/api/user/profile", mMap);
    }
}
