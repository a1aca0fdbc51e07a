/*
 * Lets the user pick one value per specification group of a service and reports the matching SKU.
 * initView parses the JSON string given to the constructor: image and price_qj fill the header,
 * sku feeds GoodsNormAdapter as GoodsNormBean rows, and sku_price becomes SkuPriceBean entries.
 * Each adapter click records the chosen id under its group key. Once every group has a choice, the
 * chosen ids are matched against each SkuPriceBean's id list, and the match is stored and shown.
 * Confirm passes the stored fields to CancelListener and close calls its close, so
 * setCancelListener must come before either tap.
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

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceFormatDialog extends Dialog {
    @BindView(R.id.imageServicePicture)
    ImageView imageServicePicture;
    @BindView(R.id.textServicePrice)
    TextView textServicePrice;
    @BindView(R.id.textSelectType)
    TextView textSelectType;
    @BindView(R.id.textSelectService)
    TextView textSelectService;
    @BindView(R.id.imageGgClose)
    ImageView imageGgClose;
    @BindView(R.id.rvServiceGgList)
    RecyclerView rvServiceGgList;
    @BindView(R.id.btnServiceGgConfirm)
    Button btnServiceGgConfirm;
    private Context context;
    /**
     * JSON object text carrying the image, price_qj, sku and sku_price fields; it is read only in
     * initView.
     */
    private String data;//商品规格数据
    private GoodsNormAdapter goodsNormAdapter;
    /**
     * Parsed specification groups; its size is the number of choices required before a SKU lookup
     * runs.
     */
    private JSONArray sku;
    /**
     * Ids of the current complete selection, rebuilt from stringMap each time every group has a
     * choice.
     */
    List<String> ids = new ArrayList<>();
    private int skuPriceId;
    private int goodsId;
    private List<SkuPriceBean> skuPriceBeans;
    /**
     * Stays null until a full selection matches a SkuPriceBean; the confirm button checks it to
     * tell whether a SKU was found.
     */
    private String price;
    private String goodsSkuText;
    /**
     * Maps each group key to its chosen id. A later click in the same group replaces the earlier
     * id, so the size counts groups rather than clicks.
     */
    private Map<String, String> stringMap;
    private String originalPrice;
    private int stock;
    private CancelListener cancelListener;
    private int amount1;


    public ServiceFormatDialog(@NonNull Context context, String data) {
        super(context, R.style.TipsDialogStyle);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_format);
        ButterKnife.bind(this);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        // Width is in pixels from ScreenUtils and height is a fixed 390 dp.
        lp.height = ScreenUtils.dip2px(context, 390);
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false); // 外部点击取消
        setCancelable(true);
        initView();
    }

    private void initView() {
        goodsNormAdapter = new GoodsNormAdapter(R.layout.item_goods_norm);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvServiceGgList.setLayoutManager(linearLayoutManager);
        rvServiceGgList.setAdapter(goodsNormAdapter);
        // Any failure in this block is caught silently. Fields assigned before the failing step
        // keep their values, and the later ones stay null.
        try {
            JSONObject jsonObject = JSONObject.parseObject(data);
            ImageUtils.getPic(jsonObject.getString("image"), imageServicePicture, context);
            String priceQj = jsonObject.getString("price_qj");
            textServicePrice.setText("¥" + priceQj);
            sku = jsonObject.getJSONArray("sku");
            // The array is written back to text and parsed again to get typed beans.
            String jsonString = JSON.toJSONString(sku);
            List<GoodsNormBean> goodsNormBean = JSONObject.parseArray(jsonString, GoodsNormBean.class);
            goodsNormAdapter.setNewData(goodsNormBean);
            JSONArray jsonArray = jsonObject.getJSONArray("sku_price");
            String s1 = JSON.toJSONString(jsonArray);
            skuPriceBeans = JSONObject.parseArray(s1, SkuPriceBean.class);
        } catch (Exception e) {

        }

        stringMap = new HashMap<String, String>();
        goodsNormAdapter.setOnClickListener(new GoodsNormAdapter.OnClick() {
            @Override
            public void setOnClick(String id, String key) {
                stringMap.put(key, id);
                // The lookup waits until every group has an entry. For example, with groups for
                // size and colour, picking only a size leaves the map at 1 of 2 and nothing
                // changes.
                if (stringMap.size() == sku.size()) {
                    ids.clear();
                    price = null;
                    // HashMap iteration order is arbitrary, which does not matter because
                    // compareList ignores order.
                    for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                        String s = entry.getValue();
                        ids.add(s);
                    }
                    // Every bean is checked, so if several match, the last match's values are the
                    // ones kept.
                    for (int i = 0; i < skuPriceBeans.size(); i++) {
                        List<String> goods_sku_id_arr = skuPriceBeans.get(i).getGoods_sku_id_arr();
                        boolean isTrue = compareList(ids, goods_sku_id_arr);
                        if (isTrue) {
                            skuPriceId = skuPriceBeans.get(i).getId();
                            goodsId = skuPriceBeans.get(i).getGoods_id();
                            price = skuPriceBeans.get(i).getPrice();
                            textServicePrice.setText("¥" + price);
                            goodsSkuText = skuPriceBeans.get(i).getGoods_sku_text();
                            originalPrice = skuPriceBeans.get(i).getOriginal_price();
                            stock = skuPriceBeans.get(i).getStock();
                            textSelectService.setText("已选" + goodsSkuText);
                        }
                    }
                }
            }
        });
        btnServiceGgConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no matched SKU, price is null or empty, so confirm shows a prompt and
                // returns without calling the listener.
                if (TypeHelper.isNullOrEmpty(price)) {
                    Toast.makeText(context, "请选择完整规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                cancelListener.finish(skuPriceId, goodsId, price, goodsSkuText, originalPrice, stock);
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
     * 比较两个数组内容是否相等
     *
     * @param list1 goodid
     * @param list2 符合的
     * @return 是否相等
     */
    private <T> boolean compareList(List<T> list1, List<T> list2) {
        // Compares the lists as sets of hash codes: sizes must be equal, then every element of
        // list2 must have a hash code found among list1's. For example, ["3","7"] against
        // ["7","3"] returns true, while a null list1 returns false.
        if (list1 == null) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }
        Set<Integer> set = new HashSet<>();
        for (T str : list1) {
            set.add(str.hashCode());
        }
        for (T str : list2) {
            if (!set.contains(str.hashCode())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Must be set before confirm or close is tapped, because both handlers call it directly.
     */
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * finish receives the matched SKU's id, goods id, price, text, original price and stock, and
     * close fires on the close image. The dialog never dismisses itself in either case.
     */
    public interface CancelListener {
        void finish(int skuPriceId, int goodsId, String price, String goodsSkuText, String originalPrice, int stock);

        void close();
    }


}
