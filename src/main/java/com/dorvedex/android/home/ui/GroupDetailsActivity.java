/*
 * Shows the detail page of a group-buy item described by the "id", "data" and "activityId" intent
 * extras. initView fires two independent requests: getDetails fills the banner, title, prices,
 * rich-text description and like state, and getTlist fills the participant count and up to three
 * participant rows. Clicks route through onViewClicked. There the like toggle flips isLike before
 * sendDz posts, and records the earlier state in isDz so the callback can pick the icon or roll
 * back. The title and goodsImage filled by getDetails are also passed on by the customer-service
 * button.
 */
package com.dorvedex.android.home.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.adapter.GroupUserListAdapter;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.bean.GroupUserListBean;
import com.dorvedex.android.mall.adapter.GoodsBannerAdapter;
import com.dorvedex.android.utils.LoginCheckUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.SevenMoorHelper;
import com.dorvedex.android.widget.dialog.LoginPromptDialog;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 拼团商品的详情
 */
public class GroupDetailsActivity extends BaseAppCompatActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.banner_ptGoods)
    Banner banner_ptGoods;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textPtPrice)
    TextView textPtPrice;
    @BindView(R.id.textYj)
    TextView textYj;
    @BindView(R.id.layoutDz)
    LinearLayout layoutDz;
    @BindView(R.id.textDzNum)
    TextView textDzNum;
    @BindView(R.id.imageDzIcon)
    ImageView imageDzIcon;
    @BindView(R.id.textPtGoodsName)
    TextView textPtGoodsName;
    @BindView(R.id.textPtjg)
    TextView textPtjg;
    @BindView(R.id.textScj)
    TextView textScj;
    @BindView(R.id.btnKf)
    Button btnKf;
    @BindView(R.id.btnFqpt)
    Button btnFqpt;
    @BindView(R.id.textRich)
    TextView textRich;
    @BindView(R.id.textCyhdrs)
    TextView textCyhdrs;
    @BindView(R.id.textCkqb)
    TextView textCkqb;
    @BindView(R.id.rvTlist)
    RecyclerView rvTlist;

    /**
     * Item id from the "id" extra; it is sent as id or goods_id in every request and forwarded to
     * the next screens.
     */
    private String id;
    /**
     * Activity id from the "activityId" extra; it goes with the participant request and is passed
     * to CyptListActivity.
     */
    private String activityId;
    /**
     * Set only by a successful getDetails; until then btnKf passes null for it and for goodsImage.
     */
    private String title;
    private String goodsImage;
    private GroupUserListAdapter adapter;

    /**
     * Banner image URLs; getDetails appends to this list without clearing it, and initBanner
     * receives the same list.
     */
    List<String> strings = new ArrayList<>();
    private int isLike;//1:已点赞 0：未点赞
    /**
     * Like state before the latest toggle: false when the item was not liked, true when it was.
     * sendDz uses it to pick the icon on success and to restore isLike on failure.
     */
    private boolean isDz = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupdetails);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        String data = intent.getStringExtra("data");
        activityId = intent.getStringExtra("activityId");

        // The "data" extra must be present, since equals is called on it; "fq" selects one button
        // background and any other value selects the other.
        if (data.equals("fq")) {
            btnFqpt.setBackground(getResources().getDrawable(R.mipmap.image_fqpt));
        } else {
            btnFqpt.setBackground(getResources().getDrawable(R.mipmap.image_cypt));
        }

        // The details and participant requests run independently, so their callbacks may arrive in
        // either order.
        getDetails(id);

        adapter = new GroupUserListAdapter(R.layout.item_pt_zzpt);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTlist.setLayoutManager(layoutManager);
        rvTlist.setAdapter(adapter);

        getTlist();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id becomes ktId for the order screen.
                GroupUserListBean groupUserListBean = (GroupUserListBean) adapter.getData().get(position);
                int ktId = groupUserListBean.getId();
                switch (view.getId()) {
                    // Joining an existing group passes both the item id and the row's id, whereas
                    // btnFqpt passes only the item id.
                    case R.id.btnCypt1:
                        Intent intent = new Intent(GroupDetailsActivity.this, PtOrderDetailsActivity.class);
                        intent.putExtra("id", "" + id);
                        intent.putExtra("ktId", "" + ktId);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Requests the participants for this item and activity. On success the total goes into the
     * participant-count text and only the first three rows are shown; with five entries, indexes 0
     * to 2 appear. A non-1 code or any parse exception leaves the views unchanged and shows no
     * message.
     */
    private void getTlist() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", "" + id);
        map.put("activity_id", activityId);

        new OKHttpHelper() {

            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        int total = jsonObject.getIntValue("total");
                        textCyhdrs.setText("已有" + total + "人参与活动");
                        JSONArray data = jsonObject.getJSONArray("data");
                        List<GroupUserListBean> groupUserListBeans = JSONObject.parseArray(JSON.toJSONString(data), GroupUserListBean.class);
                        if (groupUserListBeans.size() > 3) {
                            // subList returns a view backed by the parsed list, not a copy.
                            List<GroupUserListBean> groupUserListBeans3 = groupUserListBeans.subList(0, 3);
                            adapter.setNewData(groupUserListBeans3);
                        } else {
                            adapter.setNewData(groupUserListBeans);
                        }
                    }
                } catch (Exception e) {

                }
            }
        }.executeForm(this, "https://api.example/api/goods/grouponUserList", map);
    }

    /**
     * Loads the item detail and fills the page. Any exception in the success branch, such as a
     * missing images array or an empty sku_price array, lands in the catch and shows the
     * load-failure toast. Views not yet filled keep their previous content.
     */
    private void getDetails(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);

        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));

                        goodsImage = jsonObject.getString("goods_image");
                        int id = jsonObject.getIntValue("id");
                        JSONArray images = jsonObject.getJSONArray("images");
                        // Images are copied into the strings field, which initBanner then
                        // displays.
                        for (int i = 0; i < images.size(); i++) {
                            String image = (String) images.get(i);
                            strings.add(image);
                        }

                        String likes = jsonObject.getString("likes");
                        textDzNum.setText(likes);
                        // is_like sets the starting icon: 0 shows gray and any other value shows
                        // red.
                        isLike = jsonObject.getIntValue("is_like");
                        //判断当前用户是否点过赞

                        if (isLike == 0) {
                            //没有点赞
                            imageDzIcon.setImageDrawable(getDrawable(R.mipmap.pt_dz_gray));
                        } else {
                            //点过赞了
                            imageDzIcon.setImageDrawable(getDrawable(R.mipmap.pt_dz_red));
                        }

                        initBanner(strings);

                        title = jsonObject.getString("title");

                        textName.setText(title);
                        textPtGoodsName.setText(title);

                        String content = jsonObject.getString("content");
                        RichText.from(content).bind(this).into(textRich);

                        // The group price fills both price texts.
                        String goodsPrice = jsonObject.getString("groupon_price");
                        textPtPrice.setText("¥" + goodsPrice);
                        textPtjg.setText("¥" + goodsPrice);

                        JSONArray skuPrice = jsonObject.getJSONArray("sku_price");
                        // Only the first sku entry's price is shown, as both the original and the
                        // market price; an empty array throws here.
                        Object item = skuPrice.get(0);
                        JSONObject jsonObject1 = JSONObject.parseObject(JSON.toJSONString(item));
                        String price = jsonObject1.getString("price");
                        textYj.setText("原价¥" + price + "元");
                        textScj.setText("市场价¥" + price);
                        // ORing keeps the existing paint flags and adds strike-through.
                        textYj.getPaint().setFlags(textYj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        textScj.getPaint().setFlags(textScj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线,添加删除线
                    }
                } catch (Exception e) {
                    showToast("加载失败");
                }
            }
        }.executeForm(this, "https://api.example/api/goods/detail", map);
    }

    @OnClick({R.id.imageBack, R.id.layoutDz, R.id.btnKf, R.id.btnFqpt, R.id.textCkqb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.layoutDz:
                // When check() returns true, the login prompt is shown and no request is sent.
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog promptDialog = new LoginPromptDialog(this);
                    promptDialog.showAtLocation(layoutDz, Gravity.CENTER, 0, 0);
                } else {
                    // Flips the state before the request: isLike 0 becomes 1 with isDz false, so a
                    // successful reply shows the red icon and a failed one resets isLike to 0.
                    if (isLike == 0) {
                        isDz = false;
                        isLike = 1;
                    } else {
                        isDz = true;
                        isLike = 0;
                    }
                    sendDz();
                }
                break;
            case R.id.btnKf:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog promptDialog = new LoginPromptDialog(this);
                    promptDialog.showAtLocation(layoutDz, Gravity.CENTER, 0, 0);
                } else {
                    // The id is passed as a string, together with the title and image from
                    // getDetails.
                    SevenMoorHelper.getSevenMoorHelper().setInitSdk(this, id + "", title, goodsImage);
                }
                break;
            case R.id.btnFqpt:
                // Starting a group passes only the item id, with no ktId.
                Intent intent = new Intent(this, PtOrderDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.textCkqb:
                Intent intent1 = new Intent(this, CyptListActivity.class);
                intent1.putExtra("id", "" + id);
                intent1.putExtra("activityId", activityId);
                startActivity(intent1);
                break;
        }
    }

    /**
     * 初始化Banner
     */
    private void initBanner(List<String> strings) {
        // Each call builds a new adapter over the given list and installs it with a dark-gray
        // indicator that marks the selected page in white.
        GoodsBannerAdapter goodsBannerAdapter = new GoodsBannerAdapter(R.layout.item_banner_image);
        goodsBannerAdapter.setNewData(strings);
        IndicatorView indicatorView = new IndicatorView(this).setIndicatorColor(Color.DKGRAY).setIndicatorSelectorColor(Color.WHITE);
        banner_ptGoods.setIndicator(indicatorView).setAdapter(goodsBannerAdapter);
    }

    /***
     * 点赞
     */
    private void sendDz() {
        // showLoading is matched by hideLoading at the start of the callback, before any parsing,
        // so the loader closes for every reply the callback receives.
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", "" + id);

        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        // The reply's data is shown as the new like count.
                        String data = String.valueOf(ajaxResult.getData());
                        textDzNum.setText(data);

                        // isDz false means the tap liked the item, so the icon turns red; true
                        // means the tap unliked it, so the icon turns gray.
                        if (isDz == false) {
                            imageDzIcon.setImageDrawable(getDrawable(R.mipmap.pt_dz_red));
                        } else {
                            imageDzIcon.setImageDrawable(getDrawable(R.mipmap.pt_dz_gray));
                        }
                    } else {
                        // Restores isLike to its value before the tap; the icon was never changed,
                        // so it still matches.
                        isLike = isDz ? 1 : 0;
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    // Applies the same rollback when the reply cannot be parsed.
                    isLike = isDz ? 1 : 0;
                }
            }
        }.executeForm(this, "https://api.example/api/goods/likeThumbs", map);
    }
}
