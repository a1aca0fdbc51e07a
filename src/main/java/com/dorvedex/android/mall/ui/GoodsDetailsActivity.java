/*
 * Shows one product's detail page. The id from the launching intent is sent to the goods detail
 * endpoint, and the JSON reply fills the image banner, title, spec groups, rich-text description,
 * up to two reviews and the favorite icon. Spec choices from GoodsNormAdapter build up in
 * stringMap, and once every group has a choice the chosen values are matched against the sku_price
 * entries to show that combination's price. The favorite toggle, the customer-service button and
 * the buy-now price check all read state left by the detail reply (sku, skuPriceBeans, isFavorite,
 * images), so they depend on that reply having arrived first.
 */
package com.dorvedex.android.mall.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mall.adapter.GoodsBannerAdapter;
import com.dorvedex.android.mall.adapter.GoodsEvaluationAdapter;
import com.dorvedex.android.mall.adapter.GoodsNormAdapter;
import com.dorvedex.android.mall.adapter.ScrollSpeedLinearLayoutManger;
import com.dorvedex.android.mall.bean.EvaluationBean;
import com.dorvedex.android.mall.bean.GoodsAddBean;
import com.dorvedex.android.mall.bean.GoodsNormBean;
import com.dorvedex.android.mall.bean.SkuPriceBean;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.SevenMoorHelper;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodsDetailsActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.imageShare)
    ImageView imageShare;
    @BindView(R.id.bannerGoodsImg)
    Banner bannerGoodsImg;
    @BindView(R.id.textGoodsName)
    TextView textGoodsName;
    @BindView(R.id.textGoodsPrice)
    TextView textGoodsPrice;
    @BindView(R.id.rvGoodsNorm)
    RecyclerView rvGoodsNorm;
    @BindView(R.id.textEvaluationAll)
    TextView textEvaluationAll;
    @BindView(R.id.rvEvaluation)
    RecyclerView rvEvaluation;
    @BindView(R.id.textRich)
    TextView textRich;
    @BindView(R.id.layoutSc)
    LinearLayout layoutSc;
    @BindView(R.id.imageSc)
    ImageView imageSc;
    @BindView(R.id.layoutKf)
    LinearLayout layoutKf;
    @BindView(R.id.imageKf)
    ImageView imageKf;
    @BindView(R.id.layoutGwc)
    LinearLayout layoutGwc;
    @BindView(R.id.imageGwc)
    ImageView imageGwc;
    @BindView(R.id.btnAddCart)
    Button btnAddCart;
    @BindView(R.id.btnPayNow)
    Button btnPayNow;
    @BindView(R.id.layoutEvaluation)
    RelativeLayout layoutEvaluation;
    @BindView(R.id.textSc)
    TextView textSc;

    private GoodsBannerAdapter goodsBannerAdapter;
    private GoodsNormAdapter goodsNormAdapter;
    private GoodsEvaluationAdapter goodsEvaluationAdapter;
    /**
     * Image URLs from the detail reply. The banner adapter is handed this same list, and its first
     * entry is passed to the customer-service helper.
     */
    private List<String> images = new ArrayList<>();
    private List<GoodsNormBean> list;
    private List<EvaluationBean> evaluationBeanList;
    /**
     * Maps each spec-group key to the value chosen in it. A second pick in the same group replaces
     * the first, so the size counts groups that have a choice, not clicks.
     */
    private Map<String, String> stringMap;
    /**
     * Favorite state from the server, 0 or 1. A click on the favorite area flips it locally before
     * the toggle request is sent.
     */
    private int isFavorite;
    /**
     * Raw spec groups from the reply. Its size is the number of choices needed before a price can
     * be looked up.
     */
    private JSONArray sku;
    /**
     * Priced spec combinations, each listing in goods_sku_id_arr the spec values it needs.
     */
    private List<SkuPriceBean> skuPriceBeans;
    /**
     * Scratch list, refilled from the stringMap values before each comparison.
     */
    List<String> ids = new ArrayList<>();
    /**
     * Product id from the intent, or -1 when the extra is absent. It is sent both when loading the
     * details and when toggling the favorite.
     */
    private int id;
    private String goodsName;
    /**
     * Favorite state before the last toggle click: false means the goods were just marked, true
     * means unmarked. The toggle reply reads it to pick the icon.
     */
    private boolean isSc = false;
    private List<GoodsNormBean> goodsNormBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsdetails);
        // Binding must follow setContentView so the annotated fields are set before
        // initStatusHeightWithLinearLayout and initData use them.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        //获取并设置通知栏高度
        initStatusHeightWithLinearLayout(viewStatus);
        initData();
    }

    private void initData() {
        id = getIntent().getIntExtra("id", -1);
        goodsNormBeans = new ArrayList<>();
        goodsNormAdapter = new GoodsNormAdapter(R.layout.item_goods_norm);
        //商品规格布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //垂直方向不可滚动
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        rvGoodsNorm.setLayoutManager(manager);
        rvGoodsNorm.setAdapter(goodsNormAdapter);
        // The request is sent only after the adapter is attached, so the reply can push spec
        // groups straight into it. The adapter starts empty, so no spec click can arrive before
        // sku and skuPriceBeans are set.
        getGoodsDetails();

        stringMap = new HashMap<>();
        goodsNormAdapter.setOnClickListener(new GoodsNormAdapter.OnClick() {
            @Override
            public void setOnClick(String name, String normKey) {
                // Keyed by group. With two spec groups, picking red and then L gives size 2 and
                // starts the lookup. A later pick of blue replaces red and runs the lookup again.
                stringMap.put(normKey, name);
                if (stringMap.size() == sku.size()) {
                    ids.clear();
                    for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                        String value = entry.getValue();
                        ids.add(value);

                    }
                    // Every sku_price entry whose value list holds the same values as ids, in any
                    // order, sets the price label. If none match, the previous price stays.
                    for (int i = 0; i < skuPriceBeans.size(); i++) {
                        List<String> goods_sku_id_arr = skuPriceBeans.get(i).getGoods_sku_id_arr();
                        if (compareList(ids, goods_sku_id_arr)) {
                            String price = skuPriceBeans.get(i).getPrice();
                            textGoodsPrice.setText("¥" + price);
                        }
                    }
                }
            }
        });
        // The adapter keeps this same list, so the reply fills it in place and then notifies.
        evaluationBeanList = new ArrayList<>();
        goodsEvaluationAdapter = new GoodsEvaluationAdapter(evaluationBeanList);
        ScrollSpeedLinearLayoutManger manger = new ScrollSpeedLinearLayoutManger(context);
        rvEvaluation.setLayoutManager(manger);
        manger.setSpeedSlow();
        rvEvaluation.setAdapter(goodsEvaluationAdapter);
    }

    private void getGoodsDetails() {
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String data) {
                hideLoading();
                try {
                    // A code of 1 marks success. Any other code shows the server message and
                    // leaves the page as it is.
                    AjaxResult result = JSONObject.parseObject(data, AjaxResult.class);
                    if (result.getCode() == 1) {
                        // The data payload is serialized and parsed again to get a JSONObject with
                        // typed getters.
                        JSONObject dataObj = JSONObject.parseObject(JSON.toJSONString(result.getData()));
                        JSONArray arrays = dataObj.getJSONArray("images");
                        // URLs are appended, so a second reply would add to the images already
                        // held.
                        for (int i = 0; i < arrays.size(); i++) {
                            String imageUrl = (String) arrays.get(i);
                            images.add(imageUrl);
                        }
                        initBanner(images);
                        goodsName = dataObj.getString("title");
                        textGoodsName.setText(goodsName);
                        sku = dataObj.getJSONArray("sku");
                        // The same sku array drives the spec list and, through its size, sets how
                        // many choices are required.
                        list = JSONObject.parseArray(JSON.toJSONString(sku), GoodsNormBean.class);
                        goodsNormAdapter.setNewData(list);
                        JSONArray arrays1 = dataObj.getJSONArray("sku_price");
                        skuPriceBeans = JSONObject.parseArray(JSON.toJSONString(arrays1), SkuPriceBean.class);
                        String content = dataObj.getString("content");
                        RichText.from(content).bind(GoodsDetailsActivity.this).into(textRich);
                        JSONArray arrays2 = dataObj.getJSONArray("comments");
                        List<EvaluationBean> list = JSONObject.parseArray(JSON.toJSONString(arrays2), EvaluationBean.class);
                        // Only the first two reviews are shown. With none, the whole review
                        // section is hidden.
                        if (list.size() > 2) {
                            list = list.subList(0, 2);
                        } else if (list.size() <= 0) {
                            layoutEvaluation.setVisibility(View.GONE);
                        }
                        evaluationBeanList.addAll(list);
                        goodsEvaluationAdapter.notifyDataSetChanged();
                        // getIntValue gives 0 for a missing key, so absent data shows the gray
                        // icon. Values other than 0 or 1 leave the icon as the layout set it.
                        isFavorite = dataObj.getIntValue("is_favorite");
                        if (isFavorite == 0) {
                            imageSc.setImageDrawable(getDrawable(R.mipmap.icon_sc_gray));
                            textSc.setText("收藏");
                        } else if (isFavorite == 1) {
                            imageSc.setImageDrawable(getDrawable(R.mipmap.icon_sc_gold));
                            textSc.setText("取消收藏");
                        }
                    } else {
                        showToast(result.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        }.executeForm(this, "https://api.mall.example/api/goods/detail", map);
    }

    private void initBanner(List<String> lists) {
        // Builds a fresh adapter on each call and hands it the given list itself. The indicator
        // shows dark gray dots, with the current one in white.
        goodsBannerAdapter = new GoodsBannerAdapter(R.layout.item_banner_image);
        goodsBannerAdapter.setNewData(lists);
        IndicatorView indicatorView = new IndicatorView(this)
                .setIndicatorColor(Color.DKGRAY)
                .setIndicatorSelectorColor(Color.WHITE);
        bannerGoodsImg.setIndicator(indicatorView)
                .setAdapter(goodsBannerAdapter);
    }

    @OnClick({R.id.imageBack, R.id.imageShare, R.id.textEvaluationAll,
            R.id.layoutSc, R.id.layoutKf, R.id.layoutGwc,
            R.id.btnAddCart, R.id.btnPayNow})
    public void onViewClicked(View view) {
        // All clicks arrive here through the ButterKnife binding. The share and all-reviews
        // targets have no action.
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.imageShare:
                break;
            case R.id.layoutSc:
                // The local flag flips before the request, and isSc records the old state. From 0,
                // isSc becomes false and a successful reply shows the gold icon. From 1, isSc
                // becomes true and the reply shows gray.
                if (isFavorite == 0) {
                    isSc = false;
                    isFavorite = 1;
                } else {
                    isSc = true;
                    isFavorite = 0;
                }
                sendSc();
                break;
            case R.id.layoutKf:
                // Opens the chat only once an image has loaded, since it takes images.get(0).
                if (!images.isEmpty()) {
                    SevenMoorHelper.getSevenMoorHelper().setInitSdk(this, "000000", goodsName, images.get(0));
                }
                break;
            case R.id.layoutGwc:
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
            case R.id.btnAddCart:
                sendAddGwc();
                break;
            case R.id.btnPayNow:
                // Repeats the spec lookup to refresh the price. Without a choice in every group,
                // it asks the user to pick specs instead.
                if (sku != null && stringMap.size() == sku.size()) {
                    ids.clear();
                    for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                        String value = entry.getValue();
                        ids.add(value);

                    }
                    for (int i = 0; i < skuPriceBeans.size(); i++) {
                        List<String> goods_sku_id_arr = skuPriceBeans.get(i).getGoods_sku_id_arr();
                        if (compareList(ids, goods_sku_id_arr)) {
                            String price = skuPriceBeans.get(i).getPrice();
                            skuPriceBeans.get(i).getId();
                            textGoodsPrice.setText("¥" + price);
                        }
                    }
                } else {
                    showToast("请选择商品规格");
                }

                break;
        }
    }

    /**
     * 确定添加商品
     */
    private void sendAddGwc() {
        // The cart request body is the JSON of a map whose goods_list key holds the item list. It
        // is sent as JSON rather than as form fields.
        Map<String, Object> map = new HashMap<>();
        List<GoodsAddBean> beanList = new ArrayList<>();
        GoodsAddBean goodsAddBean = new GoodsAddBean();
        goodsAddBean.setSku_price_id(6);
        goodsAddBean.setGoods_price("55:00");
        goodsAddBean.setGoods_num(1);
        goodsAddBean.setGoods_id(2);
        GoodsAddBean goodsAddBean1 = new GoodsAddBean();
        goodsAddBean1.setSku_price_id(7);
        goodsAddBean1.setGoods_price("65:00");
        goodsAddBean1.setGoods_num(1);
        goodsAddBean1.setGoods_id(8);
        beanList.add(0, goodsAddBean);
        beanList.add(1, goodsAddBean1);
        map.put("goods_list", beanList);
        String jsonObject = JSON.toJSONString(map);
        showLoading("");
        Map<String, String> map1 = new HashMap<>();
        String s1 = JSON.toJSONString(beanList);
        map1.put("goods_list", s1);
        new OKHttpHelper() {
            @Override
            public void onResult(String data) {
                hideLoading();
                try {
                    AjaxResult result = JSONObject.parseObject(data, AjaxResult.class);
                    // Both outcomes show the server message, and nothing on the page changes.
                    if (result.getCode() == 1) {
                        showToast(result.getMsg());
                    } else {
                        showToast(result.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        }.executeJson(this, "https://api.mall.example/api/cart/add", jsonObject);
    }

    /**
     * 添加或取消收藏
     */
    private void sendSc() {
        showLoading("");
        Map<String, String> map = new HashMap<>();
        // Only the goods id is sent, so the request carries no add-or-remove direction. The icon
        // shown afterwards depends on the isSc value set by the click.
        map.put("goods_id", id + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String data) {
                hideLoading();
                try {
                    AjaxResult result = JSONObject.parseObject(data, AjaxResult.class);
                    if (result.getCode() == 1) {
                        showToast(result.getMsg());
                        // Only a successful reply updates the icon and label.
                        if (isSc == false) {
                            imageSc.setImageDrawable(getDrawable(R.mipmap.icon_sc_gold));
                            textSc.setText("取消收藏");
                        } else {
                            imageSc.setImageDrawable(getDrawable(R.mipmap.icon_sc_gray));
                            textSc.setText("收藏");
                        }
                    } else {
                        isFavorite = isSc ? 1 : 0;
                        showToast(result.getMsg());
                    }
                } catch (Exception e) {
                    isFavorite = isSc ? 1 : 0;
                }
            }
        }.executeForm(this, "https://api.mall.example/api/goods/favorite", map);
    }

    /**
     * Treats the lists as equal when their sizes match and every element of ls2 has a hash code
     * found among ls1's, so order is ignored: [3,5] and [5,3] match. A null ls1 gives false, and a
     * null ls2 throws on size().
     */
    private <T> boolean compareList(List<T> ls1, List<T> ls2) {
        if (ls1 == null) {
            return false;
        }
        if (ls1.size() != ls2.size()) {
            return false;
        }
        Set<Integer> set = new HashSet<>();
        for (T t : ls1) {
            set.add(t.hashCode());
        }
        for (T t : ls2) {
            if (!set.contains(t.hashCode())) {
                return false;
            }

        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the RichText state held for this activity when the page is destroyed.
        RichText.clear(this);
    }
}
