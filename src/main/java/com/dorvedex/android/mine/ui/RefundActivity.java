/*
 * Lets the user file an after-sale refund for one order item. It shows the goods image, name,
 * description and paid amount from the launching Intent, then collects a goods status, a reason
 * from GetGoodsDialog, an optional note and certificate images, and posts them as a form. Each
 * picked image is uploaded right away, and a successful upload records its server URL in
 * uploadImages and maps the local path to that URL in uploadedUrls. The status must be chosen
 * before the reason dialog opens, and sendRefund waits until the adapter reports every shown image
 * as uploaded.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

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
import com.dorvedex.android.utils.GlideEngine;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.CustomRecyclerView;
import com.dorvedex.android.widget.GridItemDecoration;
import com.dorvedex.android.widget.dialog.ActivationPop;
import com.dorvedex.android.widget.dialog.GetGoodsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundActivity extends BaseAppCompatActivity {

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
    @BindView(R.id.layoutGet)
    LinearLayout layoutGet;
    @BindView(R.id.imageGet)
    ImageView imageGet;
    @BindView(R.id.layoutNoGet)
    LinearLayout layoutNoGet;
    @BindView(R.id.imageNoGet)
    ImageView imageNoGet;
    @BindView(R.id.layoutTkyy)
    RelativeLayout layoutTkyy;
    @BindView(R.id.textTkyy)
    TextView textTkyy;
    @BindView(R.id.textTkNum)
    TextView textTkNum;
    @BindView(R.id.editTkDes)
    EditText editTkDes;

    @BindView(R.id.textTkReason)
    TextView textTkReason;
    @BindView(R.id.rvCertificate)
    CustomRecyclerView rvCertificate;
    @BindView(R.id.btnSubmitRefund)
    Button btnSubmitRefund;
    private String image;
    private String title;
    private String des;
    /**
     * Holds "yes" or "no" once one of the two goods-status rows is tapped, and stays null before
     * that; both the reason dialog and submit check it.
     */
    private String status;
    private int goodsId;
    private int orderId;
    private SelectImageAdapter selectImageAdapter;
    /**
     * Backing list for the image grid: local paths with the newest pick first, and an empty string
     * at the end that acts as the add slot.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Holds only the latest picker result, because each pick reassigns it; the delete handler
     * trims it by grid position.
     */
    private List<LocalMedia> media;
    private String path;
    private String payFee;
    private String mobile;
    /**
     * Holds the note text. It is read once at setup, while the field is still empty, and read
     * again in sendRefund, so the value sent is what was typed at submit time.
     */
    private String trim;
    /**
     * Server URLs in the order their uploads completed; sendRefund sends them as images[0],
     * images[1] and so on.
     */
    private List<String> uploadImages = new ArrayList<>();
    /**
     * Maps a local path to its uploaded URL, so a delete can find which URL to drop and the submit
     * check can match grid entries to finished uploads.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();
    private ActivationPop activationPop;
    /**
     * The reason text last confirmed in GetGoodsDialog; submit requires it and sends it as reason.
     */
    private String des1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("退款");

        mobile = MyApplication.mPreferenceProvider.getMobile();
        Intent intent = getIntent();
        image = intent.getStringExtra("image");
        title = intent.getStringExtra("title");
        des = intent.getStringExtra("des");
        // A missing extra gives -1, which is still sent, as the string "-1".
        orderId = intent.getIntExtra("orderId", -1);
        goodsId = intent.getIntExtra("goodsId", -1);
        payFee = intent.getStringExtra("payFee");
        ImageUtils.getPic(image, imageGoods, context);
        textName.setText(title);
        textDes.setText(des);
        textTkNum.setText(payFee);

        trim = editTkDes.getText().toString().trim();

        GridItemDecoration decoration = new GridItemDecoration.Builder(context).setVerticalSpan(R.dimen.def_margin_16).setHorizontalSpan(R.dimen.def_margin_16).setColorResource(R.color.gray_F8F8F8).setShowLastLine(false).build();
        rvCertificate.addItemDecoration(decoration);
        // Three columns, so the grid shows its images in rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvCertificate.setLayoutManager(gridLayoutManager);
        selectImageAdapter = new SelectImageAdapter(R.layout.item_certificate_image);
        rvCertificate.setAdapter(selectImageAdapter);
        // An empty entry acts as the "add image" slot
        images.add("");
        selectImageAdapter.setNewData(images);
        selectImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the empty add slot opens the picker; tapping a cell that already holds an
                // image does nothing.
                if (TypeHelper.isNullOrEmpty(selectImageAdapter.getData().get(position))) {
                    PictureSelector.create(context)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .isCompress(true)
                            .maxSelectNum(7 - selectImageAdapter.getData().size())
                            .compressQuality(50)
                            .renameCompressFile(System.currentTimeMillis() + ".jpg")
                            .forResult(new OnResultCallbackListener() {
                                @Override
                                public void onResult(List list) {
                                    // Converts the untyped picker list into LocalMedia objects
                                    // with a JSON round trip.
                                    media = JSONObject.parseArray(JSON.toJSONString(list), LocalMedia.class);
                                    // A six-image pick replaces everything, including the add slot
                                    // and all upload state, so the grid holds exactly those six
                                    // images.
                                    if (media.size() == 6) {
                                        images.clear();
                                        uploadImages.clear();
                                        uploadedUrls.clear();
                                    }
                                    // Prefers the Android Q copy path and falls back to the
                                    // original path. Each image starts uploading before it is
                                    // inserted at index 0, so a later pick appears ahead of
                                    // earlier ones.
                                    for (int i = 0; i < media.size(); i++) {
                                        path = media.get(i).getAndroidQToPath();
                                        if (TypeHelper.isNullOrEmpty(path)) {
                                            String resourcePath = media.get(i).getPath();
                                            uploadImg(resourcePath);
                                            images.add(0, resourcePath);
                                        } else {
                                            uploadImg(path);
                                            images.add(0, path);
                                        }
                                    }
                                    // Appends the add slot only when the list now holds nothing
                                    // but this pick's images and fewer than six of them.
                                    if (images.size() < 6 && images.size() == media.size()) {
                                        images.add(images.size(), "");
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
                switch (view.getId()) {
                    case R.id.imageDelete:
                        // Removes the URL mapped to this path from uploadImages. If the upload has
                        // not finished, the map lookup yields null and nothing is removed.
                        uploadImages.remove(uploadedUrls.remove(selectImageAdapter.getData().get(position)));
                        selectImageAdapter.remove(position);
                        // media holds only the latest pick, so a grid position can lie past its
                        // end; the check avoids an index error.
                        if (position < media.size()) {
                            media.remove(position);
                        }
                        // Restores the add slot under the same rule that applies after a pick.
                        if (images.size() < 6 && images.size() == media.size()) {
                            images.add(images.size(), "");
                            selectImageAdapter.setNewData(images);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @OnClick({R.id.layoutGet, R.id.layoutNoGet, R.id.layoutTkyy, R.id.btnSubmitRefund, R.id.imageBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutGet:
                // The two status rows are mutually exclusive, so selecting one clears the other's
                // selected look.
                status = "yes";
                imageGet.setSelected(true);
                imageNoGet.setSelected(false);
                break;
            case R.id.layoutNoGet:
                status = "no";
                imageGet.setSelected(false);
                imageNoGet.setSelected(true);
                break;
            case R.id.layoutTkyy:
                if (TypeHelper.isNullOrEmpty(status)) {
                    showToast("请选择货物状态");
                    return;
                }
                // The dialog takes the current status, which is why a status is required before it
                // opens.
                final GetGoodsDialog getGoodsDialog = new GetGoodsDialog(context, status);
                getGoodsDialog.show();
                getGoodsDialog.setCancelListener(new GetGoodsDialog.CancelListener() {
                    @Override
                    public void finish(String des) {
                        // Stores the chosen reason for submit and shows it on the form.
                        des1 = des;
                        textTkReason.setText(des);
                        getGoodsDialog.dismiss();
                    }

                    @Override
                    public void close() {
                        getGoodsDialog.dismiss();
                    }
                });

                break;
            case R.id.btnSubmitRefund:
                // Status and reason are required at submit; the note and images may be empty.
                if (TypeHelper.isNullOrEmpty(status)) {
                    showToast("请选择货物状态");
                    return;
                }
                if (TypeHelper.isNullOrEmpty(des1)) {
                    showToast("请选择退款原因");
                    return;
                }
                sendRefund();
                break;
            case R.id.imageBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void sendRefund() {
        // Blocks submit while the adapter's check against uploadedUrls fails, so no image is sent
        // without its server URL.
        if (!selectImageAdapter.allUploaded(uploadedUrls)) {
            showToast("图片未上传完成，请稍后提交");
            return;
        }
        showLoading("正在提交退款申请");
        trim = editTkDes.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        // For example, two uploaded URLs become the keys images[0] and images[1].
        for (int i = 0; i < uploadImages.size(); i++) {
            params.put("images[" + i + "]", uploadImages.get(i));
        }
        params.put("type", "change");
        params.put("order_id", orderId + "");
        params.put("order_item_id", goodsId + "");
        params.put("phone", mobile);
        params.put("reason", des1);
        params.put("content", trim);
        params.put("apply_refund_fee", payFee);
        LogUtils.i("code30", params + "------------------参数----------------------");
        new OKHttpHelper() {
            @Override
            public void onResult(String res) {
                LogUtils.i("code30", res + "-------------------结果-----------------");
                // The loading indicator is cleared before parsing, so it goes away whatever the
                // response holds.
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(res, AjaxResult.class);
                    // Code 1 shows the server message and closes the screen; any other code shows
                    // the message and stays open. A parse error, or a null result failing at
                    // getCode, is caught and shows a generic retry toast.
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("提交失败，请重试");
                }
            }
        }.executeForm(this, "https://shop.example/api/order_aftersale/aftersale", params);
    }

    /**
     * Uploads one local file as a multipart field named "file" with no extra parameters; the
     * result is recorded only through the callback.
     */
    private void uploadImg(String filePath) {
        Map<String, String> params = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code30", result + "---------------上传照片结果-----------------");
                AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                if (ajaxResult != null && ajaxResult.getCode() == 1) {
                    // Reads "url" from the response data by re-serialising that data into a JSON
                    // object.
                    String fieldtoData = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData())).getString("url");
                    // An image deleted before its upload returned is no longer in the grid, so its
                    // URL is not recorded and will not be submitted.
                    if (selectImageAdapter.getData().contains(filePath)) {
                        uploadImages.add(fieldtoData);
                        uploadedUrls.put(filePath, fieldtoData);
                    }
                } else {
                    showToast("图片上传失败");
                }
            }
        }.executeUpload(RefundActivity.this, "https://shop.example/api/common/upload", "file", filePath, params);
    }


}
