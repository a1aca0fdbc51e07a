/*
 * Shows two lists of expired items, cards and gift cards, which both come from one form request.
 * initView builds shared spacing, one adapter and layout manager per list, and starts the first
 * fetch. setUserVisibleHint fetches again each time the fragment becomes visible. The callback
 * parses the response, replaces each adapter's data, and shows the empty view only when both lists
 * come back empty.
 */
package com.dorvedex.android.mine.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.LazyBaseFragments;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.ExpiredCardAdapter;
import com.dorvedex.android.mine.adapter.ExpiredGiftCardAdapter;
import com.dorvedex.android.mine.bean.CardDetailsBean;
import com.dorvedex.android.mine.bean.GiftCardBean;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.CustomRecyclerView;
import com.dorvedex.android.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpiredFragment extends LazyBaseFragments {

    @BindView(R.id.rvExpiredCard)
    CustomRecyclerView rvExpiredCard;
    @BindView(R.id.rvExpiredCardGift)
    CustomRecyclerView rvExpiredCardGift;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;
    /**
     * The adapters start on the two empty lists below; later responses pass fresh lists to
     * setNewData instead of filling these.
     */
    private ExpiredCardAdapter expiredCardAdapter;
    private ExpiredGiftCardAdapter expiredGiftCardAdapter;
    private List<CardDetailsBean> cardDetailsBeans;
    private List<GiftCardBean> giftCardBeans;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_expired,null);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The @BindView fields stay null until this bind runs against the inflated view.
        ButterKnife.bind(this,view);
    }

    @Override
    public void initView() {
        cardDetailsBeans = new ArrayList<>();
        giftCardBeans = new ArrayList<>();
        // One decoration instance is added to both lists: transparent horizontal spacing of
        // def_padding_16, with no line after the last item.
        GridItemDecoration simpleGridDecoration = new GridItemDecoration.Builder(getContext())
                .setHorizontalSpan(R.dimen.def_padding_16)
                .setColorResource(R.color.transparent).setShowLastLine(false)
                .build();
        rvExpiredCard.addItemDecoration(simpleGridDecoration);
        rvExpiredCardGift.addItemDecoration(simpleGridDecoration);
        expiredCardAdapter = new ExpiredCardAdapter(cardDetailsBeans);
        expiredGiftCardAdapter=new ExpiredGiftCardAdapter(giftCardBeans);
        // Each RecyclerView gets its own manager, because a LayoutManager can be attached to only
        // one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        rvExpiredCard.setLayoutManager(linearLayoutManager);
        rvExpiredCardGift.setLayoutManager(linearLayoutManager1);
        rvExpiredCard.setAdapter(expiredCardAdapter);
        rvExpiredCardGift.setAdapter(expiredGiftCardAdapter);
        // The first load happens as soon as the views are set up, independent of the visibility
        // callback below.
        getList();
    }

    @Override
    public void initData() {

    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("type","3");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    // Only code 1 updates the screen; any other code leaves both lists and the
                    // empty view as they were.
                    if (ajaxResult.getCode() == 1) {
                        // The untyped data is serialized and parsed again so it becomes a
                        // JSONObject whose arrays can be read by key.
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        // These locals shadow the fields; the parsed lists go straight to the
                        // adapters.
                        List<CardDetailsBean> cardDetailsBeans = JSONObject.parseArray(JSON.toJSONString(jsonObject.getJSONArray("couponsList")), CardDetailsBean.class);
                        List<GiftCardBean> giftCardBeans = JSONObject.parseArray(JSON.toJSONString(jsonObject.getJSONArray("powerList")), GiftCardBean.class);
                        expiredCardAdapter.setNewData(cardDetailsBeans);
                        expiredGiftCardAdapter.setNewData(giftCardBeans);
                        // Both lists must be empty to show the empty view, e.g. 0 cards and 2 gift
                        // cards hides it.
                        if (cardDetailsBeans.size()<=0&&giftCardBeans.size()<=0){
                            emptyView.setVisibility(View.VISIBLE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {//可能会出现解析错误的异常，保证程序正常运行
                }
            }
        }.executeForm(getActivity(), "https://api.shop.example/api/coupons/index", map);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every change to visible, so the lists are reloaded whenever the user comes back
        // to this page.
        if(isVisibleToUser){
            //获取数据
            getList();
        }
    }
}
