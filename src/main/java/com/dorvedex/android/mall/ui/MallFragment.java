/*
 * Builds a shop screen from a single backend response. After the layout is inflated and bound,
 * initView sets up three RecyclerViews and their tap handlers, then getMallMsg sends the request.
 * The response callback splits the returned data object into banner slides, a category grid, two
 * horizontal goods lists and one advertisement image, and hands each to the adapter or view
 * prepared earlier. A category tap opens MallActivity, a goods tap opens ServiceDetailsActivity,
 * and an advertisement tap opens whatever page HomeTypeGoUtils chooses from the advertisement's
 * link fields.
 */
package com.dorvedex.android.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseFragment;
import com.dorvedex.android.home.adapter.BannerAdapter;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.bean.BannerBean;
import com.dorvedex.android.home.ui.ServiceDetailsActivity;
import com.dorvedex.android.mall.adapter.JptjGoodsAdapter;
import com.dorvedex.android.mall.adapter.JtxxGoodsAdapter;
import com.dorvedex.android.mall.adapter.MallSortAdapter;
import com.dorvedex.android.mall.bean.GoodsBean;
import com.dorvedex.android.service.bean.CategoryBean;
import com.dorvedex.android.utils.HomeTypeGoUtils;
import com.dorvedex.android.utils.ImageUtils;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.DashPointView;
import com.dorvedex.android.widget.GridItemDecoration;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.to.aboomy.pager2banner.Banner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose five view fields are filled by ButterKnife in onViewCreated. The three adapter
 * fields are created once per view in initView and refilled later by the network callback.
 */
public class MallFragment extends BaseFragment {


    @BindView(R.id.mallBanner)
    Banner mallBanner;
    @BindView(R.id.rvMallSort)
    RecyclerView rvMallSort;
    @BindView(R.id.rv_Jtxx)
    RecyclerView rvJtxx;
    @BindView(R.id.bannerMallAdv)
    QMUIRadiusImageView bannerMallAdv;
    @BindView(R.id.rvJptj)
    RecyclerView rvJptj;
    /**
     * Holds CategoryBean items, which the category click handler casts back out of getData.
     */
    private MallSortAdapter mallSortAdapter;
    private JtxxGoodsAdapter jtxxGoodsAdapter;
    private JptjGoodsAdapter jptjGoodsAdapter;


    /**
     * Only inflates the layout; binding waits for onViewCreated. Passing false for attachToRoot
     * leaves attaching the view to the fragment machinery.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall, container, false);
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView, because initView dereferences the bound
        // RecyclerViews and image view and would hit nulls without it.
        ButterKnife.bind(this, view);
        initView();
    }
    private void initView() {
        // Divider settings for the category grid: a horizontal span only, in the light gray color,
        // with no line after the last row.
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(getContext())
                .setHorizontalSpan(R.dimen.meau_margin_48)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvMallSort.addItemDecoration(gridItemDecoration);
        // Four columns per row. Vertical scrolling is switched off, so the grid never scrolls by
        // itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4){
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };

        rvMallSort.setLayoutManager(gridLayoutManager);
        mallSortAdapter = new MallSortAdapter(R.layout.item_home_meau, getContext());
        rvMallSort.setAdapter(mallSortAdapter);

        mallSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current list, which is the category list set
                // in getMallMsg. The category's id goes to MallActivity as the "id" extra.
                CategoryBean categoryBean = (CategoryBean) adapter.getData().get(position);
                int id = categoryBean.getId();
                Intent intent = new Intent(getContext(), MallActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        // A single decoration with 8-size spans on both axes, shared by both horizontal goods
        // lists.
        GridItemDecoration decoration = new GridItemDecoration.Builder(getContext())
                .setHorizontalSpan(R.dimen.def_margin_8)
                .setVerticalSpan(R.dimen.def_margin_8)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvJtxx.addItemDecoration(decoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvJtxx.setLayoutManager(linearLayoutManager);
        jtxxGoodsAdapter = new JtxxGoodsAdapter(R.layout.item_mall_jtxx, getContext());
        rvJtxx.setAdapter(jtxxGoodsAdapter);
        //精品推荐
        rvJptj.addItemDecoration(decoration);
        LinearLayoutManager jpLayoutManager = new LinearLayoutManager(getContext());
        jpLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvJptj.setLayoutManager(jpLayoutManager);
        jptjGoodsAdapter = new JptjGoodsAdapter(R.layout.item_mall_jptj,getContext());
        rvJptj.setAdapter(jptjGoodsAdapter);

        jtxxGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from jtxxGoodsAdapter directly, which is the same list the adapter
                // parameter holds. Both goods lists start ServiceDetailsActivity with the same two
                // extras: the goods id and the fixed type "goods".
                GoodsBean goodsBean = (GoodsBean) jtxxGoodsAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ServiceDetailsActivity.class);
                intent.putExtra("id",goodsBean.getId());
                intent.putExtra("type","goods");
                startActivity(intent);
            }
        });

        jptjGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean goodsBean = (GoodsBean) jptjGoodsAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ServiceDetailsActivity.class);
                intent.putExtra("id",goodsBean.getId());
                intent.putExtra("type","goods");
                startActivity(intent);
            }
        });


        // The request goes out last, after every adapter exists, so the callback can fill them.
        getMallMsg();
    }

    /**
     * Shows a loading indicator, sends the request through OKHttpHelper.executeJson, and handles
     * the reply in onResult.
     */
    private void getMallMsg() {
        showLoading("");
        // No request parameters are added, so the map is sent empty.
        Map<String, Object> params = new HashMap<>();

        new OKHttpHelper(){
            @Override
            public void onResult(String json) {
                // Hidden first, so the indicator disappears whether parsing succeeds, throws, or
                // the code is not 1.
                hideLoading();
                try{
                    AjaxResult ar = JSONObject.parseObject(json, AjaxResult.class);
                    // Only code 1 counts as success. Any other code shows the server's message as
                    // a toast.
                    if (ar.getCode()==1){
                        // The data is serialized to a string and parsed again to get a JSONObject,
                        // whatever type fastjson gave the data field. Each list section below
                        // repeats this round trip: getJSONArray for the key, back to a string,
                        // then parseArray into the bean class.
                        JSONObject ajaxData = JSONObject.parseObject(JSON.toJSONString(ar.getData()));
                        //banner
                        List<BannerBean> banner = JSONObject.parseArray(JSON.toJSONString(ajaxData.getJSONArray("banner")), BannerBean.class);
                        // The banner is set up only for a non-empty list, so an empty list leaves
                        // the banner as it was. The category and goods lists are always replaced.
                        if (banner.size()>0){
                            initBanner(banner);
                        }
                        //menu
                        List<CategoryBean> category = JSONObject.parseArray(JSON.toJSONString(ajaxData.getJSONArray("category")), CategoryBean.class);
                        mallSortAdapter.setNewData(category);
                        //精选
                        List<GoodsBean> goodsChosen = JSONObject.parseArray(JSON.toJSONString(ajaxData.getJSONArray("goods_choosy")), GoodsBean.class);
                        jtxxGoodsAdapter.setNewData(goodsChosen);
                        //广告
                        JSONObject advertisement = ajaxData.getJSONObject("advertisement");
                        // The advertisement object is passed to initAdv as a string, and initAdv
                        // parses it again.
                        String adv = JSON.toJSONString(advertisement);
                        LogUtils.i("code27",advertisement+"-------------------guanghao-------------------");
                        advertisement.getString("image");
                        initAdv(adv);
                        //精品推荐
                        List<GoodsBean> goodsRecommend = JSONObject.parseArray(JSON.toJSONString(ajaxData.getJSONArray("goods_recommend")), GoodsBean.class);
                        jptjGoodsAdapter.setNewData(goodsRecommend);
                    }else {
                        showToast(ar.getMsg());
                    }
                }catch (Exception e){
                    // Any exception from parsing or from updating views is logged and swallowed.
                    // Sections applied before the failure stay on screen.
                    Log.e("MallFragment", "getMallMsg", e);
                }
            }
        }.executeJson(getActivity(),"https://mall-backend.example/api/index/shop",params);
    }

    /**
     * Reads five string fields from the advertisement JSON and loads its image into bannerMallAdv.
     * The click handler passes the link type first, then the link, the context, link_type_in and
     * goods_cate.
     */
    private void initAdv(String advJson) {
        JSONObject jsonObject = JSONObject.parseObject(advJson);
        String image = jsonObject.getString("image");
        String link = jsonObject.getString("link");
        String linkTypeIn = jsonObject.getString("link_type_in");
        String linkType = jsonObject.getString("link_type");
        String goodsCate = jsonObject.getString("goods_cate");

        ImageUtils.getPic(image,bannerMallAdv,getContext());
        // The listener captures the values read in this call. A later call replaces it with a new
        // listener holding the new values.
        bannerMallAdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeTypeGoUtils.getHomeTypeGoUtils().typeGoNewPage(linkType,link,getContext(),linkTypeIn,goodsCate);
            }
        });

    }

    /**
     * Each call creates a fresh DashPointView indicator and BannerAdapter. The adapter gets its
     * data before being attached, and setAdapter comes last in the chain, after the indicator and
     * the page callback.
     */
    private void initBanner(List<BannerBean> bannerList) {
        DashPointView dashPointView = new DashPointView(getContext());
        BannerAdapter bannerAdapter = new BannerAdapter(R.layout.item_banner_image);
        bannerAdapter.setNewData(bannerList);
        mallBanner.setIndicator(dashPointView)
                .setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {

                    }
                }).setAdapter(bannerAdapter);
    }




}
