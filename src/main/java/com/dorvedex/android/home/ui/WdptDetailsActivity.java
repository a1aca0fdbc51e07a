/*
 * Shows the details of one groupon the user has joined. On creation it reads an id and a leader
 * flag from the launching Intent and posts the id to a groupon detail endpoint. It then fills the
 * page from the JSON reply. The reply decides which of two panels is visible: the in-progress
 * panel with a live countdown, or the result panel marked as success or failure. Both member lists
 * share one adapter, so they always show the same records, and a CountDownTimer started from the
 * reply is cancelled in onDestroy.
 */
package com.dorvedex.android.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.adapter.GrouponLogAdapter;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.bean.GrouponLog;
import com.dorvedex.android.mall.bean.SkuPriceBean;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WdptDetailsActivity extends BaseAppCompatActivity {


    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.imagePtjg)
    ImageView imagePtjg;
    @BindView(R.id.progressPt)
    ProgressBar progressPt;
    @BindView(R.id.textPtrs)
    TextView textPtrs;
    @BindView(R.id.textDjs)
    TextView textDjs;
    @BindView(R.id.textPtGoodsName)
    TextView textPtGoodsName;
    @BindView(R.id.textPtj)
    TextView textPtj;
    @BindView(R.id.textScj)
    TextView textScj;
    @BindView(R.id.btnQyy)
    Button btnQyy;
    @BindView(R.id.btnQct)
    Button btnQct;
    @BindView(R.id.btnQsy)
    Button btnQsy;
    @BindView(R.id.layoutSuccess)
    LinearLayout layoutSuccess;
    @BindView(R.id.textResultDjs)
    TextView textResultDjs;
    @BindView(R.id.textPtResultJg)
    TextView textPtResultJg;
    @BindView(R.id.textResultScj)
    TextView textResultScj;
    @BindView(R.id.textResultDes)
    TextView textResultDes;
    @BindView(R.id.rvResultCtry)
    RecyclerView rvResultCtry;
    @BindView(R.id.btnCkdd)
    Button btnCkdd;
    @BindView(R.id.btnYqhy)
    Button btnYqhy;
    @BindView(R.id.rvTcy)
    RecyclerView rvTcy;
    @BindView(R.id.layoutFail)
    LinearLayout layoutFail;
    @BindView(R.id.textSm)
    TextView textSm;
    @BindView(R.id.progressResult)
    ProgressBar progressResult;
    @BindView(R.id.layoutPtxq)
    LinearLayout layoutPtxq;
    @BindView(R.id.layoutPtResult)
    LinearLayout layoutPtResult;
    @BindView(R.id.textSpname)
    TextView textSpname;

    /**
     * Single adapter shared by rvResultCtry and rvTcy; one setNewData call in the reply handler
     * refreshes both lists.
     */
    private GrouponLogAdapter grouponLogAdapter;
    /**
     * Value of the Intent extra "data", sent to the server as the id form field.
     */
    private String data;
    /**
     * Read from the Intent; the value "1" selects team_price for display, and any other value
     * selects groupon_price.
     */
    private String isLeader;
    /**
     * Wall-clock milliseconds taken once in initView before the request is sent. The countdown
     * length is measured from this moment, not from when the reply arrives.
     */
    private long currentTimeMillis;
    /**
     * Written only by the reply handler, so it stays "0" until a reply with code 1 has been
     * processed.
     */
    private String tStatus = "0";//0->未结束,1->拼团成功,2->拼团失败
    /**
     * Null until the in-progress branch of the reply starts a countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdptxq);
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {
        textTitle.setText("我的拼团");
        Intent intent = getIntent();
        data = intent.getStringExtra("data");
        isLeader = intent.getStringExtra("isLeader");
        currentTimeMillis = System.currentTimeMillis();
        // The request is sent before grouponLogAdapter is created, but the reply handler calls
        // setNewData on that adapter, so the reply has to arrive after initView has finished.
        getDetails();
        grouponLogAdapter = new GrouponLogAdapter(R.layout.item_groupon);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        manager2.setOrientation(RecyclerView.VERTICAL);
        rvResultCtry.setLayoutManager(manager);
        rvTcy.setLayoutManager(manager2);
        // Both lists receive the same adapter instance.
        rvTcy.setAdapter(grouponLogAdapter);
        rvResultCtry.setAdapter(grouponLogAdapter);
    }

    /**
     * 我的拼团详情
     */
    private void getDetails() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", data);
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    // Only code 1 counts as success. Any other code shows the server's message as
                    // a toast and leaves the views as laid out.
                    if (ajaxResult.getCode() == 1) {
                        // The data payload is serialized back to text and parsed again, which
                        // yields a JSONObject whatever type AjaxResult exposes it as.
                        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                        jsonObject.getLongValue("createtime");
                        long expireTime = jsonObject.getLongValue("expiretime");
                        int tRs = jsonObject.getIntValue("num");
                        int diRs = jsonObject.getIntValue("current_num");
                        // expiretime is in seconds and is scaled to milliseconds to compare with
                        // currentTimeMillis. For example, expiretime 1000 with the page opened at
                        // 400,000 ms gives djsTime 600,000, a ten-minute countdown.
                        long maCurrentTimeMillis = 1000 * expireTime;
                        long djsTime = maCurrentTimeMillis - currentTimeMillis;//倒计时
                        // There are four outcomes. Expired and full shows success, and expired and
                        // not full shows failure. Not expired and full shows success at once. Only
                        // not expired and not full keeps the details panel with a countdown.
                        // "Full" means num equals current_num exactly.
                        if (djsTime < 0) {
                            //当前时间晚于过期时间
                            if (tRs == diRs) {
                                //0->未结束,1->拼团成功,2->拼团失败
                                layoutPtxq.setVisibility(View.GONE);
                                layoutPtResult.setVisibility(View.VISIBLE);
                                textResultDjs.setText("00:00:00");
                                textSm.setText(R.string.ptcg_text);
                                tStatus = "1";
                            } else {
                                //0->未结束,1->拼团成功,2->拼团失败
                                layoutPtxq.setVisibility(View.GONE);
                                layoutPtResult.setVisibility(View.VISIBLE);
                                textResultDjs.setText("00:00:00");
                                textSm.setText(R.string.ptsb_text);
                                tStatus = "2";
                            }
                        } else {
                            //过期时间晚于当前现在时间为未结束
                            if (tRs == diRs) {
                                //人数已满,拼团成功
                                layoutPtxq.setVisibility(View.GONE);
                                layoutPtResult.setVisibility(View.VISIBLE);
                                textResultDjs.setText("00:00:00");
                                textSm.setText(R.string.ptcg_text);
                                tStatus = "1";
                            } else {
                                //tRs != diRs未结束
                                layoutPtxq.setVisibility(View.VISIBLE);
                                layoutPtResult.setVisibility(View.GONE);
                                tStatus = "0";
                                // The only place a countdown starts, so countDownTimer stays null
                                // for finished groups.
                                getCountDownTime(djsTime);
                            }
                        }
                        //拼团商品名称
                        JSONObject goods = jsonObject.getJSONObject("goods");
                        String name = goods.getString("title");
                        textPtGoodsName.setText(name);
                        textSpname.setText(name);
                        //拼团价:团长显示团长价
                        String team_price = jsonObject.getJSONObject("activity").getJSONObject("rules").getString("team_price");
                        String groupon_price = goods.getString("groupon_price");
                        if (isLeader.equals("1")) {
                            textPtj.setText("¥" + team_price);
                            textPtResultJg.setText("¥" + team_price);
                        } else {
                            textPtj.setText("¥" + groupon_price);
                            textPtResultJg.setText("¥" + groupon_price);
                        }
                        // Fill ratio: the division is done in float, rounded half-up to two
                        // decimals and multiplied by 100. With current_num 2 and num 3, 0.6666667
                        // rounds to 0.67, and both progress bars get 67.
                        double v = new BigDecimal((float) diRs / tRs).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        LogUtils.i("code33", v + "------------------------------chufa--------------------");
                        int i = new Double(v * 100).intValue();
                        progressPt.setProgress(i);
                        progressResult.setProgress(i);
                        // n is the number of members still missing. Zero or below, including more
                        // members than required, is shown as success in both texts.
                        int n = tRs - diRs;
                        if (n <= 0) {
                            textPtrs.setText("拼团成功");
                            textResultDes.setText("拼团成功");
                        } else {
                            textPtrs.setText("团内人数" + diRs + "人,还差" + n + "人拼团成功");
                            textResultDes.setText("团内人数" + diRs + "人,拼团未完成");
                        }
                        //市场价
                        String sku_price = JSONObject.parseArray(JSON.toJSONString(goods.getJSONArray("sku_price")), SkuPriceBean.class).get(0).getPrice();
                        LogUtils.i("code33", sku_price + "------------------------------chufa--------------------");
                        textScj.setText("市场价¥" + sku_price);
                        textResultScj.setText("市场价¥" + sku_price);
                        //参团记录
                        JSONArray groupLog = jsonObject.getJSONArray("groupon_log");
                        List<GrouponLog> grouponLogs = JSONObject.parseArray(JSON.toJSONString(groupLog), GrouponLog.class);
                        grouponLogAdapter.setNewData(grouponLogs);
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        }.executeForm(this, "https://mall.example/api/goods/grouponDetail", hashMap);

    }

    private void getCountDownTime(long djsTime) {
        // Counts down djsTime milliseconds, calling onTick about every 1000 ms; each tick rewrites
        // textDjs with the remaining time.
        countDownTimer = new CountDownTimer(djsTime, 1000) {
            /*
             * 倒计时完成后调用
             */
            @Override
            public void onFinish() {

            }

            /*
             * 倒计时过程中 每隔countDownInterval毫秒调用一次 可以实现倒计时文字功能
             */
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into hours, minutes and seconds without zero
                // padding. For 3,725,000 ms: 1 hour, with 125,000 ms left over, which gives 2
                // minutes and 5 seconds, shown as 1:2:5.
                long hours = millisUntilFinished / (1000 * 60 * 60);
                long branch = millisUntilFinished - (1000 * 60 * 60) * hours;
                long minutes = branch / (1000 * 60);
                long kz = (branch - (1000 * 60) * minutes) / 1000;
                textDjs.setText(hours + ":" + minutes + ":" + kz);
            }

        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to textDjs after the activity is destroyed. The
        // null check covers pages that never started a countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * One handler is registered for six ids and branches on the clicked view's id; imageBack
     * leaves the page through onBackPressed.
     */
    @OnClick({R.id.imageBack, R.id.btnQyy, R.id.btnQct, R.id.btnQsy, R.id.btnCkdd, R.id.btnYqhy})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.imageBack) {
            onBackPressed();
        }
    }
}
