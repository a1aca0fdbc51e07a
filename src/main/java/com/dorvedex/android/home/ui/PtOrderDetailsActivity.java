/*
 * Shows the order confirmation for a single group-purchase item and submits it. onCreate reads the
 * goods id and an optional ktId from the intent, then starts two independent requests: one fills
 * the address views and addressId from the default address, the other fills the product views and
 * appends one order line to beanList. Responses may come back in either order, so submitting uses
 * whatever addressId and beanList hold at tap time. The address row opens EditAddressActivity,
 * whose result replaces the address; the submit button posts the order and hands over to
 * PayTypeActivity on success.
 */
package com.dorvedex.android.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorvedex.android.mall.bean.SkuPriceBean;
import com.dorvedex.android.mine.bean.PjzxAddBean;
import com.dorvedex.android.mine.ui.EditAddressActivity;
import com.dorvedex.android.mine.ui.PayTypeActivity;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.TypeHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtOrderDetailsActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageLocation)
    ImageView imageLocation;
    @BindView(R.id.textZwmr)
    TextView textZwmr;
    @BindView(R.id.textUserName)
    TextView textUserName;
    @BindView(R.id.textPhone)
    TextView textPhone;
    @BindView(R.id.textXxdz)
    TextView textXxdz;
    @BindView(R.id.imageGoods)
    ImageView imageGoods;
    @BindView(R.id.textGoodsName)
    TextView textGoodsName;
    @BindView(R.id.textJg)
    TextView textJg;
    @BindView(R.id.textSpgg)
    TextView textSpgg;
    @BindView(R.id.textXjqs)
    TextView textXjqs;
    @BindView(R.id.textHj)
    TextView textHj;
    @BindView(R.id.layoutLocation)
    RelativeLayout layoutLocation;
    @BindView(R.id.layoutAddress)
    LinearLayout layoutAddress;
    @BindView(R.id.btnTjdd)
    TextView btnTjdd;

    /**
     * Read from the intent extra "id"; it is later parsed with Integer.parseInt for the order
     * line, so it must hold a decimal integer.
     */
    private String goodsId;
    /**
     * When null or empty, the screen shows the activity's team_price and sends groupon_id "0";
     * otherwise it shows groupon_price and sends this value as groupon_id.
     */
    private String ktId;
    /**
     * Stays 0 until the default-address request succeeds or EditAddressActivity returns; whichever
     * happens last wins, and both order requests send the current value.
     */
    private int addressId;

    /**
     * Order lines sent as goods_list; filled only by getDetails, one entry per successful details
     * response, so it is empty until that response arrives.
     */
    List<PjzxAddBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because the binding searches the window's
        // decor view, and the status-bar setup needs the bound viewStatus.
        setContentView(R.layout.activity_ptorder);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        // initView starts requests whose callbacks write into bound views, so it has to run after
        // binding.
        initView();
    }

    private void initView() {
        textTitle.setText("订单信息");
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("id");
        ktId = intent.getStringExtra("ktId");
        // Both requests are started back to back without waiting; they write disjoint state
        // (address views and addressId versus product views and beanList), so their completion
        // order does not matter.
        getDefaultAddress();
        getDetails();
    }

    /**
     * The response's data must contain activity.rules.team_price, goods_image, title,
     * groupon_price and a sku_price array; only the first SKU is used.
     */
    private void getDetails() {
        Map<String,String> params = new HashMap<>();
        params.put("id",goodsId);
        new OKHttpHelper(){
            @Override
            public void onResult(String result) {
                LogUtils.i("code30",result+"--------------------商品详情---------------------");
                AjaxResult ajaxResult = JSONObject.parseObject(result,AjaxResult.class);
                // A failed request or any code other than 1 leaves the product views blank and
                // beanList unchanged.
                if(ajaxResult != null && ajaxResult.getCode() == 1){
                    JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                    JSONObject jsonObjectActive = jsonObject.getJSONObject("activity");
                    JSONObject jsonObjectRule = jsonObjectActive.getJSONObject("rules");
                    String price = jsonObjectRule.getString("team_price");
                    String goodsImage = jsonObject.getString("goods_image");
                    String title = jsonObject.getString("title");
                    String price2 = jsonObject.getString("groupon_price");
                    String jsonArray = JSON.toJSONString(jsonObject.getJSONArray("sku_price"));
                    List<SkuPriceBean> priceList = JSONObject.parseArray(jsonArray,SkuPriceBean.class);
                    // Taking element 0 means a goods item with several SKUs is always ordered in
                    // its first one.
                    SkuPriceBean bean = priceList.get(0);
                    String goods_sku_text = bean.getGoods_sku_text();
                    int priceId = bean.getId();
                    ImageUtils.getPic(goodsImage,imageGoods,PtOrderDetailsActivity.this.context);
                    textGoodsName.setText(title);
                    textSpgg.setText(goods_sku_text);
                    // Example: opened with no ktId and team_price "59.00", the price, subtotal and
                    // total rows all show ¥59.00; opened with ktId "12" and groupon_price "79.00",
                    // they all show ¥79.00.
                    if (TypeHelper.isNullOrEmpty(ktId)){
                        textJg.setText("¥"+price);
                        textXjqs.setText("¥"+price);
                        textHj.setText("¥"+price);
                    }else {
                        textJg.setText("¥"+price2);
                        textXjqs.setText("¥"+price2);
                        textHj.setText("¥"+price2);
                    }

                    // Quantity is fixed at 1, goods_price is the price the rows above display, and
                    // the dispatch type is always express.
                    PjzxAddBean bean1 = new PjzxAddBean();
                    bean1.setGoods_id(Integer.parseInt(goodsId));
                    bean1.setGoods_num(1);
                    bean1.setSku_price_id(priceId);
                    bean1.setGoods_price(TypeHelper.isNullOrEmpty(ktId) ? price : price2);
                    bean1.setDispatch_type("express");

                    beanList.add(bean1);

                }
            }
        }.executeForm(PtOrderDetailsActivity.this,"https://shop.example/api/goods/detail",params);
    }

    /**
     * Builds the same payload as sendCreatOrder minus order_type, but sends address_id as a string
     * and posts to the pre-order endpoint; the response is only logged.
     */
    private void creatPreOrder() {
        Map<String,Object> params = new HashMap<>();
        params.put("goods_list",beanList);
        params.put("from","goods");
        params.put("address_id",addressId+"");
        params.put("coupons_id","0");
        params.put("buy_type","groupon");
        // Example: a null or empty ktId sends groupon_id "0"; ktId "12" sends "12".
        if (TypeHelper.isNullOrEmpty(ktId)){
            params.put("groupon_id","0");
        }else {
            params.put("groupon_id",ktId);
        }

        LogUtils.i("code30",JSON.toJSONString(params)+"-----------------------预付款订单参数--------------");

        new OKHttpHelper(){
            @Override
            public void onResult(String result) {
                LogUtils.i("code30",result+"-----------------------预付款订单--------------");

            }
        }.executeJson(PtOrderDetailsActivity.this,"https://shop.example/api/order/pre",JSON.toJSONString(params));
    }


    /**
     * The request sends no parameters. On code 1 the data object supplies consignee, phone, the
     * province, city and area names and id; otherwise the address block is hidden, the no-default
     * text is shown and the server message is toasted.
     */
    private void getDefaultAddress() {
        HashMap<String, String> params = new HashMap<>();
        new OKHttpHelper(){
            @Override
            public void onResult(String result) {
                LogUtils.i("code33",result+"--------------------默认地址--------------------");
                // Any exception while parsing or updating views is caught and dropped, leaving the
                // layout as inflated.
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result,AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                            String name = jsonObject.getString("consignee");
                            String phone = jsonObject.getString("phone");
                            String province = jsonObject.getString("province_name");
                            String city = jsonObject.getString("city_name");
                            String county = jsonObject.getString("area_name");
                            String address = jsonObject.getString("address");
                            // getIntValue yields 0 when id is absent, the same value addressId
                            // holds before any address is known.
                            addressId = jsonObject.getIntValue("id");

                            textUserName.setText(name);
                            textPhone.setText(phone);
                            // Parts are joined with no separator: province "P", city "C", area "A"
                            // and address "No. 5" display as "PCANo. 5".
                            textXxdz.setText(province+city+county+address);

                    }else {
                        imageLocation.setVisibility(View.INVISIBLE);
                        layoutAddress.setVisibility(View.GONE);
                        textZwmr.setVisibility(View.VISIBLE);
                        showToast(ajaxResult.getMsg());
                    }
                }catch (Exception e){
                }
            }
        }.executeForm(PtOrderDetailsActivity.this, "https://shop.example/api/user_address/defaults",params);
    }

    /**
     * One handler for three views, dispatched on the id of the clicked view; the binding class
     * calls it through a debouncing listener.
     */
    @OnClick({R.id.imageBack,R.id.layoutLocation,R.id.btnTjdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.layoutLocation:
                Intent intent = new Intent(this, EditAddressActivity.class);
                // Request code 0 is the one onActivityResult checks; isRepair "1" is passed to
                // EditAddressActivity unchanged.
                intent.putExtra("isRepair","1");
                startActivityForResult(intent,0);
                break;
            case R.id.btnTjdd:
                sendCreatOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address screen is applied; a cancel keeps the current
        // address and addressId.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            String phone = data.getStringExtra("phone");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String county = data.getStringExtra("area");
            String address = data.getStringExtra("address");
            // Falls back to -1 when the result carries no id, and that -1 is what the next order
            // submission sends.
            addressId = data.getIntExtra("id",-1);

            textUserName.setText(name);
            textPhone.setText(phone);
            // Shows the address block and location icon and hides the no-default text, reversing
            // what a failed default-address request did.
            imageLocation.setVisibility(View.VISIBLE);
            layoutAddress.setVisibility(View.VISIBLE);
            textZwmr.setVisibility(View.GONE);
            textXxdz.setText(province+city+county+address);

        }
    }

    /**
     * Sends the cart as JSON with address_id as a number, coupons_id "0", and order_type and
     * buy_type fixed; groupon_id follows the same ktId rule as the displayed price.
     */
    private void sendCreatOrder() {
        Map<String,Object> params = new HashMap<>();
        params.put("goods_list",beanList);
        params.put("from","goods");

        params.put("address_id",addressId);
        params.put("coupons_id","0");
        params.put("order_type","goods");
        params.put("buy_type","groupon");
        if (TypeHelper.isNullOrEmpty(ktId)){
            params.put("groupon_id","0");
        }else {
            params.put("groupon_id",ktId);
        }

        LogUtils.i("code33",JSON.toJSONString(params));

        new OKHttpHelper(){
            @Override
            public void onResult(String result) {
                AjaxResult ajaxResult = JSONObject.parseObject(result,AjaxResult.class);
                // On success the new order's order_sn and total_fee go to PayTypeActivity as
                // "orderSn" and "price", and finish() removes this screen so going back from
                // payment does not return here.
                if (ajaxResult != null && ajaxResult.getCode() == 1){
                    showToast(ajaxResult.getMsg());
                    JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                    String orderSn = jsonObject.getString("order_sn");
                    String money = jsonObject.getString("total_fee");

                    Intent intent = new Intent(PtOrderDetailsActivity.this,PayTypeActivity.class);
                    intent.putExtra("orderSn",orderSn);
                    intent.putExtra("price",money);
                    startActivity(intent);
                    finish();
                }else {
                    showToast(ajaxResult == null ? "订单创建失败" : ajaxResult.getMsg());
                }
            }
        }.executeJson(PtOrderDetailsActivity.this,"https://shop.example/api/order/createOrder",JSON.toJSONString(params));
    }


}
