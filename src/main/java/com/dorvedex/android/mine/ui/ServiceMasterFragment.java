/*
 * Shows one status tab of an order list, fetched page by page through form POSTs and displayed in
 * a RecyclerView inside a pull-to-refresh layout. The tab index from the arguments picks the
 * status code sent with every list request. Page, start time and end time are shared fields that
 * each reload reads. Row buttons open other screens, dial, start navigation, or send start-service
 * and order-return requests. A successful request either reloads the list or switches the host
 * activity's page. The list reloads from page 1 in initView, on resume, when the fragment becomes
 * visible and after a date filter is set.
 */
package com.dorvedex.android.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.LazyBaseFragments;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.MasterOrderAdapter;
import com.dorvedex.android.mine.bean.MasterOrderBean;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.StringUtils;
import com.dorvedex.android.utils.TypeHelper;
import com.dorvedex.android.widget.GridItemDecoration;
import com.dorvedex.android.widget.MasterOrderBackPopup;
import com.dorvedex.android.widget.dialog.CancelOrderDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 师傅任务
 */

public class ServiceMasterFragment extends LazyBaseFragments {


    @BindView(R.id.rvMasterOrderList)
    RecyclerView rvMasterOrderList;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based page index sent with each list request; reset to 1 before a full reload and
     * incremented by load-more.
     */
    private int page = 1;
    /**
     * Tab index read from the arguments; it is also passed to the adapter as text.
     */
    private int position;//当前位置
    private MasterOrderAdapter masterOrderAdapter;
    /**
     * Rows parsed from the latest list response, before they are set into or appended to the
     * adapter.
     */
    private List<MasterOrderBean> masterOrderBeans;
    /**
     * Set only by the cancel dialog's setPositionDes and read by sendCancel as the remark.
     */
    private String cancelReason;
    /**
     * Status filter sent as the status field; it stays empty if the tab index is outside 0 to 3.
     */
    private String type = "";
    /**
     * Date range sent with every list request; empty until setRefreshWithDate stores values, which
     * then persist across reloads.
     */
    private String startTime = "";
    private String endTime = "";


    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_servicemaster, null);
    }

    @Override
    public void initView() {


        // getInt returns 0 when the key is absent, so a missing argument acts like the first tab;
        // indexes 0 to 3 map to codes 1 to 4, e.g. tab 2 sends status 3.
        position = getArguments().getInt("position");
        if (position == 0) {
            type = "1";
        } else if (position == 1) {
            type = "2";
        } else if (position == 2) {
            type = "3";
        } else if (position == 3) {
            type = "4";
        }

        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(getContext())
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvMasterOrderList.addItemDecoration(itemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvMasterOrderList.setLayoutManager(layoutManager);

        // The adapter gets the row layout and the tab index as a string.
        masterOrderAdapter = new MasterOrderAdapter(R.layout.item_wxsf_list, position + "");
        rvMasterOrderList.setAdapter(masterOrderAdapter);
        masterOrderAdapter.setEnableLoadMore(true);
        // One listener serves every row button; its position parameter is the tapped row's adapter
        // index and shadows the tab-index field inside this block.
        masterOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                MasterOrderBean masterOrderBean = masterOrderAdapter.getData().get(position);
                int orderId = masterOrderBean.getId();
                String mobile = masterOrderBean.getMobile();
                switch (view.getId()) {
                    // Passes the order id as an int extra named data.
                    case R.id.btnPjzx:
                        Intent intent1 = new Intent(getActivity(), FittingCenterActivity.class);
                        intent1.putExtra("data", orderId);
                        startActivity(intent1);
                        break;
                    case R.id.imageCall:
                        callPhone(mobile);
                        break;
                    // Anchors a drop-down at the tapped view, offset by -180 and 20; findViewById
                    // on the view's own id returns the view itself. The submit callback receives
                    // the index of the chosen entry.
                    case R.id.imageFpdd:
                        new MasterOrderBackPopup(getActivity(), new MasterOrderBackPopup.OnInputCallback() {
                            @Override
                            public void submit(int position) {
                                // Entry 0 opens SeeMasterActivity for this order with the id as a
                                // string; any other entry opens the cancel dialog.
                                if (position == 0) {
                                    Intent intent = new Intent(getActivity(), SeeMasterActivity.class);
                                    intent.putExtra("shareOrder", "1");
                                    intent.putExtra("rId", orderId + "");
                                    startActivity(intent);
                                } else {
                                    // Cleared before the dialog opens so a reason from an earlier
                                    // dialog cannot be submitted.
                                    cancelReason = null;
                                    CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(getActivity()
                                            , 0);
                                    cancelOrderDialog.show();
                                    cancelOrderDialog.setCancelListener(new CancelOrderDialog.CancelListener() {
                                        @Override
                                        public void setPositionDes(String des) {
                                            cancelReason = des;
                                        }

                                        @Override
                                        public void finish() {
                                            // The dialog stays open until a reason is picked;
                                            // sendCancel repeats the check before posting.
                                            if (TypeHelper.isNullOrEmpty(cancelReason)) {
                                                showToast("请选择原因");
                                                return;
                                            }
                                            sendCancel(orderId + "");
                                            // The dialog closes right after the request starts;
                                            // the result arrives later in sendCancel's callback.
                                            cancelOrderDialog.dismiss();

                                        }

                                        @Override
                                        public void close() {
                                            cancelOrderDialog.dismiss();

                                        }
                                    });
                                }
                            }
                        }).showAsDropDown(view.findViewById(view.getId()), -180, 20);
                        break;
                    case R.id.btnStartService:
                        //开始服务

                        sendStartService(orderId);
                        break;
                    // Both after-sale launches use request code 100, which onActivityResult treats
                    // the same; they differ only in the name extra.
                    case R.id.btnZdsh:
                        Intent intent = new Intent(getActivity(), AfterSaleActivity.class);
                        intent.putExtra("name", "sh");
                        intent.putExtra("data", orderId);
                        startActivityForResult(intent, 100);
                        break;
                    case R.id.imageLocation:
                        //定位
                        openGaoDeMap(masterOrderBean.getHousing_estate(), masterOrderBean.getLatitude(), masterOrderBean.getLongitude());

                        break;
                    case R.id.btnTxgd:
                        Intent intent2 = new Intent(getActivity(), AfterSaleActivity.class);
                        intent2.putExtra("name", "tjgd");
                        intent2.putExtra("data", orderId);
                        startActivityForResult(intent2, 100);
                        break;
                }
            }
        });
        // Pull-to-refresh restarts at page 1, so getList replaces the adapter data instead of
        // appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        // The page is bumped before the request: after page 1 the next call sends page 2 with
        // per_page 10, and its rows are appended.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList();


            }
        });
        // First fetch, using page 1 from the field's initial value.
        getList();
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    /**
     * 回退订单
     *
     * @param r_id
     */
    private void sendCancel(String r_id) {
        // Guard repeated here so a blank reason never reaches the server, whatever the caller
        // checked.
        if (StringUtils.isEmpty(cancelReason)) {
            showToast("请选择回退理由");
            return;
        }
        Map map = new HashMap();
        map.put("r_id", r_id + "");
        map.put("remark", cancelReason + "");
        OKHttpHelper okHttpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String response) {
                LogUtils.i("code30", response + "--------------" + "订单回退" + "-----------------");
                try {
                    AjaxResult result = JSONObject.parseObject(response, AjaxResult.class);
                    // Code 1 is treated as success here and in the other handlers. On success the
                    // list reloads with the current page value; otherwise the server message is
                    // shown. Any parse exception shows a generic failure toast.
                    if (result.getCode() == 1) {
                        toast("回退成功");
                        getList();
                    } else {
                        toast(result.getMsg());
                    }
                } catch (Exception e) {
                    toast("回退失败");
                }
            }
        };
        okHttpHelper.executeForm(getActivity(), "https://api.service.example/api/Work/WorkOrderBack", map);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, replacing any pages appended by load-more.
        page = 1;
        getList();
    }

    /**
     * 开始服务
     *
     * @param r_id
     */
    private void sendStartService(int r_id) {
        // The only form field is the order id as a string.
        Map map = new HashMap();
        map.put("r_id", r_id + "");
        OKHttpHelper okHttpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String response) {
                LogUtils.i("code30", response + "--------------" + "开始服务" + "-----------------");
                try {
                    AjaxResult result = JSONObject.parseObject(response, AjaxResult.class);
                    // On success the host, cast to ServiceMasterActivity, switches to page 1. A
                    // failed cast or parse lands in the empty catch and shows nothing.
                    if (result.getCode() == 1) {
                        ((ServiceMasterActivity)getActivity()).setSelectPage(1);
                        showToast(result.getMsg());
                    } else {
                        showToast(result.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        };
        okHttpHelper.executeForm(getActivity(), "https://api.service.example/api/Repair/RepairService", map);
    }

    /**
     * 获取列表
     */

    private void getList() {
        // All values are sent as strings, and per_page is fixed at 10.
        Map map = new HashMap();
        map.put("status", type + "");
        map.put("starttime", startTime + "");
        map.put("endtime", endTime + "");
        map.put("page", page + "");
        map.put("per_page", "10");

        OKHttpHelper okHttpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String response) {
                LogUtils.i("code30", response + "----------------" + "任务列表" + "-----------------");
                try {
                    AjaxResult result = JSONObject.parseObject(response, AjaxResult.class);
                    if (result.getCode() == 1) {
                        Object data = result.getData();
                        masterOrderBeans = JSONObject.parseArray(JSON.toJSONString(data), MasterOrderBean.class);
                        // Only an empty first page shows the empty view; an empty later page
                        // leaves the list visible.
                        if (page == 1 && masterOrderBeans.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                        // Page 1 replaces the adapter data and ends the refresh animation; later
                        // pages append and end the load-more animation.
                        if (page == 1) {
                            masterOrderAdapter.setNewData(masterOrderBeans);
                            refreshLayout.finishRefresh();
                        } else {
                            masterOrderAdapter.addData(masterOrderBeans);
                            refreshLayout.finishLoadMore();
                        }

                    } else {
                        showToast(result.getMsg());
                    }
                } catch (Exception e) {
                    // Both animations are stopped because it is unknown which one started. The
                    // null check skips this once unbind has cleared the views.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showToast("加载失败");
                    }
                }
            }
        };
        okHttpHelper.executeForm(getActivity(), "https://api.service.example/api/Repair/RepairDivisionList", map);
    }


    /**
     * 定位
     *
     * @param str
     * @param latitude
     * @param longitude
     */
    private void openGaoDeMap(String str, String latitude, String longitude) {
        try {
            // Builds a navigation intent from a URI string with the place name and coordinates
            // concatenated as given; a malformed URI is only logged.
            startActivity(Intent.getIntent("androidamap://navi?sourceApplication=sampleapp&poiname=" + str + "&lat=" + latitude + "&lon=" + longitude + "&dev=0&style=2"));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with request code 100, from either after-sale screen, switches
        // the host activity to page 3.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                ((ServiceMasterActivity) getActivity()).setSelectPage(3);
            }

        }

    }

    //筛选刷新
    public void setRefreshWithDate(String startTime, String endTime) {
        // The dates are kept for all later reloads, and the page reset makes the filtered list
        // replace the current one.
        this.startTime = startTime;
        this.endTime = endTime;
        page = 1;
        getList();

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming the visible tab reloads page 1, so switching tabs shows fresh data.
        if (isVisibleToUser){
            page = 1;
            getList();
        }
    }
}
