/*
 * Hosts four tabbed pages of service orders. Each page is a ServiceMasterFragment that is told its
 * index through the "position" argument. The user can filter all pages by a date range: the date
 * dialog returns start and end strings, which are formatted and passed to every fragment through
 * setRefreshWithDate. The worker icon opens a popup that either opens SeeMasterActivity in
 * view-only mode or starts a scan. The scan's result comes back under request code 0 and is
 * forwarded to ScanResultActivity.
 */
package com.dorvedex.android.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.base.LazyBaseFragments;
import com.dorvedex.android.home.adapter.HomeTabViewPagerAdapter;
import com.dorvedex.android.widget.SeeMasterPopup;
import com.dorvedex.android.widget.dialog.SelectDateDialog;

import java.util.ArrayList;
import java.util.List;

public class ServiceMasterActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.masterName)
    TextView masterName;
    @BindView(R.id.tabLayoutWxsf)
    XTabLayout tabLayoutWxsf;
    @BindView(R.id.viewPagerWxsf)
    ViewPager viewPagerWxsf;
    @BindView(R.id.layoutSelectTime)
    RelativeLayout layoutSelectTime;
    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.iv_see_master)
    ImageView iv_see_master;

    /**
     * Tab titles; index i here matches fragment i in fragments and the "position" argument that
     * fragment receives.
     */
    List<String> items = new ArrayList<>();
    /**
     * Filled only with ServiceMasterFragment instances, which the date handler relies on when it
     * casts each entry.
     */
    List<LazyBaseFragments> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicemaster);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        viewPagerWxsf = (ViewPager) findViewById(R.id.viewPagerWxsf);
        //初始化标签标题及对应页面
        items.add("待服务");
        items.add("服务中");
        items.add("已完成");
        items.add("售后");
        // One fragment per title, so four titles give positions 0 to 3.
        for (int i = 0; i < items.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            ServiceMasterFragment waitServiceFragment = new ServiceMasterFragment();
            waitServiceFragment.setArguments(bundle);
            fragments.add(waitServiceFragment);
        }
        HomeTabViewPagerAdapter adapter = new HomeTabViewPagerAdapter(getSupportFragmentManager(), items, fragments);
        viewPagerWxsf.setAdapter(adapter);

        tabLayoutWxsf.setupWithViewPager(viewPagerWxsf);
        viewPagerWxsf.setCurrentItem(0);
        // With four pages, a limit of 4 keeps every page attached while switching tabs.
        viewPagerWxsf.setOffscreenPageLimit(4);
    }

    /**
     * Lets other code switch tabs by index; valid values are 0 to 3.
     */
    public void setSelectPage(int position) {
        viewPagerWxsf.setCurrentItem(position);
    }

    @OnClick({R.id.imageBack, R.id.layoutSelectTime, R.id.iv_see_master})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.layoutSelectTime:
                final SelectDateDialog selectDateDialog = new SelectDateDialog(context);
                selectDateDialog.show();
                selectDateDialog.setConfirmListener(new  SelectDateDialog.ConfirmListener() {
                    @Override
                    public void finish(String starTime, String endTime) {
                        // For an eight-digit value of the form YYYYMMDD, inserting at 4 and then
                        // at 7 gives YYYY-MM-DD, because the first insert shifts the later
                        // characters by one.
                        final StringBuffer sbStartTime = new StringBuffer(starTime);
                        sbStartTime.insert(4, "-");
                        sbStartTime.insert(7, "-");
                        final StringBuffer sbEndTime = new StringBuffer(endTime);
                        sbEndTime.insert(4, "-");
                        sbEndTime.insert(7, "-");

                        // Shows the formatted range with "至" between the start and end.
                        textTime.setText(sbStartTime.toString() + "至" + sbEndTime.toString());
                        //关闭弹窗
                        selectDateDialog.dismiss();

                        // Every page gets the same range, so the filter applies to all tabs, not
                        // only the visible one.
                        for (int i = 0; i < fragments.size(); i++) {
                            ServiceMasterFragment waitServiceFragment = (ServiceMasterFragment) fragments.get(i);
                            waitServiceFragment.setRefreshWithDate(sbStartTime.toString(), sbEndTime.toString());
                        }
                    }
                });
                break;
            case R.id.iv_see_master:
                SeeMasterPopup seeMasterPopup = new SeeMasterPopup(this, new SeeMasterPopup.OnInputCallback() {
                    @Override
                    public void submit() {
                        Intent intent = new Intent(ServiceMasterActivity.this, SeeMasterActivity.class);
                        // "0" opens the list without the submit button or item selection.
                        intent.putExtra("shareOrder", "0");
                        startActivity(intent);
                    }

                    @Override
                    public void scan() {
                        Intent intent = new Intent(ServiceMasterActivity.this, ScanActivity.class);
                        // Request code 0 is what onActivityResult matches to recognise this scan's
                        // result.
                        startActivityForResult(intent, 0);
                    }
                });
                // Pixel offsets place the popup relative to the icon.
                seeMasterPopup.showAsDropDown(iv_see_master, -200, 40);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scan that returns RESULT_OK is forwarded; its "data" extra is passed unchanged to
        // ScanResultActivity.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("data");
                Intent intent = new Intent(ServiceMasterActivity.this, ScanResultActivity.class);
                intent.putExtra("data", result);
                startActivity(intent);
            }
        }
    }
}
