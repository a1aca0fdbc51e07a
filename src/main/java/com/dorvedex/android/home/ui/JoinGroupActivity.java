/*
 * Shows group-buy (拼团) listings that can be narrowed by a category picked from a horizontal menu
 * and by one of five consecutive days starting today. onCreate binds the views and calls initView.
 * initView fills the five day cells, wires both horizontal lists, loads the menu with getMsg and
 * loads the cards with getList. The fields caId and date hold the two filters: a menu tap sets
 * caId, a day-cell tap in onViewClicked sets date, and each then calls getList again, so the
 * filters combine. Tapping a card's buttons opens a follow-on screen unless the card's is_wei is
 * 1.
 */
package com.dorvedex.android.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.adapter.PtListAdapter;
import com.dorvedex.android.home.adapter.SecondaryMenuAdapter;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.bean.GroupListBean;
import com.dorvedex.android.home.bean.SecondaryMenuBean;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.widget.GridItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团
 */
public class JoinGroupActivity extends BaseAppCompatActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imageIcon)
    ImageView imageIcon;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.imageWdpt)
    ImageView imageWdpt;
    @BindView(R.id.imageCypt)
    ImageView imageCypt;
    @BindView(R.id.rvPtfl)
    RecyclerView rvPtfl;
    @BindView(R.id.rvPt)
    RecyclerView rvPt;
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.textXq1)
    TextView textXq1;
    @BindView(R.id.textXq2)
    TextView textXq2;
    @BindView(R.id.textXq3)
    TextView textXq3;
    @BindView(R.id.textXq4)
    TextView textXq4;
    @BindView(R.id.textXq5)
    TextView textXq5;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.layout5)
    LinearLayout layout5;
    @BindView(R.id.textDate1)
    TextView textDate1;
    @BindView(R.id.textDate2)
    TextView textDate2;
    @BindView(R.id.textDate3)
    TextView textDate3;
    @BindView(R.id.textDate4)
    TextView textDate4;
    @BindView(R.id.textDate5)
    TextView textDate5;
    /**
     * Adapter of the horizontal card list; every successful getList replaces its whole data, and
     * the child-click handler reads that data by position.
     */
    private PtListAdapter ptListAdapter;
    /**
     * Category menu adapter, filled by getMsg; the id of the tapped item becomes the caId filter.
     */
    private SecondaryMenuAdapter menuAdapter;

    private String status="0";


    /**
     * dayDate1 to dayDate5 hold yyyy-MM-dd strings for today through today plus four days. The
     * changeTime methods set them during initView, so they are filled before any day cell can be
     * tapped and copied into date.
     */
    private String dayDate1;
    private String dayDate2;
    private String dayDate3;
    private String dayDate4;
    private String dayDate5;

    /**
     * Category filter sent as category_ids; it stays empty until a menu item is tapped, so the
     * first getList asks with no category.
     */
    private String caId="";
    /**
     * Day filter sent as date; it stays empty until a day cell is tapped and is kept when the
     * category changes.
     */
    private String date="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joingroup);
        // Binding has to follow setContentView, because it looks views up in the inflated layout.
        // It also has to precede the status-bar setup and initView, which both use the bound
        // fields.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);

        initView();
    }

    private void initView() {

        textTitle.setText("拼团");

        // Spacing between the cards in rvPt, drawn with the given dimension and colour and left
        // out after the last card.
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(context)
                .setVerticalSpan(R.dimen.def_margin_8)
                .setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvPt.addItemDecoration(itemDecoration);

        ptListAdapter=new PtListAdapter(R.layout.item_pt);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The card list scrolls sideways, like the category menu set up below.
        rvPt.setLayoutManager(linearLayoutManager);
        rvPt.setAdapter(ptListAdapter);

        // 当前时间
        long currentTimeMillis = System.currentTimeMillis();
        // First day cell shows today.
        changeTime(currentTimeMillis);
        // 明天
        changeTime1(currentTimeMillis + 1 * 24 * 60 * 60 * 1000 - 1);

        // Each later cell adds whole days in milliseconds minus 1 ms. For the second cell that is
        // 1*24*60*60*1000-1 = 86,399,999 ms. The largest offset, 4 days, is 345,599,999, which
        // still fits in int arithmetic before it is added to the long.
        changeTime2(currentTimeMillis + 2 * 24 * 60 * 60 * 1000 - 1);

        changeTime3(currentTimeMillis + 3 * 24 * 60 * 60 * 1000 - 1);

        changeTime4(currentTimeMillis + 4 * 24 * 60 * 60 * 1000 - 1);

        menuAdapter=new SecondaryMenuAdapter(R.layout.item_secondary_menu);
        LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPtfl.setLayoutManager(linearLayoutManager1);
        // Menu items come from item_secondary_menu and stay empty until getMsg's response fills
        // them.
        rvPtfl.setAdapter(menuAdapter);

        // 分类信息
        getMsg();

        // Tapping a category marks it through setSelectItem, stores its integer id as a string in
        // caId, then reloads the cards with the current date filter unchanged.
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                menuAdapter.setSelectItem(position); //设置刷新点击位置即可
                int id = menuAdapter.getData().get(position).getId();
                caId=id+"";
                // 拼团列表
                getList();
            }
        });

        // 拼团列表
        getList();

        ptListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // is_wei, id and the activity id are read from the card at the tapped position
                // before the switch picks the button.
                int isWei = ptListAdapter.getData().get(position).getIs_wei();
                int id = ptListAdapter.getData().get(position).getId();
                // The activity object is turned back into JSON and parsed again so its "id" can be
                // read as a string; with fastjson's getString, a missing id gives null, which is
                // then passed on as the extra.
                String activityId = JSONObject.parseObject(JSON.toJSONString(ptListAdapter.getData().get(position).getActivity())).getString("id");
                switch (view.getId()){
                    case R.id.btnCypt:

                        // 活动是否开始
                        if (isWei==1){
                            showToast("未到活动时间,无法参与");
                            return;
                        }

                        // The joining list screen receives the card id and the activity id, both
                        // as strings.
                        Intent intent=new Intent(JoinGroupActivity.this, CyptListActivity.class);
                        intent.putExtra("id", id+"");
                        intent.putExtra("activityId", activityId);
                        startActivity(intent);

                        break;
                    case R.id.btnFqpt:

                        // 活动是否开始
                        if (isWei==1){
                            showToast("未到活动时间,无法参与");
                            return;
                        }

                        // GroupDetailsActivity gets the fixed extra data="fq" along with the same
                        // id and activityId extras as the other button.
                        Intent intent1=new Intent(JoinGroupActivity.this, GroupDetailsActivity.class);
                        intent1.putExtra("data", "fq");
                        intent1.putExtra("id", id+"");
                        intent1.putExtra("activityId", activityId);
                        startActivity(intent1);
                        break;
                }
            }
        });
    }

    /**
     * Sends the current caId and date as form fields. When the response code is 1, the cards are
     * replaced with the array found at data.data. The loading indicator is shown before the
     * request and hidden as soon as onResult runs, before any parsing, so it clears even when
     * parsing fails.
     */
    private void getList() {
        showLoading("");
        Map<String,String>params=new HashMap<>();
        params.put("category_ids",caId);
        params.put("date",date);
        LogUtils.i("code31",params+"----------------参数----------------");
        new OKHttpHelper(){
            @Override
            public void onResult(String result) {

                LogUtils.i("code31",result+"---------------列表----------------");
                hideLoading();
                AjaxResult formatter=JSONObject.parseObject(result,AjaxResult.class);
                try {
                    // A code other than 1 leaves the current cards in place with no message. An
                    // exception while reading the payload shows 加载失败 instead.
                    if (formatter.getCode()==1){
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(formatter.getData()));
                        // 拼团列表数据
                        List<GroupListBean> groupListBeans = JSONObject.parseArray(JSON.toJSONString(jsonObject.getJSONArray("data")),GroupListBean.class);
                        ptListAdapter.setNewData(groupListBeans);
                    }
                }catch (Exception e){
                    showToast("加载失败");
                }


            }
        }.executeForm(this, "https://api.example/api/goods/grouponList", params);
    }

    /**
     * Posts an empty JSON body and fills the category menu from data.category when the code is 1.
     * Any exception in onResult, including a parse failure, is caught and ignored, leaving the
     * menu as it was.
     */
    private void getMsg() {
        Map<String,Object>params=new HashMap<>();
        new OKHttpHelper(){
            @Override
            public void onResult(String result) {

                try {
                    AjaxResult formatter=JSONObject.parseObject(result,AjaxResult.class);
                    if (formatter.getCode()==1){
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(formatter.getData()));
                        // 头部分类数据
                        List<SecondaryMenuBean> secondaryMenuBeans = JSONObject.parseArray(JSON.toJSONString(jsonObject.getJSONArray("category")), SecondaryMenuBean.class);
                        menuAdapter.setNewData(secondaryMenuBeans);
                    }
                }catch (Exception e){

                }

            }
        }.executeJson(this, "https://api.example/api/index/service", params);
    }



    /**
     * Fills the fifth day cell. It stores the yyyy-MM-dd form of time in dayDate5 for later use as
     * the date filter. It shows the day of month with 日 in textDate5 and the short weekday in
     * textXq5.
     */
    private void changeTime4(long time) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒 EEEE");
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        dayDate5 = dateFormat1.format(date);

        // The last two characters of yyyy-MM-dd are the zero-padded day of month, so a seventh
        // shows as 07日.
        String substring = dayDate5.substring(dayDate5.length() - 2, dayDate5.length());

        // 日
        textDate5.setText(substring + "日");

        // Pattern E gives the abbreviated weekday name in the device's default locale.
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("E");

        String format2 = dateFormat2.format(date);

        // 星期
        textXq5.setText(format2);
    }


    /**
     * Same steps as changeTime4 for the fourth cell, writing dayDate4, textDate4 and textXq4.
     */
    private void changeTime3(long time) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒 EEEE");
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        dayDate4 = dateFormat1.format(date);

        String substring = dayDate4.substring(dayDate4.length() - 2, dayDate4.length());

        // 日
        textDate4.setText(substring + "日");

        SimpleDateFormat dateFormat2 = new SimpleDateFormat("E");

        String format2 = dateFormat2.format(date);

        // 星期
        textXq4.setText(format2);
    }


    /**
     * Same steps as changeTime4 for the third cell, writing dayDate3, textDate3 and textXq3.
     */
    private void changeTime2(long time) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒 EEEE");
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        dayDate3 = dateFormat1.format(date);

        String substring = dayDate3.substring(dayDate3.length() - 2, dayDate3.length());

        // 日
        textDate3.setText(substring + "日");

        SimpleDateFormat dateFormat2 = new SimpleDateFormat("E");

        String format2 = dateFormat2.format(date);

        // 星期
        textXq3.setText(format2);
    }

    /**
     * Same steps as changeTime4 for the second cell, writing dayDate2, textDate2 and textXq2.
     */
    private void changeTime1(long time) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒 EEEE");
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        dayDate2 = dateFormat1.format(date);

        String substring = dayDate2.substring(dayDate2.length() - 2, dayDate2.length());

        // 日
        textDate2.setText(substring + "日");

        SimpleDateFormat dateFormat2 = new SimpleDateFormat("E");

        String format2 = dateFormat2.format(date);

        // 星期
        textXq2.setText(format2);
    }

    /**
     * Same steps as changeTime4 for the first cell, writing dayDate1, textDate1 and textXq1.
     */
    private void changeTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒 EEEE");
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        dayDate1 = dateFormat1.format(date);

        String substring = dayDate1.substring(dayDate1.length() - 2, dayDate1.length());

        // 日
        textDate1.setText(substring + "日");

        SimpleDateFormat dateFormat2 = new SimpleDateFormat("E");

        String format2 = dateFormat2.format(date);

        // 星期
        textXq1.setText(format2);
    }

    /**
     * Handles the back icon, two navigation icons and the five day cells. Each day case paints its
     * own textDate red with white text and resets the other four to transparent with dark text. It
     * then copies its dayDate into date and reloads, keeping the category in caId.
     */
    @OnClick({R.id.imageBack, R.id.imageCypt, R.id.imageWdpt, R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            // imageWdpt opens MyJoinActivity and imageCypt opens JoinTheGroupActivity; neither
            // passes extras.
            case R.id.imageWdpt:
                startActivity(new Intent(this,MyJoinActivity.class));
                break;
            case R.id.imageCypt:
                startActivity(new Intent(this,JoinTheGroupActivity.class));
                break;
            case R.id.layout1:
                // Every day case sets all five cells, so exactly one cell is highlighted after any
                // day tap whatever the previous state was.
                textDate1.setBackgroundColor(getResources().getColor(R.color.red_FF4747));
                textDate1.setTextColor(getResources().getColor(R.color.white));
                textDate2.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate2.setTextColor(getResources().getColor(R.color.black_333333));

                textDate3.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate3.setTextColor(getResources().getColor(R.color.black_333333));
                textDate4.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate4.setTextColor(getResources().getColor(R.color.black_333333));
                textDate5.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate5.setTextColor(getResources().getColor(R.color.black_333333));
                // Tapping the already-selected cell still calls getList and fetches the same list
                // again.
                date=dayDate1;
                getList();
                break;
            case R.id.layout2:
                textDate1.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate1.setTextColor(getResources().getColor(R.color.black_333333));
                textDate2.setBackgroundColor(getResources().getColor(R.color.red_FF4747));
                textDate2.setTextColor(getResources().getColor(R.color.white));

                textDate3.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate3.setTextColor(getResources().getColor(R.color.black_333333));
                textDate4.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate4.setTextColor(getResources().getColor(R.color.black_333333));
                textDate5.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate5.setTextColor(getResources().getColor(R.color.black_333333));
                date=dayDate2;
                getList();
                break;
            case R.id.layout3:
                textDate1.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate1.setTextColor(getResources().getColor(R.color.black_333333));
                textDate3.setBackgroundColor(getResources().getColor(R.color.red_FF4747));
                textDate3.setTextColor(getResources().getColor(R.color.white));

                textDate2.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate2.setTextColor(getResources().getColor(R.color.black_333333));
                textDate4.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate4.setTextColor(getResources().getColor(R.color.black_333333));
                textDate5.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate5.setTextColor(getResources().getColor(R.color.black_333333));
                date=dayDate3;
                getList();
                break;
            case R.id.layout4:
                textDate1.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate1.setTextColor(getResources().getColor(R.color.black_333333));
                textDate4.setBackgroundColor(getResources().getColor(R.color.red_FF4747));
                textDate4.setTextColor(getResources().getColor(R.color.white));

                textDate3.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate3.setTextColor(getResources().getColor(R.color.black_333333));
                textDate2.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate2.setTextColor(getResources().getColor(R.color.black_333333));
                textDate5.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate5.setTextColor(getResources().getColor(R.color.black_333333));
                date=dayDate4;
                getList();
                break;
            case R.id.layout5:
                textDate1.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate1.setTextColor(getResources().getColor(R.color.black_333333));
                textDate5.setBackgroundColor(getResources().getColor(R.color.red_FF4747));
                textDate5.setTextColor(getResources().getColor(R.color.white));

                textDate3.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate3.setTextColor(getResources().getColor(R.color.black_333333));
                textDate2.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate2.setTextColor(getResources().getColor(R.color.black_333333));
                textDate4.setBackgroundColor(getResources().getColor(R.color.transparent));
                textDate4.setTextColor(getResources().getColor(R.color.black_333333));
                date=dayDate5;
                getList();
                break;
        }
    }
}
