/*
 * Shows a tabbed pager of service categories. On create it binds views, sets up the status bar and
 * requests the category list from the server. Each returned entry becomes one tab, titled by the
 * entry's title, and one ZzServiceFragment whose "id" argument is the entry's link. After the
 * adapter is set and the tab layout is attached, the page whose link equals the "id" extra from
 * the starting Intent is selected. The back, message and search views only navigate.
 */
package com.dorvedex.android.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.base.LazyBaseFragments;
import com.dorvedex.android.home.adapter.HomeTabViewPagerAdapter;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.bean.ZhuZhaiBean;
import com.dorvedex.android.main.ui.MsgActivity;
import com.dorvedex.android.main.ui.SearchActivity;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZzServiceActivity extends BaseAppCompatActivity {
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.tabLayoutZzService)
    XTabLayout tabLayoutZzService;
    @BindView(R.id.viewPagerZzService)
    ViewPager viewPagerZzService;
    @BindView(R.id.imageMsg)
    ImageView imageMsg;
    @BindView(R.id.layoutSearch)
    LinearLayout layoutSearch;

    //存放tab标题、fragment及对应的id
    private List<String> tabItem = new ArrayList<>();
    /**
     * Fragments in tab order. Index i here, in tabItem and in ids refers to the same category,
     * because all three lists are appended together in one loop.
     */
    private List<LazyBaseFragments> mFragmentList;
    /**
     * id is the link to preselect, taken from the launching Intent; it stays null if the extra is
     * absent. id1 only holds the link of the entry the loop is currently handling.
     */
    private String id, id1;
    private List<String> ids = new ArrayList<>();

    /**
     * ButterKnife.bind must run after setContentView so the views exist, and before initView,
     * which uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zzservice);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private int position;

    /**
     * The extra is read first because getTabMsg's result handler compares each link against id.
     */
    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
        mFragmentList = new ArrayList<>();

        getTabMsg();
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        imageMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, MsgActivity.class));
            }
        });

        layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ZzServiceActivity.this, SearchActivity.class));
            }
        });

    }

    private void getTabMsg() {
        // The loading indicator is hidden as the first step of onResult, whatever the response
        // says. The parameter map is sent empty.
        showLoading("");
        HashMap<String, String> map = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                hideLoading();
                try {
                    // Only code 1 counts as success. Any other code shows the server's message as
                    // a toast and leaves the pager without an adapter.
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        // data is re-serialised and parsed as a JSON object so its "zhuzhai" array
                        // can be read. That array is then converted the same way into ZhuZhaiBean
                        // objects.
                        JSONObject msg = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        List<ZhuZhaiBean> zhuZhaiBeans = JSONObject.parseArray(JSON.toJSONString(msg.getJSONArray("zhuzhai")), ZhuZhaiBean.class);
                        for (int i = 0; i < zhuZhaiBeans.size(); i++) {
                            id1 = zhuZhaiBeans.get(i).getLink();
                            ids.add(id1);
                            tabItem.add(zhuZhaiBeans.get(i).getTitle());
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id1);
                            ZzServiceFragment zzServiceFragment = new ZzServiceFragment();
                            zzServiceFragment.setArguments(bundle);
                            mFragmentList.add(zzServiceFragment);
                        }
                        LogUtils.i("code27", ids + "------------------------------------" + id);
                        viewPagerZzService.setAdapter(new HomeTabViewPagerAdapter(getSupportFragmentManager(), tabItem, mFragmentList));
                        //适配器要动态加载 需要进行绑定
                        tabLayoutZzService.setupWithViewPager(viewPagerZzService);
                        // Selects the tab whose link matches the requested id. The loop does not
                        // stop at the first hit, so with duplicate links the last match wins: ids
                        // [a, b, a] with id a ends on index 2. If nothing matches, the pager stays
                        // on page 0.
                        for (int i = 0; i < ids.size(); i++) {
                            if (ids.get(i).equals(id)) {
                                LogUtils.i("code27", ids.get(i) + "-----------------------------------" + id);
                                viewPagerZzService.setCurrentItem(i);
                            }
                        }
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    LogUtils.i("code27", "parse error: " + e);
                    showToast("数据解析失败");
                }
            }
        }.executeJson(this, "https://app.example/api/index/index", map);
    }

}
