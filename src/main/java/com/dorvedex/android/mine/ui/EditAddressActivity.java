/*
 * Shows the user's saved addresses and, depending on the extras it was started with, lets the user
 * manage them, returns a tapped address to the caller, or moves an existing order to a tapped
 * address. onCreate finds the views and initView reads isRepair and orderId, which decide what a
 * row tap does. onResume reloads the list from the server each time the screen comes to the front,
 * so edits made in AddNewAddressActivity appear without extra wiring. editOrderAddress posts the
 * chosen address id with orderId and closes the screen on success.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.AddressListAdapter;
import com.dorvedex.android.mine.bean.AddressListBean;
import com.dorvedex.android.utils.OKHttpHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收货地址列表(管理、选择地址、修改订单地址)
 */
public class EditAddressActivity extends BaseAppCompatActivity {

    private View viewStatus;
    private ImageView imageBack;
    private TextView textTitle;
    private RecyclerView rvAddressList;
    private TextView textNoAddress;
    private Button btnAddAddress;
    /**
     * Its data list is what both row listeners index by position; each successful getAddressList
     * replaces it through setNewData.
     */
    private AddressListAdapter addressListAdapter;
    /**
     * "1": a tap on a row picks that address and returns it to the caller.
     */
    private String isRepair;
    /**
     * Order whose address a tap changes; null when the screen was not opened for an order.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editaddress);
        viewStatus = findViewById(R.id.viewStatus);
        imageBack = findViewById(R.id.imageBack);
        textTitle = findViewById(R.id.textTitle);
        rvAddressList = findViewById(R.id.rvAddressList);
        textNoAddress = findViewById(R.id.textNoAddress);
        btnAddAddress = findViewById(R.id.btnAddAddress);
        // Status bar setup runs after viewStatus is found, because its height is applied to that
        // view.
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        isRepair = intent.getStringExtra("isRepair");
        // Three callers send the order id as a String, ServiceOrderDetailsActivity as an int.
        orderId = intent.getStringExtra("orderId");
        // The int form is read only when the String lookup gives null but the key exists, e.g. an
        // int 42 becomes "42"; a missing key leaves orderId null.
        if (orderId == null && intent.hasExtra("orderId")) {
            orderId = intent.getIntExtra("orderId", -1) + "";
        }
        // Only an isRepair of "1" changes the title; any other value, or none, gives the
        // management title.
        if ("1".equals(isRepair)) {
            textTitle.setText("选择收货地址");
        } else {
            textTitle.setText("我的地址");
        }
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is awaited here; the new address shows up because onResume reloads the
                // list.
                startActivity(new Intent(EditAddressActivity.this, AddNewAddressActivity.class));
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvAddressList.setLayoutManager(manager);
        addressListAdapter = new AddressListAdapter(R.layout.item_address_list);
        rvAddressList.setAdapter(addressListAdapter);
        addressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's edit control is handled; it sends the same fields as the picker
                // result plus areaId and isDefault.
                if (view.getId() == R.id.textEdit) {
                    AddressListBean bean = addressListAdapter.getData().get(position);
                    Intent intent = new Intent(EditAddressActivity.this, AddNewAddressActivity.class);
                    intent.putExtra("name", bean.getConsignee());
                    intent.putExtra("phone", bean.getPhone());
                    intent.putExtra("province", bean.getProvince_name());
                    intent.putExtra("city", bean.getCity_name());
                    intent.putExtra("area", bean.getArea_name());
                    intent.putExtra("address", bean.getAddress());
                    intent.putExtra("areaId", bean.getArea_id());
                    intent.putExtra("isDefault", bean.getIs_default());
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                }
            }
        });
        addressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressListBean bean = addressListAdapter.getData().get(position);
                // An order id wins over isRepair: with both set, a tap updates the order and
                // returns no result. With neither set, a row tap does nothing.
                if (orderId != null) {
                    editOrderAddress(bean.getId());
                } else if ("1".equals(isRepair)) {
                    Intent data = new Intent();
                    data.putExtra("name", bean.getConsignee());
                    data.putExtra("phone", bean.getPhone());
                    data.putExtra("province", bean.getProvince_name());
                    data.putExtra("city", bean.getCity_name());
                    data.putExtra("area", bean.getArea_name());
                    data.putExtra("address", bean.getAddress());
                    data.putExtra("id", bean.getId());
                    // The picked address goes back as RESULT_OK with name, phone, the three region
                    // names, the street address and id.
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list after returning from the add and
        // edit screens.
        getAddressList();
    }

    private void getAddressList() {
        // The request carries no parameters, so the map stays empty.
        Map<String, String> map = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // getData is turned back into JSON text so fastjson can parse it as a list
                        // of AddressListBean.
                        List<AddressListBean> list = JSONObject.parseArray(JSON.toJSONString(ajaxResult.getData()), AddressListBean.class);
                        addressListAdapter.setNewData(list);
                        textNoAddress.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    // On a parse failure the current rows stay, and the empty text is shown only
                    // if no rows were already there.
                    textNoAddress.setVisibility(addressListAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
                    showToast("获取地址列表失败");
                }
            }
        }.executeForm(this, "https://shop.example/api/user_address/index", map);
    }

    /**
     * 修改订单收货地址
     */
    private void editOrderAddress(int addressId) {
        showLoading("正在修改地址");
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("address_id", addressId + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                // The dialog is closed before parsing, so it goes away on both success and parse
                // failure.
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    showToast(ajaxResult.getMsg());
                    // The server message is shown in every parsed case; only code 1 closes the
                    // screen, and it returns no result.
                    if (ajaxResult.getCode() == 1) {
                        finish();
                    }
                } catch (Exception e) {
                    showToast("修改地址失败");
                }
            }
        }.executeForm(this, "https://shop.example/api/order/editAddress", map);
    }
}
