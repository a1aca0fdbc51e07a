/*
 * Lets the user choose one value in each specification group of a product, plus a quantity, then
 * reports the matching price entry to a listener. The constructor stores a JSON string, and
 * initView parses it to fill the spec list, picture, base price, stock and the list of priced
 * combinations. Each tap in the spec list records the chosen value id under its group id. Once
 * every group has a choice, the chosen ids are compared as an unordered set with each
 * combination's id list, and a match supplies the id, goods id, price and text. Confirm sends
 * these with the quantity, but only after a match.
 */
package com.dorvedex.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.mall.adapter.GoodsNormAdapter;
import com.dorvedex.android.mall.bean.GoodsNormBean;
import com.dorvedex.android.mall.bean.SkuPriceBean;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.ScreenUtils;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.AmountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodsFormatDialog extends Dialog {
    private Context      context;
    private CancelListener cancelListener;
    /**
     * JSON object text, expected to carry the keys sku, image, price, stock and sku_price.
     */
    private String         data;
    /**
     * One entry per specification group; its size is the number of choices needed before matching
     * starts.
     */
    private JSONArray      sku;
    private GoodsNormAdapter goodsNormAdapter;
    private int skuPriceId;
    /**
     * Price of the matched combination. It is reset to null at every full match attempt, so it is
     * non-null only while the current choices match an entry.
     */
    private String price;
    /**
     * Maps group id to chosen value id. A second tap in the same group replaces the earlier
     * choice, so the map's size counts the groups chosen.
     */
    private Map<String, String>    stringMap;
    /**
     * Rebuilt from the map's values on each full match attempt.
     */
    List<String>                   ids = new ArrayList<>();
    private List<SkuPriceBean> skuPriceBeans;

    @BindView(R.id.imageGgClose)
    ImageView imageGgClose;
    @BindView(R.id.imageGgGoodsPicture)
    ImageView imageGgGoodsPicture;
    @BindView(R.id.textGgPrice)
    TextView  textGgPrice;
    @BindView(R.id.textGgKc)
    TextView   textGgKc;
    @BindView(R.id.textGgSelect)
    TextView   textGgSelect;
    @BindView(R.id.rvGgList)
    RecyclerView rvGgList;
    @BindView(R.id.amount_view)
    AmountView   amountView;
    @BindView(R.id.btnGgConfirm)
    Button btnGgConfirm;
    /**
     * Quantity passed to the listener; stays 1 until AmountView reports a change.
     */
    private int amount1 = 1;
    private int    goodsId;
    private String goodsSkuText;

    public GoodsFormatDialog(Context context, String data) {
        super(context, R.style.TipsDialogStyle);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_format);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ScreenUtils.getScreenWidth(context);
        // Full width at the bottom with a fixed height of 390 dp; taps outside do not close it,
        // but the back key does.
        attributes.height = ScreenUtils.dip2px(context, 390);
        window.setAttributes(attributes);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
        initView();

    }

    private void initView() {
        goodsNormAdapter = new GoodsNormAdapter(R.layout.item_goods_norm);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvGgList.setLayoutManager(manager);
        rvGgList.setAdapter(goodsNormAdapter);

        amountView.setGoods_storage(100);
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                amount1 = amount;
            }
        });
        // Any exception during parsing is caught and ignored. Fields assigned before the failing
        // step keep their values, and the later ones stay null or unset.
        try {
            JSONObject jsonObject = JSONObject.parseObject(data);
            sku = jsonObject.getJSONArray("sku");
            String jsonString = JSON.toJSONString(sku);
            List<GoodsNormBean> list = JSONObject.parseArray(jsonString, GoodsNormBean.class);
            goodsNormAdapter.setNewData(list);
            String imgUrl = jsonObject.getString("image");
            ImageUtils.getPic(imgUrl, imageGgGoodsPicture, context);
            // This local shadows the field, so the field price stays null here and confirm stays
            // blocked until a combination matches.
            String price = jsonObject.getString("price");
            textGgPrice.setText("¥" + price);
            // getIntValue gives 0 when the key is absent, so the stock line then shows 0.
            int stock = jsonObject.getIntValue("stock");
            textGgKc.setText("库存:" + stock);
            JSONArray sku_price = jsonObject.getJSONArray("sku_price");
            String jsonString1 = JSON.toJSONString(sku_price);
            skuPriceBeans = JSONObject.parseArray(jsonString1, SkuPriceBean.class);
        } catch (Exception e) {

        }
        stringMap = new HashMap<>();
        goodsNormAdapter.setOnClickListener(new GoodsNormAdapter.OnClick() {
            @Override
            public void setOnClick(String value, String id) {
                stringMap.put(id, value);
                // Matching starts only when the number of chosen groups equals sku.size(). For
                // example, with two groups the first tap only records its choice.
                if (stringMap.size() == sku.size()) {
                    ids.clear();
                    price = null;
                    for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                        // 获取每个键值对的值
                        String valueString = entry.getValue();
                        ids.add(valueString);
                    }
                    // The loop does not stop at a hit, so if several entries match, the values of
                    // the last one win; if none match, price stays null.
                    for (int i = 0; i < skuPriceBeans.size(); i++) {
                        List<String> goods_sku_id_arr = skuPriceBeans.get(i).getGoods_sku_id_arr();
                        boolean b = compareList(ids, goods_sku_id_arr);
                        if (b) {
                            skuPriceId = skuPriceBeans.get(i).getId();
                            goodsId = skuPriceBeans.get(i).getGoods_id();
                            price = skuPriceBeans.get(i).getPrice();
                            textGgPrice.setText("¥" + price);
                            goodsSkuText = skuPriceBeans.get(i).getGoods_sku_text();
                        }

                    }
                }


            }
        });

        btnGgConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects confirm until every group is chosen and the choice matches an entry;
                // setCancelListener must have been called before this tap.
                if (TypeHelper.isNullOrEmpty(price)) {
                    Toast.makeText(context, "请选择完整规格", Toast.LENGTH_SHORT).show();
                    return;
                }

                cancelListener.finish(skuPriceId, goodsId, price, goodsSkuText, amount1);
            }
        });

        imageGgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.close();
            }
        });
    }

    /**
     * Treats the lists as sets of hash codes: the sizes must be equal, and every rhs element's
     * hash must occur among the lhs hashes. For ["3","7"] against ["7","3"] the result is true
     * because order is ignored; a null lhs gives false.
     */
    private <T> boolean compareList(List<T> lhs, List<T> rhs) {
        if (lhs == null) return false;
        if (lhs.size() != rhs.size()) return false;

        Set<Integer> set = new HashSet<>();
        for (T key : lhs) {
            set.add(key.hashCode());
        }

        for (T key : rhs) {
            if (!set.contains(key.hashCode())) {
                return false;
            }
        }
        return true;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface CancelListener {
        public void finish(int skuPriceId, int goodsId, String price, String goodsSkuText, int amount);

        public void close();
    }
}
