/*
 * Hosts four tabs of ServiceOrderFragment in a ViewPager linked to a tab layout, and opens on the
 * tab index given in the launching intent. Each fragment receives its index, 0 to 3, as the
 * position argument.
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

public class ServiceOrderActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.tabLayoutServiceOrder)
    XTabLayout tabLayoutServiceOrder;
    @BindView(R.id.viewPagerServiceOrder)
    ViewPager viewPagerServiceOrder;
    private int position;

    private List<String> tabItems;
    private List<LazyBaseFragments> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist, and both must
        // run before initView, which uses them.
        setContentView(R.layout.activity_serviceorder);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        // Defaults to -1 when the extra is missing; ViewPager clamps a negative item to the first
        // tab.
        position = getIntent().getIntExtra("position", -1);

        fragments = new ArrayList<>();
        Bundle bundle;
        tabItems = new ArrayList<>();
        tabItems.add("待付款");
        tabItems.add("待服务");
        tabItems.add("服务中");
        tabItems.add("已服务");

        // Builds one fragment per title, in title order, so each tab's index equals its fragment's
        // position argument.
        for (int i = 0; i < tabItems.size(); i++) {
            bundle = new Bundle();
            bundle.putInt("position", i);
            ServiceOrderFragment serviceOrderFragment = new ServiceOrderFragment();
            serviceOrderFragment.setArguments(bundle);
            fragments.add(serviceOrderFragment);
        }

        // The adapter must be set before setupWithViewPager links the tabs and before
        // setCurrentItem selects one.
        viewPagerServiceOrder.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), tabItems, fragments));
        tabLayoutServiceOrder.setupWithViewPager(viewPagerServiceOrder);
        viewPagerServiceOrder.setCurrentItem(position);
        textTitle.setText("服务订单");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
