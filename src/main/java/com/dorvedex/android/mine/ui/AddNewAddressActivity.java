/*
 * Lets the user add a new shipping address or edit an existing one, then deletes it or saves it to
 * the server. When the Intent carries a non-empty name, the screen opens in edit mode and fills
 * its fields from the extras; otherwise the fields start blank. The region comes from an
 * AddressDialog, whose callbacks store the area id and the region label, and a listener copies the
 * default switch into a boolean. Every click goes through onViewClicked, which reads the three
 * text inputs and then validates and posts the edit form, or posts the stored id to the delete
 * endpoint. Both requests hide the loading indicator and toast the server message, and they close
 * the screen only when the response code is 1.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.dialog.AddressDialog;

import java.util.HashMap;
import java.util.Map;

public class AddNewAddressActivity extends BaseAppCompatActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textTopRight)
    TextView textTopRight;
    @BindView(R.id.switchDefault)
    Switch switchDefault;
    @BindView(R.id.editShr)
    EditText editShr;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.textSzdq)
    TextView textSzdq;
    @BindView(R.id.layoutArea)
    RelativeLayout layoutArea;
    @BindView(R.id.editXxdz)
    EditText editXxdz;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.viewStatus)
    View viewStatus;
    /**
     * reciiver, phone and addressDetails are re-read from the inputs at the start of every click,
     * so they always hold the trimmed text as of the latest click.
     */
    private String reciiver;
    private String phone;

    /**
     * address is set only by the dialog callback, while originalAddress holds the address extra;
     * the save check accepts either one being non-empty.
     */
    private String address;
    private String originalAddress;
    private String addressDetails;
    /**
     * moren is "1" or "0", taken from checked just before sendSave, and is sent as is_default.
     */
    private String moren;
    private AddressDialog addressDialog;
    /**
     * Seeded from the isDefault extra in edit mode, then kept in step with the switch by its
     * change listener.
     */
    private boolean checked;
    /**
     * Both default to -1 when the extra is absent; an id of -1 means add mode, and sendSave then
     * leaves out the id field.
     */
    private int id;
    private int areaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addnewaddress);
        // Binding must come before the status bar setup and initView, because both use the bound
        // views.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String phone = intent.getStringExtra("phone");
        String province = intent.getStringExtra("province");
        String city = intent.getStringExtra("city");
        String area = intent.getStringExtra("area");
        originalAddress = intent.getStringExtra("address");
        areaId = intent.getIntExtra("areaId",-1);
        String isDefault = intent.getStringExtra("isDefault");

        id = intent.getIntExtra("id",-1);
        LogUtils.i("code30",id+"---------------------添加新地址-------------------");
        // A non-empty name extra selects edit mode: retitle the screen, show the red delete text
        // and prefill every field.
        if (!TypeHelper.isNullOrEmpty(name)) {
            textTitle.setText("编辑地址");
            textTopRight.setVisibility(View.VISIBLE);
            textTopRight.setText("删除地址");
            textTopRight.setTextColor(getResources().getColor(R.color.red_FF4747));
            editShr.setText(name);
            editPhone.setText(phone);
            textSzdq.setText(province + city + area);
            editXxdz.setText(originalAddress);
            // Any value other than "0" turns the switch on.
            if(isDefault.equals("0")){
                switchDefault.setChecked(false);
            }else {
                switchDefault.setChecked(true);
            }
            // Read back here because the change listener is attached further down and would not
            // see this initial setChecked.
            checked = switchDefault.isChecked();
        } else {
            textTitle.setText("添加新地址");
        }

        // Built once and reused on each region tap; its callbacks overwrite areaId and the region
        // label shown in textSzdq.
        addressDialog = new AddressDialog(this);
        //添加接口监听
        addressDialog.setUserInfoListener(new AddressDialog.MsgListener() {
            @Override
            public void setId(int addressId) {
                AddNewAddressActivity.this.areaId = addressId;
            }

            @Override
            public void setAddress(String add) {
                address = add;
                textSzdq.setText(address);
            }
        });
        //默认地址
        switchDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked = isChecked;
            }
        });
    }

    @OnClick({R.id.imageBack, R.id.layoutArea, R.id.btnSave,R.id.textTopRight})
    public void onViewClicked(View view) {
        // Read before the switch, so each branch sees the current text, including the back and
        // region taps that ignore it.
        reciiver = editShr.getText().toString().trim();
        phone = editPhone.getText().toString().trim();
        addressDetails = editXxdz.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.layoutArea:
                addressDialog.show();
                break;
            case R.id.btnSave:
                if (TypeHelper.isNullOrEmpty(reciiver)) {
                    showToast("请输入收货人姓名");
                    return;
                }
                // Only the length is checked: the trimmed text must be exactly 11 characters, so a
                // 10-character entry is rejected.
                if (phone.length() != 11) {
                    showToast("请输入正确的电话号码");
                    return;
                }
                // Fails only when neither a region picked in this session nor an address passed in
                // by the Intent exists.
                if (TypeHelper.isNullOrEmpty(address)&&TypeHelper.isNullOrEmpty(originalAddress)) {
                    showToast("请选择收货地址");
                    return;
                }

                if (TypeHelper.isNullOrEmpty(addressDetails)) {
                    showToast("请输入详细地址");
                    return;
                }
              // Turns the switch state into the "1"/"0" string the form expects.
              if (checked) {
                    moren = "1";
                } else {
                    moren = "0";
                }
                sendSave();


                break;
            case R.id.textTopRight://删除地址
                sendDelete();
                break;
        }
    }

    /**
     * 删除地址的接口
     */
    private void sendDelete() {
        showLoading("正在删除地址");
        Map<String, String> map = new HashMap<>();
        // Only the record id is sent, as text.
        map.put("id", id + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    // Code 1 means success: toast and close the screen. Any other code keeps the
                    // screen open and shows the server's message. A response that cannot be parsed
                    // falls into the catch and shows a fixed failure toast.
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("删除地址失败");
                }
            }
        }.executeForm(this, "https://shop.example/api/user_address/del", map);
    }

    private void sendSave() {
        showLoading("正在保存地址");
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);

        // id is added only when the screen was opened with one, so add mode posts to the same
        // endpoint with no id field.
        if(id!= -1){
            map.put("id",id+"");
        }
        map.put("is_default", moren);
        // areaId is sent as text, either from the extra or from the latest dialog pick.
        map.put("area_id", areaId+"");
        map.put("consignee", reciiver);
        map.put("address", addressDetails);
        LogUtils.i("code30",map+"-----------------------编辑地址参数--------------------");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    // Same result handling as delete: close the screen on code 1, otherwise stay
                    // and show the server's message.
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("保存地址失败");
                }
            }
        }.executeForm(this, "https://shop.example/api/user_address/edit", map);
    }
}
