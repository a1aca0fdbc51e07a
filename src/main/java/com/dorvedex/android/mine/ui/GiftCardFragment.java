/*
 * Loads a list of gift cards from the receive-list endpoint with no parameters and shows them in a
 * vertical list with spacing between items. initView builds the list once and fetches it.
 * Pull-to-refresh calls the same getList, which replaces the whole list rather than paging. The
 * adapter is given the fragment's own list, and each successful reply clears and refills that
 * list.
 */
package com.dorvedex.android.mine.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.LazyBaseFragments;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.GiftCardAdapter;
import com.dorvedex.android.mine.bean.GiftCardBean;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//赠送我的
public class GiftCardFragment extends LazyBaseFragments {

    @BindView(R.id.rvGiftCardList)
    RecyclerView rvGiftCardList;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<GiftCardBean> list;
    private GiftCardAdapter cardListAdapter;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, so the inflater does not apply layout params from the
        // layout's root element.
        return inflater.inflate(R.layout.fragment_giftcard, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the fields here; initView reads them, so this binding must run before it.
        ButterKnife.bind(this, view);
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        rvGiftCardList.addItemDecoration(new GridItemDecoration.Builder(getContext()).setHorizontalSpan(R.dimen.def_padding_16).setColorResource(R.color.transparent).setShowLastLine(false).build());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvGiftCardList.setLayoutManager(layoutManager);
        cardListAdapter = new GiftCardAdapter(list);
        rvGiftCardList.setAdapter(cardListAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList();
            }
        });
        getList();
    }


    //获取数据
    private void getList() {
        Map<String, String> map = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String s) {
                // Stops the refresh indicator first, so it ends even when the reply is not code 1
                // or fails to parse.
                refreshLayout.finishRefresh();
                // A reply that fails to parse is dropped, and the current list stays as it was.
                try {
                    AjaxResult result = JSONObject.parseObject(s, AjaxResult.class);
                    if (result.getCode() == 1) {
                        List<GiftCardBean> cardlist = JSONObject.parseArray(JSON.toJSONString(result.getData()), GiftCardBean.class);
                        // An empty reply shows the empty view but still clears the list below.
                        if (cardlist.size() <= 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                        }
                        // The adapter was built with this same list, so the list is cleared and
                        // refilled in place before setNewData.
                        list.clear();
                        list.addAll(cardlist);
                        cardListAdapter.setNewData(list);
                    }
                } catch (Exception e) {
                }
            }
        }.executeForm(getActivity(), "https://api.mall.example/api/Power_receive/getlist", map);
    }

    @Override
    public void initData() {

    }
}
