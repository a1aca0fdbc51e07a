/*
 * Shows a paged, pull-to-refresh list of workers from the server and, when started with shareOrder
 * "1", lets the user pick one and submit an assignment. initView reads the intent extras, wires
 * the adapter, refresh and load-more listeners, and makes the first request. getMasterList is the
 * single loader, and its behaviour depends on the shared page counter: refresh resets it to 1 and
 * load-more increments it. Tapping an item records the chosen worker's id and service status, and
 * the right title button sends them with r_id through giveMasterOrder, which closes the screen on
 * success.
 */
package com.dorvedex.android.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.SeeMasterAdapter;
import com.dorvedex.android.mine.bean.SeeMasterBean;
import com.dorvedex.android.utils.JSONUtils;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 师傅列表
 */
public class SeeMasterActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rv_master_list)
    RecyclerView rv_master_list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    private SeeMasterAdapter seeMasterAdapter;
    /**
     * 1-based page number sent with each list request; page 1 replaces the adapter's data, and
     * higher pages append to it.
     */
    private int page = 1;
    /**
     * Order id read from the "rId" extra and sent as r_id when assigning.
     */
    private String r_id = "";
    private String shareOrder;
    /**
     * Id of the selected worker. It stays empty until an item is tapped in selection mode, and
     * while empty, submission is refused.
     */
    private String user_id = "";
    /**
     * Service status of the selected worker; the value "1" blocks assignment.
     */
    private String fuwu_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_master);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        // Pads the status view to the status bar height after the bar is made translucent, so the
        // content starts below it.
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        shareOrder = getIntent().getStringExtra("shareOrder");
        r_id = getIntent().getStringExtra("rId");
        // Only the exact value "1" enables selection mode; any other value or a missing extra
        // hides the submit button, and item taps then do nothing.
        if ("1".equals(shareOrder)) {
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);
        }
        tv_title.setText("师傅列表");
        tv_right.setText("提交");
        tv_right.setTextColor(getResources().getColor(R.color.startcolor));
        seeMasterAdapter = new SeeMasterAdapter(R.layout.adapter_see_master);
        rv_master_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_master_list.setAdapter(seeMasterAdapter);

        // Paging comes only from the adapter's end-of-list callback, because the refresh layout's
        // own load-more is switched off below.
        seeMasterAdapter.setEnableLoadMore(true);
        seeMasterAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, for example from 2 to 3, so the response handler
                // appends the results instead of replacing the list.
                page++;
                getMasterList();
            }
        }, rv_master_list);
        getMasterList();
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the loader replace the list and end the refresh animation.
                page = 1;
                getMasterList();
            }
        });
        seeMasterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ("1".equals(shareOrder)) {
                    seeMasterAdapter.setRefresh(position);

                    // Each tap overwrites the earlier choice, so only the last tapped worker is
                    // submitted.
                    user_id = ((SeeMasterBean) adapter.getData().get(position)).getId();
                    fuwu_status = ((SeeMasterBean) adapter.getData().get(position)).getFuwu_status();
                }
            }
        });
    }

    /**
     * Requests one page of 10 workers and reads the "data" array when the response code is 1; any
     * other code shows the server's message. The page value is captured when the request is made,
     * which decides whether the list is replaced or appended.
     */
    private void getMasterList() {
        Map<String, String> map = new HashMap<>();
        final int requestPage = page;

        map.put("page", page + "");
        map.put("per_page", "10");
        new OKHttpHelper() {
            @Override
            public void onResult(final String s) {
                LogUtils.i("code30", s + "--------------师傅列表----------------");
                try {
                    AjaxResult r = JSONObject.parseObject(s, AjaxResult.class);
                    if (r.getCode() == 1) {
                        List<SeeMasterBean> list = JSONUtils.parserArray(s, "data", SeeMasterBean.class);
                        // On page 1 the refresh animation is always finished, and a non-empty
                        // result replaces the adapter's data.
                        if (requestPage == 1) {
                            refresh_layout.finishRefresh();
                            if (list != null && list.size() > 0) {
                                seeMasterAdapter.setNewData(list);
                            }
                        } else if (page == requestPage) {
                            if (list != null && list.size() > 0) {
                                seeMasterAdapter.addData(list);
                                // loadMoreComplete lets the adapter request the next page when the
                                // user reaches the end again; loadMoreEnd below stops further
                                // requests after an empty page.
                                seeMasterAdapter.loadMoreComplete();
                            } else {
                                seeMasterAdapter.loadMoreEnd();
                            }
                        }
                    } else {
                        showToast(r.getMsg());
                        if (requestPage == 1) {
                            refresh_layout.finishRefresh();
                        } else if (page == requestPage) {
                            page--;
                            seeMasterAdapter.loadMoreFail();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }.executeForm(this, "https://api.repairapp.example/api/Repair/RepairDistributionList", map);
    }

    /**
     * The checks run in order. With no selection, the user is asked to choose a worker. A worker
     * whose fuwu_status is "1" is refused. Only then is the request sent. On code 1 the screen
     * finishes; otherwise the server's message is shown and the selection stays, so the user can
     * retry.
     */
    private void giveMasterOrder() {
        if (StringUtils.isEmpty(user_id)) {
            showToast("请选择师傅进行派单");
            return;
        }
        if ("1".equals(fuwu_status)) {
            showToast("该师傅正在服务中");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("r_id", r_id);
        map.put("user_id", user_id);
        new OKHttpHelper() {
            @Override
            public void onResult(final String s) {
                LogUtils.i("code30", s + "--------------师傅列表----------------");
                try {
                    AjaxResult r = JSONObject.parseObject(s, AjaxResult.class);
                    if (r.getCode() == 1) {
                        showToast("派单成功");
                        finish();
                    } else {
                        showToast(r.getMsg());
                    }
                } catch (Exception ignored) {
                }
            }
        }.executeForm(this, "https://api.repairapp.example/api/Repair/RepairDistributionAdd", map);
    }

    /**
     * Bound to the back icon and the submit text. tv_right is gone unless shareOrder is "1", so
     * giveMasterOrder can only be reached in selection mode.
     */
    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                giveMasterOrder();
                break;
            default:
                break;
        }
    }
}
