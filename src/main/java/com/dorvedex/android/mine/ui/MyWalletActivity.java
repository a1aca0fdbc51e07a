/*
 * Shows the user's wallet balance and starts recharge or withdrawal on a separate screen. The
 * balance is fetched from the server when the screen is created and again every time it resumes.
 * The value is kept as a string, so returning from a recharge or withdrawal refreshes both the
 * shown text and the amount checked before a withdrawal. Withdrawal is blocked when the balance
 * parses to zero or less, or when the stored openid is empty.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.base.MyApplication;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;

import java.util.HashMap;

public class MyWalletActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textBalance)
    TextView textBalance;
    @BindView(R.id.btnWithdraw)
    Button btnWithdraw;

    /**
     * Balance string from the last successful fetch. It stays null until one succeeds.
     */
    private  String money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    /**
     * Fetching on every resume refreshes the balance after returning from WithdrawActivity. On
     * first launch, onCreate and onResume each run one fetch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getBanlance();
    }

    private void initView() {
        textTitle.setText("我的钱包");
        getBanlance();

    }

    @OnClick({R.id.imageBack, R.id.btnRecharge, R.id.btnWithdraw})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            // Recharge and withdraw open the same screen. The "isWithdraw" extra, "0" here and "1"
            // below, tells it which mode to use.
            case R.id.btnRecharge:
                intent=new Intent(MyWalletActivity.this,WithdrawActivity.class);
                intent.putExtra("isWithdraw","0");
                startActivity(intent);
                break;
            case R.id.btnWithdraw:
                // A null, empty or unparsable balance converts to 0f and is blocked, as is "0.00".
                // Anything from "0.01" up passes this check.
                if(convertToFloat(money,0f)<=(0.00001)) {
                    showToast("余额为0无法提现");
                    return;
                }

                // Withdrawal also needs a non-empty openid in the stored preferences. Otherwise a
                // toast asks the user to log in another way first.
                if (TypeHelper.isNullOrEmpty(MyApplication.mPreferenceProvider.getOpenid())) {
                    showToast("请先使用微信登录");
                } else {
                    intent=new Intent(MyWalletActivity.this,WithdrawActivity.class);
                    intent.putExtra("isWithdraw","1");
                    // The balance string is passed on unchanged, so the next screen receives the
                    // last fetched text, not a parsed number.
                    intent.putExtra("money",money);
                    startActivity(intent);
                }

                break;
        }
    }

    private void getBanlance(){
        // The request sends no parameters.
        HashMap<String,String> params=new HashMap<>();
        OKHttpHelper helper=new OKHttpHelper()
        {
            @Override
            public void onResult(String response)
            {
                try {
                    AjaxResult result = JSONObject.parseObject(response, AjaxResult.class);
                    if(result.getCode()==1)
                    {
                        // Serialising data back to JSON and parsing it again yields a JSONObject
                        // whatever type the reply's data field was read into.
                        JSONObject jsonObject= JSONObject.parseObject(JSON.toJSONString(result.getData()));

                        money=jsonObject.getString("money");
                        // A reply code other than 1 leaves both money and the text unchanged, with
                        // no message to the user.
                        textBalance.setText("余额: ¥"+money);

                    }
                }
                catch (Exception e){
                    // Parse failures, or data that is not a JSON object, end here with a toast,
                    // and the previous balance is kept.
                    showToast("获取余额失败");
                }

            }
        };
        helper.executeForm(this, "https://app.example/api/user/index",params);
    }

    /**
     * Returns the default for null, empty or unparsable text. For example, "12.5" gives 12.5f,
     * while "abc" or "" gives fDefaultValue.
     */
    public static float convertToFloat(String sValue, float fDefaultValue) {
        if (TextUtils.isEmpty(sValue)) return fDefaultValue;
        try {
            // Float.parseFloat trims surrounding whitespace, so " 3.2 " still parses as 3.2f.
            return Float.parseFloat(sValue);
        } catch (Exception e) {

        }
        return fDefaultValue;
    }
}
