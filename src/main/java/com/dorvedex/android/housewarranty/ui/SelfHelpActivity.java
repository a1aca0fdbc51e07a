/*
 * Collects a repair request. It loads the user's saved addresses, shows the one flagged as
 * default, lets the user pick or add another through EditAddressActivity, and submits the chosen
 * address with a typed fault description. Two sets of fields hold contact data: consignee,
 * beanPhone and id come from the default address, while name, phone and addressId come from the
 * picked one. address is shared between the two sets and holds whichever was written last. On
 * submit, sendRepairRequest uses the picked set when name is non-empty and the default set
 * otherwise; a successful submit opens RepairFinishActivity and finishes this screen.
 */
package com.dorvedex.android.housewarranty.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.bean.AddressListBean;
import com.dorvedex.android.mine.ui.EditAddressActivity;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfHelpActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textAddressDetail)
    TextView textAddressDetail;
    @BindView(R.id.textNameAndPhone)
    TextView textNameAndPhone;
    @BindView(R.id.editGzDes)
    EditText editGzDes;
    @BindView(R.id.btnRepair)
    Button btnRepair;
    @BindView(R.id.layoutSelectAddress)
    LinearLayout layoutSelectAddress;
    @BindView(R.id.layoutAddLocation)
    LinearLayout layoutAddLocation;
    /**
     * Parallel to the address list: entry i is the is_default flag of address i, and the index
     * lookups below depend on the two lists lining up.
     */
    List<String> isDefault = new ArrayList<>();
    private String name;
    private String phone;
    private String address;
    private String gzDes;//故障描述
    /**
     * Id of the default address; it stays 0 when no address is flagged as default.
     */
    private int id;
    /**
     * Id of the address returned from EditAddressActivity, or -1 when that result has no id extra.
     */
    private int addressId;
    private String consignee;
    private String beanPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selfhelp);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("房屋报修");
        getAddressList();
    }

    private void getAddressList() {
        //获取用户地址列表
        Map<String, String> map = new HashMap<>();
        // The request carries an empty map, and the reply text arrives in onResult. Any exception
        // there, including a reply that does not parse, is caught and shown as a failure toast.
        new OKHttpHelper() {

            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // data is serialized back to JSON text and parsed again so it can be read
                        // as a typed AddressListBean list.
                        List<AddressListBean> addressListBeans = JSONObject.parseArray(JSON.toJSONString(ajaxResult.getData()), AddressListBean.class);
                        //遍历地址列表中是否有默认地址
                        for (int i = 0; i < addressListBeans.size(); i++) {
                            String is_default = addressListBeans.get(i).getIs_default();
                            isDefault.add(is_default);
                        }
                        // Example: flags ["0","1","0"] contain "1", so the selected-address block
                        // replaces the add-address prompt.
                        if (isDefault.contains("1")) {
                            //如果包含
                            layoutAddLocation.setVisibility(View.GONE);
                            layoutSelectAddress.setVisibility(View.VISIBLE);
                        } else {
                            //如果不包含
                            layoutAddLocation.setVisibility(View.VISIBLE);
                            layoutSelectAddress.setVisibility(View.GONE);
                        }
                        //选择默认收货地址，并显示。如果有的话
                        for (int i = 0; i < isDefault.size(); i++) {
                            String str = isDefault.get(i);
                            if (str.equals("1")) {
                                AddressListBean addressListBean = addressListBeans.get(i);
                                // address is shared with the picked-address path, so a submit
                                // sends this value unless an address is picked afterwards.
                                address=addressListBean.getAddress();
                                textNameAndPhone.setText(addressListBean.getConsignee() + "    " + addressListBean.getPhone());
                                textAddressDetail.setText(addressListBean.getProvince_name() + addressListBean.getCity_name() + addressListBean.getArea_name() + addressListBean.getAddress() );
                                beanPhone = addressListBean.getPhone();
                                consignee = addressListBean.getConsignee();
                                id = addressListBean.getId();
                            }
                        }
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("获取地址失败");
                }
            }

        }.executeForm(this, "https://api.example/api/user_address/index", map);
    }

    @OnClick({R.id.imageBack, R.id.btnRepair, R.id.layoutSelectAddress, R.id.layoutAddLocation})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            // The empty prompt and the filled address both open the same editor, and request code
            // 0 is the code onActivityResult checks for.
            case R.id.layoutAddLocation:
            case R.id.layoutSelectAddress:
                intent = new Intent(this, EditAddressActivity.class);//新增地址页面
                intent.putExtra("isRepair","1");
                startActivityForResult(intent, 0);
                break;
            case R.id.btnRepair://提交报修
                // An address, from either the picked or the default set, must exist before the
                // description is checked, and the request is sent only when both checks pass.
                gzDes = editGzDes.getText().toString().trim();
                if (TypeHelper.isNullOrEmpty(phone) && TypeHelper.isNullOrEmpty(beanPhone)) {
                    showToast("请选择收货地址");
                } else if (TypeHelper.isNullOrEmpty(gzDes)) {
                    showToast("请输入故障详情");
                } else {
                    sendRepairRequest();
                }
                break;
        }
    }

    private void sendRepairRequest() {
        //发送报修请求
        Map<String, String> map = new HashMap<>();
        // name is set only in onActivityResult, so a non-empty name means a picked address is
        // sent; otherwise the default address's values are sent. address_id goes out as text, so
        // id 12 becomes "12".
        if(!TypeHelper.isNullOrEmpty(name)) {
            map.put("phone", phone);
            map.put("name", name);
            map.put("address_id", addressId + "");
            map.put("address", address);
        }else{
            map.put("phone", beanPhone);
            map.put("name", consignee);
            map.put("address_id", id + "");
            map.put("address", address);
        }
        // The description was trimmed in the click handler, so leading and trailing spaces never
        // reach the server.
        map.put("describe", gzDes);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // Only code 1 counts as success. This screen then finishes, so pressing
                        // back on the confirmation screen skips the filled-in form.
                        Intent intent = new Intent(SelfHelpActivity.this, RepairFinishActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("提交报修失败");
                }
            }
        }.executeForm(this, "https://api.example/api/Repair/RepairAdd", map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the only one this screen uses. A cancelled editor or a null result
        // leaves the current address and fields unchanged.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    layoutAddLocation.setVisibility(View.GONE);
                    layoutSelectAddress.setVisibility(View.VISIBLE);

                    // From here on, a non-empty name makes sendRepairRequest use this set instead
                    // of the default address's values.
                    name = data.getStringExtra("name");
                    phone = data.getStringExtra("phone");
                    String receiptProv = data.getStringExtra("province");
                    String receiptCity = data.getStringExtra("city");
                    String receiptCountry = data.getStringExtra("area");
                    address = data.getStringExtra("address");
                    addressId = data.getIntExtra("id", -1);

                    //显示所选收货地址
                    textNameAndPhone.setText(name + "    " + phone);
                    textAddressDetail.setText(receiptProv + receiptCity + receiptCountry + address);
                }
            }
        }
    }
}
