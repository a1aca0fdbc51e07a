/*
 * Lists bargain goods in a list that supports pull-to-refresh and load-more. initView sets the
 * item spacing, a vertical layout and BargainListAdapter, then loads page 1. It also installs
 * refresh and load-more listeners; each first resets or advances the shared page counter and then
 * calls getKjList. getKjList posts the current page; when the code is 1 it turns the nested data
 * array into BargainListBean items. It replaces the list for page 1 and appends to it otherwise,
 * then ends the matching refresh or load-more animation. Tapping an item's btnCkxq opens one of
 * two screens, depending on that item's isBargaining value, and passes no extras.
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
import com.dorvedex.android.home.adapter.BargainListAdapter;
import com.dorvedex.android.home.adapter.WdptListAdapter;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.bean.BargainListBean;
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

/**
 * 砍价列表
 */
public class BargainActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvBargain)
    RecyclerView rvBargain;

    /**
     * Holds the rows on screen; the click listener also reads its data list to decide which screen
     * to open for the tapped position.
     */
    private BargainListAdapter bargainListAdapter;
    private WdptListAdapter wdptListAdapter;
    /**
     * Page number sent with every request; the value sent is kept for its response: 1 means
     * replace the list, anything larger means append. Refresh (reset to 1) and load-more (add
     * one) change it, and a failed load-more steps it back.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        textTitle.setText("砍价");
        //添加分割线
        GridItemDecoration build = new GridItemDecoration.Builder(context)
                .setHorizontalSpan(R.dimen.def_padding_16)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        rvBargain.addItemDecoration(build);
        //设置适配器
        bargainListAdapter = new BargainListAdapter(R.layout.item_kj_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBargain.setLayoutManager(layoutManager);
        rvBargain.setAdapter(bargainListAdapter);
        // The first load runs with page still 1, so its result replaces the adapter's empty list.
        getKjList();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page has to be reset before the request, because onResult uses the sent page to choose
                // between setNewData and addData and between finishRefresh and finishLoadMore.
                page = 1;
                getKjList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after the first load page is 1; the first load-more sends page 2 and
                // appends, and the next one sends 3.
                page++;
                getKjList();
            }
        });

        bargainListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the bean read here belongs to
                // the row that was tapped.
                List<BargainListBean> data = bargainListAdapter.getData();
                if (view.getId() == R.id.btnCkxq) {
                    // Only an isBargaining of exactly 0 leads to BargainDoingActivity; every other
                    // value opens BargainCkxqActivity.
                    if (data.get(position).getIsBargaining() == 0) {//0开始砍价
                        Intent intent = new Intent(BargainActivity.this, BargainDoingActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(BargainActivity.this, BargainCkxqActivity.class);
                        startActivity(intent);
                    }

                }
            }
        });

    }

    /**
     * 获取砍价列表
     */
    private void getKjList() {
        Map<String, String> map = new HashMap<>();
        final int reqPage = page;
        map.put("page", "" + reqPage);
        new OKHttpHelper() {
            @Override
            public void onResult(String results) {
                LogUtils.i("code33", results + "----------------列表-------------------");
                try {
                    AjaxResult result = JSONObject.parseObject(results, AjaxResult.class);
                    if (result.getCode() == 1) {
                        // The data payload is a page object, and its "data" key holds the array of
                        // items that is turned into BargainListBean objects below.
                        JSONObject parseObjext = JSONObject.parseObject(JSON.toJSONString(result.getData()));
                        JSONArray data = parseObjext.getJSONArray("data");
                        List<BargainListBean> listBeans = JSONObject.parseArray(JSON.toJSONString(data), BargainListBean.class);
                        // Example: a refresh sets page to 1, so setNewData drops the old rows; on
                        // page 3 the new rows go after the existing ones.
                        if (reqPage == 1) {
                            bargainListAdapter.setNewData(listBeans);
                            refreshLayout.finishRefresh();
                        } else {
                            bargainListAdapter.addData(listBeans);
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        // A code other than 1 shows the server message and ends the refresh or
                        // load-more; the list is left as it was.
                        showToast(result.getMsg());
                        finishFailed(reqPage);
                    }
                } catch (Exception e) {
                    finishFailed(reqPage);
                }
            }
        }.executeForm(this, "https://api.example/api/goods/BargainingGoodsList", map);
    }

    private void finishFailed(int reqPage) {
        if (reqPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            if (page == reqPage) {
                page = reqPage - 1;
            }
        }
    }


}
