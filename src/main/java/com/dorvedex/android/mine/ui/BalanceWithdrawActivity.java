/*
 * Shows the details of a balance withdrawal passed as a JSON string in the "data" intent extra.
 * initView parses it, formats its timestamps, which are in seconds, and fills the text fields.
 * Both the back icon and the finish button return to the previous screen.
 */
package com.dorvedex.android.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BalanceWithdrawActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textTxQs)
    TextView textTxQs;
    @BindView(R.id.textFqsj)
    TextView textFqsj;
    @BindView(R.id.textClsj)
    TextView textClsj;
    @BindView(R.id.textTxcjsj)
    TextView textTxcjsj;
    @BindView(R.id.textDzsj)
    TextView textDzsj;
    @BindView(R.id.textTxje)
    TextView textTxje;
    @BindView(R.id.textTxzh)
    TextView textTxzh;
    @BindView(R.id.btnFinish)
    Button btnFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balancewithdraw);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        // The "data" extra must be present and valid JSON; getLongValue gives 0 for a missing key,
        // which formats as the epoch.
        JSONObject object = JSONObject.parseObject(getIntent().getStringExtra("data"));
        String money = object.getString("money");
        long createTime = object.getLongValue("createtime");
        long handleTime = object.getLongValue("handleTime");
        long estimateTime = object.getLongValue("estimateTime");
        String currentTime1 = getCurrentTime(createTime);
        String currentTime2 = getCurrentTime(handleTime);
        String currentTime3 = getCurrentTime(estimateTime);
        textTxQs.setText(money + "元");
        textTitle.setText("余额提现");
        textFqsj.setText(currentTime1);
        textClsj.setText(currentTime2);
        textDzsj.setText("预计" + currentTime3 + "到账");
        textTxje.setText("¥" + money);
        textTxcjsj.setText(currentTime1);
    }

    @OnClick({R.id.imageBack, R.id.btnFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.btnFinish:
                onBackPressed();
                break;
        }
    }

    /**
     * A new formatter is made on each call, and the output follows the device's default time zone;
     * e.g. 86400 seconds formats as one day after the epoch in that zone.
     */
    public String getCurrentTime(long time) {
        // 这边的时间是秒所以要乘1000
        Date d = new Date(time * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(d);
    }
}
