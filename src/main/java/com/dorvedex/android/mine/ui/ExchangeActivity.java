/*
 * Screen for filing an exchange request. It shows the goods described by the launch intent, loads
 * the default shipping address, uploads each photo as soon as it is picked, and submits an
 * aftersale request of type "change". The images list backs the photo grid, where an empty string
 * marks the "add" tile, and uploadImages collects server URLs as each upload succeeds. sendRefund
 * waits until every photo in the grid has its URL, and a failed upload is toasted. The address can
 * be replaced through EditAddressActivity, whose result comes back through onActivityResult.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.base.MyApplication;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.SelectImageAdapter;
import com.dorvedex.android.mine.bean.AddressListBean;
import com.dorvedex.android.utils.GlideEngine;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.JSONUtils;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageGoods)
    ImageView imageGoods;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textDes)
    TextView textDes;
    @BindView(R.id.layoutShdz)
    RelativeLayout layoutShdz;
    @BindView(R.id.textNamePhone)
    TextView textNamePhone;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.editHhDes)
    EditText editHhDes;
    @BindView(R.id.rvChange)
    RecyclerView rvChange;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    private String image;

    private String title;

    private String des;
    private int orderId;
    private int goodsId;
    private String mobile;
    private String payFee;
    /**
     * Trimmed description text. It is re-read at the start of every onViewClicked call, so
     * sendRefund sees the value captured by the submit click.
     */
    private String trim;

    /**
     * Grid data. Photo paths come first and an empty string stands for the tile that opens the
     * picker.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Server URLs, appended only when an upload callback returns code 1. A failed upload adds
     * nothing.
     */
    private List<String> uploadImages = new ArrayList<>();
    /**
     * Local path of each uploaded photo mapped to its server URL.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();
    private SelectImageAdapter selectImageAdapter;
    /**
     * Last picker result, still null until the user has picked at least once.
     */
    private List<LocalMedia> media;
    private String path;
    private AddressListBean addressListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        // Binding must happen before the status-bar setup and initView, because both use bound
        // fields such as viewStatus and textTitle.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
        getDefaultAddress();
    }

    /**
     * Asks the server for the default address. On code 1 it fills the name/phone and address lines
     * and records areaId. Any other code shows a prompt in the name line and hides the address
     * line. Parse failures are swallowed, leaving the layout's initial text.
     */
    private void getDefaultAddress() {
        HashMap<String, String> params = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code30", result + "-----------------地址列表-------------------");
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    int code = ajaxResult.getCode();
                    if (code == 1) {
                        Object data = ajaxResult.getData();
                        addressListBean = JSONUtils.jsonString2Bean(JSON.toJSONString(data), AddressListBean.class);
                        String province_name = addressListBean.getProvince_name();
                        String city_name = addressListBean.getCity_name();
                        String area_name = addressListBean.getArea_name();
                        String address = addressListBean.getAddress();
                        // Parts are joined with no separator, e.g. province "A", city "B", area
                        // "C" and address "D" show as "ABCD".
                        textAddress.setText(province_name + city_name + area_name + address);
                        String consignee = addressListBean.getConsignee();
                        String phone = addressListBean.getPhone();
                        textNamePhone.setText(consignee + phone);
                        areaId = addressListBean.getArea_id();
                    } else {
                        textNamePhone.setText("点击选择收货地址");
                        textAddress.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }

            }
        }.executeForm(this, "https://shop.example/api/user_address/defaults", params);
    }

    private void initView() {
        textTitle.setText("换货");
        mobile = MyApplication.mPreferenceProvider.getMobile();
        Intent intent = getIntent();
        image = intent.getStringExtra("image");
        title = intent.getStringExtra("title");
        des = intent.getStringExtra("des");
        // Missing ids default to -1. That value would still be sent as the string "-1" by
        // sendRefund.
        orderId = intent.getIntExtra("orderId", -1);
        goodsId = intent.getIntExtra("goodsId", -1);
        payFee = intent.getStringExtra("payFee");
        ImageUtils.getPic(image, imageGoods, context);
        textName.setText(title);
        textDes.setText(des);
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(context)
                .setVerticalSpan(R.dimen.def_margin_16)
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false).build();
        rvChange.addItemDecoration(itemDecoration);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvChange.setLayoutManager(gridLayoutManager);
        selectImageAdapter = new SelectImageAdapter(R.layout.item_certificate_image);
        rvChange.setAdapter(selectImageAdapter);
        // Seeds one empty entry so the grid starts with a single add tile.
        images.add("");
        selectImageAdapter.setNewData(images);
        selectImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                String image = selectImageAdapter.getData().get(position);
                // Only the empty add tile opens the picker. Taps on an existing photo do nothing
                // here.
                if (TypeHelper.isNullOrEmpty(image)) {
                    // Picker limited to images, at most as many as keep the grid at six, compressed
                    // at quality 50, with a file name built from the current time.
                    PictureSelector.create(context)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .isCompress(true)
                            .maxSelectNum(7 - images.size())
                            .compressQuality(50)
                            .renameCompressFile(System.currentTimeMillis() + ".jpg")
                            .forResult(new OnResultCallbackListener() {
                                @Override
                                public void onResult(List result) {
                                    // Round-trips the raw result through JSON to get a typed
                                    // LocalMedia list.
                                    media = JSONObject.parseArray(JSON.toJSONString(result), LocalMedia.class);
                                    // Exactly six picks clear the grid, dropping the add tile and
                                    // any earlier photos, so the grid then holds just those six.
                                    if (media.size() == 6) {
                                        images.clear();
                                    }
                                    for (int i = 0; i < media.size(); i++) {
                                        // Prefers getAndroidQToPath and falls back to getPath when
                                        // that is empty. The same path is both uploaded and shown.
                                        path = media.get(i).getAndroidQToPath();
                                        if (TypeHelper.isNullOrEmpty(path)) {
                                            String image = media.get(i).getPath();
                                            uploadImg(image);
                                            // Inserting at index 0 keeps the add tile last but
                                            // reverses the pick order, e.g. picks A then B on [""]
                                            // give [B, A, ""].
                                            images.add(0, image);
                                        } else {
                                            uploadImg(path);
                                            images.add(0, path);
                                        }
                                    }
                                    // Appends an add tile only when fewer than six entries remain
                                    // and the count equals this pick's size. With [""] and two
                                    // picks the list is [B, A, ""], size 3 against 2, so nothing
                                    // is appended.
                                    if (!(images.size() >= 6)) {
                                        if (images.size() == media.size()) {
                                            images.add(images.size(), "");
                                        }
                                    }
                                    selectImageAdapter.setNewData(images);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
            }
        });
        selectImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon inside a tile is handled. Other child clicks are ignored.
                if (view.getId() == R.id.imageDelete) {
                    uploadImages.remove(uploadedUrls.remove(images.get(position)));
                    selectImageAdapter.remove(position);
                    // The bound check stops a grid position past the last picker result from
                    // indexing outside media.
                    if (position < media.size()) {
                        media.remove(position);
                    }
                    if (!(images.size() >= 6)) {
                        if (images.size() == media.size()) {
                            images.add(images.size(), "");
                            selectImageAdapter.setNewData(images);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.imageBack, R.id.layoutShdz, R.id.btnSubmit})
    public void onViewClicked(View view) {
        trim = editHhDes.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.layoutShdz:
                Intent intent = new Intent(ExchangeActivity.this, EditAddressActivity.class);
                // Passes "isRepair" = "1" and request code 0. onActivityResult only acts on code
                // 0.
                intent.putExtra("isRepair", "1");
                startActivityForResult(intent, 0);
                break;
            case R.id.btnSubmit:
                // An empty or whitespace-only description blocks submission with a toast, and no
                // request is sent.
                if (TypeHelper.isNullOrEmpty(trim)) {
                    showToast("请输入换货说明");
                } else {
                    sendRefund();
                }
                break;
        }
    }

    /**
     * Uploads one file under form field "file". On code 1 it takes the "url" value from data and
     * appends it to uploadImages.
     */
    private void uploadImg(String path) {
        HashMap<String, String> map = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code30", result + "---------------上传照片结果-----------------");
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    int code = ajaxResult.getCode();
                    if (code == 1) {
                        String data = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData())).getString("url");
                        if (images.contains(path)) {
                            uploadedUrls.put(path, data);
                            uploadImages.add(data);
                        }
                    } else {
                        showToast("图片上传失败");
                    }
                } catch (Exception e) {
                    showToast("图片上传失败");
                }
            }
        }.executeUpload(this, "https://shop.example/api/common/upload", "file", path, map);
    }

    /**
     * Posts the exchange request. Uploaded URLs become indexed keys, so two URLs go out as
     * images[0] and images[1], and both ids are sent as decimal strings. The reason value is
     * fixed. The loading dialog is hidden first on every response. The server message is toasted,
     * and only code 1 also closes the screen. Parse errors are swallowed once loading has been
     * hidden.
     */
    private void sendRefund() {
        if (!selectImageAdapter.allUploaded(uploadedUrls)) {
            showToast("图片未上传完成，请稍后提交");
            return;
        }
        showLoading("正在提交换货申请");
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < uploadImages.size(); i++) {
            params.put("images[" + i + "]", uploadImages.get(i));
        }
        params.put("type", "change");
        params.put("order_id", orderId + "");
        params.put("order_item_id", goodsId + "");
        params.put("phone", mobile);
        params.put("reason", "七天无理由退货");
        params.put("content", trim);
        params.put("apply_refund_fee", payFee);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    int code = ajaxResult.getCode();
                    if (code == 1) {
                        showToast(ajaxResult.getMsg());
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        }.executeForm(this, "https://shop.example/api/order_aftersale/aftersale", params);
    }

    /**
     * Area id of the address currently shown, taken from the default lookup or from the picked
     * address. It is -1 when the result has no "id" extra.
     */
    private int areaId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the address request (code 0) with RESULT_OK. The text is joined the same
        // way as for the default address.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String area = data.getStringExtra("area");
            String address = data.getStringExtra("address");
            areaId = data.getIntExtra("id", -1);
            textNamePhone.setText(name + phone);
            textAddress.setText(province + city + area + address);
        }

    }
}
