/*
 * Loads and shows one order's details for the order id passed in the "data" extra, and lets the
 * user confirm it. getDetails posts order_id, fills the text views from the reply and records
 * is_determine. btnConfirm then sends the confirm request only when that value is "0", and
 * otherwise just closes the screen. Rescan opens ScanActivity with request code 0, and its result
 * replaces data and reloads the details. Both requests show a loading indicator that hideLoading
 * clears once the reply arrives.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.bean.ScanResultItemBean;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanResultActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textFwnr)
    TextView textFwnr;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageGoods)
    ImageView imageGoods;
    @BindView(R.id.textBz)
    TextView textBz;
    @BindView(R.id.textNamePhone)
    TextView textNamePhone;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textSpmc)
    TextView textSpmc;
    @BindView(R.id.textTclx)
    TextView textTclx;
    @BindView(R.id.textSpyj)
    TextView textSpyj;
    @BindView(R.id.textSpNum)
    TextView textSpNum;
    @BindView(R.id.textSfk)
    TextView textSfk;
    @BindView(R.id.textOrderNumber)
    TextView textOrderNumber;
    @BindView(R.id.textFwmd)
    TextView textFwmd;
    @BindView(R.id.textCTime)
    TextView textCTime;
    @BindView(R.id.textPayTime)
    TextView textPayTime;
    @BindView(R.id.btnRescan)
    Button btnRescan;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Order id currently shown. It is replaced after a rescan and sent as order_id by both
     * requests.
     */
    private String data;
    /**
     * is_determine from the last detail load. It is null before any load succeeds and after a
     * parse failure, and then the confirm button only closes the screen.
     */
    private String isDetermine;
    @BindView(R.id.layoutNoResult)
    RelativeLayout layoutNoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanresult);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("扫描结果");
        data = getIntent().getStringExtra("data");
        getDetails(data);
    }

    @OnClick({R.id.imageBack, R.id.btnRescan, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.btnRescan:
                Intent intent = new Intent(this, ScanActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.btnConfirm:
                // "0".equals is false for null, so an unloaded or failed order never sends a
                // confirm request.
                if ("0".equals(isDetermine)) {
                    sendConfirm();
                } else {
                    finish();
                }
                break;
        }
    }

    private void sendConfirm() {
        String loadingInfo = "";
        showLoading(loadingInfo);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", data);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code33", result + "---------------核销结果---------------");
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        // Closes the screen only on code 1. On other codes the message is shown
                        // and the user can try again.
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }

                } catch (Exception e) {
                    LogUtils.i("code33", e + "---------------核销结果---------------");
                    showToast("核销失败，请重试");
                }
            }
        }.executeForm(this, "https://api.shop.example/api/store/determine", map);
    }

    private void getDetails(String data) {
        String loadingInfo = "";
        showLoading(loadingInfo);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", data);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code33", result + "---------------------扫描结果-----------------------");
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        Object data1 = ajaxResult.getData();
                        // The check is made on the serialized form of the data. When it counts as
                        // empty, only the no-result layout changes and the fields keep their
                        // previous text.
                        if (TypeHelper.isNullOrEmpty(JSON.toJSONString(data1))) {//无数据时显示空结果布局
                            layoutNoResult.setVisibility(View.VISIBLE);
                        } else {
                            layoutNoResult.setVisibility(View.GONE);
                            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(data1));
                            // Only the first entry of the "item" array is shown. An empty array
                            // makes get(0) throw, and the catch below then shows the no-result
                            // layout.
                            List<ScanResultItemBean> scanResultItemBeans = JSONObject.parseArray(JSON.toJSONString(jsonObject.getJSONArray("item")), ScanResultItemBean.class);
                            ScanResultItemBean scanResultItemBean = scanResultItemBeans.get(0);
                            String goods_image = scanResultItemBean.getGoods_image();
                            String goods_title = scanResultItemBean.getGoods_title();
                            String goods_sku_text = scanResultItemBean.getGoods_sku_text();
                            String goods_price = scanResultItemBean.getGoods_price();
                            int goods_num = scanResultItemBean.getGoods_num();

                            String remark = jsonObject.getString("remark");
                            String pay_fee = jsonObject.getString("pay_fee");
                            String order_sn = jsonObject.getString("order_sn");
                            long createtime = jsonObject.getLongValue("createtime");
                            long paytime = jsonObject.getLongValue("paytime");
                            String consignee = jsonObject.getString("consignee");
                            String phone = jsonObject.getString("phone");
                            String province_name = jsonObject.getString("province_name");
                            String city_name = jsonObject.getString("city_name");
                            String area_name = jsonObject.getString("area_name");
                            String address = jsonObject.getString("address");
                            String store_name = jsonObject.getString("store_name");
                            isDetermine = jsonObject.getString("is_determine");
                            LogUtils.i("code33", isDetermine + "------------------是否和小----------------------");

                            ImageUtils.getPic(goods_image, imageGoods, context);
                            textBz.setText(remark);
                            textSpNum.setText("×" + goods_num);
                            textNamePhone.setText(consignee + "  " + phone);
                            // The province, city, area and street parts are joined with no
                            // separators.
                            textAddress.setText(province_name + city_name + area_name + address);
                            textSpmc.setText(goods_title);
                            textTclx.setText(goods_sku_text);
                            textSpyj.setText("¥" + goods_price);
                            textSfk.setText("¥" + pay_fee);
                            textOrderNumber.setText(order_sn);
                            textFwmd.setText(store_name);
                            textCTime.setText(getCurrentTime(createtime));
                            textPayTime.setText(getCurrentTime(paytime));

                            // A non-empty value other than "0" turns the button into a
                            // completed-state label. Clicks then fall to the else branch and
                            // simply finish.
                            if (!TypeHelper.isNullOrEmpty(isDetermine) && !isDetermine.equals("0")) {//已核销时更改按钮文字和颜色
                                btnConfirm.setText("该订单已核销");
                                btnConfirm.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.black_333333));
                            } else {
                                btnConfirm.setText("确认");
                            }

                        }
                    } else {
                        layoutNoResult.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    LogUtils.i("code33", e + "---------------------扫描结果-----------------------");
                    // Clearing isDetermine stops a failed reload from leaving an earlier order's
                    // confirm state active.
                    isDetermine = null;
                    layoutNoResult.setVisibility(View.VISIBLE);
                }
            }
        }.executeForm(this, "https://api.shop.example/api/store/scanning", map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {//重新扫描二维码结果
            // The scanner returns the new order id in the "data" extra, and it replaces the
            // current id before the reload.
            this.data = data.getStringExtra("data");
            getDetails(this.data);
        }
    }

    public String getCurrentTime(long timestamp) {
        // The timestamp is in seconds, so it is multiplied by 1000 first; for example, 1500
        // becomes 1500000 milliseconds. SimpleDateFormat formats it in the device's default time
        // zone.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp * 1000L));
        return format;
    }

}
