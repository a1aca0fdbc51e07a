/*
 * Shows VIP membership details and lets the user buy membership. onCreate binds the views and
 * calls getVipMsg, whose reply fills the benefits rich text, the price and the expiry, and stores
 * the goods id, SKU price id and price in fields. Tapping the buy layout sends those fields to the
 * order endpoint through sendPlaceAnOrder, and a successful reply opens PayTypeActivity with the
 * order number. Both the buy layout and the data link pass a login check first. onDestroy clears
 * the RichText state bound here.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mall.bean.GoodsAddBean;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.LoginCheckUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.dialog.LoginPromptDialog;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipPrivilegeActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipprivilege);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textHydate)
    TextView textHydate;
    @BindView(R.id.textWszl)
    TextView textWszl;
    @BindView(R.id.textHyjg)
    TextView textHyjg;
    @BindView(R.id.layoutGmhy)
    RelativeLayout layoutGmhy;
    @BindView(R.id.textHyjs)
    TextView textHyjs;
    @BindView(R.id.textHyqy)
    TextView textHyqy;
    @BindView(R.id.textSx)
    TextView textSx;
    @BindView(R.id.layoutYcwhy)
    RelativeLayout layoutYcwhy;
    /**
     * The goods id, SKU price id and price are set only by getVipMsg's reply. Before it arrives
     * the ids are 0 and the price is null, and an order placed then carries those values.
     */
    private int id;
    private String vipPrice;
    private int skuPriceid;

    private void initView() {
        getVipMsg();
    }

    @OnClick({R.id.imageBack, R.id.layoutGmhy, R.id.textWszl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.layoutGmhy:
                // When check() returns true, the login prompt is shown centered and the handler
                // returns without ordering.
                if (LoginCheckUtils.check()) {
                    new LoginPromptDialog(this).showAtLocation(layoutGmhy, Gravity.CENTER, 0, 0);
                    return;
                }
                sendPlaceAnOrder();
                break;
            case R.id.textWszl:
                if (LoginCheckUtils.check()) {
                    new LoginPromptDialog(this).showAtLocation(layoutGmhy, Gravity.CENTER, 0, 0);
                    return;
                }
                // Same login gate as the buy branch, then opens CompleteDataActivity without
                // extras.
                Intent intent = new Intent(VipPrivilegeActivity.this, CompleteDataActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 发送下单
     */
    private void sendPlaceAnOrder() {
        showLoading("正在生成订单");
        List<GoodsAddBean> list = new ArrayList<>();
        GoodsAddBean goodsAddBean = new GoodsAddBean();
        goodsAddBean.setGoods_id(id);
        goodsAddBean.setDispatch_type("autosend");
        goodsAddBean.setSku_price_id(skuPriceid);
        goodsAddBean.setGoods_price(vipPrice);
        // A single line item with quantity 1, and address_id and coupons_id below are both sent as
        // "0".
        goodsAddBean.setGoods_num(1);
        list.add(goodsAddBean);

        Map<String, Object> map = new HashMap<>();
        map.put("goods_list", list);
        map.put("from", "goods");
        map.put("address_id", "0");
        map.put("coupons_id", "0");
        map.put("order_type", "goods");
        map.put("buy_type", "alone");
        // The map, including the nested goods list, is serialized to one JSON body for
        // executeJson, unlike the form requests elsewhere in this class.
        String json = JSON.toJSONString(map);

        new OKHttpHelper() {
            @Override
            public void onResult(String s) {
                LogUtils.i("code30",s+"---------------会员购买---------------------");
                // Hidden before parsing, so the indicator clears even when the reply cannot be
                // parsed.
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(s, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());
                        Object data = ajaxResult.getData();
                        // getData is reserialized so that order_sn can be read through a
                        // JSONObject.
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(data));
                        String orderSn = jsonObject.getString("order_sn");

                        Intent intent = new Intent(VipPrivilegeActivity.this, PayTypeActivity.class);//跳转到支付类型页面
                        intent.putExtra("orderSn", orderSn);
                        // The price read by getVipMsg and the flag vip set to "1" go to the
                        // payment screen together with the order number.
                        intent.putExtra("price", vipPrice);
                        intent.putExtra("vip", "1");
                        startActivity(intent);
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    LogUtils.i("code30", e.toString());
                    showToast("订单生成失败");
                }
            }
        }.executeJson(this, "https://app.example/api/order/createOrder", json);
    }

    //获取会员信息
    private void getVipMsg() {
        showLoading("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("type", "vip_goods");
        new OKHttpHelper() {
            @Override
            public void onResult(String s) {
                LogUtils.i("code30",s+"------------------vip--------------------");
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(s, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // The reply data is reserialized into a JSONObject to read content, user,
                        // id, the SKU price object and vip_price.
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        String content = jsonObject.getString("content");
                        // Binding to this activity ties RichText's rendering to it, so
                        // RichText.clear in onDestroy can release it.
                        RichText.from(content).bind(VipPrivilegeActivity.this)
                                .into(textHyqy);
                        JSONObject user = jsonObject.getJSONObject("user");
                        String is_vip = user.getString("is_vip");
                        // An is_vip of "0" shows the buy layout. Any other value shows the expiry
                        // layout and the data link, with the expiry text taken from duetime.
                        if (is_vip.equals("0")) {//会员未生效
                            layoutGmhy.setVisibility(View.VISIBLE);
                            layoutYcwhy.setVisibility(View.GONE);
                        } else {
                            String duetime = user.getString("duetime");
                            layoutGmhy.setVisibility(View.GONE);
                            layoutYcwhy.setVisibility(View.VISIBLE);
                            textWszl.setVisibility(View.VISIBLE);
                            textHydate.setText(duetime + "到期");
                        }
                        String subtitle = jsonObject.getString("subtitle");
                        // getIntValue yields 0 when id is absent, so a missing id is later sent as
                        // goods id 0.
                        id = jsonObject.getIntValue("id");//商品id
                        JSONObject jsonObject2 = jsonObject.getJSONObject("shopro_goods_sku_price");
                        skuPriceid = jsonObject2.getIntValue("id");//规格id
                        vipPrice = jsonObject.getString("vip_price");//价格
                        // For example, a vip_price of "99.00" is shown as ¥99.00.
                        textHyjg.setText("¥" + vipPrice);

                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    LogUtils.i("code30", e.toString());
                    showToast("会员信息加载失败");
                }
            }
        }.executeForm(this, "https://app.example/api/goods/vipGoods", map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bind call in getVipMsg and releases what RichText holds for this
        // activity.
        RichText.clear(this);
    }
}
