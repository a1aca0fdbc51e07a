/*
 * Screen that shows a service's rich-text description and lets the user activate the related
 * order. It reads an "id" and an "orderid" from the launching intent: id fetches the title and
 * content, and orderid is what gets activated. The "isckqy" extra decides whether the activation
 * area is shown. Tapping the button opens a confirmation popup, and on submit the activation
 * request is posted. On success the server's message is forwarded to ActivationSuccessActivity and
 * this screen finishes.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.dialog.ActivationPop;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

public class ActivationOrderActivity extends BaseAppCompatActivity {


    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textJhnr)
    TextView textJhnr;
    @BindView(R.id.btnJh)
    Button btnJh;
    @BindView(R.id.layoutJh)
    RelativeLayout layoutJh;
    /**
     * Recreated on every tap of the activation button; this field keeps the latest instance so its
     * cancel callback can dismiss it.
     */
    private ActivationPop activationPop;
    /**
     * Both ids fall back to -1 when the extra is absent, and that -1 is then sent to the server
     * unchanged.
     */
    private int id;
    private int orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activationorder);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        Intent intent=getIntent();
        id=intent.getIntExtra("id",-1);
        orderid=intent.getIntExtra("orderid",-1);

        // "1" hides the activation area and "0" shows it; any other string leaves the layout's
        // default visibility.
        String ckqy=intent.getStringExtra("isckqy");
        if (ckqy.equals("1")){
            layoutJh.setVisibility(View.GONE);
        }else if (ckqy.equals("0")){
            layoutJh.setVisibility(View.VISIBLE);
        }

        getJhText();
    }

    private void getJhText() {

        Map<String, String> params = new HashMap<>();
        // Sends the service id, not orderid, as a string form parameter; with a missing extra this
        // becomes "-1".
        params.put("id", id + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // getData() is untyped, so it is serialized back to JSON and re-parsed as
                        // a JSONObject to read keys by name.
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        String content = jsonObject.getString("content");
                        // The rendered rich text is tied to this activity, which is why onDestroy
                        // clears it.
                        RichText.from(content).bind(ActivationOrderActivity.this).into(textJhnr);
                        String title = jsonObject.getString("title");
                        textTitle.setText(title);
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("加载失败");
                }
            }
        }.executeForm(this, "https://shop.example/api/order/serviceDetails", params);
    }


    @OnClick({R.id.btnJh, R.id.imageBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnJh:
                // Submit starts the network call directly and does not dismiss the popup first;
                // cancel only dismisses it.
                activationPop = new ActivationPop(this, new ActivationPop.OnWornCallback() {
                    @Override
                    public void submit() {
                        sendActivation();
                    }

                    @Override
                    public void cancel() {
                        activationPop.dismiss();

                    }
                });
                // textJhnr serves only as the anchor for the window token; Gravity.CENTER with
                // zero offsets centres the popup on screen.
                activationPop.showAtLocation(textJhnr, Gravity.CENTER, 0, 0);
                break;
            case R.id.imageBack:
                onBackPressed();
                break;
        }
    }

    private void sendActivation() {


        Map<String, String> params = new HashMap<>();
        // Activation uses orderid, whereas the description request uses id.
        params.put("id", orderid + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        // Reads "msg" from inside the data object, not the top-level message, and
                        // passes it on as the "data" extra.
                        String data=jsonObject.getString("msg");
                        Intent intent=new Intent(ActivationOrderActivity.this,ActivationSuccessActivity.class);
                        intent.putExtra("data",data);
                        activationPop.dismiss();
                        startActivity(intent);
                        // Finishing after the new screen starts means Back from the success screen
                        // does not come back here.
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("激活失败，请重试");
                }
            }
        }.executeForm(this, "https://shop.example/api/order/orderActivation", params);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RichText work bound to this activity so it does not outlive the screen.
        RichText.clear(this);
    }
}
