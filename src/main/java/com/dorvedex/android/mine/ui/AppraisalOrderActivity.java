/*
 * Lets the user rate a work order and submit the rating as a form. It shows the order's details,
 * four star ratings, a comment box and a three-column grid of up to six picked photos. Each photo
 * is uploaded the moment it is picked, and the returned URL is kept against its local path.
 * Submitting is refused until the adapter reports every shown image uploaded. The form then posts
 * the order id loaded by getOrderDetails, the ratings, the comment and the uploaded URLs.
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

import butterknife.BindView;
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
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.CustomRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppraisalOrderActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textTopRight)
    TextView textTopRight;
    @BindView(R.id.textPjddXqmc)
    TextView textPjddXqmc;
    @BindView(R.id.textPjddXmdh)
    TextView textPjddXmdh;
    @BindView(R.id.textPjddXxdz)
    TextView textPjddXxdz;
    @BindView(R.id.textPjddFwmc)
    TextView textPjddFwmc;
    @BindView(R.id.crbGryb)
    CustomRatingBar crbGryb;
    @BindView(R.id.crbFwzl)
    CustomRatingBar crbFwzl;
    @BindView(R.id.crbZsdd)
    CustomRatingBar crbZsdd;
    @BindView(R.id.crbKftd)
    CustomRatingBar crbKftd;
    @BindView(R.id.editPj)
    EditText editPj;
    @BindView(R.id.rvPjddImage)
    RecyclerView rvPjddImage;
    /**
     * Grid contents handed to the adapter: local image paths, with an empty string as the trailing
     * "add photo" tile while fewer than six images are shown.
     */
    private List<String> images;
    private SelectImageAdapter selectImageAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Latest gallery selection, converted into LocalMedia; the delete handler also prunes it by
     * position.
     */
    private List<LocalMedia> media;
    private String path;
    /**
     * Uploaded image URLs in the order the uploads finished, not grid order; sent as images[0],
     * images[1] and so on.
     */
    private List<String> uploadImages = new ArrayList<>();
    /**
     * Maps a local path to its uploaded URL, so deleting a tile can find and drop that URL, and so
     * the adapter can check that uploads are complete.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();
    /**
     * Last value from each rating bar; 0 means untouched, and sendPj then sends "5".
     */
    private float ratingCount1;
    private float ratingCount2;
    private float ratingCount3;
    private float ratingCount4;
    /**
     * Comment text, trimmed when the submit button is tapped, just before sendPj reads it.
     */
    private String trim;
    /**
     * Order reference from the "data" intent extra, -1 if absent; used only to request the
     * details.
     */
    private int r_id;
    /**
     * Order id from the details response, posted as g_id; it stays 0 if the details never load.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraisalorder);
        ButterKnife.bind(this);
        //状态栏白色
        initStatusBarWithTranslucentLight();
        //改变布局
        initStatusHeightWithLinearLayout(viewStatus);

        initView();

    }


    private void initView() {
        final Intent intent = getIntent();
        r_id = intent.getIntExtra("data", -1);
        textTitle.setText("工单评价");
        textTopRight.setVisibility(View.VISIBLE);
        textTopRight.setText("提交");
        textTopRight.setTextColor(getResources().getColor(R.color.green_1FBD9C));
        images = new ArrayList<>();
        // Start with just the empty placeholder, so the grid shows only the add tile.
        images.add("");

        selectImageAdapter = new SelectImageAdapter(R.layout.item_certificate_image);
        gridLayoutManager = new GridLayoutManager(context, 3);
        rvPjddImage.setLayoutManager(gridLayoutManager);
        rvPjddImage.setAdapter(selectImageAdapter);
        selectImageAdapter.setNewData(images);

        selectImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String image = selectImageAdapter.getData().get(position);
                // Only the empty placeholder opens the gallery; tapping a real image does nothing
                // here.
                if (TypeHelper.isNullOrEmpty(image)) {
                    PictureSelector.create(context)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .isCompress(true)
                            .maxSelectNum(7 - selectImageAdapter.getData().size())
                            .compressQuality(50)
                            .renameCompressFile(System.currentTimeMillis() + ".jpg")
                            .forResult(new OnResultCallbackListener() {
                                @Override
                                public void onResult(List result) {

                                    // Round-trips the raw result list through JSON to get typed
                                    // LocalMedia objects.
                                    media = JSONObject.parseArray(JSON.toJSONString(result), LocalMedia.class);

                                    // A six-image pick rebuilds the grid from scratch, dropping
                                    // the placeholder and any earlier URLs.
                                    if (media.size() == 6) {
                                        images.clear();
                                        uploadImages.clear();
                                    }
                                    for (int i = 0; i < media.size(); i++) {
                                        // Prefers the Android Q sandbox copy path and falls back
                                        // to getPath when that is empty; the upload starts at once
                                        // for each image.
                                        path = media.get(i).getAndroidQToPath();
                                        if (TypeHelper.isNullOrEmpty(path)) {
                                            String path = media.get(i).getPath();
                                            uploadImg(path);
                                            // Inserting at index 0 keeps the placeholder last, so
                                            // new images appear ahead of it, in reverse pick
                                            // order.
                                            images.add(0, path);
                                        } else {
                                            uploadImg(path);
                                            images.add(0, path);
                                        }
                                    }
                                    if (images.size() < 6) {
                                        // Adds a placeholder at the end only when the list holds
                                        // exactly the new picks and no placeholder, e.g. after a
                                        // six-pick clear it is skipped because the size is not
                                        // below 6.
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
                int id = view.getId();
                if (id == R.id.imageDelete) {
                    // Looks up the URL by the tile's local path, removes that pair, and removes
                    // the first equal URL from the upload list; if the upload has not finished,
                    // nothing is removed.
                    uploadImages.remove(uploadedUrls.remove(selectImageAdapter.getData().get(position)));
                    selectImageAdapter.remove(position);

                    if (position < media.size()) {
                        media.remove(position);
                    }

                    // Same placeholder rule as after picking: re-add the add tile when the list
                    // has no spare entry beyond the media count.
                    if (images.size() < 6) {
                        if (images.size() == media.size()) {
                            images.add(images.size(), "");
                            selectImageAdapter.setNewData(images);
                        }
                    }
                }
            }
        });


        crbGryb.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                ratingCount1 = ratingCount;
            }
        });
        crbFwzl.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                ratingCount2 = ratingCount;
            }
        });
        crbZsdd.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                ratingCount3 = ratingCount;
            }
        });
        crbKftd.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                ratingCount4 = ratingCount;
            }
        });


        // Details load in the background, so id may still be 0 if the user submits first.
        getOrderDetails();
        textTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trim = editPj.getText().toString().trim();

                sendPj();

            }
        });
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void sendPj() {
        // Blocks submission while any shown image lacks an uploaded URL in uploadedUrls.
        if (!selectImageAdapter.allUploaded(uploadedUrls)) {
            showToast("图片未上传完成，请稍后提交");
            return;
        }
        Map<String, String> form = new HashMap<>();
        form.put("g_id", id + "");
        // An untouched bar reads 0 and is sent as "5"; a touched one is sent as its float text,
        // e.g. 4 becomes "4.0".
        if (ratingCount1 == 0) {
            form.put("appearance_star", "5");
        } else {
            form.put("appearance_star", ratingCount1 + "");
        }
        if (ratingCount2 == 0) {
            form.put("service_quality_star", "5");
        } else {
            form.put("service_quality_star", ratingCount2 + "");
        }
        if (ratingCount3 == 0) {
            form.put("on_time_star", "5");
        } else {
            form.put("on_time_star", ratingCount3 + "");
        }
        if (ratingCount4 == 0) {
            form.put("customer_star", "5");
        } else {
            form.put("customer_star", ratingCount4 + "");
        }

        // Indexed keys let the server read the URLs as an array, e.g. two URLs give images[0] and
        // images[1].
        for (int i = 0; i < uploadImages.size(); i++) {
            form.put("images[" + i + "]", uploadImages.get(i));
        }

        form.put("evaluate", trim);

        OKHttpHelper okHttpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String json) {
                try {
                    AjaxResult result = JSONObject.parseObject(json, AjaxResult.class);
                    // Code 1 means success: show the server message and close the screen;
                    // otherwise show the message and stay.
                    if (result.getCode() == 1) {
                        showToast(result.getMsg());
                        finish();
                    } else {
                        showToast(result.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        };
        okHttpHelper.executeForm(AppraisalOrderActivity.this, "https://service.example/api/Work/WorkEvaluate", form);
    }

    //获取工单详情
    private void getOrderDetails() {
        Map<String, String> form = new HashMap<>();
        // Looks the order up by the reference passed in the intent.
        form.put("r_id", r_id + "");
        OKHttpHelper okHttpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String json) {
                try {
                    LogUtils.i("code30", json + "---------------工单详情-------------------");
                    AjaxResult result = JSONObject.parseObject(json, AjaxResult.class);
                    if (result.getCode() == 1) {
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(result.getData()));
                        String housingEstate = jsonObject.getString("housing_estate");
                        String nickname = jsonObject.getString("nickname");
                        String mobile = jsonObject.getString("mobile");
                        String provinceName = jsonObject.getString("province_name");
                        String cityName = jsonObject.getString("city_name");
                        String areaName = jsonObject.getString("area_name");
                        String label = jsonObject.getString("label");
                        // Keeps the server's order id for the g_id field of the submission.
                        id = jsonObject.getIntValue("id");

                        textPjddFwmc.setText(label);
                        textPjddXqmc.setText(housingEstate);
                        textPjddXmdh.setText(nickname + "   " + mobile);
                        // The province, city and area names are joined with no separator between
                        // them.
                        textPjddXxdz.setText(provinceName + cityName + areaName);

                    }
                } catch (Exception e) {
                }
            }
        };
        okHttpHelper.executeForm(AppraisalOrderActivity.this, "https://service.example/api/Work/RepairConfirmFind", form);
    }


    private void uploadImg(String path) {
        // No extra form fields go with the upload, only the file part.
        HashMap<String, String> map = new HashMap<>();
        OKHttpHelper okHttpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String json) {

                // A null parse result and a non-1 code are both reported as a failed upload.
                AjaxResult result = JSONObject.parseObject(json, AjaxResult.class);
                if (result != null && result.getCode() == 1) {
                    JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(result.getData()));
                    String url = jsonObject.getString("url");
                    // Records the URL only if the tile is still in the grid, so an image deleted
                    // before its upload finished leaves no URL behind.
                    if (selectImageAdapter.getData().contains(path)) {
                        uploadImages.add(url);
                        uploadedUrls.put(path, url);
                    }
                } else {
                    showToast("图片上传失败");
                }
            }
        };
        // Sends the file under the multipart field name "file".
        okHttpHelper.executeUpload(AppraisalOrderActivity.this, "https://service.example/api/common/upload", "file", path, map);
    }

}
