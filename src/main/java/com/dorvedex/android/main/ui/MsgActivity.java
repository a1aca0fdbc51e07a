/*
 * Shows a message screen with three tabs, each backed by a MsgFragment that learns which message
 * category to load from its arguments. onCreate sets the layout, binds the annotated fields with
 * ButterKnife, adjusts the status bar, and only then builds the tabs. initView reads the bound
 * fields, so it must run after bind.
 */
package com.dorvedex.android.main.ui;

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

public class MsgActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.tabLayoutMsg)
    XTabLayout tabLayoutMsg;
    @BindView(R.id.viewPagerMsg)
    ViewPager viewPagerMsg;
    /**
     * fragments and titles are parallel lists: the same index gives a tab's fragment and its
     * label.
     */
    private List<LazyBaseFragments> fragments;
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        // viewStatus must already be bound here, which is why this follows ButterKnife.bind.
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("我的消息");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The order of these titles is the tab order, and each title's position becomes the
        // fragment's "id" argument.
        titles = new ArrayList<>();
        titles.add("消费");
        titles.add("订单");
        titles.add("服务");
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", i);
            // Maps each title to the category string the fragment sends to the server. For
            // example, i = 0 with the first title gives id 0 and type "money". A title with no
            // case would get no "type" at all.
            switch (titles.get(i)) {
                case "服务":
                    bundle.putString("type", "service");
                    break;
                case "消费":
                    bundle.putString("type", "money");
                    break;
                case "订单":
                    bundle.putString("type", "order");
                    break;
            }
            MsgFragment msgFragment = new MsgFragment();
            msgFragment.setArguments(bundle);
            fragments.add(msgFragment);
        }

        viewPagerMsg.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), titles, fragments));
        tabLayoutMsg.setupWithViewPager(viewPagerMsg);
        // The limit equals the page count (3). All three fragments stay alive on either side of
        // the current tab, so switching tabs does not recreate them.
        viewPagerMsg.setOffscreenPageLimit(fragments.size());
        viewPagerMsg.setCurrentItem(0);
    }

}
