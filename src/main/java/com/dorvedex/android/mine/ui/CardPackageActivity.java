/*
 * Shows a card-package screen with three swipeable tabs, each backed by its own fragment, and a
 * header that leads back or on to an exchange screen. onCreate inflates the layout, binds the
 * views, styles the status bar and then calls initView. initView builds two parallel lists, tab
 * titles and fragments, whose indices must line up: the pager adapter reads a fragment and a title
 * at the same position. setupWithViewPager then copies those titles into the tab strip.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.base.LazyBaseFragments;

import java.util.ArrayList;
import java.util.List;

public class CardPackageActivity extends BaseAppCompatActivity {


    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textDh)
    TextView textDh;
    @BindView(R.id.tabLayoutCardPackage)
    XTabLayout tabLayoutCardPackage;
    @BindView(R.id.viewPagerCardPackage)
    ViewPager viewPagerCardPackage;


    /**
     * Tab titles, index-aligned with fragments; getPageTitle reads the same position, so adding a
     * fragment without a title would throw IndexOutOfBoundsException.
     */
    private List<String> items;

    private List<LazyBaseFragments> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardpackage);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because viewStatus is only assigned by the binding.
        initStatusBarWithTranslucentDrak();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {

        items = new ArrayList<>();
        items.add("优惠券");
        items.add("礼品卡");
        items.add("已过期");

        fragments = new ArrayList<>();

        fragments.add(new CouponFragment());
        fragments.add(new GiftCardFragment());
        fragments.add(new ExpiredFragment());

        // The limit equals the page count (3), so every page stays alive while swiping instead of
        // being destroyed and rebuilt.
        viewPagerCardPackage.setOffscreenPageLimit(fragments.size());
        viewPagerCardPackage.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built once in initView rather than creating new fragments
                // per call.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return items.get(position);
            }

            @Override
            public void restoreState(Parcelable state, ClassLoader loader) {
                super.restoreState(state, loader);
            }
        });
        // Must follow setAdapter, since the tab layout reads its three titles from the adapter's
        // getPageTitle.
        tabLayoutCardPackage.setupWithViewPager(viewPagerCardPackage);



    }


    @OnClick({R.id.imageBack, R.id.textDh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.textDh:
                // Opens CardExchangeActivity on top of this one, which stays in the back stack.
                startActivity(new Intent(CardPackageActivity.this, CardExchangeActivity.class));
                break;
        }
    }
}
