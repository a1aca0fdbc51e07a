/*
 * Loads one repair record and shows its contact, address, service labels and parts, lets the user
 * attach up to six photos and a remark, then posts everything either as a work order or as an
 * after-sale transfer. onCreate binds the views and calls initView, which reads the intent extras,
 * starts getDetails and wires both lists. Each picked photo is uploaded at once through uploadImg,
 * whose callback fills uploadImages and uploadedUrls; the delete handler undoes those entries. The
 * submit button checks the adapter against uploadedUrls, then picks sendZdsh or sendTxgd by the
 * "name" extra. Both submit calls send the fields getDetails stored plus the uploaded URLs.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.RepairListPjadapter;
import com.dorvedex.android.mine.adapter.SelectImageAdapter;
import com.dorvedex.android.mine.bean.Items;
import com.dorvedex.android.mine.bean.PjzxCart;
import com.dorvedex.android.utils.GlideEngine;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSaleActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textCommunityName)
    TextView textCommunityName;
    @BindView(R.id.textNameAndPhone)
    TextView textNameAndPhone;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textServiceName)
    TextView textServiceName;
    @BindView(R.id.rvPjList)
    RecyclerView rvPjList;
    @BindView(R.id.rvPhotos)
    RecyclerView rvPhotos;
    @BindView(R.id.editRemark)
    EditText editRemark;
    @BindView(R.id.btnTj)
    Button btnTj;
    @BindView(R.id.layoutPj)
    LinearLayout layoutPj;
    /**
     * Repair record id from the "data" extra, -1 when absent; sent as r_id both to the detail
     * request and to either submit call.
     */
    private int repairId;
    /**
     * Raw label_ids array from the detail response; its names fill textServiceName and its JSON
     * text is sent as label_ids on submit.
     */
    private JSONArray labelIds;
    /**
     * Local paths behind the photo grid, newest first, with a trailing empty string as the add
     * tile while fewer than six are held.
     */
    private List<String> images = new ArrayList<>();
    private SelectImageAdapter selectImageAdapter;
    /**
     * Holds only the latest picker result, since each new pick replaces it; delete trims it by
     * grid position.
     */
    private List<LocalMedia> media;
    /**
     * Server URLs in the order their uploads finished; these become the images[i] fields on
     * submit.
     */
    private List<String> uploadImages = new ArrayList<>();
    /**
     * Maps a local path to its uploaded URL, so deleting a grid cell can find and drop that URL
     * from uploadImages.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();
    /**
     * Holds the path of the media item being handled in the picker loop.
     */
    private String path;
    private RepairListPjadapter repairListPjadapter;
    /**
     * The record's own id from the detail response, sent as c_id.
     */
    private int id;
    private int addressId;
    /**
     * Mode extra: "sh" selects the after-sale title and submit path, and any other value selects
     * the work-order ones.
     */
    private String name;
    private String nickname;
    private String mobile;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    private String housingEstate;
    /**
     * Collects label names for textServiceName; created once in initView, before getDetails runs.
     */
    private StringBuffer buffer;
    private String labels;
    /**
     * Trimmed remark text, refreshed on every click before the submit branch reads it.
     */
    private String trim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because viewStatus is null until then.
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        repairId = intent.getIntExtra("data", -1);
        name = intent.getStringExtra("name");
        // The caller must pass the "name" extra, since equals is called on it directly.
        if (name.equals("sh")) {
            textTitle.setText("转到售后");
        } else {
            textTitle.setText("填写工单");
        }
        // Created before getDetails so that the detail callback has a buffer to append label names
        // to.
        buffer = new StringBuffer();
        getDetails();
        // The grid starts with a single empty string, which the adapter shows as the add tile.
        List<String> strings = new ArrayList<>();
        strings.add("");
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(context)
                .setVerticalSpan(R.dimen.def_margin_16)
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvPhotos.addItemDecoration(itemDecoration);
        // The photo grid has three columns.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rvPhotos.setLayoutManager(layoutManager);
        selectImageAdapter = new SelectImageAdapter(R.layout.item_certificate_image);
        rvPhotos.setAdapter(selectImageAdapter);
        selectImageAdapter.setNewData(strings);
        selectImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectImageAdapter.getData();
                // Only the empty-string cell opens the picker; taps on photo cells do nothing
                // here.
                if ("".equals(selectImageAdapter.getData().get(position))) {
                    PictureSelector.create(AfterSaleActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .isCompress(true)
                            .maxSelectNum(7 - selectImageAdapter.getData().size())
                            .compressQuality(50)
                            .renameCompressFile(System.currentTimeMillis() + ".jpg")
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Re-parses the picker result through JSON into the media
                                    // field.
                                    media = JSONObject.parseArray(JSON.toJSONString(result), LocalMedia.class);
                                    // A pick of exactly six clears the earlier paths before the
                                    // new ones are added.
                                    if (media.size() == 6) {
                                        images.clear();
                                    }
                                    for (int i = 0; i < media.size(); i++) {
                                        // Prefers the Android Q copy path and falls back to
                                        // getPath when that is null or empty; the upload for each
                                        // file starts right away.
                                        path = media.get(i).getAndroidQToPath();
                                        if (TypeHelper.isNullOrEmpty(path)) {
                                            String originalPath = media.get(i).getPath();
                                            uploadImg(originalPath);
                                            // Inserting at index 0 keeps the newest first and
                                            // leaves any existing add tile at the end.
                                            images.add(0, originalPath);
                                        } else {
                                            uploadImg(path);
                                            images.add(0, path);
                                        }
                                    }
                                    // Adds the tile only when every held path came from this pick.
                                    // Picking two from the start gives [p2, p1] and then [p2, p1,
                                    // ""]. A later pick of one gives [p3, p2, p1, ""] with the old
                                    // tile still last; the sizes 4 and 1 differ, so no second tile
                                    // is added.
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
                        // Removes the cell's path from uploadedUrls and the returned URL from
                        // uploadImages. An image whose upload has not finished has no map entry,
                        // so the lookup yields null.
                        uploadImages.remove(uploadedUrls.remove(selectImageAdapter.getData().get(position)));
                        selectImageAdapter.remove(position);
                        // Guarded because media holds only the latest pick, so a grid position can
                        // be past its end.
                        if (position < media.size()) {
                            media.remove(position);
                        }
                        // Applies the same tile rule as after a pick: restore the empty cell when
                        // there are fewer than six and the counts match.
                        if (images.size() < 6 && images.size() == media.size()) {
                            images.add(images.size(), "");
                            selectImageAdapter.setNewData(images);
                        }
                        break;
                }
            }
        });
        // The parts list uses only horizontal spacing, in a single vertical column.
        GridItemDecoration itemDecoration1 = new GridItemDecoration.Builder(context)
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvPjList.addItemDecoration(itemDecoration1);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        rvPjList.setLayoutManager(layoutManager1);
        repairListPjadapter = new RepairListPjadapter(R.layout.item_repairlist_goods);
        rvPjList.setAdapter(repairListPjadapter);
    }

    /**
     * 工单详情
     */
    private void getDetails() {
        // Requests the record by r_id. The callback fills the fields that both submit calls send
        // later, so submitting before it returns leaves those fields null or 0.
        Map<String, String> map = new HashMap<>();
        map.put("r_id", repairId + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code30", result + "----------------详情---------------------");
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    int iCode = ajaxResult.getCode();
                    // Code 1 marks success. Any other code leaves the screen unchanged, and an
                    // exception stops filling at that point and is swallowed.
                    if (iCode == 1) {
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        id = jsonObject.getIntValue("id");
                        addressId = jsonObject.getIntValue("address_id");
                        nickname = jsonObject.getString("nickname");
                        mobile = jsonObject.getString("mobile");
                        provinceName = jsonObject.getString("province_name");
                        cityName = jsonObject.getString("city_name");
                        areaName = jsonObject.getString("area_name");
                        address = jsonObject.getString("address");
                        housingEstate = jsonObject.getString("housing_estate");
                        labelIds = jsonObject.getJSONArray("label_ids");
                        JSONArray itemArray = jsonObject.getJSONArray("item");
                        List<Items> items = JSONObject.parseArray(JSON.toJSONString(itemArray), Items.class);
                        // An empty item array hides the parts section instead of showing an empty
                        // list.
                        int size = itemArray.size();
                        if (size <= 0) {
                            layoutPj.setVisibility(View.GONE);
                        } else {
                            layoutPj.setVisibility(View.VISIBLE);
                            repairListPjadapter.setNewData(items);
                        }


                        // The label_ids entries are read as PjzxCart here only for their names.
                        List<PjzxCart> TypeBeans = JSONObject.parseArray(JSON.toJSONString(labelIds), PjzxCart.class);
                        textCommunityName.setText(housingEstate);
                        // Nickname and mobile are joined with no separator.
                        textNameAndPhone.setText(nickname + mobile);
                        textAddress.setText(provinceName + cityName + areaName + address);

                        // Each name is followed by two spaces; labels A and B give "A  B  ".
                        for (int i = 0; i < TypeBeans.size(); i++) {
                            buffer.append(TypeBeans.get(i).getName() + "  ");
                        }
                        textServiceName.setText(buffer);
                    }
                } catch (Exception ignored) {

                }
            }

        }.executeForm(this, "https://app.example/api/Repair/RepairDetails", map);
    }


    @OnClick({R.id.imageBack, R.id.btnTj})
    public void onViewClicked(View view) {
        // Read before the switch, so it is refreshed on a back tap too.
        trim = editRemark.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.btnTj:
                // Submission waits until the adapter, given uploadedUrls, reports the photos as
                // uploaded.
                if (!selectImageAdapter.allUploaded(uploadedUrls)) {
                    showToast("图片未上传完成，请稍后提交");
                    return;
                }
                if (name.equals("sh")) {
                    sendZdsh();
                } else {
                    sendTxgd();
                }
                break;
        }

    }

    /**
     * 填写工单
     */
    private void sendTxgd() {
        // Builds the same form as sendZdsh from the fields getDetails stored. label_ids is the
        // JSON text of the array, or "null" if the details never loaded.
        Map<String, String> map = new HashMap<>();
        map.put("name", nickname);
        map.put("address", address);
        map.put("title", housingEstate);
        map.put("label_ids", labelIds + "");
        map.put("phone", mobile);
        map.put("r_id", repairId + "");
        map.put("remarks", trim);
        map.put("c_id", id + "");
        // Uploaded URLs become indexed fields: two uploads give images[0] and images[1], in
        // upload-completion order.
        for (int i = 0; i < uploadImages.size(); i++) {
            String phone = uploadImages.get(i);
            map.put("images[" + i + "]", phone);
        }
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {

                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    int iCode = ajaxResult.getCode();
                    // On success it shows the server message and closes; otherwise it shows the
                    // message and stays open.
                    if (iCode == 1) {
                        showToast(ajaxResult.getMsg());
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception ignored) {

                }
            }

        }.executeForm(this, "https://app.example/api/Work/WorkOrderAdd", map);
    }

    /**
     * 转到售后
     */
    private void sendZdsh() {
        Map<String, String> map = new HashMap<>();
        map.put("name", nickname);
        map.put("address", address);
        map.put("title", housingEstate);
        map.put("label_ids", labelIds + "");
        map.put("phone", mobile);
        map.put("r_id", repairId + "");
        map.put("remarks", trim);
        map.put("c_id", id + "");
        for (int i = 0; i < uploadImages.size(); i++) {
            String phone = uploadImages.get(i);
            map.put("images[" + i + "]", phone);
        }
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {

                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    int iCode = ajaxResult.getCode();
                    if (iCode == 1) {
                        showToast(ajaxResult.getMsg());
                        // Unlike the work-order path, success here also reports RESULT_OK to the
                        // caller before closing.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception ignored) {

                }
            }

        }.executeForm(this, "https://app.example/api/Work/WorkOrderAfter", map);
    }

    /**
     * 上传照片
     */
    private void uploadImg(String path) {
        // The extra form map is empty; only the file part named "file" carries data.
        HashMap<String, String> formLists = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {

                LogUtils.i("code30", result + "---------------上传照片结果-----------------");
                AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                // A null parse result counts as failure, with code 0.
                int iCode = ajaxResult == null ? 0 : ajaxResult.getCode();
                if (iCode == 1) {
                    JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                    String url = jsonObject.getString("url");
                    // The URL is recorded only if the path is still in images, which keeps the
                    // entries in uploadImages and uploadedUrls paired.
                    if (images.contains(path)) {
                        uploadImages.add(url);
                        uploadedUrls.put(path, url);
                    }
                } else {
                    showToast("图片上传失败");
                }
            }


        }.executeUpload(this, "https://app.example/api/common/upload", "file", path, formLists);
    }
}
