/*
 * Shows a paged list of shop goods for one category fetched from a remote list endpoint, with four
 * mutually exclusive sort or filter tabs and a toggle between a two-column grid and a
 * single-column list. Every load goes through getGoodsList, which builds form parameters from the
 * shared page, showStatus and ascending fields and fills both adapters, so either layout can be
 * shown without reloading. Tab clicks call changeStatus first, which resets page to 1, then
 * reload; pull-to-refresh resets page to 1 and load-more increments it before loading. Tapping a
 * goods item in either layout opens its detail screen.
 */
package com.dorvedex.android.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.dorvedex.android.home.ui.ServiceDetailsActivity;
import com.dorvedex.android.main.ui.SearchActivity;
import com.dorvedex.android.mall.adapter.MallGoodsAdapter;
import com.dorvedex.android.mall.adapter.MallGoodsListAdapter;
import com.dorvedex.android.mall.bean.MallGoodsData;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallActivity extends BaseAppCompatActivity{

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.layoutZh)
    RelativeLayout layoutZh;
    @BindView(R.id.textZh)
    TextView textZh;
    @BindView(R.id.layoutPrice)
    RelativeLayout layoutPrice;
    @BindView(R.id.textPrice)
    TextView textPrice;
    @BindView(R.id.layoutXl)
    RelativeLayout layoutXl;
    @BindView(R.id.textXl)
    TextView textXl;
    @BindView(R.id.layoutBy)
    RelativeLayout layoutBy;
    @BindView(R.id.textBy)
    TextView textBy;
    @BindView(R.id.layoutShowType)
    RelativeLayout layoutShowType;
    @BindView(R.id.imageShowType)
    ImageView imageShowType;
    @BindView(R.id.rvMall)
    RecyclerView rvMall;
    @BindView(R.id.imageSort)
    ImageView imageSort;
    @BindView(R.id.imageCart)
    ImageView imageCart;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layoutSearch)
    LinearLayout layoutSearch;

    /**
     * Selects the highlighted tab and the single ordering or filter parameter getGoodsList sends;
     * only "0" to "3" are matched, so any other value sends no ordering parameter and highlights
     * no tab.
     */
    private String showStatus = "0"; //0综合1价格2销量3包邮
    /**
     * 1-based page requested next; load-more increments it before the call and a failed load rolls
     * it back, so it names the last page successfully asked for.
     */
    private int page = 1; // 当前页
    /**
     * Only used while showStatus is "1"; each price tab click flips it before loading, so the
     * first click (starting from false) sends priceOrder 2.
     */
    private boolean ascending = false;

    private MallGoodsAdapter mallGoodsAdapter;
    private MallGoodsListAdapter mallGoodsListAdapter;
    private GridItemDecoration divider;
    private GridItemDecoration divider11;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True while the grid manager and grid adapter are attached to rvMall; only the show-type tab
     * flips it.
     */
    private boolean showGrid = true;
    /**
     * Category from the launching intent, -1 when the extra is absent, in which case category_id
     * is sent as "-1".
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight(); // 沉浸式状态栏-浅
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
        // Starts on the default tab: changeStatus highlights it and sets page to 1, and only then
        // is the first page requested.
        showStatus = "0";
        changeStatus();
        getGoodsList();
    }

    private void initView() {
        // Read here so it is set before onCreate's first getGoodsList call builds category_id.
        id = getIntent().getIntExtra("id", -1);
        gridLayoutManager = new GridLayoutManager(context, 2);
        mallGoodsAdapter = new MallGoodsAdapter(R.layout.item_mall_goods);
        // The grid manager with the grid adapter is the starting display, matching showGrid's
        // initial true.
        rvMall.setLayoutManager(gridLayoutManager);
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMall.setAdapter(mallGoodsAdapter);
        mallGoodsListAdapter = new MallGoodsListAdapter(R.layout.item_mall_goodslist);

        // Both item listeners send the same id and "goods" type, so a tap opens the same detail
        // screen from either layout; position indexes the tapped adapter's own data list.
        mallGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MallGoodsData> data = adapter.getData();
                Intent intent = new Intent(MallActivity.this, ServiceDetailsActivity.class);
                intent.putExtra("id", data.get(position).getId());
                intent.putExtra("type", "goods");
                startActivity(intent);
            }
        });
        mallGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MallGoodsData> data = adapter.getData();
                Intent intent = new Intent(MallActivity.this, ServiceDetailsActivity.class);
                intent.putExtra("id", data.get(position).getId());
                intent.putExtra("type", "goods");
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 so the result replaces, rather than appends to,
                // both adapters' data.
                page = 1;
                getGoodsList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; getGoodsList appends for any page above 1 and
                // undoes this increment on failure.
                page++;
                getGoodsList();
            }
        });
    }

    @OnClick({R.id.imageBack, R.id.layoutZh, R.id.layoutPrice, R.id.layoutXl, R.id.layoutBy, R.id.layoutShowType, R.id.imageCart, R.id.layoutSearch})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.layoutZh:
                // changeStatus resets page to 1, which makes the following load replace the list
                // instead of appending to it.
                showStatus = "0";
                changeStatus();
                getGoodsList();
                break;
            case R.id.layoutPrice:
                showStatus = "1";
                // Clicking price again while already on it still reloads, with the opposite
                // direction; ascending true makes getGoodsList send priceOrder 2, false sends
                // priceOrder 1.
                if (ascending) {
                    // 升序
                    ascending = false;
                    imageSort.setImageDrawable(getDrawable(R.mipmap.icon_sx));
                } else {
                    // 降序
                    ascending = true;
                    imageSort.setImageDrawable(getDrawable(R.mipmap.icon_jx));
                }
                changeStatus();
                getGoodsList();
                break;
            case R.id.layoutXl:
                showStatus = "2";
                changeStatus();
                getGoodsList();
                break;
            case R.id.layoutBy:
                showStatus = "3";
                changeStatus();
                getGoodsList();
                break;
            case R.id.layoutShowType:
                // Only the layout changes here; no reload is needed because both adapters are kept
                // filled with the same results.
                if (showGrid) {
                    imageShowType.setImageDrawable(getDrawable(R.mipmap.icon_listshow));
                    showGrid = false;
                } else {
                    imageShowType.setImageDrawable(getDrawable(R.mipmap.icon_gridshow));
                    showGrid = true;
                }
                changeShowType();
                break;
            case R.id.layoutSearch:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.imageCart:
                // 购物车
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
        }
    }

    /**
     * Layout manager and adapter are swapped together so the grid manager always drives the grid
     * item layout and the linear manager the list item layout.
     */
    private void changeShowType() {
        if (showGrid) {
            rvMall.setLayoutManager(gridLayoutManager);
            rvMall.setAdapter(mallGoodsAdapter);
        } else {
            rvMall.setLayoutManager(linearLayoutManager);
            rvMall.setAdapter(mallGoodsListAdapter);
        }

    }

    /**
     * 分类商品(精品商城)
     */
    private void getGoodsList() {
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // Fixed page size of 20 items per request.
        map.put("per_page", "20");
        map.put("category_id", id + "");
        // Exactly one ordering or filter key is added; for example the price tab with ascending
        // false sends page, per_page, category_id and priceOrder=1.
        if (showStatus.equals("0")) {
            map.put("defaultOrder", "1");
        } else if (showStatus.equals("1")) {
            if (ascending) {
                map.put("priceOrder", "2"); // 降序
            } else {
                map.put("priceOrder", "1"); // 升序
            }
        } else if (showStatus.equals("2")) {
            map.put("salesOrder", "1");
        } else if (showStatus.equals("3")) {
            map.put("is_free_shipping", "1");
        }
        new OKHttpHelper() {
            @Override
            public void onResult(String jsonMsg) {
                // Hidden before parsing, so the loading indicator clears on success, on an error
                // code and on a parse failure alike.
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(jsonMsg, AjaxResult.class);
                    // Code 1 marks success; the goods array sits under a "data" key inside the
                    // response's data, so it is reserialized and parsed twice to reach
                    // MallGoodsData objects.
                    if (ajaxResult.getCode() == 1) {
                        JSONObject obj1 = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        JSONArray data = obj1.getJSONArray("data");
                        List<MallGoodsData> goodsData = JSONObject.parseArray(JSON.toJSONString(data), MallGoodsData.class);
                        // The empty view replaces the list only when the first page is empty; an
                        // empty later page leaves the current list visible.
                        if (page == 1 && data.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                        if (page == 1) {
                            mallGoodsAdapter.setNewData(goodsData);
                            // The list adapter gets its own copy so the two adapters don't share
                            // one backing list after page 1.
                            mallGoodsListAdapter.setNewData(new ArrayList<>(goodsData));
                            refreshLayout.finishRefresh();
                        } else {
                            mallGoodsAdapter.addData(goodsData);
                            mallGoodsListAdapter.addData(goodsData);
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        showToast(ajaxResult.getMsg());
                        // Rolls back the load-more increment so the next load-more asks for the
                        // same page again; both finish calls are made because this path doesn't
                        // track whether a refresh or a load-more is pending.
                        if (page > 1) page--;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                } catch (Exception ignore) {
                    if (page > 1) page--;
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        }.executeForm(this, "https://shop.example/api/goods/lists", map);
    }

    private void changeStatus() {
        // Every tab change restarts paging; each caller loads right after this returns.
        page = 1;
        if (showStatus.equals("0")) {
            textZh.setSelected(true);
            textPrice.setSelected(false);
            textXl.setSelected(false);
            textBy.setSelected(false);
        } else if (showStatus.equals("1")) {
            textZh.setSelected(false);
            textPrice.setSelected(true);
            textXl.setSelected(false);
            textBy.setSelected(false);
        } else if (showStatus.equals("2")) {
            textZh.setSelected(false);
            textPrice.setSelected(false);
            textXl.setSelected(true);
            textBy.setSelected(false);
        } else if (showStatus.equals("3")) {
            textZh.setSelected(false);
            textPrice.setSelected(false);
            textXl.setSelected(false);
            textBy.setSelected(true);
        }
    }
}
