/*
 * Lists the services for one category. The fragment reads its category id from its arguments, sets
 * up a horizontal sub-menu list and a vertical service list, then asks the server for the
 * category's children. If there are children, they fill the sub-menu and the first child's
 * services are loaded. Otherwise the sub-menu is hidden and the category's own services are
 * loaded. Tapping a sub-menu item marks it selected and reloads the service list for that child;
 * tapping a service opens ServiceDetailsActivity for it.
 */
package com.dorvedex.android.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.LazyBaseFragments;
import com.dorvedex.android.home.adapter.SecondaryMenuAdapter;
import com.dorvedex.android.home.adapter.ServiceListAdapter;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.bean.SecondaryMenuBean;
import com.dorvedex.android.home.bean.ServiceItemBean;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.GridItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZzServiceFragment extends LazyBaseFragments {
    @BindView(R.id.rvSecondaryMenu)
    RecyclerView rvSecondaryMenu;
    @BindView(R.id.rvGoodsMenu)
    RecyclerView rvGoodsMenu;

    private String id;

    /**
     * 绑定该页面的视图
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, so layout attributes on the layout's root element are not
        // applied at this point.
        return inflater.inflate(R.layout.fragment_zzservice, null);
    }

    /**
     * 将视图绑定到fragment
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields from the inflated view; initData uses both lists and needs
        // them set.
        ButterKnife.bind(this, view);
    }

    /**
     * 初始化列表并加载数据
     */
    @Override
    public void initData() {
        // The arguments must hold an "id" string, as ZzServiceActivity supplies; getList sends it
        // as the category whose children are requested.
        Bundle bundle = getArguments();
        id = bundle.getString("id");

        //添加分割线
        GridItemDecoration horizontalItemDecoration = new GridItemDecoration.Builder(getContext())
                .setVerticalSpan(R.dimen.def_margin_8)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvSecondaryMenu.addItemDecoration(horizontalItemDecoration);

        // Despite the variable name, this manager lays the sub-menu out horizontally in a single
        // row.
        LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(mContext);
        linearLayoutManagerVertical.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSecondaryMenu.setLayoutManager(linearLayoutManagerVertical);
        secondaryMenuAdapter = new SecondaryMenuAdapter(R.layout.item_secondary_menu);
        rvSecondaryMenu.setAdapter(secondaryMenuAdapter);
        secondaryMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list from the
                // latest children response.
                List<SecondaryMenuBean> selectData = adapter.getData();
                //记录点击状态
                secondaryMenuAdapter.setSelectItem(position);
                //获取选择菜单的ID
                int id = selectData.get(position).getId();
                // The numeric child id is turned into a string, so child id 12 requests
                // category_id "12". The response replaces whatever services were shown.
                getGoodList(id + "");
            }
        });

        //添加分割线
        GridItemDecoration horizontalItemDecoration1 = new GridItemDecoration.Builder(getContext())
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvGoodsMenu.addItemDecoration(horizontalItemDecoration1);

        LinearLayoutManager linearLayoutManagerVertical1 = new LinearLayoutManager(mContext);
        linearLayoutManagerVertical1.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoodsMenu.setLayoutManager(linearLayoutManagerVertical1);
        serviceListAdapter = new ServiceListAdapter(R.layout.item_zzservice);
        rvGoodsMenu.setAdapter(serviceListAdapter);
        serviceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //goodId
                List<ServiceItemBean> data = adapter.getData();
                // The detail screen gets the service's int id plus type "service".
                int id = data.get(position).getId();
                Intent intent = new Intent(mContext, ServiceDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", "service");
                startActivity(intent);
            }
        });
        // The children are requested only after both adapters exist, because the response handler
        // writes into both.
        getList();
    }

    /**
     * Created in initData and then used by the click handlers and by both response callbacks.
     */
    private SecondaryMenuAdapter secondaryMenuAdapter;
    private ServiceListAdapter serviceListAdapter;
    private boolean isClick = false;

    @Override
    public void initView() {
    }

    /**
     * Sends the category id as form field "id"; only a code 1 response changes the UI.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        JSONObject msg = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        JSONArray children = msg.getJSONArray("children");
                        // An empty children array means no sub-menu: the list is hidden and
                        // services are requested with the category id itself.
                        if (children == null || children.size() <= 0) {
                            rvSecondaryMenu.setVisibility(View.GONE);
                            getGoodList(id);
                        } else if (children.size() > 0) {
                            // The children fill the sub-menu, and the first child's services are
                            // requested, so that child's list is what appears first.
                            List<SecondaryMenuBean> secondaryMenuData = JSONObject.parseArray(JSON.toJSONString(children), SecondaryMenuBean.class);
                            secondaryMenuAdapter.setNewData(secondaryMenuData);
                            getGoodList(secondaryMenuData.get(0).getId() + "");
                            serviceListAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    LogUtils.i("code30", e + "----------------分类----------------");
                }
            }
        }.executeForm(mContext, "https://app.example/api/category/index", map);
    }

    /**
     * Requests services with form field category_id. On code 1, the data array replaces the
     * service list through setNewData, so each call shows only that category's services. Other
     * codes leave the list as it was.
     */
    private void getGoodList(String categoryId) {
        Map<String, String> map = new HashMap<>();
        map.put("category_id", categoryId + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code30", result + "----------------服务列表----------------");
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        List<ServiceItemBean> serviceItemBeans = JSONObject.parseArray(JSON.toJSONString(ajaxResult.getData()), ServiceItemBean.class);
                        serviceListAdapter.setNewData(serviceItemBeans);
                    }
                } catch (Exception e) {
                    LogUtils.i("code30", e + "----------------服务列表----------------");
                    serviceListAdapter.setNewData(null);
                }
            }
        }.executeForm(mContext, "https://app.example/api/category/goods", map);
    }
}
