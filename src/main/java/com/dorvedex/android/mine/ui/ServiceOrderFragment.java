/*
 * Shows one tab of a user's service orders, loads them from the server in pages of ten, and opens
 * a payment, activation, repair, details, evaluation or address screen based on each order's type
 * and state. The "position" argument picks the order type sent to the server. Only tab 0 shows the
 * sort row, and its three labels switch the dai_type filter and reload. Every load goes through
 * getServiceOrderList: refresh, sort taps and onResume first reset page to 1 and replace the list,
 * while load-more raises page and appends, and finishListLoadFailed rolls page back on failure. A
 * separate request, creatCodeImg, fetches a voucher and shows it in a QR code dialog.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.LazyBaseFragments;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.housewarranty.ui.RepairActivity;
import com.dorvedex.android.mine.adapter.ServiceOrderAdapter;
import com.dorvedex.android.mine.bean.ServiceOrderBean;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.GridItemDecoration;
import com.dorvedex.android.widget.dialog.QRCodeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOrderFragment extends LazyBaseFragments {

    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.rvServiceOrder)
    RecyclerView rvServiceOrder;
    @BindView(R.id.textDfk)
    TextView textDfk;
    @BindView(R.id.textDxf)
    TextView textDxf;
    @BindView(R.id.textDfdd)
    TextView textDfdd;
    @BindView(R.id.layoutSort)
    LinearLayout layoutSort;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Filled from the latest voucher response in creatCodeImg and passed straight to the QR code
     * dialog.
     */
    private String images;
    private String code;

    private ServiceOrderAdapter orderAdapter;
    /**
     * Holds only the page most recently fetched; the adapter keeps the accumulated list.
     */
    private List<ServiceOrderBean> orderBeans;

    /**
     * Tab index read from the fragment arguments; it chooses type and whether dai_type is sent.
     */
    private int position;
    /**
     * Replaced with "0" to "3" for positions 0 to 3; any other position keeps this default and
     * sends it as the type.
     */
    private String type = "nopay";
    /**
     * Sub-filter for tab 0 only; it is also forwarded as the "dai_type" extra when a row on any
     * tab is tapped.
     */
    private String dai_type = "0";
    /**
     * Page numbers start at 1, and page 1 means the adapter's data is replaced rather than
     * appended to.
     */
    private int page = 1;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent container, so the root view gets no layout params from a
        // parent at this point.
        return inflater.inflate(R.layout.fragment_serviceorder, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method from the inflated view; those
        // fields are null until this runs.
        ButterKnife.bind(this, view);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Bundle.getInt returns 0 for a missing key, so a fragment created without "position"
        // behaves as the first tab.
        position = getArguments().getInt("position");
        // The tab index maps one-to-one onto the type string, for example position 2 sends type
        // "2".
        if (position == 0) {
            type = "0";
        } else if (position == 1) {
            type = "1";
        } else if (position == 2) {
            type = "2";
        } else if (position == 3) {
            type = "3";
        }

        // Tab 0 starts with the first sort label highlighted and dai_type "0", and issues its own
        // request here in addition to the one made after the adapter is set.
        if (position == 0) {
            layoutSort.setVisibility(View.VISIBLE);
            dai_type = "0";
            textDfk.setTextColor(getResources().getColor(R.color.black_333333));
            textDxf.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textDfdd.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            getServiceOrderList();
        } else {
            layoutSort.setVisibility(View.GONE);
        }

        // Spaces rows with the def_margin_16 dimension in the gray_F8F8F8 colour and draws no
        // divider after the last row.
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(getContext())
                .setHorizontalSpan(R.dimen.def_margin_16)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvServiceOrder.addItemDecoration(itemDecoration);
        orderAdapter = new ServiceOrderAdapter(R.layout.item_serviceorder);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvServiceOrder.setLayoutManager(layoutManager);
        rvServiceOrder.setAdapter(orderAdapter);
        getServiceOrderList();
        // Handles the two buttons inside a row; the action depends on the clicked button's id
        // together with the order's type, dai_type, is_active and status.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceOrderBean orderBean = orderAdapter.getData().get(position);
                // Reads the first order item for every button click; an empty item list makes
                // get(0) throw before the switch is reached, although only the evaluation branch
                // uses it.
                ServiceOrderBean.ServiceEvaGoods bean = orderBean.getShopro_order_item().get(0);
                String type = orderBean.getType();
                String dai_type = orderBean.getDai_type();
                int is_active = orderBean.getIs_active();
                int status = orderBean.getStatus();
                String order_sn = orderBean.getOrder_sn();
                String goods_price = orderBean.getGoods_price();
                int goods_id = orderBean.getGoods_id();
                int order_id = orderBean.getOrder_id();
                // For example, type "1" with is_active 0 opens ActivationOrderActivity with the
                // goods id, the order id and isckqy "0", while is_active 1 opens RepairActivity
                // with no extras.
                switch (view.getId()) {
                    case R.id.btnServicePay://去支付
                        // All three dai_type values open PayTypeActivity with the same order
                        // number and price; any other value does nothing.
                        if (type.equals("0")) {//代付
                            if (dai_type.equals("0")) {//待付款
                                Intent intent = new Intent(getActivity(), PayTypeActivity.class);
                                intent.putExtra("orderSn", order_sn);
                                intent.putExtra("price", goods_price);
                                startActivity(intent);
                            } else if (dai_type.equals("1")) {//待续费
                                Intent intent = new Intent(getActivity(), PayTypeActivity.class);
                                intent.putExtra("orderSn", order_sn);
                                intent.putExtra("price", goods_price);
                                startActivity(intent);
                            } else if (dai_type.equals("2")) {//待付定金
                                Intent intent = new Intent(getActivity(), PayTypeActivity.class);
                                intent.putExtra("orderSn", order_sn);
                                intent.putExtra("price", goods_price);
                                startActivity(intent);
                            }
                        } else if (type.equals("1")) {//待激活
                            if (is_active == 0) {//待激活
                                Intent intent = new Intent(getActivity(), ActivationOrderActivity.class);
                                intent.putExtra("id", goods_id);
                                intent.putExtra("orderid", order_id);
                                intent.putExtra("isckqy", "0");
                                startActivity(intent);
                            } else if (is_active == 1) {//使用中更改按钮为报修
                                startActivity(new Intent(getActivity(), RepairActivity.class));
                            }
                        } else if (type.equals("2")) {//待服务
                            // Status 2 opens activation with isckqy "1" and no order id; status 3
                            // opens the details screen in "cuidan" mode; any other status does
                            // nothing.
                            if (status == 2) {//待服务未安排
                                Intent intent = new Intent(getActivity(), ActivationOrderActivity.class);
                                intent.putExtra("id", goods_id);
                                intent.putExtra("isckqy", "1");
                                startActivity(intent);
                            } else if (status == 3) {
                                Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                                intent.putExtra("orderid", order_id);
                                intent.putExtra("data", "cuidan");
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        } else if (type.equals("3")) {//待评价
                            // The goods id sent here comes from the first order item, not from the
                            // order's own goods_id field.
                            Intent intent = new Intent(getActivity(), EvaluationActivity.class);
                            intent.putExtra("image", orderBean.getGoods_image());
                            intent.putExtra("title", orderBean.getGoods_title());
                            intent.putExtra("des", orderBean.getSubtitle());
                            intent.putExtra("orderId", order_id);
                            intent.putExtra("goodsId", bean.getId());
                            startActivity(intent);
                        }
                        break;
                    // Only type "0" with dai_type "0" or "2" (address edit) and type "1" (voucher)
                    // act on this button; every other combination does nothing.
                    case R.id.btnServiceEdit://修改地址或生成电子凭证
                        if (type.equals("0")) {//代付
                            if (dai_type.equals("0") || dai_type.equals("2")) {//待付款或待付定金，修改服务地址
                                Intent intent = new Intent(getContext(), EditAddressActivity.class);
                                // The order id goes out as a String here, while the other screens
                                // receive it as an int extra.
                                intent.putExtra("orderId", order_id + "");
                                intent.putExtra("isRepair", "1");
                                startActivity(intent);
                            }
                        } else if (type.equals("1")) {//待激活
                            creatCodeImg(order_id);
                        }
                        break;
                }
            }
        });

        // A row tap always opens ServiceOrderDetailsActivity, and the "data" extra names the
        // order's state, for example type "0" with dai_type "1" sends "dxf", and type "3" sends
        // "pj".
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceOrderBean bean = orderAdapter.getData().get(position);
                String type = bean.getType();
                String dai_type = bean.getDai_type();
                int is_active = bean.getIs_active();
                int status = bean.getStatus();
                bean.getOrder_sn();
                bean.getGoods_price();
                bean.getGoods_id();
                int order_id = bean.getOrder_id();
                if (type.equals("0")) {//代付
                    if (dai_type.equals("0")) {//待付款
                        Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                        intent.putExtra("orderid", order_id);
                        intent.putExtra("data", "dfk");
                        intent.putExtra("type", type);
                        // Sends the fragment's current sort filter, not the tapped order's own
                        // dai_type.
                        intent.putExtra("dai_type", ServiceOrderFragment.this.dai_type);
                        startActivity(intent);
                    } else if (dai_type.equals("1")) {//待续费
                        Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                        intent.putExtra("orderid", order_id);
                        intent.putExtra("data", "dxf");
                        intent.putExtra("type", type);
                        intent.putExtra("dai_type", ServiceOrderFragment.this.dai_type);
                        startActivity(intent);
                    } else if (dai_type.equals("2")) {//待付定金
                        Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                        intent.putExtra("orderid", order_id);
                        intent.putExtra("data", "df");
                        intent.putExtra("type", type);
                        intent.putExtra("dai_type", ServiceOrderFragment.this.dai_type);
                        startActivity(intent);
                    }
                } else if (type.equals("1")) {//待激活
                    if (is_active == 0) {//待激活
                        Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                        intent.putExtra("orderid", order_id);
                        intent.putExtra("data", "jh");
                        intent.putExtra("type", type);
                        startActivity(intent);
                    } else if (is_active == 1) {//使用中
                        Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                        intent.putExtra("orderid", order_id);
                        intent.putExtra("data", "sy");
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                } else if (type.equals("2")) {//待服务
                    if (status == 2) {//待服务未安排
                        Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                        intent.putExtra("orderid", order_id);
                        intent.putExtra("data", "ckqy");
                        intent.putExtra("type", type);
                        startActivity(intent);
                    } else if (status == 3) {
                        Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                        intent.putExtra("orderid", order_id);
                        intent.putExtra("data", "cuidan");
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                } else if (type.equals("3")) {//待评价
                    Intent intent = new Intent(getActivity(), ServiceOrderDetailsActivity.class);
                    intent.putExtra("orderid", order_id);
                    intent.putExtra("data", "pj");
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from the first page, so the response replaces the
                // adapter's data.
                page = 1;
                getServiceOrderList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if the request fails,
                // finishListLoadFailed lowers it again so the next load-more asks for the same
                // page.
                page++;
                getServiceOrderList();
            }
        });

    }

    /**
     * Posts the order id as a form, then on code 1 reads "images" and "code" from the response
     * data and shows them in a QR code dialog. Any other code shows the server's message, and a
     * parse failure shows a fixed toast.
     */
    private void creatCodeImg(int order_id) {
        showLoading("正在生成电子凭证...");
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String json) {
                // The loading indicator is hidden before parsing, so it closes on success, on a
                // server error and on a parse error alike.
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(json, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // Passes the data through a JSON string to get a JSONObject whatever type
                        // getData returns.
                        String data = JSONObject.toJSONString(ajaxResult.getData());
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        images = jsonObject.getString("images");
                        code = jsonObject.getString("code");

                        QRCodeDialog qrCodeDialog = new QRCodeDialog(getContext(), images, code);
                        qrCodeDialog.show();
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("生成电子凭证失败");
                }
            }
        }.executeForm(getActivity(), "https://api.example/api/store/voucher", map);
    }

    @OnClick({R.id.textDfk, R.id.textDxf, R.id.textDfdd})
    public void onViewClicked(View view) {
        // Every sort tap restarts at page 1, so the response replaces the list shown under the
        // previous filter.
        page = 1;
        switch (view.getId()) {
            case R.id.textDfk://待付款
                dai_type = "0";
                // The chosen label turns black_333333 and the other two turn gray_aaaaaa; the same
                // pattern repeats in each case.
                textDfk.setTextColor(getResources().getColor(R.color.black_333333));
                textDxf.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                textDfdd.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                getServiceOrderList();
                break;
            case R.id.textDxf://待续费
                dai_type = "1";
                textDfk.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                textDxf.setTextColor(getResources().getColor(R.color.black_333333));
                textDfdd.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                getServiceOrderList();
                break;
            case R.id.textDfdd://待付定金
                dai_type = "2";
                textDfk.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                textDxf.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
                textDfdd.setTextColor(getResources().getColor(R.color.black_333333));
                getServiceOrderList();
                break;
        }
    }

    /**
     * Reads type, dai_type and page when the request is built. For example, on tab 0 after tapping
     * the second sort label and one load-more, it sends type "0", dai_type "1", page "2", per_page
     * "10".
     */
    private void getServiceOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        if (position == 0) {
            map.put("dai_type", dai_type);
        }
        map.put("page", page + "");
        map.put("per_page", "10");
        new OKHttpHelper() {
            @Override
            public void onResult(String json) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(json, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        String data = JSONObject.toJSONString(ajaxResult.getData());
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        JSONArray rows = jsonObject.getJSONArray("data");
                        String data1 = JSONObject.toJSONString(rows);
                        orderBeans = JSONObject.parseArray(data1, ServiceOrderBean.class);
                        // The empty view appears only when page 1 comes back empty; an empty later
                        // page leaves the existing list visible.
                        if (page == 1 && orderBeans.size() <= 0) {
                            rvServiceOrder.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            rvServiceOrder.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                        // The page number decides both how the data is merged and which refresh
                        // indicator is stopped.
                        if (page == 1) {
                            orderAdapter.setNewData(orderBeans);
                            refreshLayout.finishRefresh();
                        } else {
                            orderAdapter.addData(orderBeans);
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        // A non-success code still stops the spinner and undoes the page increment
                        // before the server message is shown.
                        finishListLoadFailed();
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    // Parse or UI errors stop the spinner and roll back the page without showing a
                    // message.
                    finishListLoadFailed();
                }
            }
        }.executeForm(getActivity(), "https://api.example/api/order/serviceList", map);
    }

    private void finishListLoadFailed() {
        // For example, a failed request for page 3 sets page back to 2 and ends the load-more
        // animation, and a failed page 1 only ends the refresh.
        if (page > 1) {
            page--;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page every time the fragment resumes, so the list is fetched again
        // after returning from any screen opened here.
        page = 1;
        getServiceOrderList();
    }
}
