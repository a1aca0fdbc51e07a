/*
 * Builds the service tab. Once the view is bound, it requests the service index, fills the banner
 * from the response's "banner" array, and creates one ServiceOtherFragment for each entry in its
 * "category" array, passing that category's id under the "id" argument key. Tab titles and child
 * fragments are kept in two parallel lists that HomeTabViewPagerAdapter pairs by index. The tab
 * strip is linked to the pager only after the adapter is set. A loading indicator shows from the
 * start of the request until the response arrives, and parse failures are only logged.
 */
package com.dorvedex.android.service.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseFragment;
import com.dorvedex.android.base.LazyBaseFragments;
import com.dorvedex.android.home.adapter.BannerAdapter;
import com.dorvedex.android.home.adapter.HomeTabViewPagerAdapter;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.bean.BannerBean;
import com.dorvedex.android.service.bean.CategoryBean;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.DashPointView;
import com.to.aboomy.pager2banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceFragment extends BaseFragment {


    @BindView(R.id.tab_service_type)
    XTabLayout tabServiceType;
    @BindView(R.id.viewpager_service)
    ViewPager viewpagerService;
    @BindView(R.id.serviceBanner)
    Banner serviceBanner;
    /**
     * Tab titles, index-aligned with fragments; this list is replaced with a fresh one in
     * initView.
     */
    List<String> strings = new ArrayList<>();
    private List<LazyBaseFragments> fragments;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, because the response callback writes to the pager,
        // tab layout and banner fields.
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        // Fresh lists on every view creation stop a recreated view from appending a second set of
        // titles and pages to the old ones.
        fragments = new ArrayList<>();
        strings = new ArrayList<>();
        getMsg();
    }

    private void getMsg() {
        // The loading indicator is hidden at the top of onResult, before any parsing, so a parse
        // failure still clears it.
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String data) {
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(data, AjaxResult.class);
                    // Only code 1 builds the screen; any other code leaves the banner and the
                    // pager empty.
                    if (ajaxResult.getCode() == 1) {
                        // getData is re-serialized and parsed again so its nested "banner" and
                        // "category" arrays can be read by key.
                        JSONObject parseObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        JSONArray banner = parseObject.getJSONArray("banner");
                        List<BannerBean> parseArray = JSONObject.parseArray(JSON.toJSONString(banner), BannerBean.class);
                        // The banner is configured only when at least one item arrives, so an
                        // empty array leaves it without an adapter.
                        if (parseArray.size() > 0) {
                            initBanner(parseArray);
                        }
                        JSONArray category = parseObject.getJSONArray("category");
                        List<CategoryBean> categoryList = JSONObject.parseArray(JSON.toJSONString(category), CategoryBean.class);
                        for (int i = 0; i < categoryList.size(); i++) {
                            strings.add(categoryList.get(i).getName());
                        }
                        // Indexes categoryList by the position in strings. The two lists stay the
                        // same length because strings starts empty; for example, three categories
                        // give three titles and three fragments holding ids in the same order.
                        for (int i = 0; i < strings.size(); i++) {
                            Bundle bundle=new Bundle();
                            bundle.putInt("id",categoryList.get(i).getId());
                            ServiceOtherFragment serviceOtherFragment=new ServiceOtherFragment();
                            serviceOtherFragment.setArguments(bundle);
                            fragments.add(serviceOtherFragment);
                        }
                        // The child fragment manager is used because the pages live inside this
                        // fragment, not directly in the activity.
                        viewpagerService.setAdapter(new HomeTabViewPagerAdapter(getChildFragmentManager(), strings, fragments));
                        // The tab layout is linked only after the adapter is set, so it can read
                        // the titles from that adapter.
                        tabServiceType.setupWithViewPager(viewpagerService);
                    }
                } catch (Exception e) {
                    // Any exception, including a missing array, is only logged; the screen stays
                    // without tabs and the loading indicator is already hidden.
                    Log.e("ServiceFragment", "service data load failed", e);
                }
            }
        }.executeJson(getActivity(), "https://api.example/api/index/service",map);
    }

    /**
     * 设置轮播图适配器
     */
    private void initBanner(List<BannerBean> data) {
        // Uses a dash-style indicator view and an image adapter, then attaches both to the bound
        // banner in one chained call.
        DashPointView dashPointView = new DashPointView(getContext());
        BannerAdapter adapter = new BannerAdapter(R.layout.item_banner_image);
        adapter.setNewData(data);
        serviceBanner
                .setIndicator(dashPointView)
                .setAdapter(adapter);
    }
}
