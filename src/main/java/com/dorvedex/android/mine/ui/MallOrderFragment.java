/*
 * Shows one tab of the user's mall orders. initData maps the tab index to an order type, sets up
 * the list with its refresh and load-more handlers, then fetches the first page. getOrderList
 * posts the type, page and page size, then either replaces the adapter's data for page 1 or
 * appends to it, switching between the list and an empty view. Row buttons act on the row's own
 * status text and its first item, opening other screens or posting a receipt confirmation or a
 * reminder. The page counter is shared by every fetch path, including the ones triggered by
 * becoming visible or resuming.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.LazyBaseFragments;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.OrderAdapter;
import com.dorvedex.android.mine.bean.OrderBean;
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

public class MallOrderFragment extends LazyBaseFragments  {
    private int position;
    /**
     * Order type sent to the server; it stays "nopay" when the tab index falls outside 0 to 3.
     */
    private String type = "nopay";
    @BindView(R.id.rvMallOrder)
    RecyclerView rvMallOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    private OrderAdapter orderAdapter;
    private long timecurrentTimeMillis;

    @Override
    public void initView() {

    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_mallorder, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The annotated fields stay null until this binding runs, so any code that touches
        // rvMallOrder, refreshLayout or emptyView must run after it.
        ButterKnife.bind(this, view);
        timecurrentTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void initData() {
        // Tab index set by MallOrderActivity, for example 1 selects type "nosend".
        position = getArguments().getInt("position");
        if (position == 0) {
            type = "nopay";
        } else if (position == 1) {
            type = "nosend";
        } else if (position == 2) {
            type = "noget";
        } else if (position == 3) {
            type = "nocomment";
        }

        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(getContext())
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvMallOrder.addItemDecoration(gridItemDecoration);
        orderAdapter = new OrderAdapter(R.layout.item_mallorder);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMallOrder.setLayoutManager(linearLayoutManager);
        rvMallOrder.setAdapter(orderAdapter);
        // Both buttons branch on the row's status text rather than on this tab's type, so each row
        // behaves according to its own status. Every branch uses only the first item of the order
        // through get(0), which needs a non-empty item list.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrderBean> list = adapter.getData();
                OrderBean orderBean = list.get(position);
                String status_name = list.get(position).getStatus_name();
                String payFee = list.get(position).getPay_fee();
                OrderBean.ItemDetails et = list.get(position).getItem().get(0);
                switch (view.getId()) {
                    // Edits the address for an unpaid order (order id passed as a string, isRepair
                    // "1"), shows logistics for an order awaiting receipt, opens ThGoodsActivity
                    // for orders awaiting or done with review, and opens RefundActivity for an
                    // order awaiting shipment. Any other status does nothing.
                    case R.id.btnEdit:
                        if (status_name.equals("待付款")) {
                            Intent intent = new Intent(getContext(), EditAddressActivity.class);
                            intent.putExtra("orderId",""+et.getOrder_id());
                            intent.putExtra("isRepair","1");
                            startActivity(intent);
                        }else if (status_name.equals("待收货")) {
                            Intent intent = new Intent(getContext(), ViewLogisticsActivity.class);
                            intent.putExtra("orderId",et.getOrder_id());
                            intent.putExtra("itemId",et.getId());
                            startActivity(intent);
                        }else if (status_name.equals("待评价")||status_name.equals("已评价")) {
                            Intent intent = new Intent(getContext(), ThGoodsActivity.class);
                            intent.putExtra("image",et.getGoods_image());
                            intent.putExtra("title",et.getGoods_title());
                            intent.putExtra("des",et.getGoods_sku_text());
                            intent.putExtra("orderId",et.getOrder_id());
                            intent.putExtra("goodsId",et.getId());
                            // This screen receives the row's pay_fee, while the refund and
                            // evaluation screens receive total_fee.
                            intent.putExtra("payFee",payFee);
                            startActivity(intent);

                        }else if (status_name.equals("待发货")) {
                            //申请退款
                            Intent intent = new Intent(getContext(), RefundActivity.class);
                            intent.putExtra("orderId",et.getOrder_id());
                            intent.putExtra("goodsId",et.getId());
                            intent.putExtra("image",et.getGoods_image());
                            intent.putExtra("title",et.getGoods_title());
                            intent.putExtra("des",et.getGoods_sku_text());
                            intent.putExtra("payFee",orderBean.getTotal_fee());
                            startActivity(intent);
                        }
                        break;
                    // Pays an unpaid order using its order_sn and total fee, confirms receipt,
                    // opens EvaluationActivity for review, or sends a shipping reminder. Any other
                    // status does nothing.
                    case R.id.btnPay:
                        if (status_name.equals("待付款")) {
                            Intent intent = new Intent(getContext(), PayTypeActivity.class);
                            intent.putExtra("orderSn", orderBean.getOrder_sn());
                            intent.putExtra("price", orderBean.getTotal_fee());
                            startActivity(intent);

                        }else if (status_name.equals("待收货")) {
                            sendReceiptRequest(et.getOrder_id(),et.getId());
                        }else if (status_name.equals("待评价")||status_name.equals("已评价")) {
                            Intent intent = new Intent(getContext(), EvaluationActivity.class);
                            intent.putExtra("image",et.getGoods_image());
                            intent.putExtra("title",et.getGoods_title());
                            intent.putExtra("des",et.getGoods_sku_text());
                            intent.putExtra("orderId",et.getOrder_id());
                            intent.putExtra("goodsId",et.getId());
                            intent.putExtra("payFee",orderBean.getTotal_fee());
                            startActivity(intent);
                        }else if (status_name.equals("待发货")) {
                            // sendCd shows the success toast once the server accepts the reminder,
                            // and shows the server's own message as well.
                            sendCd(et.getOrder_id());
                            //提醒发货
                        }
                        break;
                }
            }
        });
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean orderBean = orderAdapter.getData().get(position);
                // The detail screen receives the order id and this tab's type, not the row's
                // status text.
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                intent.putExtra("orderId", orderBean.getId());
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getOrderList replace the list instead of appending to
                // it.
                page = 1;
                getOrderList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter advances before the fetch, so the reply for this page is appended.
                page++;
                getOrderList();
            }
        });
        getOrderList();
    }

    /**
     * Posts the order id as "id" and shows the message from the reply, preceded by a success toast
     * when its code is 1. A reply that fails to parse
     * is dropped without any feedback.
     */
    private void sendCd(int id) {
        Map<String, String> mapForm = new HashMap<>();
        mapForm.put("id", "" + id);
        OKHttpHelper httpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String s) {
                try {
                    AjaxResult result = JSONObject.parseObject(s, AjaxResult.class);
                    if (result.getCode() == 1) {
                        showToast("提醒成功");
                    }
                    showToast(result.getMsg());



                } catch (Exception e) {

                }
            }
        };
        httpHelper.executeForm(getActivity(), "https://shop.example/api/order/serviceReminders", mapForm);
    }

    /**
     * Next page to request, 1-based. Refresh, load-more, resume and visibility fetches all share
     * this counter.
     */
    private int page = 1;

    /**
     * Requests 10 orders for the current type and page, for example type=noget, per_page=10,
     * page=3. The reply is handled only when its code is 1. Any other code or a parse error leaves
     * the list untouched, ends the refresh or load-more indicator as failed and steps a load-more
     * page back.
     */
    private void getOrderList() {
        Map<String, String> mapForm = new HashMap<>();
        mapForm.put("type", type);
        mapForm.put("per_page", "10");
        mapForm.put("page", page + "");
        OKHttpHelper httpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String s) {
                try {
                    AjaxResult result = JSONObject.parseObject(s, AjaxResult.class);
                    if (result.getCode() == 1) {
                        // result.getData() is an object whose "data" field holds the order array.
                        // It is serialized and reparsed in order to reach that array as OrderBean
                        // objects.
                        String json1 = JSON.toJSONString(result.getData());
                        String json2 = JSON.toJSONString(JSONObject.parseObject(json1));
                        JSONArray jsonArray = JSONObject.parseObject(json2).getJSONArray("data");
                        List<OrderBean> jsonArrays = JSONObject.parseArray(JSON.toJSONString(jsonArray), OrderBean.class);
                        // The empty view replaces the list only when page 1 comes back empty; an
                        // empty later page leaves the list showing.
                        if (page == 1 && jsonArrays.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                        // page is read when the reply arrives, not when the request was sent, so
                        // any change made in between decides whether the data is replaced or
                        // appended.
                        if (page == 1) {
                            orderAdapter.setNewData(jsonArrays);
                            refreshLayout.finishRefresh();
                        } else {
                            orderAdapter.addData(jsonArrays);
                            refreshLayout.finishLoadMore();
                        }

                    } else {
                        onOrderListFailed();
                        showToast(result.getMsg());
                    }

                } catch (Exception e) {
                    onOrderListFailed();
                }
            }
        };
        httpHelper.executeForm(getActivity(), "https://shop.example/api/order/index", mapForm);
    }

    private void onOrderListFailed() {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            page--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refetches from page 1 every time the tab becomes visible. The null check
        // covers calls that arrive before initData has created the adapter.
        if (isVisibleToUser) {
            page = 1;
            getOrderList();
            if (orderAdapter != null) {
                orderAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every return to this screen, so status changes made on other screens
        // appear, starting again from page 1.
        page = 1;
        getOrderList();
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Confirms receipt of one order item by posting the order id and item id. On code 1 it reloads
     * the list and asks the host to show index 3; otherwise it shows the server's message. The
     * cast requires the host activity to be a MallOrderActivity.
     */
    private void sendReceiptRequest(int id, int order_item_id) {
        Map<String, String> mapForm = new HashMap<>();
        mapForm.put("id", "" + id);
        mapForm.put("order_item_id", "" + order_item_id);
        OKHttpHelper httpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String s) {
                LogUtils.i("code35", s+"------------querenshouhuo--------------");
                try {
                    AjaxResult result = JSONObject.parseObject(s, AjaxResult.class);
                    if (result.getCode()==1){
                        showToast(result.getMsg());
                        page = 1;
                        getOrderList();
                        ((MallOrderActivity)getActivity()).setSelectPage(3);

                    }else {
                        showToast(result.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        };
        httpHelper.executeForm(getActivity(), "https://shop.example/api/order/confirm", mapForm);

    }
}
