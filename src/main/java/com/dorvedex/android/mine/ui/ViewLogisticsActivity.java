/*
 * Shows shipping progress for one order item: the carrier name and tracking number in a text view,
 * and the tracking events in a list. initView reads the order and item ids from the launching
 * intent, sets up the list, then calls getDetail. When getDetail's form request gets a reply, it
 * fills the text and the adapter. The copy button puts the tracking number on the clipboard, but
 * only after that reply has set expressNo.
 */
package com.dorvedex.android.mine.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.DeliveryAdapter;
import com.dorvedex.android.mine.bean.DeliveryBean;
import com.dorvedex.android.mine.bean.DeliveryMsgBean;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewLogisticsActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewlogistics);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textLaveTime)
    TextView textLaveTime;
    @BindView(R.id.textDeliveryNum)
    TextView textDeliveryNum;
    @BindView(R.id.imageCopyNum)
    ImageView imageCopyNum;
    @BindView(R.id.rvDeliveryList)
    RecyclerView rvDeliveryList;
    /**
     * Both ids come from intent extras and are -1 when the caller did not supply them, and that
     * value is sent to the server unchanged.
     */
    private int orderId;
    private int itemId;
    /**
     * Null until getDetail's reply is parsed, and the copy button checks it before copying.
     */
    private String expressNo;
    private DeliveryAdapter deliveryAdapter;

    private void initView() {
        textTitle.setText("查看物流");


        Intent intent = getIntent();
        orderId = intent.getIntExtra("orderId", -1);
        itemId = intent.getIntExtra("itemId", -1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvDeliveryList.setLayoutManager(layoutManager);
        deliveryAdapter = new DeliveryAdapter(R.layout.item_delivery_detail);
        rvDeliveryList.setAdapter(deliveryAdapter);


        // Runs last so the adapter already exists when the reply calls setNewData on it.
        getDetail();
    }

    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        // Concatenating an empty string turns the int into its decimal text, so orderId 42 is sent
        // as "42" and a missing extra as "-1".
        map.put("order_id", orderId + "");
        map.put("id", itemId + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String s) {
                AjaxResult ajaxResult = JSONObject.parseObject(s, AjaxResult.class);
                try {
                    if (ajaxResult.getCode() == 1) {
                        Object data = ajaxResult.getData();
                        if (data != null) {
                            // getData returns a plain Object, so it is serialized and reparsed to
                            // get a JSONObject with accessors for the item and log arrays.
                            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(data));
                            JSONArray jsonArray = jsonObject.getJSONArray("item");
                            List<DeliveryMsgBean> list = JSONObject.parseArray(JSON.toJSONString(jsonArray), DeliveryMsgBean.class);
                            // Only the first item's carrier and number are shown. An empty item
                            // array makes get(0) throw, the catch below absorbs it, and neither
                            // the text nor the list is updated.
                            DeliveryMsgBean msgBean = list.get(0);
                            String express_name = msgBean.getExpress_name();
                            expressNo = msgBean.getExpress_no();
                            textDeliveryNum.setText(express_name + "  " + expressNo);

                            // The log array is parsed after the header text is set, so a failure
                            // here leaves the carrier line shown and the list unchanged.
                            JSONArray jsonLog = jsonObject.getJSONArray("log");
                            List<DeliveryBean> beans = JSONObject.parseArray(JSON.toJSONString(jsonLog), DeliveryBean.class);
                            deliveryAdapter.setNewData(beans);
                        }
                    }
                } catch (Exception e) {

                }
            }
        }.executeForm(this, "https://app.example/api/order_express/detail", map);
    }

    @OnClick({R.id.imageBack, R.id.imageCopyNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.imageCopyNum:
                if (!TypeHelper.isNullOrEmpty(expressNo)) {
                    copy(expressNo);
                    showToast("复制成功");
                }
                break;
        }
    }

    private void copy(String content) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // A null label is passed, so only the plain text content matters when pasting.
        ClipData clipData = ClipData.newPlainText(null, content);
        clipboardManager.setPrimaryClip(clipData);
    }
}
