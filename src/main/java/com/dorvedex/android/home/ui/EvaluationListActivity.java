/*
 * Shows a paged list of evaluations for one item, whose id arrives as the int "data" intent extra.
 * initView sets up the RecyclerView and its adapter, then getList posts the id, the page and a
 * fixed per_page of 10 as a form. Pull-to-refresh resets page to 1 and load-more advances it. The
 * shared page field then tells onResult whether to replace the adapter data and finish a refresh,
 * or to append and finish a load-more.
 */
package com.dorvedex.android.home.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mall.adapter.GoodsEvaluationAdapter;
import com.dorvedex.android.mall.bean.EvaluationBean;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.OKHttpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluationListActivity extends BaseAppCompatActivity {

    /**
     * Status-bar spacer; onCreate sets its height through initStatusHeightWithLinearLayout.
     */
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rvAllEvaluation)
    RecyclerView rvAllEvaluation;


    /**
     * Item id from the "data" extra, or -1 when the extra is absent; it is sent as the "id"
     * request parameter.
     */
    private int data;
    private GoodsEvaluationAdapter goodsEvaluationAdapter;
    /**
     * 1-based page number of the most recent request; onResult reads it to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter when it is built; later pages arrive through setNewData
     * and addData.
     */
    private List<EvaluationBean> evaluationBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluationlist);
        // Binding must come before the status-bar calls and initView, because they read the bound
        // views.
        ButterKnife.bind(this);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
    }

    private void initView() {

        data = getIntent().getIntExtra("data", -1);
        textTitle.setText("评价列表");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        evaluationBeans = new ArrayList<>();
        goodsEvaluationAdapter = new GoodsEvaluationAdapter(evaluationBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAllEvaluation.setLayoutManager(linearLayoutManager);
        rvAllEvaluation.setAdapter(goodsEvaluationAdapter);
        goodsEvaluationAdapter.setEnableLoadMore(true);

        // The first page is requested before the refresh listeners are attached, while page is
        // still 1.
        getList();

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page; if that request fails, onResult steps page back so the
                // next load-more asks for the same page again.
                page = page + 1;
                getList();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onResult replace the list instead of appending to it.
                page = 1;
                getList();
            }
        });

    }

    /**
     * Builds the form parameters from the current data and page fields and posts them; the
     * callback updates the adapter and closes whichever refresh indicator is open.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + data);
        map.put("page", "" + page);
        map.put("per_page", "10");
        new OKHttpHelper() {

            @Override
            public void onResult(String result) {
                LogUtils.i("code30", result + "--------------------评论列表-----------------------");
                AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                if (ajaxResult.getCode() == 1) {
                    JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                    // This local array shadows the int data field for the rest of the callback.
                    JSONArray data = jsonObject.getJSONArray("data");
                    List<EvaluationBean> evaluationLists = JSONObject.parseArray(JSON.toJSONString(data), EvaluationBean.class);
                    // On page 1, a null parsed list leaves the current items in place, but the
                    // refresh indicator is still finished.
                    if (page == 1) {
                        if (evaluationLists != null) {
                            goodsEvaluationAdapter.setNewData(evaluationLists);
                        }
                        smartRefreshLayout.finishRefresh();
                    } else {
                        goodsEvaluationAdapter.addData(evaluationLists);
                        smartRefreshLayout.finishLoadMore();
                    }
                } else {
                    showToast(ajaxResult.getMsg());
                    // Rolls the page back on failure: if page 3 fails, page returns to 2, so the
                    // next load-more requests 3 again.
                    if (page != 1) {
                        page = page - 1;
                        smartRefreshLayout.finishLoadMore();
                    } else {
                        smartRefreshLayout.finishRefresh();
                    }
                }
            }
        }.executeForm(this, "https://api.example/api/goods_comment/commentList", map);
    }
}
