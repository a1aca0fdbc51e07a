/*
 * Collects a review for one order item: three star ratings, a text comment and up to six photos,
 * then submits them. initView fills the header from intent extras and wires the rating bars to
 * msxf, fwtd and fwzl. Photos picked in selectPhotos go into images ahead of a trailing empty
 * entry that serves as the add slot. Each photo is uploaded at once by uploadImg, which records
 * its server URL in uploadUrls and uploadImages, and the delete handler undoes both.
 * sendEvaluation refuses to submit until the adapter reports every picture uploaded, then posts
 * the ratings, comment and URLs.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.SelectImageAdapter;
import com.dorvedex.android.utils.GlideEngine;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.CustomRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品/服务评价
 */
public class EvaluationActivity extends BaseAppCompatActivity {

    /**
     * These views are assigned by ButterKnife.bind in onCreate, which must run before initView
     * uses them.
     */
    View viewStatus;
    ImageView imageBack;
    TextView textTitle;
    TextView textTopRight;
    ImageView imageGoods;
    TextView textName;
    TextView textDes;
    CustomRatingBar ratingbarMsxf;
    EditText editEva;
    RecyclerView rvEva;
    CustomRatingBar ratingBarFwtd;
    CustomRatingBar ratingBarFwzl;

    private int orderId;
    private int goodsId;
    /**
     * Each rating stays 0 until the user moves its bar, and 0 is what gets submitted in that case.
     */
    private float msxf;
    private float fwtd;
    private float fwzl;
    private SelectImageAdapter selectImageAdapter;
    /**
     * Local paths shown in the grid, in picking order, with the empty add slot at the end while
     * fewer than six photos are chosen.
     */
    private List<String> images = new ArrayList<>();
    private List<LocalMedia> media = new ArrayList<>();
    /**
     * Server URLs in the order their uploads finished, sent as images[0], images[1] and so on.
     */
    private List<String> uploadImages = new ArrayList<>();
    /**
     * Maps a local path to its uploaded URL; a path with no entry has not finished uploading.
     */
    private Map<String, String> uploadUrls = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("评价");
        textTopRight.setVisibility(View.VISIBLE);
        textTopRight.setText("提交");
        Intent intent = getIntent();
        // Both ids default to -1 when the extra is absent, and are sent as they are.
        orderId = intent.getIntExtra("orderId", -1);
        goodsId = intent.getIntExtra("goodsId", -1);
        ImageUtils.getPic(intent.getStringExtra("image"), imageGoods, context);
        textName.setText(intent.getStringExtra("title"));
        textDes.setText(intent.getStringExtra("des"));

        ratingbarMsxf.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                msxf = ratingCount;
            }
        });
        ratingBarFwtd.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                fwtd = ratingCount;
            }
        });
        ratingBarFwzl.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                fwzl = ratingCount;
            }
        });

        rvEva.setLayoutManager(new GridLayoutManager(context, 3));
        selectImageAdapter = new SelectImageAdapter(R.layout.item_certificate_image);
        rvEva.setAdapter(selectImageAdapter);
        // An empty entry acts as the "add image" slot
        images.add("");
        selectImageAdapter.setNewData(images);
        selectImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the empty add slot opens the picker; tapping a photo does nothing.
                if (TypeHelper.isNullOrEmpty(selectImageAdapter.getData().get(position))) {
                    selectPhotos();
                }
            }
        });
        selectImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.imageDelete) {
                    // The URL is looked up by path before the row is removed, because the removal
                    // changes what position refers to.
                    String url = uploadUrls.remove(selectImageAdapter.getData().get(position));
                    selectImageAdapter.remove(position);
                    if (url != null) {
                        uploadImages.remove(url);
                    }
                    // Deleting from a full grid of six brings the add slot back at the end.
                    if (!images.contains("")) {
                        images.add("");
                        selectImageAdapter.setNewData(images);
                    }
                }
            }
        });
    }

    private void selectPhotos() {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .maxSelectNum(6 - (images.size() - 1))
                .compressQuality(50)
                .renameCompressFile(System.currentTimeMillis() + ".jpg")
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List list) {
                        // The untyped callback list is converted to LocalMedia objects by a JSON
                        // round trip.
                        media = JSONObject.parseArray(JSON.toJSONString(list), LocalMedia.class);
                        for (int i = 0; i < media.size(); i++) {
                            // The Android Q copy path is preferred, and the plain path is used
                            // when it is empty.
                            String path = media.get(i).getAndroidQToPath();
                            if (TypeHelper.isNullOrEmpty(path)) {
                                path = media.get(i).getPath();
                            }
                            // The upload starts before the path is inserted; its result is kept
                            // only if the path is still in the grid when the result arrives.
                            uploadImg(path);
                            // Inserting at size - 1 keeps the add slot last.
                            images.add(images.size() - 1, path);
                        }
                        // Seven entries means six photos plus the slot, so the slot is dropped and
                        // no more photos can be picked.
                        if (images.size() > 6) {
                            images.remove("");
                        }
                        selectImageAdapter.setNewData(images);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public void onViewClicked(View view) {
        // Only imageBack and textTopRight are handled; any other id is ignored.
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.textTopRight:
                sendEvaluation();
                break;
        }
    }

    private void sendEvaluation() {
        // Submission waits on the adapter's allUploaded check over uploadUrls; while it fails,
        // nothing is sent.
        if (!selectImageAdapter.allUploaded(uploadUrls)) {
            showToast("图片未上传完成，请稍后提交");
            return;
        }
        String content = editEva.getText().toString().trim();
        showLoading("正在提交评价");
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId + "");
        params.put("order_item_id", goodsId + "");
        params.put("level", msxf + "");
        params.put("fwtd", fwtd + "");
        params.put("fwzl", fwzl + "");
        params.put("content", content);
        // Each URL becomes its own indexed field, e.g. two uploads give images[0] and images[1].
        for (int i = 0; i < uploadImages.size(); i++) {
            params.put("images[" + i + "]", uploadImages.get(i));
        }
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    // On success the server message is shown and the screen closes; otherwise only
                    // the message is shown, and the form stays open for another try.
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("提交失败");
                }
            }
        }.executeForm(this, "https://shop.example/api/order/comment", params);
    }

    private void uploadImg(String filePath) {
        Map<String, String> params = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // The URL is read from the url key of the returned data object.
                        String url = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData())).getString("url");
                        // A photo deleted while uploading is no longer in the adapter data, so its
                        // late URL is dropped rather than submitted.
                        if (selectImageAdapter.getData().contains(filePath)) {
                            uploadImages.add(url);
                            uploadUrls.put(filePath, url);
                        }
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("图片上传失败");
                }
            }
        }.executeUpload(EvaluationActivity.this, "https://shop.example/api/common/upload", "file", filePath, params);
    }
}
