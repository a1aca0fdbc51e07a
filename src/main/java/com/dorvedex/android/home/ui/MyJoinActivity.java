/*
 * Lists the user's group entries from a paged server endpoint, with pull-to-refresh and load-more,
 * and opens WdptDetailsActivity for a row. onCreate binds the views and calls initView. initView
 * sets up the RecyclerView and adapter, requests page 1, and attaches refresh and load-more
 * listeners that both lead into getList. The shared field page decides both which page is
 * requested and how the reply is applied: page 1 replaces the adapter data, and any later page is
 * appended. Replies are parsed as AjaxResult, and only code 1 counts as success.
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
import com.dorvedex.android.home.adapter.WdptListAdapter;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.bean.WdptListBean;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyJoinActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.rvWdpt)
    RecyclerView rvWdpt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private WdptListAdapter wdptListAdapter;
    /**
     * Page number, starting at 1; refresh resets it to 1 and load-more raises it before each
     * request.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myjoin);
        ButterKnife.bind(this);

        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("我的拼团");

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        final GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(context)
                .setHorizontalSpan(R.dimen.def_padding_16).setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        // Divider between rows in gray_F8F8F8, with no line after the last row.
        rvWdpt.addItemDecoration(gridItemDecoration);

        wdptListAdapter = new WdptListAdapter(R.layout.item_pt_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWdpt.setLayoutManager(linearLayoutManager);
        rvWdpt.setAdapter(wdptListAdapter);

        // On btnCkxq, reads the row at position from the adapter data and passes groupon_id and
        // is_leader as string extras. For example, id 42 with is_leader 1 gives "data"="42" and
        // "isLeader"="1".
        wdptListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btnCkxq:
                        List<WdptListBean> list = wdptListAdapter.getData();
                        int id = list.get(position).getGroupon_id();
                        int is_leader = list.get(position).getIs_leader();
                        startActivity(new Intent(MyJoinActivity.this,WdptDetailsActivity.class).putExtra("data",id+"").putExtra("isLeader",is_leader+""));
                        break;
                }
            }
        });

        // The first load runs before the listeners are attached, with page still 1, so its reply
        // replaces the empty list.
        getList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                page = 1;
                getList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request, so getList asks for the next page. After the first
                // load, the first load-more sends page=2 and the reply is appended.
                page ++;
                getList();
            }
        });

    }

    /**
     * Posts page, type and is_leader as form fields. The callback checks page when the reply
     * arrives to choose between replacing and appending.
     */
    private void getList(){
        Map<String,String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("type","all");
        // type is always "all" and is_leader is always an empty string, so every request asks for
        // the same filter.
        map.put("is_leader","");

        new OKHttpHelper(){
            @Override
            public void onResult(String data) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(data,AjaxResult.class);
                    if (ajaxResult.getCode()==1){
                        // getData() is written back to JSON text and parsed again as an object, so
                        // its "data" array can be read whatever type getData returns. The array is
                        // then turned into WdptListBean objects the same way.
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        JSONArray jsonArray = JSONObject.parseArray(JSON.toJSONString(jsonObject.getJSONArray("data")));
                        List<WdptListBean> list = JSONObject.parseArray(JSON.toJSONString(jsonArray),WdptListBean.class);
                        // Page 1 replaces the rows and ends the refresh indicator; any other page
                        // appends and ends the load-more indicator.
                        if (page == 1){
                            wdptListAdapter.setNewData(list);
                            refreshLayout.finishRefresh();
                        } else{
                            wdptListAdapter.addData(list);
                            refreshLayout.finishLoadMore();
                        }
                    }else {
                        // Any code other than 1 shows the server's message as a toast and leaves
                        // the adapter unchanged.
                        showToast(ajaxResult.getMsg());
                        onListFailed();
                    }
                }catch (Exception e){
                    onListFailed();

                }
            }
        }.executeForm(MyJoinActivity.this,"https://shop.example/api/goods/myGroupon",map);
    }

    private void onListFailed(){
        if (page == 1){
            refreshLayout.finishRefresh();
        } else{
            page --;
            refreshLayout.finishLoadMore();
        }
    }
}
