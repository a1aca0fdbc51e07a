/*
 * Builds a home screen from one JSON request: an auto-turning banner and three grids of link
 * items. After the views are bound in onViewCreated, initView gives the three grids non-scrolling
 * layouts (2, 4 and 3 columns), one shared decoration and their adapters, and wires item clicks to
 * HomeTypeGoUtils. getAllMsg then sends the request. On code 1 it splits the response data into
 * "banner", "zhuzhai", "zulin" and "xianshi" arrays, which feed the banner and the three adapters.
 * Any other code shows the server message, a parsing exception shows a fixed toast, and the
 * unbinder is released in onDestroyView.
 */
package com.dorvedex.android.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseFragment;
import com.dorvedex.android.home.adapter.BannerAdapter;
import com.dorvedex.android.home.adapter.LeaseServiceAdapter;
import com.dorvedex.android.home.adapter.LimitedTimeOfferAdapter;
import com.dorvedex.android.home.adapter.ZzServiceAdapter;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.bean.BannerBean;
import com.dorvedex.android.home.bean.ZhuZhaiBean;
import com.dorvedex.android.utils.HomeTypeGoUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.CustomRecyclerView;
import com.dorvedex.android.widget.DashPointView;
import com.dorvedex.android.widget.GridItemDecoration;
import com.to.aboomy.pager2banner.Banner;

import java.util.HashMap;
import java.util.List;

/**
 * The bound view fields are package-visible so the binding class can assign them, and it sets them
 * to null again on unbind.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.homeBanner)
    Banner homeBanner;
    @BindView(R.id.rv_Residential_services)
    CustomRecyclerView rvResidentialServices;
    @BindView(R.id.rv_Rental_service)
    RecyclerView rvRentalService;
    @BindView(R.id.rv_limit_time)
    RecyclerView rvLimitTime;
    @BindView(R.id.layoutIntroduction)
    RelativeLayout layoutIntroduction;
    @BindView(R.id.imagePt)
    ImageView imagePt;
    @BindView(R.id.imageKj)
    ImageView imageKj;
    /**
     * These adapters are created in initView and kept here so the request callback in getAllMsg
     * can replace their data.
     */
    private LeaseServiceAdapter leaseServiceAdapter;
    private LimitedTimeOfferAdapter timeOfferAdapter;
    private ZzServiceAdapter zzServiceAdapter;
    /**
     * This is set by ButterKnife.bind and reset to null after unbinding; the null check in
     * onDestroyView keeps unbind from running twice, which would throw.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which dereferences the bound fields, and initView
        // must come before getAllMsg so the adapters exist when the response arrives.
        unbinder = ButterKnife.bind(HomeFragment.this, view);
        initView();
        getAllMsg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView() {
        // One decoration instance is added to all three lists, with spacing from dimension
        // resources and the last line left undrawn.
        GridItemDecoration decoration = new GridItemDecoration.Builder(getContext()).setHorizontalSpan(R.dimen.def_margin_16)
                .setVerticalSpan(R.dimen.def_padding_16).setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvResidentialServices.addItemDecoration(decoration);
        // Returning false from canScrollVertically stops the grid from scrolling on its own, so
        // its rows are laid out in full.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvResidentialServices.setLayoutManager(gridLayoutManager);
        zzServiceAdapter = new ZzServiceAdapter(R.layout.item_home_newmeau, getContext());
        rvResidentialServices.setAdapter(zzServiceAdapter);

        // This is the four-column grid; no item click listener is attached to leaseServiceAdapter
        // here.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvRentalService.addItemDecoration(decoration);
        leaseServiceAdapter = new LeaseServiceAdapter(R.layout.item_home_meau, getContext());
        rvRentalService.setLayoutManager(gridLayoutManager1);
        rvRentalService.setAdapter(leaseServiceAdapter);

        rvLimitTime.addItemDecoration(decoration);
        // This is the three-column grid for the "xianshi" items.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvLimitTime.setLayoutManager(gridLayoutManager2);
        timeOfferAdapter = new LimitedTimeOfferAdapter(R.layout.item_home_limit, getContext());
        rvLimitTime.setAdapter(timeOfferAdapter);
        zzServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current list, which holds the parsed
                // "zhuzhai" items; its link type, link, inner link type and goods category go to
                // typeGoNewPage along with the context.
                ZhuZhaiBean zhuZhaiBean = (ZhuZhaiBean) adapter.getData().get(position);
                HomeTypeGoUtils.getHomeTypeGoUtils().typeGoNewPage(zhuZhaiBean.getLink_type(), zhuZhaiBean.getLink(), getContext(),zhuZhaiBean.getLink_type_in(),zhuZhaiBean.getGoods_cate());
            }
        });
        timeOfferAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "xianshi" array is parsed as ZhuZhaiBean, so this unchecked list assignment
                // matches the data held.
                List<ZhuZhaiBean> data = adapter.getData();
                HomeTypeGoUtils.getHomeTypeGoUtils().typeGoNewPage(data.get(position).getLink_type(), data.get(position).getLink(), getContext(),data.get(position).getLink_type_in(),data.get(position).getGoods_cate());
            }
        });
        //公司介绍
        layoutIntroduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the introduction block opens AboutQfjActivity.
                startActivity(new Intent(getContext(), AboutQfjActivity.class));
            }
        });
    }


    /**
     * The binding class routes clicks on both image views here through debounced listeners; each
     * id opens its own activity, and any other id does nothing.
     */
    @OnClick({R.id.imagePt, R.id.imageKj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imagePt:
                startActivity(new Intent(getContext(), JoinGroupActivity.class));
                break;
            case R.id.imageKj:
                startActivity(new Intent(getContext(), BargainActivity.class));
                break;
        }
    }

    private void getAllMsg() {
        // The loading indicator is hidden as the first step of onResult, so it is cleared whether
        // parsing succeeds, fails or throws.
        showLoading("");
        // The request is sent with an empty parameter map.
        HashMap<String, Object> parm = new HashMap<>();
        OKHttpHelper okHttpHelper = new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                hideLoading();
                try {
                    // A code of 1 counts as success; only then is data expected to hold the four
                    // keyed arrays, such as
                    // {"banner":[...],"zhuzhai":[...],"zulin":[...],"xianshi":[...]}.
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // Serializing getData and parsing it back turns whatever object it holds
                        // into a JSONObject whose arrays can be read by key.
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        // Each array goes through the same round trip, this time into a typed
                        // list.
                        List<BannerBean> bannerBeans = JSONObject.parseArray(JSON.toJSONString(jsonObject.getJSONArray("banner")), BannerBean.class);
                        // The banner is set up only when at least one item arrives; an empty list
                        // leaves it untouched.
                        if (bannerBeans.size() > 0) {
                            initBanner(bannerBeans);
                        }
                        List<ZhuZhaiBean> zhuZhaiBeans = JSONObject.parseArray(JSON.toJSONString(jsonObject.getJSONArray("zhuzhai")), ZhuZhaiBean.class);
                        // setNewData replaces the whole adapter contents rather than appending.
                        zzServiceAdapter.setNewData(zhuZhaiBeans);
                        List<ZhuZhaiBean> zulinBeans = JSONObject.parseArray(JSON.toJSONString(jsonObject.getJSONArray("zulin")), ZhuZhaiBean.class);
                        leaseServiceAdapter.setNewData(zulinBeans);
                        List<ZhuZhaiBean> xianshiBeans = JSONObject.parseArray(JSON.toJSONString(jsonObject.getJSONArray("xianshi")), ZhuZhaiBean.class);
                        timeOfferAdapter.setNewData(xianshiBeans);
                    } else {
                        // For any code other than 1, the server's own message is shown.
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception thrown while parsing or filling the adapters ends here and
                    // shows a fixed message.
                    showToast("加载失败");
                }
            }
        };
        // The request starts only after the callback object is defined; the raw response body
        // comes back through onResult above.
        okHttpHelper.executeJson(getActivity(), "https://home-service.example/api/index/index", parm);
    }

    //初始化banner
    private void initBanner(List<BannerBean> bannerBeans) {
        // Each call builds a fresh indicator and adapter; the chained setters return the banner,
        // which turns pages every 5000 ms.
        DashPointView dashPointView = new DashPointView(getContext());
        BannerAdapter bannerAdapter = new BannerAdapter(R.layout.item_banner_image);
        bannerAdapter.setNewData(bannerBeans);
        homeBanner.setIndicator(dashPointView)
                .setAutoTurningTime(5000) //自动翻页时间
                .setAdapter(bannerAdapter);
    }

}
