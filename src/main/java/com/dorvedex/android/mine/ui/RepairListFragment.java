/*
 * Shows one tab of a paged repair-order list, with the tab chosen by the "position" argument.
 * getList turns that position into a status filter, posts status, page and per_page as a form, and
 * fills the adapter from the reply. Pull-to-refresh sets page back to 1 and load-more raises it.
 * Both then call getList, which reads the shared page field again when the reply arrives. A button
 * in each row opens an appraisal screen or a confirm screen, depending on the row's status fields.
 * A successful confirm makes the host activity select page index 2, and the list also reloads from
 * page 1 each time the fragment becomes visible.
 */
package com.dorvedex.android.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dorvedex.android.mine.adapter.RepairListAdapter;
import com.dorvedex.android.mine.bean.RepairData;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairListFragment extends LazyBaseFragments {
    @BindView(R.id.rvRepairList)
    RecyclerView rvRepairList;
    private RepairListAdapter repairListAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent to the server, starting at 1. A reply for page 1 replaces the adapter's
     * data, and a reply for any higher page is appended to it.
     */
    private int page = 1;
    /**
     * Tab index read from the "position" argument. It stays 0 when the fragment has no arguments,
     * and every refresh, load-more and visibility reload reuses it.
     */
    private int position;
    /**
     * Status filter that getList sets from position just before each request.
     */
    private String status;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        View inflate = inflater.inflate(R.layout.fragment_repairlist, null);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must run before initData, which uses rvRepairList, refreshLayout and, in
        // replies, emptyView.
        ButterKnife.bind(this, view);
        initData();
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("position");
        }

        //设置分割线
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(getContext())
                .setHorizontalSpan(R.dimen.def_padding_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false);
        GridItemDecoration build = builder.build();
        rvRepairList.addItemDecoration(build);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRepairList.setLayoutManager(linearLayoutManager);
        repairListAdapter = new RepairListAdapter(R.layout.item_repair_list);
        rvRepairList.setAdapter(repairListAdapter);

        // The first request is sent before the click and refresh listeners are attached. The reply
        // arrives later through OKHttpHelper.onResult, so the listeners are in place by the time
        // data is shown.
        getList(position);

        //设置子条目点击事件
        repairListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position is the adapter row index from the callback, not the tab field of
                // the same name.
                List<RepairData> data = repairListAdapter.getData();
                RepairData itemData = data.get(position);
                int status_type = data.get(position).getStatus_type();
                String orderStatus = data.get(position).getStatus();
                int is_pingjia = data.get(position).getIs_pingjia();
                switch (view.getId()) {
                    case R.id.btnStatus:
                        // status_type = 5(待核销)  status=3 是待评价
                        if (orderStatus.equals("3")){
                            if (is_pingjia==0){
                                //跳转待评价
                                Intent intent=new Intent(getActivity(), AppraisalOrderActivity.class);
                                intent.putExtra("data",itemData.getId());
                                startActivity(intent);
                            }else {//已评价，提示用户
                                showToast("已评价");
                            }
                        }else {
                            if (status_type == 5) {
                                Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                                intent.putExtra("data", itemData.getId());
                                // Request code 100 is what onActivityResult matches to switch the
                                // host's page.
                                startActivityForResult(intent, 100);
                            }
                        }
                        break;
                }
            }
        });

        //设置刷新控件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 before fetching makes the reply replace the list instead of
                // appending to it.
                page = 1;
                getList(position);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is sent. If the server replies with a code other than
                // 1, getList lowers it again, so the next load-more asks for the same page.
                page++;
                getList(position);
            }
        });

    }

    private void getList(int vPosition) {
        // Maps the tab to a filter: position 0 gives "1", 1 gives "2" and 2 gives "3".
        if (vPosition == 0) {
            status = "1";
        }
        if (vPosition == 1) {
            status = "2";
        }
        if (vPosition == 2) {
            status = "3";
        }
        Map<String, String> map = new HashMap<>();
        // The "2" filter is sent as "2,4", which asks for two status values in one list. The other
        // filters are sent as they are.
        if (status.equals("2")) {
            map.put("status", "2,4");
        } else {
            map.put("status", status);
        }
        map.put("page", page + "");
        map.put("per_page", "20");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code27", result + "--------------------报修清单列表-----------------------");

                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        List<RepairData> repairDataList = JSONObject.parseArray(JSON.toJSONString(ajaxResult.getData()), RepairData.class);
                        // The empty view replaces the list only when page 1 comes back empty. An
                        // empty later page leaves the already loaded rows visible.
                        if (page == 1 && repairDataList.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                        // page is read when the reply arrives, so it reflects whichever refresh or
                        // load-more set it last.
                        if (page == 1) {
                            repairListAdapter.setNewData(repairDataList);
                            refreshLayout.finishRefresh();
                        } else {
                            repairListAdapter.addData(repairDataList);
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        showToast(ajaxResult.getMsg());
                        // Rolls back the load-more increment on an error reply, but never goes
                        // below 1.
                        if (page > 1) {
                            page--;
                        }
                        // Both finish calls are made because either a refresh or a load-more may
                        // have started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                } catch (Exception e) {
                    // Guarded because unbind sets the bound view fields back to null.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        }.executeForm(getActivity(), "https://api.shop.example/api/Repair/RepairServiceList", map);
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Returns null because the view is built in onCreateView instead.
        return null;
    }

    @Override
    public void initView() {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the confirm request (code 100) reacts here. The cast requires
        // the fragment to be hosted by RepairListActivity.
        if (resultCode == Activity.RESULT_OK && requestCode==100){
            RepairListActivity activity= (RepairListActivity) getActivity();
            activity.setSelectPage(2);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见时重新加载列表
        if (isVisibleToUser){
            page = 1;
            getList(position);
        }
    }
}
