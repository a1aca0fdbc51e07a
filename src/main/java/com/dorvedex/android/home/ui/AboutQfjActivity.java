/*
 * Shows an about screen whose body is rich text fetched from the server. onCreate inflates the
 * layout, binds the views and sets up the status bar, then initView sets the title and back button
 * and starts the request. The request posts a form whose only parameter is type. When the response
 * code is 1, the content string inside data is rendered into textAboutQfj by RichText; any other
 * code shows the server message as a toast. onDestroy releases the RichText resources tied to this
 * activity.
 */
package com.dorvedex.android.home.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.utils.OKHttpHelper;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

public class AboutQfjActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textAboutQfj)
    TextView textAboutQfj;
    @BindView(R.id.imageBack)
    ImageView imageBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abooutqfj);
        // Binding has to come after setContentView so the annotated fields are found in the
        // inflated layout, and before initView, which uses them.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        textTitle.setText("关于示例商城");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initRichText();
    }

    /**
     * 加载富文本
     */
    private void initRichText() {
        getRichText();
    }

    /**
     * 获取富文本
     */
    private void getRichText() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "company_detail");
        new OKHttpHelper() {
            @Override
            public void onResult(String results) {
                try {
                    AjaxResult result = JSONObject.parseObject(results, AjaxResult.class);
                    if (result.getCode() == 1) {
                        // data is written back to a JSON string and parsed again as a JSONObject
                        // so that its content field can be read by key, whatever type AjaxResult
                        // holds it as.
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(result.getData()));
                        RichText.from(jsonObject.getString("content"))
                                .bind(AboutQfjActivity.this).into(textAboutQfj);
                    } else {
                        showToast(result.getMsg());
                    }
                } catch (Exception e) {
                    Log.e("AboutQfjActivity", "Could not load rich text", e);
                }
            }
        }.executeForm(this, "https://api.example/api/common/getInfo", map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放与当前界面绑定的富文本资源
        RichText.clear(this);
    }
}
