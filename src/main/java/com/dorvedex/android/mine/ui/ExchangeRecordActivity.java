/*
 * Shows a vertical list of records fetched from the server when the screen is created, with a back
 * image that closes the screen. The adapter is attached empty in initView and filled by getList
 * once a response with code 1 arrives. Any other response, or one that fails to parse, leaves the
 * list empty without telling the user.
 */
package com.dorvedex.android.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.ExchangeRecordAdapter;
import com.dorvedex.android.mine.bean.ExchangeRecordBean;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.GridItemDecoration;

import java.util.HashMap;
import java.util.List;

public class ExchangeRecordActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.rvDhjl)
    RecyclerView rvDhjl;

    private ExchangeRecordAdapter exchangeRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchangerecord);
        ButterKnife.bind(this);
        // Uses the dark status-bar variant, unlike the exchange screen's light one.
        initStatusBarWithTranslucentDrak();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only a horizontal span in a transparent color is set, and no last line is drawn.
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.def_padding_16)
                .setColorResource(R.color.transparent).setShowLastLine(false).build();
        rvDhjl.addItemDecoration(itemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvDhjl.setLayoutManager(linearLayoutManager);
        exchangeRecordAdapter = new ExchangeRecordAdapter(R.layout.item_exchange_record);
        rvDhjl.setAdapter(exchangeRecordAdapter);
        // Fetched after the adapter is attached, so the response always has an adapter to fill.
        getList();
    }

    /**
     * Sends an empty parameter map. The whole list is replaced on each successful response.
     */
    private void getList() {
        HashMap<String, String> params = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    int code = ajaxResult.getCode();
                    if (code == 1) {
                        // Round-trips data through JSON to get typed beans. A data value that is
                        // not an array lands in the swallowing catch.
                        List<ExchangeRecordBean> exchangeRecordBeanList = JSONObject.parseArray(JSON.toJSONString(ajaxResult.getData()), ExchangeRecordBean.class);
                        exchangeRecordAdapter.setNewData(exchangeRecordBeanList);
                    }
                } catch (Exception e) {
                }
            }
        }.executeForm(this, "https://shop.example/api/Power_receive/getListLog", params);
    }
}
