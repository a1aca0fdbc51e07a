/*
 * Lets the user write feedback text, attach up to six images from the gallery, and submit both to
 * the feedback endpoint. Each picked image is uploaded as soon as it is chosen. The upload
 * callback records the remote URL in uploadImages and also in uploadedUrls, keyed by the local
 * path, and the delete handler removes both again. The grid's data list holds local paths plus an
 * empty-string entry that acts as the add tile, which opens the picker. Submitting needs non-blank
 * text and the adapter's allUploaded check to pass, then posts the text, the stored phone number
 * and the URLs as a form.
 */
package com.dorvedex.android.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dorvedex.android.utils.GlideEngine;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuggestionsActivity  extends BaseAppCompatActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.editQuestion)
    EditText editQuestion;
    @BindView(R.id.rvTsjy)
    RecyclerView rvTsjy;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.viewStatus)
    View viewStatus;
    private SelectImageAdapter selectImageAdapter;
    /**
     * Last result from the picker as LocalMedia objects; the delete handler also trims it by
     * position and compares its size with the grid list.
     */
    private List<LocalMedia> media;
    /**
     * Scratch slot for the current pick's Android Q copy path, used only inside the picker
     * callback loop.
     */
    private String path;
    /**
     * Remote URLs in the order their uploads completed; sent as images[0], images[1], and so on at
     * submit.
     */
    private List<String> uploadImages = new ArrayList<>();
    /**
     * Local path to remote URL for each finished upload; lets a delete find and drop the matching
     * URL, and is what allUploaded is checked against.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();
    /**
     * Trimmed feedback text, refreshed on every click of the back or submit view.
     */
    private String trim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestions);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("投诉建议");
        List<String> images = new ArrayList<>();
        GridItemDecoration build1 = new GridItemDecoration.Builder(context)
                .setVerticalSpan(R.dimen.def_margin_16)
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvTsjy.addItemDecoration(build1);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, 3);
        rvTsjy.setLayoutManager(gridLayoutManager1);
        selectImageAdapter = new SelectImageAdapter(R.layout.item_certificate_image);
        rvTsjy.setAdapter(selectImageAdapter);
        // An empty string is the add-photo tile: a click on an empty entry opens the picker, and
        // any other entry is a chosen image.
        images.add("");

        selectImageAdapter.setNewData(images);
        selectImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                if (TypeHelper.isNullOrEmpty(selectImageAdapter.getData().get(i))) {
                    // The selection limit is 7 minus the list size, which counts the add tile:
                    // with only the tile the size is 1, so up to 6 can be picked; with 2 images
                    // plus the tile it is 7 - 3 = 4.
                    PictureSelector.create(SuggestionsActivity.this.context)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .isCompress(true)
                            .maxSelectNum(7 - selectImageAdapter.getData().size())
                            .compressQuality(50)
                            .renameCompressFile(System.currentTimeMillis()+".jpg")
                            .forResult(new OnResultCallbackListener() {
                                @Override
                                public void onResult(List list) {
                                    // Round-trips the raw result list through JSON to get typed
                                    // LocalMedia objects.
                                    media = JSONObject.parseArray(JSON.toJSONString(list), LocalMedia.class);
                                    // When the new picks fill the grid, for example 1 tile + 6
                                    // picks = 7, the add tile is dropped so six images remain and
                                    // no add tile shows.
                                    if (images.size() + media.size() == 7) {
                                        images.remove("");
                                    }
                                    for (int j = 0; j < media.size(); j++) {
                                        // Prefers the Android Q copy path and falls back to the
                                        // plain path when it is empty; the same path is uploaded
                                        // and shown, so it later keys uploadedUrls.
                                        path = media.get(j).getAndroidQToPath();
                                        if (TypeHelper.isNullOrEmpty(path)) {
                                            String path2 = media.get(j).getPath();
                                            uploadImg(path2);
                                            // Inserting at index 0 keeps new images before the add
                                            // tile; within one batch the picks end up in reverse
                                            // order.
                                            images.add(0, path2);
                                        } else {
                                            uploadImg(path);
                                            images.add(0, path);
                                        }
                                    }
                                    // Appends an add tile only when fewer than six entries remain
                                    // and the count equals the last batch's size, meaning no tile
                                    // is left in the list.
                                    if (images.size() < 6) {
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
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int i) {
                if (view.getId() == R.id.imageDelete) {
                    // Drops the remote URL mapped to this entry's local path from both
                    // collections; an entry whose upload has not finished has no mapping yet.
                    uploadImages.remove(uploadedUrls.remove(selectImageAdapter.getData().get(i)));
                    selectImageAdapter.remove(i);
                    // media holds only the last picker batch, so a position beyond its size is not
                    // removed there.
                    if (i < media.size()) {
                        media.remove(i);
                    }
                    if (images.size() < 6) {
                        if (images.size() == media.size()) {
                            images.add(images.size(), "");
                            selectImageAdapter.setNewData(images);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.imageBack, R.id.btnSubmit})
    public void onViewClicked(View view) {
        trim = editQuestion.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.btnSubmit:
                // Blank or whitespace-only text only shows a toast; nothing is sent.
                if (TypeHelper.isNullOrEmpty(trim)) {
                    showToast("请输入您需要反馈的内容");
                } else {
                    sendJy();
                }
                break;
        }
    }

    private void sendJy() {
        // Stops submission while the adapter, judged against uploadedUrls, reports that the images
        // have not all been uploaded.
        if (!selectImageAdapter.allUploaded(uploadedUrls)) {
            showToast("图片未上传完成，请稍后提交");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Indexed keys, for example images[0] and images[1] for two uploads, send the URLs as form
        // fields in upload-completion order.
        for (int i = 0; i < uploadImages.size(); i++) {
            map.put("images[" + i + "]", uploadImages.get(i));
        }
        map.put("content", trim);
        // The phone number comes from the stored preferences, not from the screen.
        map.put("phone", MyApplication.mPreferenceProvider.getMobile());
        new OKHttpHelper(){
            @Override
            public void onResult(String result) {
                LogUtils.i("code30",result+"----------------反馈结果---------------------");
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    // Code 1 means success and closes the screen; any other code shows the server
                    // message, and a response that fails to parse shows a generic failure toast.
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                }catch (Exception e){
                    showToast("提交失败，请重试");

                }
            }
        }.executeForm(this, "https://api.shop-backend.example/api/feedback/add",map);
        
    }

    /**
     * Uploads one local file as the multipart field file with no extra form values; a failure only
     * shows a toast and leaves the path without an entry in uploadedUrls.
     */
    private void uploadImg(String filePatth) {
        Map<String, String> map=new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code30",result+"---------------上传照片结果-----------------");
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode()==1){
                        // The data object is re-serialised and read for its url field.
                        String string = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData())).getString("url");
                        // A result for a path no longer in the grid, because it was deleted while
                        // uploading, is discarded so its URL is never submitted.
                        if (selectImageAdapter.getData().contains(filePatth)) {
                            uploadImages.add(string);
                            uploadedUrls.put(filePatth, string);
                        }
                    } else {
                        showToast("图片上传失败");
                    }
                } catch (Exception e) {
                    showToast("图片上传失败");
                }
            }
        }.executeUpload(this,"https://api.shop-backend.example/api/common/upload","file",filePatth,map);
    }
}
