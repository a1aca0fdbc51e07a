/*
 * Shows a repair list screen with three tabs. Each tab is a RepairListFragment that receives its
 * tab index through a "position" argument; a ViewPager pages the fragments and XTabLayout shows
 * the titles. setSelectPage lets other code switch the visible tab by index.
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

public class RepairListActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.xTabLayoutRepair)
    XTabLayout xTabLayoutRepair;
    @BindView(R.id.viewPagerRepair)
    ViewPager viewPagerRepair;
    private List<String> tabItem;
    private List<LazyBaseFragments> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairlist);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("报修清单");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tabItem = new ArrayList<>();
        tabItem.add("待服务");
        tabItem.add("服务中");
        tabItem.add("已完成");
        fragments = new ArrayList<>();
        // One fragment per title, so the index i (0, 1 or 2) given to each fragment matches its
        // tab's order.
        for (int i = 0; i < tabItem.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            RepairListFragment goodsOrderListFragment = new RepairListFragment();
            goodsOrderListFragment.setArguments(bundle);
            fragments.add(goodsOrderListFragment);
        }
        // The adapter gets the titles and fragments in the same order, which keeps each title
        // paired with its fragment.
        HomeTabViewPagerAdapter homeTabViewPagerAdapter = new HomeTabViewPagerAdapter(getSupportFragmentManager(), tabItem, fragments);
        viewPagerRepair.setAdapter(homeTabViewPagerAdapter);
        // Tab titles and selection follow the pager through this link, so the tab list is set up
        // after the pager's adapter.
        xTabLayoutRepair.setupWithViewPager(viewPagerRepair);
    }

    /**
     * Takes a page index from 0 to 2; for example, 2 selects the third tab.
     */
    public void setSelectPage(int position){
        viewPagerRepair.setCurrentItem(position);
    }
}
