/*
 * Lets the user pick a province, then a city, then an area from three lists fetched from the same
 * area endpoint, and returns the area id and a combined name string to a MsgListener. onCreate
 * sizes the window and calls initView, which builds the three adapters, sets their click handlers
 * and starts the province request. Each click fetches the next level by the clicked item's id,
 * while the address and provinceName fields carry the names chosen so far. Tapping an area reports
 * the result and closes the dialog; the close icon only dismisses it.
 */
package com.dorvedex.android.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.AreaAdapter;
import com.dorvedex.android.mine.adapter.CityAdapter;
import com.dorvedex.android.mine.adapter.ProvinceAdapter;
import com.dorvedex.android.mine.bean.AddressBean;
import com.dorvedex.android.utils.DensityUtil;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressDialog extends Dialog {
    private Context context;
    @BindView(R.id.rvProvince)
    RecyclerView rvProvince;
    @BindView(R.id.rvCity)
    RecyclerView rvCity;
    @BindView(R.id.rvArea)
    RecyclerView rvArea;
    @BindView(R.id.imageClose)
    ImageView imageClose;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;

    private MsgListener msgListener;
    /**
     * address builds up the names as the user drills down; provinceName lets a new city choice
     * rebuild it from the province alone.
     */
    private String address;
    private String provinceName;

    /**
     * context must be an Activity: the three request methods cast it, so any other Context throws
     * ClassCastException once onCreate runs.
     */
    public AddressDialog(Context context) {
        super(context, R.style.TipsDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width minus 32 dp of margin; the height stays as the layout and
        // style give it.
        lp.width = ScreenUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 32);
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        LinearLayoutManager llm1 = new LinearLayoutManager(context);
        llm1.setOrientation(LinearLayoutManager.VERTICAL);

        provinceAdapter = new ProvinceAdapter(R.layout.item_address);
        rvProvince.setLayoutManager(llm1);
        rvProvince.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AddressBean> list = adapter.getData();
                provinceAdapter.setSelectItem(position);
                // The area list is cleared at once, but the city list keeps its old items until
                // the new city response replaces them.
                areaAdapter.setNewData(null);
                getCityList(list.get(position).getId());
                provinceName = list.get(position).getName();
                // Choosing a province resets address to the province name alone, dropping any city
                // chosen earlier.
                address = provinceName;
            }
        });

        LinearLayoutManager llm2 = new LinearLayoutManager(context);
        llm2.setOrientation(LinearLayoutManager.VERTICAL);

        cityAdapter = new CityAdapter(R.layout.item_address);
        rvCity.setLayoutManager(llm2);
        rvCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AddressBean> list = adapter.getData();
                cityAdapter.setSelectItem(position);
                getAreaList(list.get(position).getId());
                // Three spaces separate province and city, so North then Lake gives "North
                // Lake". A second city tap rebuilds from provinceName instead of appending.
                address = provinceName + "   " + list.get(position).getName();
            }
        });

        LinearLayoutManager llm3 = new LinearLayoutManager(context);
        llm3.setOrientation(LinearLayoutManager.VERTICAL);

        areaAdapter = new AreaAdapter(R.layout.item_address);
        rvArea.setLayoutManager(llm3);
        rvArea.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AddressBean> list = adapter.getData();
                areaAdapter.setSelectItem(position);
                int id = list.get(position).getId();
                // Four spaces come before the area name, giving "North   Lake    Mill". setId runs
                // before setAddress, and msgListener is not null-checked, so setUserInfoListener
                // must be called before this tap.
                address = address + "    " + list.get(position).getName();
                msgListener.setId(id);
                msgListener.setAddress(address);
                dismiss();
            }
        });

        // Requested only after all three adapters exist, because each response handler writes into
        // its adapter.
        getProvinceList();
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Fetches the children of the city pid and replaces the area list; provinces use pid 0 and
     * cities use the province id, all on the same endpoint.
     */
    private void getAreaList(int pid) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", "" + pid);
        OKHttpHelper httpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String json) {
                try {
                    AjaxResult result = JSONObject.parseObject(json, AjaxResult.class);
                    // Only code 1 counts as success. The data is turned back into JSON text and
                    // parsed as a list of AddressBean. Any other code, or any exception while
                    // parsing, leaves the list as it was.
                    if (result.getCode() == 1) {
                        List<AddressBean> list = JSONObject.parseArray(JSON.toJSONString(result.getData()), AddressBean.class);
                        areaAdapter.setNewData(list);
                    }
                } catch (Exception e) {
                    // malformed responses are ignored
                }
            }
        };
        httpHelper.executeForm((Activity) context, "https://api.shop.example/api/area/get", params);
    }

    /**
     * Same shape as getAreaList, but it fills the city list, and pid is the id of the chosen
     * province.
     */
    private void getCityList(int pid) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", "" + pid);
        OKHttpHelper httpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String json) {
                try {
                    AjaxResult result = JSONObject.parseObject(json, AjaxResult.class);
                    if (result.getCode() == 1) {
                        List<AddressBean> list = JSONObject.parseArray(JSON.toJSONString(result.getData()), AddressBean.class);
                        cityAdapter.setNewData(list);
                    }
                } catch (Exception e) {
                    // malformed responses are ignored
                }
            }
        };
        httpHelper.executeForm((Activity) context, "https://api.shop.example/api/area/get", params);
    }

    private void getProvinceList() {
        Map<String, String> params = new HashMap<>();
        // pid 0 asks for the top level, the provinces.
        params.put("pid", "0");
        OKHttpHelper httpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String json) {
                try {
                    AjaxResult result = JSONObject.parseObject(json, AjaxResult.class);
                    if (result.getCode() == 1) {
                        List<AddressBean> list = JSONObject.parseArray(JSON.toJSONString(result.getData()), AddressBean.class);
                        provinceAdapter.setNewData(list);
                    }
                } catch (Exception e) {
                    // malformed responses are ignored
                }
            }
        };
        httpHelper.executeForm((Activity) context, "https://api.shop.example/api/area/get", params);
    }

    public void setUserInfoListener(MsgListener listener) {
        msgListener = listener;
    }

    public interface MsgListener {
        void setAddress(String address);

        void setId(int id);
    }
}
