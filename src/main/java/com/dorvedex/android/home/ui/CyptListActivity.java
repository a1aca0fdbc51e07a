/*
 * Lists the users taking part in a group buy for one goods item and one activity; both ids come
 * from the launching intent. initView sets up a vertical list with GroupUserListAdapter and
 * refresh and load-more listeners that reset or advance page. It also adds a handler for the row
 * button and starts the first fetch. getTlist posts the goods id, activity id, a page size of 20
 * and the page. When the code is 1 it shows the total participant count in textCtrs and fills or
 * extends the list from the nested data array. Tapping a row's btnCypt1 opens
 * PtOrderDetailsActivity with the goods id and that row's id.
 */
package com.dorvedex.android.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.adapter.GroupUserListAdapter;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.bean.GroupUserListBean;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 参与拼团的
 */
public class CyptListActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.textCtrs)
    TextView textCtrs;
    @BindView(R.id.rvPtList)
    RecyclerView rvPtList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private GroupUserListAdapter listAdapter;
    /**
     * Current page: 1 replaces the list and ends the refresh, a larger value appends and ends
     * load-more. Only the two refresh listeners change it.
     */
    private int page = 1;
    /**
     * Goods id from the "id" extra; it is sent as goods_id and passed on to the order screen.
     */
    private String id;
    /**
     * Activity id from the "activityId" extra; it is sent as activity_id on every list request.
     */
    private String activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyptlist);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        textTitle.setText("参与拼团");
        Intent intent = getIntent();
        // The extras are read before getTlist can run, because the request map is built from these
        // fields.
        id = intent.getStringExtra("id");
        activityId = intent.getStringExtra("activityId");
        //添加适配器
        listAdapter = new GroupUserListAdapter(R.layout.item_pt_zzpt);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPtList.setLayoutManager(layoutManager);
        rvPtList.setAdapter(listAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getTlist();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getTlist();
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<GroupUserListBean> data = listAdapter.getData();
                // The row id is read before the view id is checked, so the lookup happens for
                // every child click the adapter reports, not only for btnCypt1.
                int ktId = data.get(position).getId();
                if (view.getId() == R.id.btnCypt1) {
                    Intent intent = new Intent(CyptListActivity.this, PtOrderDetailsActivity.class);
                    intent.putExtra("id", "" + id);
                    // ktId is an int turned into a string by concatenation, so a row id of 57 is
                    // sent as "57".
                    intent.putExtra("ktId", "" + ktId);
                    startActivity(intent);
                }
            }
        });

        // The first fetch runs with page still 1, so its rows replace the adapter's empty list.
        getTlist();

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * 获取参团列表
     */
    private void getTlist() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", id);
        map.put("activity_id", activityId);
        // Each request asks for 20 rows, and page selects which batch, starting from 1.
        map.put("per_page", "20");
        map.put("page", "" + page);
        new OKHttpHelper() {
            @Override
            public void onResult(String results) {
                LogUtils.i("code33", results + "---------------------团列表--------------------");
                try {
                    AjaxResult result = JSONObject.parseObject(results, AjaxResult.class);
                    // A code other than 1 leaves the header and the list untouched and shows no
                    // message.
                    if (result.getCode() == 1) {
                        JSONObject resultJsonBean = JSONObject.parseObject(JSON.toJSONString(result.getData()));
                        // total comes from the page object, not from the size of the list, so the
                        // header can show more people than the rows loaded so far. For example, a
                        // total of 45 gives "已有45人参与活动". getIntValue gives 0 when the key is
                        // missing.
                        int total = resultJsonBean.getIntValue("total");
                        textCtrs.setText("已有" + total + "人参与活动");
                        JSONArray data = resultJsonBean.getJSONArray("data");
                        List<GroupUserListBean> groupUserListBeans = JSONObject.parseArray(JSON.toJSONString(data), GroupUserListBean.class);
                        // Page 1 replaces the rows and ends the pull-to-refresh; later pages are
                        // appended and end load-more.
                        if (page == 1) {
                            listAdapter.setNewData(groupUserListBeans);
                            refreshLayout.finishRefresh();
                        } else {
                            listAdapter.addData(groupUserListBeans);
                            refreshLayout.finishLoadMore();
                        }
                    } else if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } catch (Exception e) {
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        }.executeForm(this, "https://api.example/api/goods/grouponUserList", map);
    }
}
