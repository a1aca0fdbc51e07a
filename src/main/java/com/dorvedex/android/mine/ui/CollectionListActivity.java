/*
 * Lists the user's favorites in two categories, "service" and "shop", with pull-to-refresh, paging
 * and an edit mode for batch deletion. getList posts the type and page, then replaces the list on
 * page 1 or appends to it on later pages, and shows the empty view when the first page is empty.
 * The list handed to CollectionListAdapter is only changed in place, so notifyDataSetChanged is
 * enough to redraw it. Edit mode shows layoutEdit and per-row selection in the adapter. Delete
 * takes the selected ids from the adapter, removes those rows locally and sends the ids to the
 * server. The select-all row flips isallselect.
 */
package com.dorvedex.android.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dorvedex.android.mine.adapter.CollectionListAdapter;
import com.dorvedex.android.mine.bean.CollectionListBean;
import com.dorvedex.android.utils.LogUtils;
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

/**
 * 收藏清单
 */
public class CollectionListActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageSearch)
    ImageView imageSearch;
    @BindView(R.id.textZzfw)
    TextView textZzfw;
    @BindView(R.id.textScsp)
    TextView textScsp;
    @BindView(R.id.textEdit)
    TextView textEdit;
    @BindView(R.id.rvSclist)
    RecyclerView rvSclist;
    @BindView(R.id.textDelete)
    TextView textDelete;
    @BindView(R.id.imageSelect)
    ImageView imageSelect;
    @BindView(R.id.layoutEdit)
    RelativeLayout layoutEdit;
    @BindView(R.id.layoutSelect)
    LinearLayout layoutSelect;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    /**
     * True while the edit bar and row selection are shown; each textEdit click flips it.
     */
    private boolean isEdit = false;
    private CollectionListAdapter collectionListAdapter;
    /**
     * The same instance the adapter holds; it is cleared and refilled, never reassigned, because
     * reassigning would leave the adapter drawing the old list.
     */
    private List<CollectionListBean> list;
    /**
     * Most recently received page of favorites, parsed from the response.
     */
    private List<CollectionListBean> listBeans;
    /**
     * Current category sent to the server; defaults to "service" to match textZzfw being selected
     * in initView.
     */
    String type = "service";
    /**
     * "1" means the next tap on layoutSelect lights the select-all icon; "2" means it clears it.
     */
    public String isallselect = "1";//全选状态
    /**
     * 1-based page number; refresh resets it to 1 and load-more increments it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectionlist);

        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {

        // The list is created before the first request so the response handler has a list to fill.
        list = new ArrayList<>();
        textTitle.setText("收藏清单");

        textZzfw.setSelected(true);
        getList(type);

        GridItemDecoration decoration = new GridItemDecoration.Builder(context)
                .setVerticalSpan(R.dimen.def_margin_16)
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvSclist.addItemDecoration(decoration);

        collectionListAdapter = new CollectionListAdapter(context, list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSclist.setLayoutManager(linearLayoutManager);


        rvSclist.setAdapter(collectionListAdapter);

        // The adapter reports the selected count; the select-all icon lights only when it equals
        // the list size, e.g. 5 of 5 lights it, 4 of 5 clears it.
        collectionListAdapter.setOnAdapterListener(new CollectionListAdapter.OnAdapterListener() {
            @Override
            public void getSelectList(int size) {
                if (size == list.size()) {//已选
                    imageSelect.setSelected(true);
                } else {
                    imageSelect.setSelected(false);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the response branch replace the list instead of
                // appending.
                page = 1;
                getList(type);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the response is treated as a later
                // page and appended.
                page++;
                getList(type);
            }
        });
    }

    /**
     * 获取收藏清单
     *
     * @param type 收藏分类
     */
    private void getList(String type) {
        showLoading("");
        Map<String, String> mMap = new HashMap<>();
        mMap.put("type", type);
        mMap.put("page", page + "");

        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                LogUtils.i("code30", result + "----------------收藏清单-------------------");
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // getData is untyped; the round trip through a JSON string turns it into
                        // an object whose "data" key holds the item array.
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        JSONArray data = jsonObject.getJSONArray("data");
                        listBeans = JSONObject.parseArray(JSON.toJSONString(data), CollectionListBean.class);

                        // The empty view appears only when the first page is empty; an empty later
                        // page just means no more items, so the list stays visible.
                        if (page == 1 && listBeans.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                        // A first page replaces everything, e.g. refreshing after three appended
                        // pages shows only the new first page.
                        if (page == 1) {
                            list.clear();
                            list.addAll(listBeans);
                            collectionListAdapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        } else {
                            if (listBeans.size() > 0) {
                                list.addAll(listBeans);
                                collectionListAdapter.notifyDataSetChanged();
                                refreshLayout.finishLoadMore();
                            } else {
                                // finishLoadMore runs even with no new items so the load-more
                                // indicator stops.
                                refreshLayout.finishLoadMore();
                            }
                        }
                    } else {
                        showToast(ajaxResult.getMsg());
                        onListFailed();
                    }
                } catch (Exception e) {
                    // 解析失败时结束刷新并提示
                    showToast("加载失败");
                    onListFailed();
                }
            }
        }.executeForm(this, "https://shop.example/api/goods/favoriteList", mMap);


    }

    private void onListFailed() {
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @OnClick({R.id.imageBack, R.id.imageSearch, R.id.textZzfw, R.id.textScsp, R.id.textEdit, R.id.textDelete, R.id.layoutSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.imageSearch:

                break;
            case R.id.textZzfw:

                // Switching category updates both highlights and the type, then requests again
                // from the first page.
                textZzfw.setSelected(true);
                textScsp.setSelected(false);
                type = "service";
                page = 1;
                getList(type);
                break;
            case R.id.textScsp:

                textZzfw.setSelected(false);
                textScsp.setSelected(true);
                type = "shop";
                page = 1;
                getList(type);
                break;
            case R.id.textEdit:
                // Entering edit mode clears the select-all icon; leaving it clears every selection
                // via setisSelectAll(false) and setListSelect before hiding the edit bar.
                if (!isEdit) {
                    layoutEdit.setVisibility(View.VISIBLE);
                    textEdit.setText("取消");
                    isEdit = true;
                    collectionListAdapter.setShowClickView(true);
                    imageSelect.setSelected(false);

                } else {
                    collectionListAdapter.setisSelectAll(false);
                    collectionListAdapter.setListSelect();
                    layoutEdit.setVisibility(View.GONE);
                    isEdit = false;
                    textEdit.setText("编辑");
                    collectionListAdapter.setShowClickView(false);


                }
                // One notify after either branch redraws all rows with or without their selection
                // controls.
                collectionListAdapter.notifyDataSetChanged();
                break;

            case R.id.textDelete:
                if (collectionListAdapter != null) {
                    // The ids are read before deleteItem so the request carries the ids of the
                    // rows being removed.
                    String ids = collectionListAdapter.getGoodsDataBeanDetails();
                    collectionListAdapter.deleteItem();
                    sendDelete(ids);

                }

                break;
            case R.id.layoutSelect:
                // Each tap alternates the flag and icon; setSelectAll is called in both branches,
                // leaving the adapter to decide the new selection.
                if (isallselect.equals("1")) {
                    imageSelect.setSelected(true);
                    isallselect = "2";
                    if (collectionListAdapter != null) {
                        collectionListAdapter.setSelectAll();
                    }
                } else {
                    imageSelect.setSelected(false);
                    isallselect = "1";
                    if (collectionListAdapter != null) {
                        collectionListAdapter.setSelectAll();
                    }
                }

                break;


        }
    }

    /**
     * 删除收藏
     *
     * @param ids 删除id
     */
    private void sendDelete(String ids) {

        // Posts the ids as goods_ids; both result codes only show the server message, and the list
        // is not reloaded afterwards.
        showLoading("正在删除");
        Map<String, String> mMap = new HashMap<>();
        mMap.put("goods_ids", ids + "");
        LogUtils.i("code30", mMap + "------------删除收藏---------------------");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {

                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        showToast(ajaxResult.getMsg());

                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    // 捕获任何异常，忽略它
                }
            }
        }.executeForm(this, "https://shop.example/api/goods/favorite", mMap); //删除收藏


    }
}
