/*
 * Runs a search screen that switches between a panel of past search terms and a paged list of
 * results. Terms are stored through SpSaveListUtils under mSpTag, newest first and at most ten,
 * and are shown as labels in a flow layout. Tapping a label or the search button sets the shared
 * search and page fields, then calls getResult. getResult posts the keyword and page to the
 * listing endpoint and replaces or appends the result adapter's data. Pull-to-refresh and
 * load-more reuse the same fields, so they repeat the last query from page one or at the next
 * page. Tapping a result opens ServiceDetailsActivity with a type and an id.
 */
package com.dorvedex.android.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.bean.ServiceItemBean;
import com.dorvedex.android.home.ui.ServiceDetailsActivity;
import com.dorvedex.android.main.adapter.SearchAdapter;
import com.dorvedex.android.main.bean.SearchLabelBean;
import com.dorvedex.android.service.adapter.ServiceAdapter;
import com.dorvedex.android.utils.FlowLayoutManager;
import com.dorvedex.android.utils.InputCheckUtil;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.SpSaveListUtils;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.GridItemDecoration;
import com.dorvedex.android.widget.PromptPopu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.imageDeleteText)
    ImageView imageDeleteText;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.imageDeleteHistory)
    ImageView imageDeleteHistory;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.layoutSearchHistory)
    LinearLayout layoutSearchHistory;
    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;
    @BindView(R.id.layoutSearchResult)
    LinearLayout layoutSearchResult;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layoutEmpty)
    RelativeLayout layoutEmpty;
    private SearchAdapter searchAdapter;
    private ServiceAdapter serviceAdapter;

    private SpSaveListUtils mSpUtils;

    /**
     * Storage key shared by every read, write and clear of the history list; the same value is
     * also passed to the SpSaveListUtils constructor.
     */
    private String mSpTag = "history";

    /**
     * Reused label list handed to searchAdapter; getHistorySearch clears and refills it rather
     * than allocating a new one.
     */
    private List<SearchLabelBean> mLabelBeans = new ArrayList<>();

    /**
     * Keyword sent by getResult. onViewClicked overwrites it from the text box on every click, and
     * a history tap sets it directly, so refresh and load-more always repeat whichever was set
     * last.
     */
    private String search;

    /**
     * One-based page number for getResult; each new query resets it to 1, and load-more raises it
     * before the request.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        // Must run before getHistorySearch and saveSearchHistory, which both read through
        // mSpUtils.
        mSpUtils = new SpSaveListUtils(context, mSpTag);
        InputCheckUtil.filterEmoji(editSearch, context);

        FlowLayoutManager flowManager = new FlowLayoutManager();
        rvHistory.setLayoutManager(flowManager);
        searchAdapter = new SearchAdapter(R.layout.item_search_label);
        rvHistory.setAdapter(searchAdapter);

        searchAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

                // This is the adapter's own backing list, so removing from it changes the shown
                // data directly.
                final List<SearchLabelBean> list = adapter.getData();

                popu = new PromptPopu(context, new PromptPopu.OnWornCallback() {
                    @Override
                    public void submit() {
                        list.remove(position);
                        searchAdapter.setNewData(list);
                        mSpUtils.clearList(mSpTag);
                        // Goes backwards because saveSearchHistory prepends: with a remaining list
                        // [a, b, c], saving c, then b, then a rebuilds the stored order [a, b, c].
                        for (int i = list.size() - 1; i >= 0; i--) {
                            saveSearchHistory(list.get(i).getSearch_name());
                        }
                    }

                    @Override
                    public void cancel() {
                        popu.dismiss();
                    }
                });

                popu.setDes("确认删除该条历史搜索记录？");

                popu.setTitle("历史搜索");
                popu.showAtLocation(rvHistory, Gravity.CENTER, 0, 0);

                return true;
            }
        });

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                String search_name = ((SearchLabelBean) adapter.getData().get(i)).getSearch_name();
                // Choosing a past term runs the search without calling saveSearchHistory, so that
                // term is not moved to the front.
                search=search_name;
                page = 1;
                layoutSearchHistory.setVisibility(View.GONE);
                layoutSearchResult.setVisibility(View.VISIBLE);
                getResult();
            }
        });

        GridItemDecoration decoration = new GridItemDecoration.Builder(context)
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();

        rvSearchResult.addItemDecoration(decoration);
        serviceAdapter = new ServiceAdapter(R.layout.item_service_list);
        rvSearchResult.setAdapter(serviceAdapter);
        LinearLayoutManager linearManager = new LinearLayoutManager(context);
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchResult.setLayoutManager(linearManager);

        // History is loaded once here; afterwards the label list is refreshed only by the
        // clear-all confirmation and the long-press deletion.
        getHistorySearch();


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getResult();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; getResult lowers it again if the server reports
                // failure, so the next load-more asks for the same page.
                page++;
                getResult();
            }
        });

        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                List<ServiceItemBean> list = serviceAdapter.getData();
                String type = list.get(i).getType_append();
                int id = list.get(i).getId();
                // Only the exact value service opens the service view; any other value is sent as
                // goods with the same id.
                if (type.equals("service")) {
                    Intent intent = new Intent(SearchActivity.this, ServiceDetailsActivity.class);
                    intent.putExtra("type", "service");
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SearchActivity.this, ServiceDetailsActivity.class);
                    intent.putExtra("type", "goods");
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });
    }

    private PromptPopu popu;
    private PromptPopu promptPopu;

    @OnClick({R.id.imageBack, R.id.imageDeleteText, R.id.btnSearch, R.id.imageDeleteHistory})
    public void onViewClicked(View view) {
        // Read before the switch, so even the back and clear buttons overwrite the keyword that
        // refresh and load-more would use.
        search = editSearch.getText().toString().trim();
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.imageDeleteText:
                editSearch.setText("");
                layoutSearchHistory.setVisibility(View.VISIBLE);
                layoutSearchResult.setVisibility(View.GONE);
                break;
            case R.id.btnSearch:

                // A blank or whitespace-only entry trims to empty, shows a toast and leaves both
                // history and results untouched.
                if (TypeHelper.isNullOrEmpty(search)) {
                    showToast("请输入搜索内容");
                    return;
                }

                // Saved before the request runs, so a term stays in history even if the search
                // fails; a term already stored is neither added again nor moved.
                saveSearchHistory(search);
                page = 1;
                layoutSearchHistory.setVisibility(View.GONE);
                layoutSearchResult.setVisibility(View.VISIBLE);
                getResult();

                break;
            case R.id.imageDeleteHistory:
                promptPopu = new PromptPopu(context, new PromptPopu.OnWornCallback() {
                    @Override
                    public void submit() {
                        mSpUtils.clearList(mSpTag);
                        // Reloading after the clear finds no stored list and sets the adapter's
                        // data to null, which empties the label panel.
                        getHistorySearch();
                    }

                    @Override
                    public void cancel() {
                        promptPopu.dismiss();
                    }
                });

                promptPopu.setTitle("历史搜索");
                promptPopu.setDes("确认删除全部历史搜索记录？");
                promptPopu.showAtLocation(imageDeleteHistory, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Sends ten items per page sorted by the default order, with the keyword and current page. A
     * response code of 1 counts as success, and its data.data array is read as ServiceItemBean
     * rows.
     */
    private void getResult() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("per_page", "10");
        map.put("keywords",search);
        map.put("defaultOrder", "1");
        map.put("priceOrder", "0");
        map.put("salesOrder", "");
        map.put("is_free_shipping", "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code30", result + "-----------------------搜多结果----------------------------");
                AjaxResult data = JSONObject.parseObject(result, AjaxResult.class);
                if (data.getCode() == 1) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(data.getData()));
                    com.alibaba.fastjson.JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // The empty view appears only when the first page is empty. An empty later
                    // page goes to the else branch, which appends nothing and ends the load-more.
                    if (jsonArray.size() <= 0 && page == 1) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        serviceAdapter.setNewData(null);
                        refreshLayout.finishRefresh();
                    } else {
                        layoutEmpty.setVisibility(View.GONE);
                        List<ServiceItemBean> list = JSONObject.parseArray(JSON.toJSONString(jsonArray), ServiceItemBean.class);
                        // Page 1 replaces the list and ends the pull-to-refresh; later pages
                        // append and end the load-more, so each request ends the spinner that
                        // started it.
                        if (page == 1) {
                            serviceAdapter.setNewData(list);
                            refreshLayout.finishRefresh();
                        } else {
                            serviceAdapter.addData(list);
                            refreshLayout.finishLoadMore();
                        }
                    }

                } else {
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        // Undoes the increment made by onLoadMore; for example, a failed request
                        // for page 3 leaves page at 2.
                        page--;
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        }.executeForm(this, "https://api.shop.example/api/goods/listIndex", map);

    }

    /**
     * Newest terms sit at index 0. An exact match of an existing entry returns early, so
     * duplicates never reach storage and the order stays the same.
     */
    private void saveSearchHistory(String searchContent) {
        List<String> searchList = mSpUtils.getDataList(mSpTag, String.class);
        if (searchList == null) {
            searchList = new ArrayList<>();
        }
        for (int i = 0; i < searchList.size(); i++) {
            if (searchContent.equals(searchList.get(i))) {
                return;
            }
        }
        // keep at most 10 entries, dropping the oldest one
        if (searchList.size() >= 10) {
            // With ten stored terms, index 9 is dropped and the new term is put in front, which
            // again gives ten.
            searchList.remove(searchList.size() - 1);
        }
        List<String> newList = new ArrayList<>();
        newList.add(searchContent);
        newList.addAll(searchList);
        mSpUtils.setDataList(mSpTag, newList);
    }

    /**
     * Turns each stored string into a SearchLabelBean in stored order; a missing or empty list
     * gives the adapter null instead of the old labels.
     */
    private void getHistorySearch() {
        List<String> searchList = mSpUtils.getDataList(mSpTag, String.class);
        if (searchList != null && searchList.size() > 0) {
            mLabelBeans.clear();
            for (int i = 0; i < searchList.size(); i++) {
                SearchLabelBean searchLabelBean = new SearchLabelBean();
                searchLabelBean.setSearch_name(searchList.get(i));
                mLabelBeans.add(searchLabelBean);
            }
            searchAdapter.setNewData(mLabelBeans);
        } else {
            searchAdapter.setNewData(null);
        }

    }

}
