/*
 * Shows the detail page for one item, either a service or a goods item, picked by the "id" and
 * "type" intent extras. onCreate binds the views and calls initView. initView sets up the review
 * and add-on lists, asks for share QR parameters through getAuthCode, shows or hides buttons by
 * type, and then loads the item through getServiceDetails. That callback fills the fields the
 * click handler reads later: goodsId, isLike, isFavorite, isSku, skuPrice, resultData and
 * selectedSkuPriceId. The like and favorite toggles flip local state before the request and roll
 * it back if the server refuses. Buy-now builds a goods list of one or two entries (main item plus
 * an optional add-on), passes it as JSON to OrderMsgActivity, and closes this page.
 */
package com.dorvedex.android.home.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.base.MyApplication;
import com.dorvedex.android.config.SystemDir;
import com.dorvedex.android.home.adapter.AddpurchaseAdapter;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mall.adapter.GoodsBannerAdapter;
import com.dorvedex.android.mall.adapter.GoodsEvaluationAdapter;
import com.dorvedex.android.mall.bean.EvaluationBean;
import com.dorvedex.android.mall.bean.GoodsBean;
import com.dorvedex.android.mall.bean.SkuPriceBean;
import com.dorvedex.android.mall.ui.ShoppingCartActivity;
import com.dorvedex.android.mine.bean.PjzxAddBean;
import com.dorvedex.android.utils.BitmapUtils;
import com.dorvedex.android.utils.JSONUtils;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.LoginCheckUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.SevenMoorHelper;
import com.dorvedex.android.utils.ShareUtils;
import com.dorvedex.android.utils.StringUtils;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.CustomRecyclerView;
import com.dorvedex.android.widget.dialog.DialogBottomShareCode;
import com.dorvedex.android.widget.dialog.LoginPromptDialog;
import com.dorvedex.android.widget.dialog.ServiceFormatDialog;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceDetailsActivity extends BaseAppCompatActivity{
    /**
     * Item id from the "id" extra, or -1 when absent. It is sent as the goods id for the detail,
     * like, favorite and QR requests and in buy-now entries, while sendAddCart uses goodsId from
     * the response instead.
     */
    private int id;
    /**
     * Compared with "service" in many places; any other value is handled as a goods item. initView
     * and getAuthCode call equals on it, so the extra has to be present.
     */
    private String type;
    /**
     * Price text from the response's "price_qj" field, shown as the price and passed to the share
     * dialog.
     */
    private String priceQj;
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageReturn)
    ImageView imageReturn;
    @BindView(R.id.imageShare)
    ImageView imageShare;
    @BindView(R.id.bannerServiceGoods)
    Banner bannerServiceGoods;
    @BindView(R.id.textServiceName)
    TextView textServiceName;
    @BindView(R.id.textServiceItem)
    TextView textServiceItem;
    @BindView(R.id.imageGreat)
    ImageView imageGreat;
    @BindView(R.id.textLikeNum)
    TextView textLikeNum;
    @BindView(R.id.layoutServiceLike)
    LinearLayout layoutServiceLike;
    @BindView(R.id.textServicePrice)
    TextView textServicePrice;
    @BindView(R.id.textServiceYj)
    TextView textServiceYj;
    @BindView(R.id.textSelectService)
    TextView textSelectService;
    @BindView(R.id.layoutSelectService)
    RelativeLayout layoutSelectService;
    @BindView(R.id.textRich)
    TextView textRich;
    @BindView(R.id.textNoEva)
    TextView textNoEva;
    @BindView(R.id.rvServicePj)
    CustomRecyclerView rvServicePj;
    @BindView(R.id.layoutPj)
    RelativeLayout layoutPj;
    private GoodsEvaluationAdapter goodsEvaluationAdapter;
    private List<EvaluationBean> evaluationBeans;
    @BindView(R.id.layoutKf)
    LinearLayout layoutKf;
    @BindView(R.id.imageSc)
    ImageView imageSc;
    @BindView(R.id.textSc)
    TextView textSc;
    @BindView(R.id.layoutSc)
    LinearLayout layoutSc;
    @BindView(R.id.btnAddCart)
    Button btnAddCart;
    @BindView(R.id.btnSmfk)
    Button btnSmfk;
    @BindView(R.id.layoutGwc)
    LinearLayout layoutGwc;
    @BindView(R.id.btnPayNow)
    Button btnPayNow;
    @BindView(R.id.textServiceContent)
    TextView textServiceContent;
    @BindView(R.id.rvJg)
    RecyclerView rvJg;
    @BindView(R.id.layoutJg)
    RelativeLayout layoutJg;
    /**
     * Fills the horizontal add-on row; the click listener in initView reads and toggles its items.
     */
    private AddpurchaseAdapter addpurchaseAdapter;
    /**
     * The response's "image" value, passed to the customer-service helper together with id and
     * title.
     */
    private String image;
    /**
     * Banner image URLs. getServiceDetails only appends to this list, and it runs once, from
     * initView.
     */
    List<String> strings = new ArrayList<>();
    /**
     * 0 or 1 as reported by the server. The favorite click flips it before sendSc runs, and sendSc
     * restores it from isSc on failure.
     */
    private int isFavorite;
    /**
     * Favorite state before the last click: false means the request was meant to add the favorite.
     * sendSc uses it to pick the icon on success and to restore isFavorite on failure.
     */
    private boolean isSc = false;
    /**
     * Like state before the last click, used by sendDz the same way isSc is used by sendSc.
     */
    private boolean isDz = false;
    private boolean isSelect = false;
    /**
     * Spec flag from "is_sku". Add-to-cart opens the spec dialog for any value other than 0, but
     * buy-now opens it only for 1 and otherwise takes the first sku_price entry.
     */
    private int isSku;
    /**
     * Raw "sku_price" array; buy-now without specs turns element 0 into a GoodsBean.
     */
    private JSONArray skuPrice;
    /**
     * The "data" value of the QR-parameter response. It stays null until getAuthCode succeeds and
     * is handed to the share dialog as is.
     */
    private String qrCodeImg;
    /**
     * Starts as the id of the first sku_price entry after the detail load, or 0 if there is none.
     * The spec dialog overwrites it, and sendAddCart and buy-now send it.
     */
    private int selectedSkuPriceId;
    private int selectedGoodsId;
    /**
     * Null until the spec dialog reports a choice; sendAddCart and spec buy-now send it as the
     * goods price.
     */
    private String selectedPrice;
    private String title;
    /**
     * Id read from the detail response, used only by sendAddCart.
     */
    private int goodsId;
    private String goodsImage;
    private int isLike;
    /**
     * The detail response's data object, serialized back to JSON for ServiceFormatDialog.
     */
    private Object resultData;
    private int stock;
    /**
     * Path of the PNG most recently written for sharing; each share overwrites it with a new
     * timestamped file name.
     */
    private String mFilePath;
    /**
     * Price of the chosen add-on, or "" after it is deselected. Buy-now adds a second order entry
     * only when this is non-empty.
     */
    private String jgGoodsprice;
    /**
     * The add-on's sku price id as a string. Buy-now turns it back into a number with
     * Integer.parseInt.
     */
    private String jgGoodsskuPriceId;
    /**
     * The add-on's goods id as a string, set and cleared together with jgGoodsprice and
     * jgGoodsskuPriceId.
     */
    private String jgGoodsid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_details);
        // Binding has to happen before the status bar setup and initView, because both use the
        // injected views.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        // Created before the review adapter is built, so the adapter starts from this list.
        // getServiceDetails later clears and refills it before calling setNewData.
        evaluationBeans = new ArrayList<>();
        Intent intent = getIntent();
        id = intent.getIntExtra("id", -1);
        type = intent.getStringExtra("type");

        goodsEvaluationAdapter = new GoodsEvaluationAdapter(evaluationBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvServicePj.setLayoutManager(linearLayoutManager);
        rvServicePj.setAdapter(goodsEvaluationAdapter);

        //添加删除线
        textServiceYj.getPaint().setFlags(textServiceYj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Must come after type is read, since getAuthCode picks its "type" parameter from it.
        getAuthCode(id + "");

        addpurchaseAdapter = new AddpurchaseAdapter(R.layout.item_addpurchase);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rvJg.setLayoutManager(linearLayoutManager2);
        rvJg.setAdapter(addpurchaseAdapter);

        // Only one add-on is held at a time, because the jg fields are single values and a new
        // selection overwrites them. An item with stock 0 or less only shows a toast and leaves
        // the selection and the fields unchanged.
        addpurchaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PjzxAddBean pjzxAddBean = addpurchaseAdapter.getData().get(position);
                if (pjzxAddBean.getStock()<=0){
                    showToast("库存不足");
                }else {
                    boolean selected = pjzxAddBean.isChecked();
                    // Selecting copies the item's id, price and sku price id as strings. Tapping a
                    // selected item clears all three to "", which buy-now reads as no add-on.
                    if (!selected) {
                        jgGoodsid = pjzxAddBean.getId() + "";
                        jgGoodsprice = pjzxAddBean.getPrice();
                        jgGoodsskuPriceId = pjzxAddBean.getSku_price_id() + "";
                    } else {
                        jgGoodsid = "";
                        jgGoodsprice = "";
                        jgGoodsskuPriceId = "";
                    }
                    pjzxAddBean.setChecked(!selected);
                    addpurchaseAdapter.setSelectItem(position);
                }
            }
        });

        // Services hide the cart shortcut and add-to-cart button and show the content text and
        // add-on row; goods do the opposite. getServiceDetails later shows or hides the add-on row
        // again by how many related goods arrive, whatever the type.
        if (type.equals("service")) {
            textSelectService.setText("已选择:暂无");
            layoutGwc.setVisibility(View.GONE);
            btnAddCart.setVisibility(View.GONE);
            btnSmfk.setVisibility(View.GONE);
            btnAddCart.setVisibility(View.GONE);
            textServiceContent.setVisibility(View.VISIBLE);
            layoutJg.setVisibility(View.VISIBLE);
        } else {
            textSelectService.setText("已选择:暂无");
            layoutGwc.setVisibility(View.VISIBLE);
            btnAddCart.setVisibility(View.VISIBLE);
            btnSmfk.setVisibility(View.GONE);
            btnAddCart.setVisibility(View.VISIBLE);
            textServiceContent.setVisibility(View.GONE);
            layoutJg.setVisibility(View.GONE);
        }
        // Runs last, so the adapters and click listener exist before the response fills them.
        getServiceDetails();
    }

    /**
     * Posts the id as a form. On code 1 it fills every part of the page. On any other code it
     * shows a toast and closes the activity. Exceptions are caught and ignored, so a parse failure
     * partway leaves earlier fields set and later ones at their defaults.
     */
    private void getServiceDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    LogUtils.i("code30", result + "------------------xiangqing------------------");
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        resultData = ajaxResult.getData();
                        // Serializes the data object and parses it again, so the getString and
                        // getIntValue lookups below work whatever type the data was parsed into.
                        JSONObject resultObj = JSONObject.parseObject(JSON.toJSONString(resultData));
                        goodsImage = resultObj.getString("goods_image");
                        goodsId = resultObj.getIntValue("id");
                        JSONArray images = resultObj.getJSONArray("images");
                        // The null check lets a missing "images" key give an empty banner instead
                        // of throwing.
                        for (int i = 0; images != null && i < images.size(); i++) {
                            String image1 = (String) images.get(i);
                            strings.add(image1);
                        }

                        String likes = resultObj.getString("likes");
                        textLikeNum.setText(likes);

                        isLike = resultObj.getIntValue("is_like");
                        // Values other than 0 and 1 leave the like icon as the layout draws it.
                        if (isLike == 0) {
                            imageGreat.setImageDrawable(getDrawable(R.mipmap.icon_great_gray));
                        } else if (isLike == 1) {
                            imageGreat.setImageDrawable(getDrawable(R.mipmap.icon_great_red));
                        }

                        initBanner(strings);

                        title = resultObj.getString("title");
                        textServiceName.setText(title);

                        String commodityContent = resultObj.getString("subtitle");
                        textServiceItem.setText(commodityContent);

                        priceQj = resultObj.getString("price_qj");
                        String price = resultObj.getString("original_price");
                        // Services get a per-time unit suffix on both the price and the original
                        // price; goods get the plain currency unit.
                        if (type.equals("service")) {
                            textServicePrice.setText("¥" + priceQj + "元/次");
                            textServiceYj.setText("原价 ¥" + price + "元/次");
                        } else {
                            textServicePrice.setText("¥" + priceQj + "元");
                            textServiceYj.setText("原价 ¥" + price + "元");
                        }

                        isSku = resultObj.getIntValue("is_sku");
                        skuPrice = resultObj.getJSONArray("sku_price");
                        List<SkuPriceBean> skuPriceBeans = JSONObject.parseArray(JSON.toJSONString(skuPrice), SkuPriceBean.class);
                        // The first sku entry becomes the default choice, so add-to-cart without
                        // specs sends its id. A null or empty list leaves the id at 0.
                        if (skuPriceBeans != null && !skuPriceBeans.isEmpty()) selectedSkuPriceId = skuPriceBeans.get(0).getId();

                        // Renders the "content" markup into textRich. Binding the render to this
                        // activity lets RichText.clear in onDestroy release it.
                        RichText.from(resultObj.getString("content")).bind(ServiceDetailsActivity.this).into(textRich);

                        JSONArray comments = resultObj.getJSONArray("comments");
                        List<EvaluationBean> evaluationList = JSONObject.parseArray(JSON.toJSONString(comments), EvaluationBean.class);
                        evaluationBeans.clear();
                        evaluationBeans.addAll(evaluationList);
                        // An empty review list swaps the list for the no-reviews text.
                        if (evaluationBeans.size() <= 0) {
                            textNoEva.setVisibility(View.VISIBLE);
                            rvServicePj.setVisibility(View.GONE);
                        } else {
                            textNoEva.setVisibility(View.GONE);
                            rvServicePj.setVisibility(View.VISIBLE);
                        }
                        goodsEvaluationAdapter.setNewData(evaluationBeans);

                        isFavorite = resultObj.getIntValue("is_favorite");
                        if (isFavorite == 0) {
                            imageSc.setImageDrawable(getDrawable(R.mipmap.icon_sc_gray));
                            textSc.setText("收藏");
                        } else if (isFavorite == 1) {
                            imageSc.setImageDrawable(getDrawable(R.mipmap.icon_sc_gold));
                            textSc.setText("取消收藏");
                        }


                        image = resultObj.getString("image");

                        //商品加购项
                        JSONArray related_goodses = resultObj.getJSONArray("related_goods");
                        List<PjzxAddBean> pjzxAddBeans = JSONObject.parseArray(JSON.toJSONString(related_goodses), PjzxAddBean.class);
                        // An empty related_goods list hides the add-on row even for services,
                        // overriding initView.
                        if (pjzxAddBeans.size()<=0) {
                            layoutJg.setVisibility(View.GONE);
                        }else {
                            layoutJg.setVisibility(View.VISIBLE);
                            addpurchaseAdapter.setNewData(pjzxAddBeans);
                        }
                    } else {
                        // Any code other than 1 is treated as the item being unavailable, and the
                        // page closes.
                        showToast("商品已下架");
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        }.executeForm(this, "https://api.mall.example/api/goods/detail", params);
    }

    /**
     * One handler for every bound click, dispatched by view id. Most actions first call
     * LoginCheckUtils.check(); when it returns true, a LoginPromptDialog is shown centered over
     * layoutGwc instead of running the action.
     */
    @OnClick({R.id.imageReturn, R.id.layoutSc, R.id.layoutPj, R.id.layoutKf, R.id.layoutGwc, R.id.btnPayNow,
            R.id.imageShare, R.id.layoutServiceLike, R.id.btnAddCart, R.id.layoutSelectService, R.id.btnSmfk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageReturn:
                onBackPressed();
                break;
            case R.id.imageShare:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(ServiceDetailsActivity.this);
                    loginPromptDialog.showAtLocation(layoutGwc, Gravity.CENTER, 0, 0);
                } else {
                    // qrCodeImg is whatever getAuthCode has stored so far, so it is still null if
                    // that request has not returned yet.
                    DialogBottomShareCode dialogBottomShareCode = new DialogBottomShareCode(context, qrCodeImg
                            , MyApplication.mPreferenceProvider.getAvatar(),
                            MyApplication.mPreferenceProvider.getNickname(),
                            goodsImage, title, priceQj);
                    dialogBottomShareCode.show();
                    dialogBottomShareCode.setonClickChanged(new DialogBottomShareCode.ClickChanged() {
                        @Override
                        public void setonClickChanged(int position, RelativeLayout shareLayout) {
                            // Positions 0 and 1 draw shareLayout into a bitmap, save it as a new
                            // PNG under SystemDir.DIR_IMAGE, and pass the path and position to
                            // shareFive. Other positions do nothing here.
                            if (position == 0 || position == 1) {
                                ShareUtils shareUtils = new ShareUtils(ServiceDetailsActivity.this);
                                if (!StringUtils.isEmpty(mFilePath)) {
                                    mFilePath = null;
                                }
                                // The millisecond timestamp gives each share its own file, so an
                                // earlier image is never overwritten.
                                mFilePath = SystemDir.DIR_IMAGE + "/" + System.currentTimeMillis() + ".png";
                                Bitmap saveBitmap = BitmapUtils.loadBitmapFromView(shareLayout);
                                BitmapUtils.saveBitmap2(saveBitmap, mFilePath);
                                shareUtils.shareFive(position, mFilePath);
                            }
                        }
                    });
                }
                break;
            case R.id.layoutServiceLike:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(ServiceDetailsActivity.this);
                    loginPromptDialog.showAtLocation(layoutGwc, Gravity.CENTER, 0, 0);
                } else {
                    // Flips isLike before the request and records the old state in isDz. For
                    // example, isLike 0 becomes 1 with isDz false; sendDz then shows the red icon
                    // on success or sets isLike back to 0 on failure.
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
            case R.id.layoutSelectService:
                // With specs (isSku not 0), this row does nothing; the spec dialog opens from
                // add-to-cart or buy-now instead.
                if (isSku == 0) {
                    if (type.equals("service")) {
                        showToast("该服务暂无规格");
                    } else {
                        showToast("该商品暂无规格");
                    }
                }
                break;
            case R.id.layoutSc:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(ServiceDetailsActivity.this);
                    loginPromptDialog.showAtLocation(layoutGwc, Gravity.CENTER, 0, 0);
                } else {
                    // Same flip-and-record pattern as the like toggle: isSc keeps the old state so
                    // sendSc can choose the icon or restore isFavorite.
                    if (isFavorite == 0) {
                        isSc = false;
                        isFavorite = 1;
                    } else {
                        isSc = true;
                        isFavorite = 0;
                    }
                    sendSc();
                }
                break;
            case R.id.layoutPj:
                // The list is also empty before the detail response arrives, so an early tap shows
                // the no-reviews toast.
                if (evaluationBeans.size() <= 0) {
                    showToast("暂无评论");
                } else {
                    Intent intent = new Intent(ServiceDetailsActivity.this, EvaluationListActivity.class);
                    // The item id is passed under the "data" key.
                    intent.putExtra("data", id);
                    startActivity(intent);
                }
                break;
            case R.id.layoutKf://在线客服
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(ServiceDetailsActivity.this);
                    loginPromptDialog.showAtLocation(layoutGwc, Gravity.CENTER, 0, 0);
                } else {
                    // Opens customer service with the item id and the title and image read from
                    // the detail response.
                    SevenMoorHelper.getSevenMoorHelper().setInitSdk(this, id + "", title, image);
                }
                break;
            case R.id.layoutGwc:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(ServiceDetailsActivity.this);
                    loginPromptDialog.showAtLocation(layoutGwc, Gravity.CENTER, 0, 0);
                } else {
                    startActivity(new Intent(ServiceDetailsActivity.this, ShoppingCartActivity.class));
                }
                break;
            case R.id.btnAddCart:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(ServiceDetailsActivity.this);
                    loginPromptDialog.showAtLocation(layoutGwc, Gravity.CENTER, 0, 0);
                } else {
                    // Without specs, the item goes to the cart directly with the default sku id
                    // from the detail load. Otherwise the spec dialog collects the choice first.
                    if (isSku==0){
                        sendAddCart();
                    }else {
                        // The dialog gets the whole detail object as JSON and reports the user's
                        // choice through the listener below.
                        ServiceFormatDialog serviceFormatDialog = new ServiceFormatDialog(context, JSON.toJSONString(resultData));
                        serviceFormatDialog.show();
                        serviceFormatDialog.setCancelListener(new ServiceFormatDialog.CancelListener() {
                            @Override
                            public void finish(int skuPriceId, int goodsId, String price, String skuPriceName, String yPrice, int selectedNum) {
                                // Stores the choice and refreshes the price labels before the
                                // empty-price check, so the labels change even when no cart
                                // request follows.
                                selectedSkuPriceId = skuPriceId;
                                selectedGoodsId = goodsId;
                                selectedPrice = price;
                                textSelectService.setText("已选择:" + skuPriceName);
                                textServicePrice.setText("¥" + price + (type.equals("service") ? "元/次" : "元"));
                                textServiceYj.setText("原价:¥" + yPrice + (type.equals("service") ? "元/次" : "元"));
                                serviceFormatDialog.dismiss();
                                // An empty price from the dialog stops here with a toast, and no
                                // cart request is sent.
                                if (TypeHelper.isNullOrEmpty(selectedPrice)) {
                                    showToast("请选择规格");
                                    return;
                                }
                                sendAddCart();
                                serviceFormatDialog.dismiss();
                            }

                            @Override
                            public void close() {
                                serviceFormatDialog.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.btnPayNow:
                if (LoginCheckUtils.check()) {
                    LoginPromptDialog loginPromptDialog = new LoginPromptDialog(ServiceDetailsActivity.this);
                    loginPromptDialog.showAtLocation(layoutGwc, Gravity.CENTER, 0, 0);
                } else {
                    // Only isSku 1 goes through the spec dialog; every other value uses the first
                    // sku_price entry directly.
                    if (isSku==1){
                        ServiceFormatDialog serviceFormatDialog = new ServiceFormatDialog(context, JSON.toJSONString(resultData));
                        serviceFormatDialog.show();
                        serviceFormatDialog.setCancelListener(new ServiceFormatDialog.CancelListener() {
                            @Override
                            public void finish(int skuPriceId, int goodsId, String price, String skuPriceName, String yPrice, int selectedNum) {
                                // Same recording of the choice as in add-to-cart, followed by
                                // building the order list.
                                selectedSkuPriceId = skuPriceId;
                                selectedGoodsId = goodsId;
                                selectedPrice = price;
                                textSelectService.setText("已选择:" + skuPriceName);
                                textServicePrice.setText("¥" + price + (type.equals("service") ? "元/次" : "元"));
                                textServiceYj.setText("原价:¥" + yPrice + (type.equals("service") ? "元/次" : "元"));
                                serviceFormatDialog.dismiss();
                                if (TypeHelper.isNullOrEmpty(selectedPrice)) {
                                    showToast("请选择规格");
                                    return;
                                }
                                // With no add-on price, the order has one entry. Each entry has
                                // quantity 1, goods_id set to id, and dispatch type "autosend" for
                                // services or "express" otherwise.
                                if (TypeHelper.isNullOrEmpty(jgGoodsprice)){
                                    List<PjzxAddBean> pjzxAddBeans = new ArrayList<>();
                                    PjzxAddBean pjzxAddBean = new PjzxAddBean();
                                    pjzxAddBean.setGoods_price(selectedPrice);
                                    pjzxAddBean.setSku_price_id(selectedSkuPriceId);
                                    pjzxAddBean.setGoods_num(1);
                                    pjzxAddBean.setGoods_id(id);
                                    if (type.equals("service")) {
                                        pjzxAddBean.setDispatch_type("autosend");
                                    } else {
                                        pjzxAddBean.setDispatch_type("express");
                                    }
                                    pjzxAddBeans.add(pjzxAddBean);

                                    // The list goes to OrderMsgActivity as a JSON string with the
                                    // type, and this page closes so going back skips it.
                                    Intent intent = new Intent(ServiceDetailsActivity.this, OrderMsgActivity.class);
                                    intent.putExtra("goods_list", JSON.toJSONString(pjzxAddBeans));
                                    intent.putExtra("type", type);
                                    startActivity(intent);
                                    ServiceDetailsActivity.this.finish();
                                }else {
                                    List<PjzxAddBean> pjzxAddBeans = new ArrayList<>();
                                    PjzxAddBean pjzxAddBean = new PjzxAddBean();
                                    pjzxAddBean.setGoods_price(selectedPrice);
                                    pjzxAddBean.setSku_price_id(selectedSkuPriceId);
                                    pjzxAddBean.setGoods_num(1);
                                    pjzxAddBean.setGoods_id(id);
                                    if (type.equals("service")) {
                                        pjzxAddBean.setDispatch_type("autosend");
                                    } else {
                                        pjzxAddBean.setDispatch_type("express");
                                    }

                                    // Second entry for the add-on. For example, a selected add-on
                                    // with id "57", sku price id "12" and price "9.90" becomes
                                    // goods_id 57, sku_price_id 12, goods_price "9.90", quantity
                                    // 1.
                                    PjzxAddBean jgpjzxAddBean = new PjzxAddBean();
                                    jgpjzxAddBean.setGoods_price(jgGoodsprice);
                                    // Integer.parseInt needs numeric strings here. The add-on
                                    // click listener sets all three jg fields together, so a
                                    // non-empty price comes with its ids.
                                    jgpjzxAddBean.setSku_price_id(Integer.parseInt(jgGoodsskuPriceId));
                                    jgpjzxAddBean.setGoods_num(1);
                                    jgpjzxAddBean.setGoods_id(Integer.parseInt(jgGoodsid));
                                    if (type.equals("service")) {
                                        jgpjzxAddBean.setDispatch_type("autosend");
                                    } else {
                                        jgpjzxAddBean.setDispatch_type("express");
                                    }
                                    pjzxAddBeans.add(pjzxAddBean);
                                    pjzxAddBeans.add(jgpjzxAddBean);

                                    Intent intent = new Intent(ServiceDetailsActivity.this, OrderMsgActivity.class);
                                    intent.putExtra("goods_list", JSON.toJSONString(pjzxAddBeans));
                                    intent.putExtra("type", type);
                                    startActivity(intent);
                                    ServiceDetailsActivity.this.finish();
                                }
                            }

                            @Override
                            public void close() {
                                serviceFormatDialog.dismiss();
                            }
                        });
                    }else {
                        // Without specs, the first element of sku_price supplies the main entry's
                        // price and sku price id, so the array needs at least one element.
                        GoodsBean goodsBean = JSONObject.parseArray(JSON.toJSONString(skuPrice), GoodsBean.class).get(0);
                        // Builds the same one-entry or two-entry list as the spec branch, using
                        // the GoodsBean's price and id instead of the dialog's choice.
                        if (TypeHelper.isNullOrEmpty(jgGoodsprice)){
                            List<PjzxAddBean> pjzxAddBeans = new ArrayList<>();
                            PjzxAddBean pjzxAddBean = new PjzxAddBean();
                            pjzxAddBean.setGoods_price(goodsBean.getPrice());
                            pjzxAddBean.setSku_price_id(goodsBean.getId());
                            pjzxAddBean.setGoods_num(1);
                            pjzxAddBean.setGoods_id(id);
                            if (type.equals("service")) {
                                pjzxAddBean.setDispatch_type("autosend");
                            } else {
                                pjzxAddBean.setDispatch_type("express");
                            }
                            pjzxAddBeans.add(pjzxAddBean);

                            Intent intent = new Intent(ServiceDetailsActivity.this, OrderMsgActivity.class);
                            intent.putExtra("goods_list", JSON.toJSONString(pjzxAddBeans));
                            intent.putExtra("type", type);
                            startActivity(intent);
                            finish();
                        }else {
                            List<PjzxAddBean> pjzxAddBeans = new ArrayList<>();
                            PjzxAddBean pjzxAddBean = new PjzxAddBean();
                            pjzxAddBean.setGoods_price(goodsBean.getPrice());
                            pjzxAddBean.setSku_price_id(goodsBean.getId());
                            pjzxAddBean.setGoods_num(1);
                            pjzxAddBean.setGoods_id(id);
                            if (type.equals("service")) {
                                pjzxAddBean.setDispatch_type("autosend");
                            } else {
                                pjzxAddBean.setDispatch_type("express");
                            }

                            // Add-on entry built exactly as in the spec branch, from the jg
                            // fields.
                            PjzxAddBean jgpjzxAddBean = new PjzxAddBean();
                            jgpjzxAddBean.setGoods_price(jgGoodsprice);
                            jgpjzxAddBean.setSku_price_id(Integer.parseInt(jgGoodsskuPriceId));
                            jgpjzxAddBean.setGoods_num(1);
                            jgpjzxAddBean.setGoods_id(Integer.parseInt(jgGoodsid));
                            if (type.equals("service")) {
                                jgpjzxAddBean.setDispatch_type("autosend");
                            } else {
                                jgpjzxAddBean.setDispatch_type("express");
                            }
                            pjzxAddBeans.add(pjzxAddBean);
                            pjzxAddBeans.add(jgpjzxAddBean);

                            Intent intent = new Intent(ServiceDetailsActivity.this, OrderMsgActivity.class);
                            intent.putExtra("goods_list", JSON.toJSONString(pjzxAddBeans));
                            intent.putExtra("type", type);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                break;
        }
    }


    /**
     * Sends a JSON object with the stored user id, invite code and the item id string, plus a
     * "type" of "service" or "goods". On code 1 the "data" value is kept in qrCodeImg for sharing;
     * otherwise the server message is shown, and exceptions are ignored.
     */
    private void getAuthCode(String goodsId) {
        Map<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Integer.valueOf throws if the stored user id is not a decimal integer, and that happens
        // before the request is built.
        jsonObject.put("user_id", Integer.valueOf(MyApplication.mPreferenceProvider.getId()));
        jsonObject.put("inviter_code", MyApplication.mPreferenceProvider.getInviteCode());
        jsonObject.put("goods_id", goodsId);
        if (type.equals("service")) {
            params.put("type", "service");
        } else {
            params.put("type", "goods");
        }
        params.put("data", jsonObject);

        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        qrCodeImg = JSONUtils.getNoteJson(result, "data");
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        }.executeJSONObjectForm(this, "https://api.mall.example/api/user/qrcodeParameters", params);
    }

    //点赞网络请求
    private void sendDz() {
        // The loading indicator stays up until the response arrives; hideLoading runs first in the
        // callback so it also clears when parsing throws.
        showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", id + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        // On success the response data is the new like count, shown as text.
                        String msg = String.valueOf(ajaxResult.getData());
                        textLikeNum.setText(msg);
                        // isDz false means the item was not liked before the click, so it is liked
                        // now and the icon turns red.
                        if (!isDz) {
                            imageGreat.setImageDrawable(getDrawable(R.mipmap.icon_great_red));
                        } else {
                            imageGreat.setImageDrawable(getDrawable(R.mipmap.icon_great_gray));
                        }
                    } else {
                        // Failure and exceptions restore isLike from isDz, undoing the flip made
                        // in onViewClicked; the icon was never changed.
                        isLike = isDz ? 1 : 0;
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    isLike = isDz ? 1 : 0;
                }
            }
        }.executeForm(this, "https://api.mall.example/api/goods/likeThumbs", params);
    }

    //添加购物车
    private void sendAddCart() {
        // Sends a single entry with quantity 1, built from goodsId and the current sku id and
        // price, wrapped under "goods_list" and posted as a JSON body. Only the server message is
        // shown; the result code is not checked.
        List<PjzxAddBean> pjzxAddBeans = new ArrayList<>();
        PjzxAddBean pjzxAddBean = new PjzxAddBean();
        pjzxAddBean.setGoods_num(1);
        pjzxAddBean.setGoods_id(goodsId);
        pjzxAddBean.setSku_price_id(selectedSkuPriceId);
        pjzxAddBean.setGoods_price(selectedPrice);
        pjzxAddBeans.add(pjzxAddBean);

        Map<String, Object> params = new HashMap<>();
        params.put("goods_list", pjzxAddBeans);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    showToast(ajaxResult.getMsg());
                } catch (Exception e) {
                }
            }
        }.executeJson(this, "https://api.mall.example/api/cart/add", JSON.toJSONString(params));
    }

    /**
     * Mirrors sendDz for favorites. On success the icon and label follow isSc; on failure or
     * exception isFavorite goes back to its value before the click.
     */
    private void sendSc() {
        showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", id + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        if (!isSc) {
                            imageSc.setImageDrawable(getDrawable(R.mipmap.icon_sc_gold));
                            textSc.setText("取消收藏");
                        } else {
                            imageSc.setImageDrawable(getDrawable(R.mipmap.icon_sc_gray));
                            textSc.setText("收藏");
                        }
                    } else {
                        isFavorite = isSc ? 1 : 0;
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    isFavorite = isSc ? 1 : 0;
                }
            }
        }.executeForm(this, "https://api.mall.example/api/goods/favorite", params);
    }

    //banner初始化
    private void initBanner(List<String> strings) {
        // The adapter receives the URL list before it is attached, and the indicator draws dark
        // gray dots with the current page in white.
        GoodsBannerAdapter adapter = new GoodsBannerAdapter(R.layout.item_banner_image);
        adapter.setNewData(strings);

        //页码指示器
        IndicatorView indicator = new IndicatorView(this)
                .setIndicatorColor(Color.DKGRAY)
                .setIndicatorSelectorColor(Color.WHITE);

        bannerServiceGoods.setIndicator(indicator)
                .setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RichText render bound to this activity in getServiceDetails.
        RichText.clear(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
