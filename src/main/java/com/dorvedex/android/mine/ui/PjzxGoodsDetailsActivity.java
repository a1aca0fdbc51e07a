/*
 * Shows one product's detail page for a repair order. It reads repairId and goodsId from the
 * launching Intent, fetches the product detail, and fills the banner, title, prices, rich-text
 * description, comment list and like count from the response. The raw detail data is kept in
 * resultData and passed again to the spec dialog, so spec selection depends on the detail request
 * having succeeded. Clicks go through onViewClicked to the spec dialog, the full comment list, a
 * like toggle (sendDz) and an add request (sendAdd) that posts a one-item goods_list and closes
 * the page on success. isSku, set at load time, decides whether a spec must be chosen before
 * adding.
 */
package com.dorvedex.android.mine.ui;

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
import com.dorvedex.android.home.ui.EvaluationListActivity;
import com.dorvedex.android.mall.adapter.GoodsBannerAdapter;
import com.dorvedex.android.mall.adapter.GoodsEvaluationAdapter;
import com.dorvedex.android.mall.bean.EvaluationBean;
import com.dorvedex.android.mall.bean.SkuPriceBean;
import com.dorvedex.android.mine.bean.PjzxAddBean;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.dialog.GoodsFormatDialog;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses context, showToast, showLoading, hideLoading and the status bar helpers inherited from
 * BaseAppCompatActivity. The view fields are filled by ButterKnife.bind in onCreate.
 */
public class PjzxGoodsDetailsActivity extends BaseAppCompatActivity {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    /**
     * Comes from is_like, where 0 selects the gray icon. It is flipped locally in onViewClicked
     * before sendDz runs.
     */
    private int isLike;
    /**
     * Comes from is_sku and is 0 until the detail loads, because getIntValue also yields 0 for a
     * missing key. A value of 1 means a spec must be picked in the dialog; 0 means the first
     * sku_price entry is used.
     */
    private int isSku;
    @BindView(R.id.bannerPjzxGoodsImg)
    Banner bannerPjzxGoodsImg;
    private int isFavorite;
    @BindView(R.id.textPjzxGoodsName)
    TextView textPjzxGoodsName;
    @BindView(R.id.textPjzxGoodsPrice)
    TextView textPjzxGoodsPrice;
    @BindView(R.id.textPjzxSpyj)
    TextView textPjzxSpyj;
    @BindView(R.id.textLikeNum)
    TextView textLikeNum;
    @BindView(R.id.imageLike)
    ImageView imageLike;
    @BindView(R.id.layoutSelectFormat)
    RelativeLayout layoutSelectFormat;
    @BindView(R.id.textPjzxEvaluationAll)
    TextView textPjzxEvaluationAll;
    @BindView(R.id.rvPjzxEvaluation)
    RecyclerView rvPjzxEvaluation;
    @BindView(R.id.textPjzxRich)
    TextView textPjzxRich;
    @BindView(R.id.btnPjzxAdd)
    Button btnPjzxAdd;
    private GoodsFormatDialog goodsFormatDialog;
    /**
     * Parsed from sku_price. The non-spec add path reads index 0, so it needs at least one entry.
     */
    private List<SkuPriceBean> skuPriceBeans;
    private String result1;
    /**
     * The data object of the detail response, serialized again as JSON for GoodsFormatDialog.
     */
    private Object resultData;
    /**
     * These hold the spec dialog's last confirmed choice. price1 stays null until a spec is
     * confirmed, and the add button uses that as its "spec chosen" test.
     */
    private int skuPriceId1;
    private int goodsId1;
    private String price1;
    /**
     * Quantity sent for a spec product; it stays 1 if the dialog never reports another amount.
     */
    private int amount1 = 1;
    /**
     * Banner image URLs. getGoodsDetails appends to this list and never clears it.
     */
    List<String> strings = new ArrayList<>();
    /**
     * Raw comments array. It stays null until the detail loads, and the "all comments" click
     * checks it first.
     */
    private JSONArray comments;
    private List<EvaluationBean> evaluationBeans;
    private GoodsEvaluationAdapter goodsEvaluationAdapter;
    @BindView(R.id.layoutLike)
    LinearLayout layoutLike;
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.textGgxz)
    TextView textGgxz;
    /**
     * Holds the like state from before the latest tap. false means the tap was a like, so a
     * successful response shows the red icon.
     */
    private boolean isDz = false;
    /**
     * -1 when the Intent carries no such extra. goodsId is sent as its string form, for example
     * "-1".
     */
    private int repairId;
    private int goodsId;
    @BindView(R.id.textNoEva)
    TextView textNoEva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, which looks views up in the content.
        // initView runs last because it uses rvPjzxEvaluation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pjzxgoodsdetails);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    /**
     * The adapter is bound to evaluationBeans, and getGoodsDetails later refills that same list in
     * place.
     */
    private void initView() {
        Intent intent = getIntent();
        repairId = intent.getIntExtra("repairId", -1);
        goodsId = intent.getIntExtra("goodsId", -1);
        evaluationBeans = new ArrayList<>();
        goodsEvaluationAdapter = new GoodsEvaluationAdapter(evaluationBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPjzxEvaluation.setLayoutManager(linearLayoutManager);
        rvPjzxEvaluation.setAdapter(goodsEvaluationAdapter);
        getGoodsDetails();
    }

    /**
     * Sends the goods id as a form parameter. Every view update happens in the callback, and only
     * when the response code is 1.
     */
    private void getGoodsDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("id", goodsId + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code30",result + "------------------商品详情---------------------");
                try {
                    result1 = result;
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    // Any other code leaves the page as laid out. Any exception in the block, such
                    // as a missing images array, is caught and skips the rest of the fill.
                    if (ajaxResult.getCode() == 1) {
                        resultData = ajaxResult.getData();
                        // Re-serializing and parsing the data lets fields be read by name whatever
                        // object type getData returns.
                        JSONObject parseObject = JSONObject.parseObject(JSON.toJSONString(resultData));
                        JSONArray jsonArray = parseObject.getJSONArray("images");
                        // Each image entry is cast to String, so a non-string entry throws and
                        // stops the fill at this point.
                        for (int i = 0; i < jsonArray.size(); i++) {
                            String img = (String) jsonArray.get(i);
                            strings.add(img);
                        }
                        initBanner(strings);
                        String title = parseObject.getString("title");
                        textPjzxGoodsName.setText(title);
                        String original_price = parseObject.getString("original_price");
                        textPjzxSpyj.setText("原价¥" + original_price);
                        String price_qj = parseObject.getString("price_qj");
                        textPjzxGoodsPrice.setText("¥" + price_qj);
                        isSku = parseObject.getIntValue("is_sku");
                        JSONArray jsonArray1 = parseObject.getJSONArray("sku_price");
                        // The array goes through a JSON string to become typed SkuPriceBean
                        // objects; the comments below are converted the same way.
                        skuPriceBeans = JSONObject.parseArray(JSON.toJSONString(jsonArray1), SkuPriceBean.class);
                        String content = parseObject.getString("content");
                        // Renders the HTML-like content string as rich text inside the TextView.
                        RichText.from(content).bind(this).into(textPjzxRich);

                        comments = parseObject.getJSONArray("comments");
                        List<EvaluationBean> evaluationBeanList = JSONObject.parseArray(JSON.toJSONString(comments), EvaluationBean.class);
                        // The list is cleared and refilled rather than replaced, so the adapter
                        // created in initView keeps pointing at the same list.
                        evaluationBeans.clear();
                        evaluationBeans.addAll(evaluationBeanList);
                        // An empty comment list shows the placeholder text and hides the
                        // RecyclerView; otherwise the reverse.
                        if (evaluationBeans.size() <= 0) {
                            textNoEva.setVisibility(View.VISIBLE);
                            rvPjzxEvaluation.setVisibility(View.GONE);
                        } else {
                            textNoEva.setVisibility(View.GONE);
                            rvPjzxEvaluation.setVisibility(View.VISIBLE);
                        }
                        goodsEvaluationAdapter.setNewData(evaluationBeans);
                        String likes = parseObject.getString("likes");
                        textLikeNum.setText(likes);
                        isLike = parseObject.getIntValue("is_like");
                        // is_like 0 sets the gray icon. Otherwise the icon set here depends on
                        // isFavorite, and when nothing is set the layout's drawable stays.
                        if (isLike == 0) {
                            imageLike.setImageDrawable(getDrawable(R.mipmap.icon_great_gray));
                        }else {
                            if (isFavorite == 1) {
                                imageLike.setImageDrawable(getDrawable(R.mipmap.icon_great_gray));
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        }.executeForm(this, "https://shop-api.example/api/goods/detail", map);
    }

    /**
     * The view id chooses the action. Early returns just skip the break.
     */
    @OnClick({R.id.imageBack, R.id.layoutSelectFormat, R.id.textPjzxEvaluationAll, R.id.btnPjzxAdd, R.id.layoutLike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.layoutSelectFormat:
                // The dialog gets the full detail JSON. Before the detail loads, isSku is 0, so a
                // tap shows the no-spec toast instead.
                if (isSku == 1) {
                    goodsFormatDialog = new GoodsFormatDialog(context, JSON.toJSONString(resultData));
                    goodsFormatDialog.show();
                    goodsFormatDialog.setCancelListener(new GoodsFormatDialog.CancelListener() {
                        @Override
                        public void finish(int skuPriceId, int goodsId, String price, String formatName, int amount) {
                            skuPriceId1 = skuPriceId;
                            goodsId1 = goodsId;
                            price1 = price;
                            amount1 = amount;
                            goodsFormatDialog.dismiss();
                            textGgxz.setText(formatName);
                            goodsFormatDialog.dismiss();
                        }

                        @Override
                        public void close() {
                            goodsFormatDialog.dismiss();
                        }
                    });
                } else {
                    showToast("该商品暂无规格");
                    return;
                }
                break;
            case R.id.textPjzxEvaluationAll:
                // Opens the full list only when the loaded comments array has entries. The goods
                // id is passed under the extra key "data".
                if (comments != null && comments.size() > 0) {
                    Intent intent = new Intent(this, EvaluationListActivity.class);
                    intent.putExtra("data", goodsId);
                    startActivity(intent);
                } else {
                    showToast("暂无评论");
                }
                break;
            case R.id.btnPjzxAdd:
                // A non-spec product is added directly. A spec product needs price1, which is set
                // only through the dialog's finish callback.
                if (isSku == 0) {
                    sendAdd();
                } else {
                    if (TypeHelper.isNullOrEmpty(price1)) {
                        showToast("请选择规格");
                        return;
                    }
                    sendAdd();
                }
                break;
            case R.id.layoutLike:
                // The flag flips before the request. Example: isLike 0 gives isDz false and isLike
                // 1; on success sendDz shows the red icon. sendDz restores the flag if the response
                // is not a success.
                if (isLike == 0) {
                    isDz = false;
                    isLike = 1;
                } else {
                    isDz = true;
                    isLike = 0;
                }
                sendDz();
                break;

        }
    }

    /**
     * Like and unlike use the same request with only goods_id. The response data is shown as the
     * new like count.
     */
    private void sendDz() {
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                // Hides the loading indicator before parsing, so it also disappears when the
                // response cannot be parsed.
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        String data = String.valueOf(ajaxResult.getData());
                        textLikeNum.setText(data);
                        // The icon follows the local isDz flag, not any field of the response.
                        if (!isDz) {
                            imageLike.setImageDrawable(getDrawable(R.mipmap.icon_great_red));
                        } else {
                            imageLike.setImageDrawable(getDrawable(R.mipmap.icon_great_gray));
                        }
                    } else {
                        isLike = isDz ? 1 : 0;
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    isLike = isDz ? 1 : 0;
                }
            }
        }.executeForm(this, "https://shop-api.example/api/goods/likeThumbs", map);
    }

    /**
     * Builds a single-entry goods_list and sends it as the JSON body. The page closes when the
     * response code is 1.
     */
    private void sendAdd() {
        Map<String, Object> map = new HashMap<>();
        // Spec path example: the dialog returned skuPriceId 12, price "9.90" and amount 3, so the
        // entry carries sku_price_id 12, goods_price "9.90" and goods_num 3. goods_id here is the
        // Intent's goodsId, not goodsId1.
        if (isSku == 1) {
            List<PjzxAddBean> pjzxAddBeans = new ArrayList<>();
            PjzxAddBean pjzxAddBean = new PjzxAddBean();
            pjzxAddBean.setGoods_id(goodsId);
            pjzxAddBean.setGoods_num(amount1);
            pjzxAddBean.setGoods_price(price1);
            pjzxAddBean.setIs_good(1);
            pjzxAddBean.setR_id(repairId);
            pjzxAddBean.setSku_price_id(skuPriceId1);
            pjzxAddBeans.add(pjzxAddBean);
            map.put("goods_list", pjzxAddBeans);
        } else {
            // Non-spec path: the quantity is fixed at 1 and the price and id come from the first
            // sku_price entry. Nothing is sent while that list is null or empty.
            if (skuPriceBeans == null || skuPriceBeans.isEmpty()) {
                return;
            }
            SkuPriceBean skuPriceBean = skuPriceBeans.get(0);
            List<PjzxAddBean> pjzxAddBeans = new ArrayList<>();
            PjzxAddBean pjzxAddBean = new PjzxAddBean();
            pjzxAddBean.setGoods_id(goodsId);
            pjzxAddBean.setGoods_num(1);
            pjzxAddBean.setGoods_price(skuPriceBean.getPrice());
            pjzxAddBean.setIs_good(1);
            pjzxAddBean.setR_id(repairId);
            pjzxAddBean.setSku_price_id(skuPriceBean.getId());
            pjzxAddBeans.add(pjzxAddBean);
            map.put("goods_list", pjzxAddBeans);
        }
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        finish();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        }.executeJson(this, "https://shop-api.example/api/cart/repairAdd", JSON.toJSONString(map));
    }

    //初始化banner数据
    private void initBanner(List<String> list) {
        // Builds a fresh adapter and indicator on every call and attaches both to the banner. The
        // indicator uses dark gray dots with white for the selected one.
        GoodsBannerAdapter bannerImageAdapter = new GoodsBannerAdapter(R.layout.item_banner_image);
        bannerImageAdapter.setNewData(list);
        IndicatorView indicatorView = new IndicatorView(this)
                .setIndicatorColor(Color.DKGRAY)
                .setIndicatorSelectorColor(Color.WHITE);
        bannerPjzxGoodsImg.setIndicator(indicatorView).setAdapter(bannerImageAdapter);
    }

}
