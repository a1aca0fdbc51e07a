/*
 * Offers two redemption forms on one screen, switched by the textYhq and textLpk tabs: one takes a
 * single code, the other a number and a password. onViewClicked reads all three inputs on every
 * tap, validates the form whose button was pressed, and calls sendDh or sendLpkDh. Each of these
 * sends the values and writes the server message into that form's result text. On success each
 * also shows a dialog built from fields of the response data, and textDhjl opens
 * ExchangeRecordActivity.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.dialog.ExchangeGiftSuccessDialog;
import com.dorvedex.android.widget.dialog.ExchangeSuccessDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 权益卡优惠券兑换
 */
public class CardExchangeActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textDhjl)
    TextView textDhjl;
    @BindView(R.id.textYhq)
    TextView textYhq;
    @BindView(R.id.textLpk)
    TextView textLpk;
    @BindView(R.id.layoutYhqdh)
    RelativeLayout layoutYhqdh;
    @BindView(R.id.layoutLpkdh)
    RelativeLayout layoutLpkdh;
    @BindView(R.id.btnDh)
    Button btnDh;
    @BindView(R.id.textDhResult)
    TextView textDhResult;
    @BindView(R.id.editYhqCode)
    EditText editYhqCode;
    @BindView(R.id.textLpkDhResult)
    TextView textLpkDhResult;
    @BindView(R.id.editLpkCode)
    EditText editLpkCode;
    @BindView(R.id.editLpkPwd)
    EditText editLpkPwd;
    @BindView(R.id.btnLpkDh)
    Button btnLpkDh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardexchange);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentDrak();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();

    }

    private void initView() {


        // Starts on the single-code form. textYhq selected, layoutYhqdh visible and layoutLpkdh
        // gone is the same state the textYhq handler below restores.
        textYhq.setSelected(true);
        textLpk.setSelected(false);
        layoutYhqdh.setVisibility(View.VISIBLE);
        layoutLpkdh.setVisibility(View.GONE);
    }

    @OnClick({R.id.imageBack, R.id.textDhjl, R.id.textYhq, R.id.textLpk, R.id.btnDh, R.id.btnLpkDh})
    public void onViewClicked(View view) {
        // All inputs are read before the switch so each branch has its values ready; the hidden
        // form's text is read too but not used.
        String yhqDhCode = editYhqCode.getText().toString().trim();
        String lpkCode = editLpkCode.getText().toString().trim();
        String lpkPwd = editLpkPwd.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageBack:
                //返回
                onBackPressed();
                break;
            case R.id.textDhjl:
                //兑换记录
                startActivity(new Intent(this, ExchangeRecordActivity.class));
                break;
            case R.id.textYhq:
                //优惠券兑换
                textYhq.setSelected(true);
                textLpk.setSelected(false);
                layoutYhqdh.setVisibility(View.VISIBLE);
                layoutLpkdh.setVisibility(View.GONE);
                break;
            case R.id.textLpk:
                //礼品卡
                textYhq.setSelected(false);
                textLpk.setSelected(true);
                layoutYhqdh.setVisibility(View.GONE);
                layoutLpkdh.setVisibility(View.VISIBLE);
                break;
            case R.id.btnLpkDh:
                //礼品卡兑换

                if (TypeHelper.isNullOrEmpty(lpkCode)) {
                    showToast("请输入兑换码");
                    return;
                }
                if (TypeHelper.isNullOrEmpty(lpkPwd)) {
                    showToast("请输入兑换密码");
                    return;
                }
                sendLpkDh(lpkCode, lpkPwd);
                break;
            case R.id.btnDh:
                //发送兑换请求
                if (TypeHelper.isNullOrEmpty(yhqDhCode)) {
                    showToast("请输入兑换码");
                    return;
                }

                sendDh(yhqDhCode);
                break;
        }
    }

    private void sendLpkDh(String code, String pwd) {
        Map<String, String> queryMap = new HashMap<>();
        // The card number goes out as number and the password as password. The raw response is
        // logged under the code30 tag before it is parsed.
        queryMap.put("number", code);
        queryMap.put("password", pwd);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {

                LogUtils.i("code30", result + "-------------------------权益卡兑换结果-------------------");
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    // A response code of 1 counts as success. In both branches the server message
                    // is written to textLpkDhResult, so the user sees the outcome in the card
                    // form.
                    if (ajaxResult.getCode() == 1) {
                        textLpkDhResult.setText(ajaxResult.getMsg());
                        // getData is turned back into JSON text and reparsed so it can be read as
                        // a JSONObject whatever type fastjson gave it. exchangedescription is then
                        // passed to the success dialog.
                        String exchangedescription = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData())).getString("exchangedescription");

                        new ExchangeGiftSuccessDialog(context, exchangedescription).show();
                    } else {
                        textLpkDhResult.setText(ajaxResult.getMsg());
                    }


                } catch (Exception e) {
                    LogUtils.i("code30", "权益卡兑换结果解析失败: " + e);
                    showToast("兑换失败");
                }
            }


        }.executeForm(this, "https://api.shop.example/api/Power_receive/exchanget", queryMap);
    }

    private void sendDh(String code) {
        Map<String, String> queryMap = new HashMap<>();
        // Sends only the code field, trimmed but otherwise as typed.
        queryMap.put("code", code);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code30", result + "-----------------优惠券兑换结果-------------");
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    // On code 1 the message is shown first; then name and type_name are read from
                    // the nested coupons object of the data and passed to ExchangeSuccessDialog.
                    if (ajaxResult.getCode() == 1) {
                        textDhResult.setText(ajaxResult.getMsg());
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        JSONObject jsonObjectcoupons = jsonObject.getJSONObject("coupons");
                        String name =jsonObjectcoupons .getString("name");
                        String type_name = jsonObjectcoupons .getString("type_name");
                        new ExchangeSuccessDialog(context, name,type_name).show();
                    } else {
                        textDhResult.setText(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    LogUtils.i("code30", "优惠券兑换结果解析失败: " + e);
                    showToast("兑换失败");
                }
            }


        }.executeForm(this, "https://api.shop.example/api/coupons/exchanget", queryMap);
    }
}
