/*
 * Shows the invite totals passed in by the launching screen and a paged list of invited users
 * fetched by page number. Pull-to-refresh resets page to 1 and replaces the adapter's data;
 * load-more increments page first and then appends. The shared page field tells the response
 * callback which case it is handling. A failed load-more undoes the increment, so the next attempt
 * asks for the same page again. Each path ends the matching refresh or load-more animation of the
 * SmartRefreshLayout.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.bean.InviteDetailBean;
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
 * 邀请好友详情页面
 */
public class InviteBuddyDetailActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.tv_invite_get_money_num)
    TextView tv_invite_get_money_num;
    @BindView(R.id.tv_invite_people_num)
    TextView tv_invite_people_num;
    @BindView(R.id.rv_invite_people_detail)
    RecyclerView rv_invite_people_detail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayoutr;

    /**
     * Page of the most recent request; starts at 1, and the value 1 means the result replaces the
     * list rather than being appended.
     */
    private int page = 1;
    private InviteDetailAdapter inviteDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_detail_buddy);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        GridItemDecoration   itemDecoration = new GridItemDecoration.Builder(InviteBuddyDetailActivity.this)
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.white)
                .setShowLastLine(false)
                .build();
        rv_invite_people_detail.addItemDecoration(itemDecoration);
        inviteDetailAdapter = new InviteDetailAdapter(R.layout.adapter_invite_detail);
        rv_invite_people_detail.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_invite_people_detail.setAdapter(inviteDetailAdapter);

        refreshLayoutr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getInviteFriendDetail();
            }
        });
        refreshLayoutr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the callback sees the page it asked for; it
                // is rolled back if that page fails.
                page++;
                getInviteFriendDetail();
            }
        });
        initData();
    }

    private void initData() {
        String total_commission = getIntent().getStringExtra("total_commission");
        String total_user = getIntent().getStringExtra("total_user");
        // Missing extras appear as "(null)" followed by the unit, because concatenation turns null
        // into that text.
        tv_invite_get_money_num.setText("(" + total_commission + ")元");
        tv_invite_people_num.setText("(" + total_user + ")人");
        getInviteFriendDetail();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void getInviteFriendDetail() {
        Map map = new HashMap<>();
        // The page number is sent as a string form field.
        map.put("page", page + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code27", result + "------------------邀请-----------------");
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // The data payload is re-serialised and parsed as an object so that its
                        // nested "data" array can be read whatever type fastjson gave it.
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        List<InviteDetailBean> list = JSONObject.parseArray(JSON.toJSONString(jsonArray), InviteDetailBean.class);
                        LogUtils.i("code27", list.size() + "--------------邀请列表--------------");
                        // Example: after two load-mores page is 3 and the rows are appended; a
                        // refresh sets page back to 1 and the rows replace the list.
                        if (page == 1) {
                            inviteDetailAdapter.setNewData(list);
                            refreshLayoutr.finishRefresh();
                        } else {
                            inviteDetailAdapter.addData(list);
                            refreshLayoutr.finishLoadMore();
                        }
                    } else {
                        showToast(ajaxResult.getMsg());
                        inviteDetailAdapter.loadMoreFail();
                        if (page == 1) {
                            refreshLayoutr.finishRefresh();
                        } else {
                            // Example: a failed load-more of page 3 sets page back to 2, so the
                            // next load-more requests page 3 again.
                            page--;
                            refreshLayoutr.finishLoadMore();
                        }
                    }
                } catch (Exception e) {
                    // Parse errors follow the same rollback as an error code, except that no toast
                    // is shown and loadMoreFail is called only for pages after the first.
                    if (page != 1) {
                        inviteDetailAdapter.loadMoreFail();
                        page--;
                        refreshLayoutr.finishLoadMore();
                    } else {
                        refreshLayoutr.finishRefresh();
                    }
                }
            }
        }.executeForm(this, "https://api.shop.example/api/user/team", map);
    }
}
