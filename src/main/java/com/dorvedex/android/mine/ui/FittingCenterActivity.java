/*
 * Shows a paginated grid or list of parts for the repair id passed in the intent's "data" extra,
 * fetched 20 at a time from the goods endpoint. Four tabs set Status and, for price, the ascending
 * flag. changeStatus then resets the page and highlights the tab, and getPjList sends the matching
 * sort or filter parameter. Each response fills both adapters, so the show-type toggle can swap
 * layout manager and adapter without refetching. A request counter discards replies to superseded
 * requests; refresh, load-more, onResume and every tab tap all restart or extend the same query.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.dorvedex.android.mall.bean.GoodsBean;
import com.dorvedex.android.mine.adapter.PjzxGridAdapter;
import com.dorvedex.android.mine.adapter.PjzxListAdapter;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//配件中心
public class FittingCenterActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.editPjSearch)
    EditText editPjSearch;
    @BindView(R.id.imagePjDeleteText)
    ImageView imagePjDeleteText;
    @BindView(R.id.layoutAddList)
    LinearLayout layoutAddList;
    @BindView(R.id.textSelectNum)
    TextView textSelectNum;
    @BindView(R.id.layoutPjZh)
    RelativeLayout layoutPjZh;
    @BindView(R.id.textPjZh)
    TextView textPjZh;
    @BindView(R.id.layoutPjPrice)
    RelativeLayout layoutPjPrice;
    @BindView(R.id.textPjPrice)
    TextView textPjPrice;
    @BindView(R.id.imagePjSort)
    ImageView imagePjSort;
    @BindView(R.id.layoutPjXl)
    RelativeLayout layoutPjXl;
    @BindView(R.id.textPjXl)
    TextView textPjXl;
    @BindView(R.id.layoutPjBy)
    RelativeLayout layoutPjBy;
    @BindView(R.id.textPjBy)
    TextView textPjBy;
    @BindView(R.id.layoutPjShowType)
    RelativeLayout layoutPjShowType;
    @BindView(R.id.imagePjShowType)
    ImageView imagePjShowType;
    @BindView(R.id.rvPjList)
    RecyclerView rvPjList;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Grid adapter; it is attached first, and tapping one of its items opens the details screen
     * with the repair and goods ids.
     */
    private PjzxGridAdapter pjzxListAdapter;
    private PjzxListAdapter pjzxListAdapter1;
    /**
     * Active tab: "0" default order, "1" price, "2" sales, "3" free-shipping filter; getPjList and
     * changeStatus branch on these exact strings.
     */
    private String Status = "0";
    /**
     * Repair id from the "data" extra, -1 when absent; it is sent as r_id and forwarded to the
     * details and list screens.
     */
    private int rid;
    private boolean showGrid = true;
    /**
     * Only read while Status is "1": true sends priceOrder 2, false sends priceOrder 1.
     */
    private boolean ascending = false;

    /**
     * Page number starting at 1; refresh, changeStatus and onResume reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * Incremented for every request; a reply is applied only if its captured number still equals
     * this value, meaning no newer request has started.
     */
    private int requestSeq = 0;

    private LinearLayoutManager layoutManager;
    private GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fittingcenter);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        rid = getIntent().getIntExtra("data",-1);

        // A two-column grid is the default view, matching showGrid starting as true.
        gridLayoutManager = new GridLayoutManager(context,2);
        pjzxListAdapter = new PjzxGridAdapter(R.layout.item_pjzx_goods);
        rvPjList.setLayoutManager(gridLayoutManager);
        rvPjList.setAdapter(pjzxListAdapter);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Built now but attached only when the user switches to list view; it is filled alongside
        // the grid adapter on every response.
        pjzxListAdapter1 = new PjzxListAdapter(R.layout.item_pjzx_goodslist);

        Status = "0";
        // Marks the default tab selected and resets the page before the first load.
        changeStatus();
        // onResume runs right after onCreate and calls getPjList again, so this request gets seq 1
        // and the next gets seq 2; the reply to seq 1 is then dropped.
        getPjList();

        pjzxListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int	goodsId = pjzxListAdapter.getData().get(position).getId();
                Intent intent = new Intent(FittingCenterActivity.this,PjzxGoodsDetailsActivity.class);
                intent.putExtra("repairId",rid);
                intent.putExtra("goodsId",goodsId);
                startActivity(intent);
            }
        });

        pjzxListAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int	goodsId = pjzxListAdapter.getData().get(position).getId();
                Intent intent = new Intent(FittingCenterActivity.this,PjzxGoodsDetailsActivity.class);
                intent.putExtra("repairId",rid);
                intent.putExtra("goodsId",goodsId);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getPjList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before fetching; the reply appends to both adapters instead of
                // replacing their items.
                page++;
                getPjList();
            }
        });
    }

    //当前维修配件商品列表
    private void getPjList() {
        Map<String, String> map1 = new HashMap();
        map1.put("per_page", 20+"");
        map1.put("page", page+"");
        map1.put("r_id", rid+"");
        // At most one ordering or filter key is sent per request; a Status outside "0" to "3"
        // sends none.
        if (Status.equals("0")){
            map1.put("defaultOrder","1");
        }else if(Status.equals("1")){
            if (ascending){
                map1.put("priceOrder","2");
            }else{
                map1.put("priceOrder","1");
            }
        }else if(Status.equals("2")){
            map1.put("salesOrder","1");
        }else if(Status.equals("3")){
            map1.put("is_free_shipping","1");
        }
        // Captures this request's sequence number and page so the callback can tell whether it is
        // still the latest; e.g. tapping price (seq 3) then sales (seq 4) means a late reply to 3
        // is ignored.
        final int seq = ++requestSeq;
        final int reqPage = page;
        new OKHttpHelper() {
            @Override
            public void onResult(String s) {
                LogUtils.i("code30", s + "-----------------配件中心列表---------------------");
                if (seq != requestSeq) {
                    // A dropped load-more reply still stops the footer animation, because no other
                    // reply will finish that load.
                    if (reqPage > 1) {
                        refreshLayout.finishLoadMore();
                    }
                    return;
                }
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(s, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        // The cart count is shown in parentheses, e.g. 3 becomes "(3)".
                        int cartCount = jsonObject.getIntValue("cart_count");
                        textSelectNum.setText("("+cartCount+")");
                        JSONObject goods = jsonObject.getJSONObject("goods");
                        JSONArray data = goods.getJSONArray("data");
                        List<GoodsBean> goodsBeans = JSONObject.parseArray(JSON.toJSONString(data), GoodsBean.class);

                        // An empty first page hides the refresh layout and shows the empty view;
                        // later empty pages keep the list visible.
                        if (page == 1 && data.size() <= 0){
                            emptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }else{
                            emptyView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }

                        if (page == 1) {
                            pjzxListAdapter.setNewData(goodsBeans);
                            // The list adapter gets its own copy, so the two adapters do not hold
                            // the same list object; with a shared list, each addData below would
                            // append the page twice.
                            pjzxListAdapter1.setNewData(new ArrayList<>(goodsBeans));
                            refreshLayout.finishRefresh();
                        } else {
                            pjzxListAdapter.addData(goodsBeans);
                            pjzxListAdapter1.addData(goodsBeans);
                            refreshLayout.finishLoadMore();
                        }
                    }
                } catch (Exception e) {
                    // On a parse failure both indicators are stopped, because the callback does
                    // not track whether it served a refresh or a load-more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        }.executeForm(FittingCenterActivity.this, "https://api.mall.example/api/goods/listsPower", map1);
    }


    //切换列表展示和宫格展示
    private void changeShowType() {
        // Both adapters already hold the same items, so switching only reattaches the matching
        // layout manager and adapter.
        if (showGrid) {
            rvPjList.setLayoutManager(gridLayoutManager);
            rvPjList.setAdapter(pjzxListAdapter);
        } else {
            rvPjList.setLayoutManager(layoutManager);
            rvPjList.setAdapter(pjzxListAdapter1);
        }
    }

    @OnClick({R.id.layoutPjZh, R.id.layoutPjPrice, R.id.layoutPjXl, R.id.layoutPjBy, R.id.layoutPjShowType, R.id.imageBack,R.id.layoutAddList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the parts list screen for the same repair id.
            case R.id.layoutAddList:
                Intent intent = new Intent(FittingCenterActivity.this,PjzxListActivity.class);
                intent.putExtra("data",rid);
                startActivity(intent);
                break;
            case R.id.imageBack:
                onBackPressed();
                break;

            case R.id.layoutPjZh:
                //综合
                Status = "0";
                changeStatus();
                getPjList();
                break;

            case R.id.layoutPjPrice:
                //价格
                Status = "1";
                // Each tap on the price tab flips the direction, including the first tap after
                // another tab; e.g. from the initial false it becomes true, which sends priceOrder
                // 2 and shows icon_jx.
                if (ascending) {
                    ascending = false;
                    imagePjSort.setImageDrawable(getDrawable(R.mipmap.icon_sx));
                } else {
                    ascending = true;
                    imagePjSort.setImageDrawable(getDrawable(R.mipmap.icon_jx));
                }
                changeStatus();
                getPjList();
                break;

            case R.id.layoutPjXl:
                //销量
                Status = "2";
                changeStatus();
                getPjList();
                break;

            case R.id.layoutPjBy:
                //包邮
                Status = "3";
                changeStatus();
                getPjList();
                break;

            case R.id.layoutPjShowType:
                //展示样式
                if (showGrid) {
                    imagePjShowType.setImageDrawable(getDrawable(R.mipmap.icon_listshow));
                    showGrid = false;
                } else {
                    imagePjShowType.setImageDrawable(getDrawable(R.mipmap.icon_gridshow));
                    showGrid = true;
                }
                changeShowType();
                break;
        }
    }


    //切换显示状态
    private void changeStatus() {
        // Any tab change starts from the first page, so the next getPjList replaces the lists
        // rather than appending to them.
        page = 1;
        if (Status.equals("0")) {
            textPjZh.setSelected(true);
            textPjPrice.setSelected(false);
            textPjXl.setSelected(false);
            textPjBy.setSelected(false);
        } else if (Status.equals("1")) {
            textPjZh.setSelected(false);
            textPjPrice.setSelected(true);
            textPjXl.setSelected(false);
            textPjBy.setSelected(false);
        } else if (Status.equals("2")) {
            textPjZh.setSelected(false);
            textPjPrice.setSelected(false);
            textPjXl.setSelected(true);
            textPjBy.setSelected(false);
        } else if (Status.equals("3")) {
            textPjZh.setSelected(false);
            textPjPrice.setSelected(false);
            textPjXl.setSelected(false);
            textPjBy.setSelected(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page and the cart count each time the screen returns to the
        // foreground; the current tab and price direction are kept.
        page = 1;
        getPjList();
    }
}
