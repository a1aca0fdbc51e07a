/*
 * Loads one work order's details and shows them, then lets the user confirm the order or ask for
 * after-sales service. The order key comes from the "data" intent extra. getOrderDetails fills the
 * text views and the two lists, and it stores the order's own id. sendConfirm and sendFk post that
 * id, so they only carry a real value after the details response has arrived; until then id stays
 * 0. uploadImages is shared by the detail response and by uploadImg.
 */
package com.dorvedex.android.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.ImageAdapter;
import com.dorvedex.android.mine.adapter.RepairListPjadapter;
import com.dorvedex.android.mine.adapter.SelectImageAdapter;
import com.dorvedex.android.mine.bean.Items;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderActivity extends BaseAppCompatActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textXqmc)
    TextView textXqmc;
    @BindView(R.id.textXmdh)
    TextView textXmdh;
    @BindView(R.id.textXxdz)
    TextView textXxdz;
    @BindView(R.id.textFwnr)
    TextView textFwnr;
    @BindView(R.id.rvGdpj)
    RecyclerView rvGdpj;
    @BindView(R.id.rvQrgd)
    RecyclerView rvQrgd;
    @BindView(R.id.editRemark)
    EditText editRemark;
    @BindView(R.id.btnConfirmMsg)
    Button btnConfirmMsg;
    @BindView(R.id.btnFk)
    Button btnFk;
    @BindView(R.id.layoutPj)
    LinearLayout layoutPj;
    @BindView(R.id.layoutPhotos)
    LinearLayout layoutPhotos;
    private RepairListPjadapter repairListPjadapter;
    private ImageAdapter imageAdapter;
    private SelectImageAdapter selectImageAdapter;
    /**
     * Created in initView holding one empty string entry.
     */
    private List<String> images;
    private GridLayoutManager gridLayoutManager;
    private List<LocalMedia> media;
    private String path;
    /**
     * Receives the image URLs from the details response and the URLs returned by uploadImg, and is
     * handed to imageAdapter as its data.
     */
    private List<String> uploadImages=new ArrayList<>();
    /**
     * Order id taken from the "id" field of the details response and sent as g_id; it is 0 until a
     * successful details response sets it.
     */
    private int id;
    /**
     * Key read from the "data" intent extra, or -1 when the extra is absent; it is sent as r_id to
     * fetch the details.
     */
    private int r_id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // this content. The status bar setup then needs viewStatus to be bound already.
        setContentView(R.layout.activity_confirmorder);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    /**
     * 初始话界面
     */
    private void initView() {
        // A missing extra sends r_id as "-1" to the server.
        r_id = getIntent().getIntExtra("data", -1);
        textTitle.setText("确认工单");
        images=new ArrayList<>();
        images.add("");

        // The photo grid gets both vertical and horizontal spacing because it has several columns;
        // rvGdpj further down only needs horizontal spacing between rows.
        GridItemDecoration itemDecoration1 = new GridItemDecoration.Builder(context)
                .setVerticalSpan(R.dimen.def_margin_16)
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvQrgd.addItemDecoration(itemDecoration1);
        imageAdapter = new ImageAdapter(R.layout.item_certificate_image);
        // Three columns, so for example five images fill one full row and two cells of a second
        // row.
        gridLayoutManager = new GridLayoutManager(context, 3);
        rvQrgd.setLayoutManager(gridLayoutManager);
        rvQrgd.setAdapter(imageAdapter);


        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(context)
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvGdpj.addItemDecoration(itemDecoration);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGdpj.setLayoutManager(linearLayoutManager);
        repairListPjadapter = new RepairListPjadapter(R.layout.item_repairlist_goods);
        rvGdpj.setAdapter(repairListPjadapter);
       // The request is started last so that both adapters and all views exist by the time the
       // asynchronous result arrives.
       getOrderDetails();
    }

    /**
     * 获取工单详情
     */
    private void getOrderDetails(){
        Map<String,String> map=new HashMap<>();
        // The int is turned into form text, for example 42 becomes "42".
        map.put("r_id",r_id+"");
        new OKHttpHelper(){
            @Override
            public void onResult(String result) {
                try {
                    LogUtils.i("code30",result+"---------------工单详情-------------------");
                    // Code 1 means success; with any other code nothing on the screen is changed.
                    // Any exception while parsing or filling views is caught below, and the rest
                    // of the update is skipped.
                    AjaxResult dataResults = JSONObject.parseObject(result, AjaxResult.class);
                    if(dataResults.getCode() ==1){
                        // getData returns a plain Object, so it is written back to JSON text and
                        // parsed again to get a JSONObject that can be read by key.
                        JSONObject object = JSONObject.parseObject(JSON.toJSONString(dataResults.getData()));
                       String housing_estate= object.getString("housing_estate");//小区名称
                       String nickname= object.getString("nickname");//联系人
                       String mobile= object.getString("mobile");//手机号
                       String province_name= object.getString("province_name");//省
                       String city_name= object.getString("city_name");//市
                       String area_name= object.getString("area_name");//区
                       String label= object.getString("label");
                        // getIntValue gives 0 when the key is absent, so a response without "id"
                        // leaves the order id at 0.
                        id = object.getIntValue("id");
                       JSONArray image=object.getJSONArray("images");
                       // An empty image array hides the whole photo section instead of showing an
                       // empty grid.
                       if(image.size()<=0){
                           layoutPhotos.setVisibility(View.GONE);
                       }else{
                           layoutPhotos.setVisibility(View.VISIBLE);
                           for(int i=0;i<image.size();i++){
                               // Entries are appended, so anything already in uploadImages stays
                               // ahead of the server images.
                               uploadImages.add(image.get(i).toString());
                           }
                           imageAdapter.setNewData(uploadImages);
                       }
                       textFwnr.setText(label);
                       textXqmc.setText(housing_estate);
                       // The name and phone are joined with three spaces, for example "A" and
                       // "123" give "A   123".
                       textXmdh.setText(nickname+"   "+mobile);
                       // Province, city and area are joined with no separator.
                       textXxdz.setText(province_name+city_name+area_name);
                       JSONArray item=object.getJSONArray("item");
                        // The JSONArray is serialised and parsed again to get typed Items objects
                        // for the adapter.
                        List<Items> lists=JSONObject.parseArray(JSON.toJSONString(item),Items.class);
                        // With no items, the whole item section is hidden, and the adapter keeps
                        // whatever data it had.
                        if(item.size()<=0){
                            layoutPj.setVisibility(View.GONE);
                        }else{
                            layoutPj.setVisibility(View.VISIBLE);
                            repairListPjadapter.setNewData(lists);
                        }

                    }

                }catch (Exception ae){
                    showToast("工单详情加载失败");
                }
            }
        }.executeForm(this,"https://api.service.example/api/Work/RepairConfirmFind",map);
    }

    /**
     *上传图片
     */
    private void uploadImg(String path){
        // An empty map means no extra form fields are sent with the file part named "file".
        HashMap<String, String> imgMap = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String s) {
                // On code 1, the returned "url" is added to uploadImages. The adapter is not given
                // new data here.
                AjaxResult result= JSONObject.parseObject(s,AjaxResult.class);
                if(result.getCode()==1){
                    JSONObject obj=JSONObject.parseObject(JSON.toJSONString(result.getData()));
                    String url = obj.getString("url");
                    uploadImages.add(url);
                }
            }
        }.executeUpload(ConfirmOrderActivity.this, "https://api.service.example/api/common/upload", "file", path, imgMap);
    }

    /**
     * One handler serves all three clickable views; ConfirmOrderActivity_ViewBinding routes each
     * click here and the switch picks the action by view id.
     */
    @OnClick({R.id.imageBack,R.id.btnConfirmMsg, R.id.btnFk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.btnConfirmMsg:
                sendConfirm();
                break;
            case R.id.btnFk:
                sendFk();
                break;
        }
    }
    /**
     * Posts to the same endpoint as sendConfirm and differs only in is_shouhou being "1". The
     * server message is shown whatever the code, and the screen stays open.
     */
    private void sendFk(){
        Map<String,String>map=new HashMap<>();
        map.put("g_id",id+"");
        map.put("is_shouhou","1");
        new OKHttpHelper(){
            @Override
            public void onResult(String result) {
                try{
                    AjaxResult dataResults=JSONObject.parseObject(result,AjaxResult.class);
                    if(dataResults.getCode()==1){
                        showToast(dataResults.getMsg());
                    }else{
                        showToast(dataResults.getMsg());
                    }
                }catch(Exception ae){
                    showToast("请求失败，请重试");
                }
            }
        }.executeForm(this,"https://api.service.example/api/Work/RepairConfirmOrder",map);
    }
    /**
     * Posts the order id with is_shouhou "0". On code 1 it returns RESULT_OK to the caller and
     * closes the screen; otherwise it shows the server message and stays.
     */
    private void sendConfirm(){
        Map<String,String>map=new HashMap<>();
        map.put("g_id",id+"");
        map.put("is_shouhou","0");
        new OKHttpHelper(){
            @Override
            public void onResult(String result) {
                try{
                    AjaxResult dataResults=JSONObject.parseObject(result,AjaxResult.class);
                    if(dataResults.getCode()==1){
                        // The result is set before finish so that the calling screen receives
                        // RESULT_OK when this one closes.
                        setResult(RESULT_OK);
                        finish();
                        showToast(dataResults.getMsg());
                    }else{
                        showToast(dataResults.getMsg());
                    }
                }catch(Exception ae){
                    showToast("请求失败，请重试");
                }
                // Logged outside the try block, so the raw response is written even when parsing
                // failed.
                LogUtils.i("code30",result+"---------------确认工单------------");
            }
        }.executeForm(this,"https://api.service.example/api/Work/RepairConfirmOrder",map);
    }
}
