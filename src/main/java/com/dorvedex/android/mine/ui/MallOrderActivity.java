/*
 * Hosts the mall order screen with four tabs, one MallOrderFragment per tab, paged by a ViewPager.
 * The starting page comes from the launching intent's "position" extra. Fragments can switch the
 * visible tab afterwards through setSelectPage.
 */
package com.dorvedex.android.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.base.LazyBaseFragments;
import com.dorvedex.android.home.adapter.HomeTabViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城订单
 */
public class MallOrderActivity extends BaseAppCompatActivity {


    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    /**
     * Tab index requested by the caller, or -1 when the intent carries no "position" extra.
     */
    private int position;
    @BindView(R.id.tabLayoutMallOrder)
    XTabLayout tabLayoutMallOrder;
    @BindView(R.id.viewPagerMallOrder)
    ViewPager viewPagerMallOrder;
    private List<String> tabItem;
    private List<LazyBaseFragments> lazyBaseFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mallorder);
        // Binding has to come before the status bar setup and initView, because both read the
        // bound view fields.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    /**
     * Builds the titles and the fragments in the same order, so index i of tabItem and
     * lazyBaseFragments describe the same page. Each fragment gets i as its "position" argument,
     * which it maps to an order type (0 nopay, 1 nosend, 2 noget, 3 nocomment).
     */
    private void initView() {
        position = getIntent().getIntExtra("position", -1);
        textTitle.setText("商城订单");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tabItem = new ArrayList<>();
        lazyBaseFragments = new ArrayList<>();
        tabItem.add("待付款");
        tabItem.add("待发货");
        tabItem.add("待收货");
        tabItem.add("待评价");
        for (int i = 0; i < tabItem.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            MallOrderFragment shopCarFragment = new MallOrderFragment();
            shopCarFragment.setArguments(bundle);
            lazyBaseFragments.add(shopCarFragment);
        }
        viewPagerMallOrder.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), tabItem, lazyBaseFragments));
        // The tabs take their titles from the pager's adapter, so the adapter must already be set
        // here.
        tabLayoutMallOrder.setupWithViewPager(viewPagerMallOrder);
        // Opens the requested tab, for example position 2 shows the third tab, "待收货".
        viewPagerMallOrder.setCurrentItem(position);
    }

    /**
     * Called by MallOrderFragment with 3 after a receipt confirmation succeeds, moving the user to
     * the fourth tab.
     */
    public void setSelectPage(int pos) {
        viewPagerMallOrder.setCurrentItem(pos);
    }
}
