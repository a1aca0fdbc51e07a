/*
 * Loads one category of messages as a paged list with pull-to-refresh and load-more. bindLayout
 * reads the category from the arguments. initView builds the list and sends the first request.
 * Both gestures change page and call getList. The response callback either replaces the rows (page
 * 1) or appends them, then ends the matching refresh animation. page is state shared by the
 * listeners and the callback.
 */
package com.dorvedex.android.main.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.LazyBaseFragments;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.main.adapter.MessageAdapter;
import com.dorvedex.android.main.bean.MessageBean;
import com.dorvedex.android.utils.JSONUtils;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgFragment extends LazyBaseFragments {
    @BindView(R.id.rvMsg)
    RecyclerView rvMsg;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    /**
     * 1 means the next response replaces the list; any higher value means it is appended.
     */
    private int page = 1;
    private MessageAdapter messageAdapter;
    /**
     * This default is kept only when there are no arguments. Bundle.getString returns null if
     * arguments exist without "type".
     */
    private String type = "money";

    @Override
    public View bindLayout(LayoutInflater inflater) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        return inflater.inflate(R.layout.fragment_msg, null);
    }

    @Override
    public void initView() {
        messageAdapter = new MessageAdapter(R.layout.adapter_message_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvMsg.setLayoutManager(linearLayoutManager);
        rvMsg.setAdapter(messageAdapter);
        // The first load is sent before the gesture listeners are attached, with page still 1.
        getList();
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so the callback replaces the list instead of
                // appending.
                page = 1;
                getList();
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the request; the callback then sees page > 1 and
                // appends.
                page = page + 1;
                getList();
            }
        });
    }

    @Override
    public void initData() {

    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        // All form values are strings, so page is turned into text, and type is the category
        // chosen from the arguments.
        map.put("page", page + "");
        map.put("is_read", "2");
        map.put("type", type);
        LogUtils.i("code33", map + "-------------参数--------------");
        OKHttpHelper okHttpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code33", result + "---------------------消息列表--------------");
                // The loading indicator is hidden before parsing, so it clears even if parsing
                // throws.
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // The rows are read from a "data" array inside the result's data object,
                        // which is serialised back to JSON first.
                        List<MessageBean> list = JSONUtils.parserArray(JSON.toJSONString(ajaxResult.getData()), "data", MessageBean.class);
                        // The empty view appears only for an empty first page. For example, an
                        // empty page 2 takes the else branch and hides it, so rows already shown
                        // stay visible.
                        if (page == 1 && list.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        if (page == 1) {
                            // setNewData swaps in the fresh list and addData appends; each branch
                            // ends its own animation, refresh or load-more.
                            messageAdapter.setNewData(list);
                            refresh_layout.finishRefresh();
                        } else {
                            messageAdapter.addData(list);
                            refresh_layout.finishLoadMore();
                        }
                    } else {
                        // On a non-success code the server message is shown; only a load-more gets
                        // loadMoreFail, since page 1 has nothing to mark.
                        showToast(ajaxResult.getMsg());
                        if (page != 1) {
                            messageAdapter.loadMoreFail();
                            page = page - 1;
                            refresh_layout.finishLoadMore();
                        } else {
                            refresh_layout.finishRefresh();
                        }
                    }
                } catch (Exception e) {
                    LogUtils.i("code33", e.toString());
                    if (page != 1) {
                        page = page - 1;
                        refresh_layout.finishLoadMore();
                    } else {
                        refresh_layout.finishRefresh();
                    }
                }
            }
        };
        // Posts the map as a form; the onResult override above handles the reply.
        okHttpHelper.executeForm(mContext, "https://api.example/api/msg/index", map);
    }
}
