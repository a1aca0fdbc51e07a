/*
 * Shows the goods list for one service category inside the ServiceFragment pager. initData reads
 * the category id from the arguments, sets up a vertical RecyclerView with a divider decoration
 * and a ServiceAdapter, then posts a form request filtered by that id. A successful response
 * replaces the adapter's data. Tapping a row opens ServiceDetailsActivity with that item's id and
 * the type "service".
 */
package com.dorvedex.android.service.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.LazyBaseFragments;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.bean.ServiceItemBean;
import com.dorvedex.android.home.ui.ServiceDetailsActivity;
import com.dorvedex.android.service.adapter.ServiceAdapter;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.GridItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOtherFragment extends LazyBaseFragments {


    @BindView(R.id.rvServiceList)
    RecyclerView rvServiceList;
    private ServiceAdapter serviceAdapter;

    /**
     * Category id taken from the arguments; it is -1 when the "id" key is absent.
     */
    private int id;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_otherservice, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife fills rvServiceList here, and initData dereferences it, so initData depends
        // on running after this binding.
        ButterKnife.bind(this, view);
    }

    @Override
    public void initData() {
        // ServiceFragment sets this bundle. Without any arguments, getArguments() returns null and
        // this line throws.
        id=getArguments().getInt("id",-1);
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(getContext())
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvServiceList.addItemDecoration(itemDecoration);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvServiceList.setLayoutManager(manager);
        serviceAdapter = new ServiceAdapter(R.layout.item_service_list);
        rvServiceList.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data. This local id is the item's own id
                // and hides the category field.
                int id = serviceAdapter.getData().get(position).getId();
                Intent intent = new Intent(mContext, ServiceDetailsActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("type","service");
                startActivity(intent);
            }
        });
        getServiceList();
    }

    @Override
    public void initView() {

    }

    private void getServiceList() {
        Map<String, String> map = new HashMap<>();
        // The id is sent as text, so category 7 is sent as "7", and a missing argument sends "-1".
        map.put("category_id", id+"");
        map.put("type_append", "service");
        new OKHttpHelper() {
            @Override
            public void onResult(String data) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(data, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // data must be a JSON array of items; anything else throws and is only
                        // logged, leaving the list as it was.
                        List<ServiceItemBean> serviceItemBeans = JSONObject.parseArray(JSON.toJSONString(ajaxResult.getData()), ServiceItemBean.class);
                        // setNewData replaces the whole list rather than appending to it.
                        serviceAdapter.setNewData(serviceItemBeans);
                    }
                } catch (Exception e) {
                    Log.e("ServiceOtherFragment", "Failed to parse service list", e);
                }
            }
        }.executeForm(getActivity(), "https://api.example/api/category/goods", map);
    }
}
