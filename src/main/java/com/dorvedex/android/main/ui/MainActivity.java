/*
 * Hosts the main screen: a pager of four fragments (home, service, mall, mine) driven by a bottom
 * tab bar, plus a shared top bar whose title, icons and status bar color change with the chosen
 * tab. onCreate requests permissions, starts location, reads the VIP flag, builds the pager and
 * fetches the home popup data, in that order. Location results update the district title through
 * selectPosition, which the pager listener keeps current. Most tab and icon clicks are gated by a
 * login check that shows a prompt instead. The home request can open up to three promotion
 * dialogs, and confirming one posts a coupon request and then dismisses that dialog.
 */
package com.dorvedex.android.main.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.base.MyApplication;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.ui.HomeFragment;
import com.dorvedex.android.housewarranty.ui.RepairActivity;
import com.dorvedex.android.main.adapter.MainViewPagerAdapter;
import com.dorvedex.android.mall.ui.MallFragment;
import com.dorvedex.android.mall.ui.ShoppingCartActivity;
import com.dorvedex.android.mine.ui.MineFragment;
import com.dorvedex.android.service.ui.ServiceFragment;
import com.dorvedex.android.utils.LocationUtils;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.LoginCheckUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.SevenMoorHelper;
import com.dorvedex.android.utils.StringUtils;
import com.dorvedex.android.widget.NoScrollViewPager;
import com.dorvedex.android.widget.dialog.ActivityDialog;
import com.dorvedex.android.widget.dialog.LoginPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainActivity extends BaseAppCompatActivity {

    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TITLE = "title";
    public static final String MESSAGE_RECEIVED_ACTION = "cn.jiguang.demo.jpush.MESSAGE_RECEIVED_ACTION";

    @BindView(R.id.vpMain)
    NoScrollViewPager vpMain;
    @BindView(R.id.layoutHome)
    LinearLayout layoutHome;
    @BindView(R.id.layoutService)
    LinearLayout layoutService;
    @BindView(R.id.layoutMall)
    LinearLayout layoutMall;
    @BindView(R.id.layoutMine)
    LinearLayout layoutMine;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageScan)
    ImageView imageScan;
    @BindView(R.id.imageMsg)
    ImageView imageMsg;
    @BindView(R.id.kfMsg)
    FrameLayout kfMsg;
    @BindView(R.id.iv_shop_car)
    ImageView iv_shop_car;
    @BindView(R.id.layoutTop)
    RelativeLayout layoutTop;
    @BindView(R.id.textMSgNum)
    TextView textMSgNum;
    @BindView(R.id.imageHome)
    ImageView imageHome;
    @BindView(R.id.textHome)
    TextView textHome;
    @BindView(R.id.imageService)
    ImageView imageService;
    @BindView(R.id.textService)
    TextView textService;
    @BindView(R.id.imageMall)
    ImageView imageMall;
    @BindView(R.id.textMall)
    TextView textMall;
    @BindView(R.id.imageMine)
    ImageView imageMine;
    @BindView(R.id.textMine)
    TextView textMine;

    MallFragment mallFragment;
    ServiceFragment serviceFragment;
    HomeFragment homeFragment;
    MineFragment mineFragment;
    /**
     * Index of the page last reported by the pager listener; the location callback only rewrites
     * the title while it is 0, the home page.
     */
    private int selectPosition;
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    /**
     * District from the last successful location fix; null or empty until then, in which case the
     * home title falls back to a fixed district name.
     */
    private String district;
    /**
     * VIP flag read from preferences in onCreate; only the exact string "1" counts as VIP, and for
     * VIP users tab switches leave the status bar color alone.
     */
    private String isVip;
    @BindView(R.id.layoutSearch)
    RelativeLayout layoutSearch;
    @BindView(R.id.layoutHouse)
    LinearLayout layoutHouse;
    @BindView(R.id.layoutFwbx)
    RelativeLayout layoutFwbx;
    @BindView(R.id.textFw)
    TextView textFw;
    @BindView(R.id.textBx)
    TextView textBx;

    private static final String TAG = "JIGUANG-dorvedex";

    public static boolean isForeground = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // On API 23 and later these permissions are requested at runtime under code 123; whatever
        // the user answers, onRequestPermissionsResult then calls getLocation for that code.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_LOGS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.REQUEST_INSTALL_PACKAGES,
                            Manifest.permission.CHANGE_NETWORK_STATE,
                            Manifest.permission.WRITE_APN_SETTINGS,
                    },
                    123
            );
        }
        // getLocation also runs right away, so location starts at once when the location
        // permissions are already granted, without waiting for the dialog above.
        getLocation();
        isVip = MyApplication.mPreferenceProvider.getisVip();
        // Null, empty or any value other than "1" gets the light home bar color; "1" gets the dark
        // one.
        if (StringUtils.isEmpty(isVip) || !"1".equals(isVip)) {
            setBarColor(this, getResources().getColor(R.color.white_home));
        } else {
            setBarColor(this, getResources().getColor(R.color.black_444444));
        }
        // initView must follow setContentView and ButterKnife.bind, since it uses the bound pager
        // and tab views.
        initView();
        getAllMsg();
    }

    private void initView() {
        LogUtils.i("code30", MyApplication.mPreferenceProvider.getId() + "-------------------yonghuid--------------");
        // Registers the user id as the push alias with sequence number 1; concatenating the empty
        // string turns the id into text.
        JPushInterface.setAlias(this, 1, MyApplication.mPreferenceProvider.getId() + "");

        ArrayList<Fragment> list = new ArrayList<>();
        // Fragments are only built when their field is null, so the instances survive a repeated
        // call; list order fixes page indices 0 home, 1 service, 2 mall, 3 mine, matching the tab
        // cases in onViewClicked and setHomeItemStyle.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (serviceFragment == null) {
            serviceFragment = new ServiceFragment();
        }
        if (mallFragment == null) {
            mallFragment = new MallFragment();
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        list.add(homeFragment);
        list.add(serviceFragment);
        list.add(mallFragment);
        list.add(mineFragment);
        MainViewPagerAdapter mainViewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), list);
        vpMain.setAdapter(mainViewPagerAdapter);
        // A limit of 4 exceeds the three neighbours any page can have among four pages, so every
        // fragment stays alive when tabs change.
        vpMain.setOffscreenPageLimit(4);

        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selection is tracked; the scroll callbacks are left empty.
                selectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the home page with its tab highlighted.
        vpMain.setCurrentItem(0);
        setHomeItemStyle(0);
    }


    /**
     * Handles tab bar and top bar clicks. For tabs, a true result from LoginCheckUtils.check()
     * shows the login prompt centred over the home tab and returns before any page change;
     * otherwise the pager moves, the tab is highlighted and the top bar is set up for that page.
     */
    @OnClick({R.id.layoutHome, R.id.layoutMall, R.id.layoutService, R.id.layoutMine,
            R.id.textTitle, R.id.iv_shop_car, R.id.imageMsg, R.id.kfMsg, R.id.layoutSearch, R.id.layoutHouse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutHome:
                if (LoginCheckUtils.check()) {
                    new LoginPromptDialog(this).showAtLocation(layoutHome, Gravity.CENTER, 0, 0);
                    return;
                }
                // Non-VIP users get a white status bar on the home, service and mall tabs and
                // green on the mine tab.
                if (StringUtils.isEmpty(isVip) || !"1".equals(isVip)) {
                    setBarColor(this, getResources().getColor(R.color.white));
                }
                vpMain.setCurrentItem(0);
                setHomeItemStyle(0);
                // Restores the located district as the title, or the fixed default when no fix has
                // arrived.
                if (!StringUtils.isEmpty(district)) {
                    textTitle.setText(district);
                } else {
                    textTitle.setText("高新区");
                }
                layoutTop.setVisibility(View.VISIBLE);
                imageScan.setVisibility(View.GONE);
                iv_shop_car.setVisibility(View.GONE);
                imageMsg.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutService:
                if (LoginCheckUtils.check()) {
                    new LoginPromptDialog(this).showAtLocation(layoutHome, Gravity.CENTER, 0, 0);
                    return;
                }
                if (StringUtils.isEmpty(isVip) || !"1".equals(isVip)) {
                    setBarColor(this, getResources().getColor(R.color.white));
                }

                vpMain.setCurrentItem(1);
                setHomeItemStyle(1);
                textTitle.setText("服务");
                imageScan.setVisibility(View.GONE);
                iv_shop_car.setVisibility(View.GONE);
                layoutTop.setVisibility(View.VISIBLE);
                imageMsg.setVisibility(View.VISIBLE);
                break;
            // The house item opens RepairActivity instead of switching pages.
            case R.id.layoutHouse:
                if (LoginCheckUtils.check()) {
                    new LoginPromptDialog(this).showAtLocation(layoutHome, Gravity.CENTER, 0, 0);
                    return;
                }
                startActivity(new Intent(this, RepairActivity.class));
                break;
            case R.id.layoutMall:
                if (LoginCheckUtils.check()) {
                    new LoginPromptDialog(this).showAtLocation(layoutHome, Gravity.CENTER, 0, 0);
                    return;
                }
                if (StringUtils.isEmpty(isVip) || !"1".equals(isVip)) {
                    setBarColor(this, getResources().getColor(R.color.white));
                }
                vpMain.setCurrentItem(2);
                setHomeItemStyle(2);
                textTitle.setText("商城");
                imageScan.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the message icon's space in the top bar while
                // the cart icon shows; its color filter is cleared too.
                imageMsg.setVisibility(View.INVISIBLE);
                iv_shop_car.setVisibility(View.VISIBLE);
                imageMsg.clearColorFilter();
                layoutTop.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutMine:
                if (LoginCheckUtils.check()) {
                    new LoginPromptDialog(this).showAtLocation(layoutHome, Gravity.CENTER, 0, 0);
                    return;
                }
                if (StringUtils.isEmpty(isVip) || !"1".equals(isVip)) {
                    setBarColor(this, getResources().getColor(R.color.green_1FBD9C));
                }
                vpMain.setCurrentItem(3);
                setHomeItemStyle(3);
                // The mine page hides the whole top bar.
                layoutTop.setVisibility(View.GONE);
                break;
            // The cart and search entries open their screens without a login check.
            case R.id.iv_shop_car:
                Intent intent = new Intent(this, ShoppingCartActivity.class);
                startActivity(intent);
                break;
            // Tapping the title re-runs the permission check and the location request.
            case R.id.textTitle:
                getLocation();
                break;
            case R.id.imageMsg:
                if (LoginCheckUtils.check()) {
                    new LoginPromptDialog(this).showAtLocation(layoutHome, Gravity.CENTER, 0, 0);
                    return;
                }
                startActivity(new Intent(this, MsgActivity.class));
                break;
            case R.id.kfMsg:
                if (LoginCheckUtils.check()) {
                    new LoginPromptDialog(this).showAtLocation(layoutHome, Gravity.CENTER, 0, 0);
                    return;
                }
                // After the login check, this entry hands the activity to SevenMoorHelper's
                // setInitSdk.
                SevenMoorHelper.getSevenMoorHelper().setInitSdk(this, "", "", "");
                break;
            case R.id.layoutSearch:
                Intent it = new Intent(this, SearchActivity.class);
                startActivity(it);
                break;
        }
    }

    /**
     * Highlights exactly one icon and label pair through the selected state, so selector drawables
     * can switch images; 0 home, 1 service, 2 mall, 3 mine, and any other value leaves every state
     * unchanged.
     */
    private void setHomeItemStyle(int position) {
        switch (position) {
            case 0:
                imageHome.setSelected(true);
                textHome.setSelected(true);
                imageService.setSelected(false);
                textService.setSelected(false);
                imageMall.setSelected(false);
                textMall.setSelected(false);
                imageMine.setSelected(false);
                textMine.setSelected(false);
                break;
            case 1:
                imageHome.setSelected(false);
                textHome.setSelected(false);
                imageService.setSelected(true);
                textService.setSelected(true);
                imageMall.setSelected(false);
                textMall.setSelected(false);
                imageMine.setSelected(false);
                textMine.setSelected(false);
                break;
            case 2:
                imageHome.setSelected(false);
                textHome.setSelected(false);
                imageService.setSelected(false);
                textService.setSelected(false);
                imageMall.setSelected(true);
                textMall.setSelected(true);
                imageMine.setSelected(false);
                textMine.setSelected(false);
                break;
            case 3:
                imageHome.setSelected(false);
                textHome.setSelected(false);
                imageService.setSelected(false);
                textService.setSelected(false);
                imageMall.setSelected(false);
                textMall.setSelected(false);
                imageMine.setSelected(true);
                textMine.setSelected(true);
                break;
        }
    }

    /**
     * Replaces the default AppCompat delegate with the one SkinAppCompatDelegateImpl returns for
     * this activity.
     */
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity
     * @param color
     */
    public static void setBarColor(Activity activity, int color) {
        // Below API 19 nothing changes. On 19 and 20 only the translucent status flag is set and
        // the color is unused; from 21 that flag is cleared again, layout extends under the bar
        // and the color is applied through setStatusBarColor.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //让 statusbar 悬浮在应用上一层，防止引起 Layout 变化
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                //最后得这个 flag 设置 statusbar 的颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }

    /**
     * 添加selector形式的Drawable
     *
     * @param context         上下文
     * @param normalResId     普通状态下显示的图片
     * @param selectedResId   选中状态下显示的图片
     * @param checkedResId    被选择了显示的图片
     */
    public static StateListDrawable addStateDrawable(Context context, int normalResId,
                                                     int selectedResId, int checkedResId) {
        // StateListDrawable uses the first entry whose states all match, so order matters: checked
        // plus selected, then checked, then selected, then the empty set, which matches any state
        // and must stay last. For example, a view that is selected but not checked skips the first
        // two entries and shows selectedDrawable; one that is both shows checkedDrawable.
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Passing -1 for an id leaves that state with a null drawable instead of loading a
        // resource.
        Drawable normalDrawable = normalResId == -1 ? null : context.getResources().getDrawable(normalResId);
        Drawable selectedDrawable = selectedResId == -1 ? null : context.getResources().getDrawable(selectedResId);
        Drawable checkedDrawable = checkedResId == -1 ? null : context.getResources().getDrawable(checkedResId);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_selected}, checkedDrawable);
        //设置被选择状态
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        //设置选中状态
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        //设置一般状态
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }


    /**
     * Code 123 is the broad request from onCreate and always moves on to getLocation; code 100 is
     * getLocation's own location request and starts location only when every result is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                getLocation();
                break;
            case 100:
                // Any denial logs a hint to enable location permission and stops; an empty results
                // array, which Android delivers when the request is interrupted, skips the loop
                // and still starts location.
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        LogUtils.e("-------", "请在设备的设置中开启app的定位权限!");
                        return;
                    }
                }
                LocationUtils.getInstance().setLocation(this, mLocationListener);
                break;

        }
    }

    /**
     * On API 23+ this collects whichever of fine and coarse location is not yet granted and
     * requests just those under code 100, so location starts later from the result callback; with
     * both granted, or below API 23, location starts at once through LocationUtils with
     * mLocationListener.
     */
    private void getLocation() {
        if (Build.VERSION.SDK_INT >= 23) {//获取地址权限判断
            List<String> permissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (!permissionList.isEmpty()) {
                ActivityCompat.requestPermissions(this, permissionList.toArray(new String[0]), 100);
            } else {
                LocationUtils.getInstance().setLocation(this, mLocationListener);
            }
        } else {
            LocationUtils.getInstance().setLocation(this, mLocationListener);
        }
    }

    /**
     * Receives location fixes: a null fix is ignored, error code 0 means success and stores the
     * district, and any other code is logged.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    aMapLocation.getProvince();//获取省
                    district = aMapLocation.getDistrict();//获取区
                    aMapLocation.getCity();
                    // The title is only touched while the home page is selected, so a fix arriving
                    // on another tab keeps that tab's title; an empty district falls back to the
                    // fixed default.
                    if (selectPosition == 0 && !StringUtils.isEmpty(district)) {
                        textTitle.setText(district);
                    } else if (selectPosition == 0) {
                        textTitle.setText("高新区");
                    }
                } else {
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    // Code 12 logs a hint to enable location permission and code 4 a hint to check
                    // the network; other codes get only the generic log above.
                    if (aMapLocation.getErrorCode() == 12) {
                        LogUtils.e("-------", "请在设备的设置中开启app的定位权限!");
                    } else if (aMapLocation.getErrorCode() == 4) {
                        LogUtils.e("-------", "请检查网络连接!");
                    }
                }
            }
        }
    };

    /**
     * Fetches the home data with an empty parameter map and turns its flags into promotion
     * dialogs.
     */
    private void getAllMsg() {
        Map<String, String> map = new HashMap<>();
        new OKHttpHelper() {
            @Override
            public void onResult(String json) {
                // The loading indicator is hidden first, so it closes whatever the response holds.
                hideLoading();
                try {
                    // Everything from parsing onward sits in the try block; any exception, such as
                    // a NullPointerException when a sub-object below is absent, is caught and
                    // ignored, and the remaining steps are skipped.
                    AjaxResult state = JSONObject.parseObject(json, AjaxResult.class);
                    LogUtils.i("code33", json + "------------全部信息----------");
                    if (state.getCode() == 1) {
                        // data is serialized back to JSON text and reparsed so its nested objects
                        // can be read through JSONObject getters.
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(state.getData()));
                        JSONObject elasticCoupon = jsonObject.getJSONObject("elasticCoupon");
                        JSONObject huodongPush = jsonObject.getJSONObject("huodong_push");
                        JSONObject meiyuePush = jsonObject.getJSONObject("meiyue_push");
                        int is_denglu = jsonObject.getIntValue("is_denglu");
                        // Popups are only considered when is_denglu is 1; fastjson's getIntValue
                        // returns 0 for a missing key, so a missing flag counts as off.
                        if (is_denglu == 1) {
                            //首页
                            int isDanchu = elasticCoupon.getIntValue("is_danchu");
                            String couponImages = elasticCoupon.getString("coupon_images");
                            //活动广告
                            int hd_push = huodongPush.getIntValue("hd_push");
                            String coupon_images = huodongPush.getString("coupon_images");
                            int huodongId = huodongPush.getIntValue("id");
                            //美约广告
                            int my_push = meiyuePush.getIntValue("my_push");
                            int my_id = meiyuePush.getIntValue("id");
                            String meiyues_images = meiyuePush.getString("coupon_images");
                            // Each of the three flags opens its own dialog independently, so up to
                            // three can be stacked at once. Confirming this one claims the
                            // new-user package; confirming the other two claims a coupon by id,
                            // with type 0 for the activity push and type 1 for the second push.
                            if (isDanchu == 1) {
                                ActivityDialog activityDialog = new ActivityDialog(context, couponImages);
                                activityDialog.show();
                                activityDialog.setUserInfoListener(new ActivityDialog.MsgListener() {
                                    @Override
                                    public void setFinish() {
                                        sendNewGet(activityDialog);
                                    }

                                    // Closing only dismisses; no request is sent.
                                    @Override
                                    public void setClose() {
                                        activityDialog.dismiss();
                                    }
                                });
                            }
                            if (hd_push == 1) {
                                ActivityDialog activityDialog = new ActivityDialog(context, coupon_images);
                                activityDialog.show();
                                activityDialog.setUserInfoListener(new ActivityDialog.MsgListener() {
                                    @Override
                                    public void setFinish() {
                                        getCoupon(activityDialog, huodongId, 0);
                                    }

                                    @Override
                                    public void setClose() {
                                        activityDialog.dismiss();
                                    }
                                });
                            }
                            if (my_push == 1) {
                                ActivityDialog activityDialog = new ActivityDialog(context, meiyues_images);
                                activityDialog.show();
                                activityDialog.setUserInfoListener(new ActivityDialog.MsgListener() {
                                    @Override
                                    public void setFinish() {
                                        getCoupon(activityDialog, my_id, 1);
                                    }

                                    @Override
                                    public void setClose() {
                                        activityDialog.dismiss();
                                    }
                                });
                            }
                        }
                    } else {
                        // A code other than 1 shows the server's message as a toast.
                        showToast(state.getMsg());
                    }
                } catch (Exception e) {
                }

            }
        }.executeJson(this, "https://api.shop.example/api/index/index", map);
    }

    /**
     * Posts type and id as form fields to the coupon claim endpoint, e.g. type 1 with id 7 sends
     * "1" and "7". Whatever code comes back, the server message is toasted and the dialog
     * dismissed.
     */
    private void getCoupon(ActivityDialog activityDialog, int id, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type + "");
        map.put("id", id + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String json) {
                AjaxResult state = JSONObject.parseObject(json, AjaxResult.class);
                if (state.getCode() == 1) {
                    showToast(state.getMsg());
                    activityDialog.dismiss();
                } else {
                    showToast(state.getMsg());
                    activityDialog.dismiss();
                }
            }

        }.executeForm(this, "https://api.shop.example/api/coupons/receiveCoupons", map);
    }

    TagAliasCallback tagAlias = new TagAliasCallback() {
        @Override
        public void gotResult(int responseCode, String alias, Set<String> tags) {
            Log.e(TAG, "responseCode:" + responseCode + ",alias:" + alias + ",tags:" + tags);
        }
    };

    /**
     * 新人领券
     */
    private void sendNewGet(ActivityDialog activityDialog) {
        // Posts package=new_user as a form field; as in getCoupon, both outcomes toast the server
        // message and dismiss the dialog that triggered the request.
        Map<String, String> map = new HashMap<>();
        map.put("package", "new_user");
        new OKHttpHelper() {
            @Override
            public void onResult(String json) {
                AjaxResult state = JSONObject.parseObject(json, AjaxResult.class);
                if (state.getCode() == 1) {
                    showToast(state.getMsg());
                    activityDialog.dismiss();
                } else {
                    showToast(state.getMsg());
                    activityDialog.dismiss();
                }
            }

        }.executeForm(this, "https://api.shop.example/api/coupons/newPeople", map);
    }
}
