/*
 * Lists the user's coupons under five filter tabs. qtype holds the selected tab as "0" to "4". A
 * tab tap sets qtype, calls changeStatus to recolour the tabs, and calls getAllCard to reload.
 * getAllCard turns qtype into request parameters and refills the shared list behind the adapter.
 * Pull-to-refresh reloads with the current qtype, and initView needs the views that onViewCreated
 * binds.
 */
package com.dorvedex.android.mine.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.LazyBaseFragments;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.CardListAdapter;
import com.dorvedex.android.mine.bean.CardDetailsBean;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponFragment extends LazyBaseFragments {

    @BindView(R.id.rvCardList)
    RecyclerView rvCardList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.textAll)
    TextView textAll;
    @BindView(R.id.textDhq)
    TextView textDhq;
    @BindView(R.id.textDjq)
    TextView textDjq;
    @BindView(R.id.textMjq)
    TextView textMjq;
    @BindView(R.id.textZkq)
    TextView textZkq;
    /**
     * detailsBeans holds the last parsed response. list is the adapter's backing list, which is
     * cleared and refilled on each load.
     */
    private List<CardDetailsBean> detailsBeans;
    private List<CardDetailsBean> list;
    private CardListAdapter cardListAdapter;
    /**
     * Selected tab code; "0" is the first tab, which sends only type=1 with no type_name.
     */
    private String qtype = "0";
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, so the layout's root layout parameters are not applied from a
        // container.
        return inflater.inflate(R.layout.fragment_coupon, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here against the inflated view, so the annotated fields are null before
        // this point.
        ButterKnife.bind(this, view);
    }

    /**
     * changeStatus runs first so the tab for the current qtype is highlighted before any data
     * arrives.
     */
    public void initView() {
        changeStatus();
        list = new ArrayList<>();
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(getContext())
                .setHorizontalSpan(R.dimen.def_padding_16)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        rvCardList.addItemDecoration(itemDecoration);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCardList.setLayoutManager(manager);
        // The adapter is built with list, and the same list instance is handed back through
        // setNewData after each load.
        cardListAdapter = new CardListAdapter(list);
        rvCardList.setAdapter(cardListAdapter);
        // Refresh reuses whatever qtype is selected, so it reloads the current tab.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAllCard();
            }
        });
        getAllCard();
    }

    public void initData() {

    }

    /**
     * Each tab sets its code, recolours the tabs and reloads. For example, tapping textMjq sets
     * qtype to "3", and the request then carries type_name=rebate.
     */
    @OnClick({R.id.textAll, R.id.textDhq, R.id.textDjq, R.id.textMjq, R.id.textZkq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textAll:
                qtype = "0";
                changeStatus();
                getAllCard();
                break;
            case R.id.textDhq:
                qtype = "1";
                changeStatus();
                getAllCard();
                break;
            case R.id.textDjq:
                qtype = "2";
                changeStatus();
                getAllCard();
                break;
            case R.id.textMjq:
                qtype = "3";
                changeStatus();
                getAllCard();
                break;
            case R.id.textZkq:
                qtype = "4";
                changeStatus();
                getAllCard();
                break;
        }
    }

    private void getAllCard() {
        // The loading indicator is closed by hideLoading, which is the first call in the response
        // callback.
        showLoading("正在加载");
        Map<String, String> map = new HashMap<>();
        // Every tab sends type=1. Codes "1" to "4" add type_name exchange, cash, rebate or
        // discount in that order; any other qtype would send an empty map.
        if(qtype.equals("0")){
            map.put("type","1");
        }else if(qtype.equals("1")){
            map.put("type","1");
            map.put("type_name","exchange");
        }else if(qtype.equals("2")){
            map.put("type","1");
            map.put("type_name","cash");
        }else if(qtype.equals("3")){
            map.put("type","1");
            map.put("type_name","rebate");
        }else if(qtype.equals("4")){
            map.put("type","1");
            map.put("type_name","discount");
        }
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                // hideLoading comes before parsing, so the indicator closes even when parsing
                // throws.
                hideLoading();
                LogUtils.i("code30", result + "------------------卡券列表---------------------");
                try {
                    AjaxResult dataResults = JSONObject.parseObject(result, AjaxResult.class);
                    if (dataResults.getCode() == 1) {
                        Object o = dataResults.getData();
                        // getData returns an Object, so it is serialised and parsed again into a
                        // CardDetailsBean list.
                        detailsBeans = JSONObject.parseArray(JSON.toJSONString(o), CardDetailsBean.class);
                        // An empty result shows emptyView, but list is still cleared below, so
                        // coupons from the previous tab do not stay on screen.
                        if (detailsBeans.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        // list is refilled in place, so the adapter and this fragment keep sharing
                        // the same list object.
                        list.clear();
                        list.addAll(detailsBeans);
                        cardListAdapter.setNewData(list);
                        // The refresh animation is stopped on this code-1 path.
                        refreshLayout.finishRefresh();
                    } else {
                        // For a code other than 1, the list keeps its previous contents and the
                        // server message is shown.
                        showToast(dataResults.getMsg());
                        refreshLayout.finishRefresh();
                    }
                } catch (Exception ae) {
                    refreshLayout.finishRefresh();
                }
            }
        }.executeForm(getActivity(), "https://api.service.example/api/coupons/index", map);
    }

    /**
     * Exactly one tab is coloured yellow and the other four gray, chosen by qtype. A qtype outside
     * "0" to "4" leaves all colours as they were.
     */
    private void changeStatus() {
        if (qtype.equals("0")) {
            textAll.setTextColor(getResources().getColor(R.color.yellow_FFDF9F));
            textDhq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textDjq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textMjq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textZkq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
        } else if (qtype.equals("1")) {
            textAll.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textDhq.setTextColor(getResources().getColor(R.color.yellow_FFDF9F));
            textDjq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textMjq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textZkq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
        } else if (qtype.equals("2")) {
            textAll.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textDhq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textDjq.setTextColor(getResources().getColor(R.color.yellow_FFDF9F));
            textMjq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textZkq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
        } else if (qtype.equals("3")) {
            textAll.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textDhq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textDjq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textMjq.setTextColor(getResources().getColor(R.color.yellow_FFDF9F));
            textZkq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
        } else if (qtype.equals("4")) {
            textAll.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textDhq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textDjq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textMjq.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
            textZkq.setTextColor(getResources().getColor(R.color.yellow_FFDF9F));
        }
    }
}
