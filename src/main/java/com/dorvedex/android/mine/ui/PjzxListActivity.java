/*
 * Lists the parts already added to one repair order and lets the user delete them. The order id
 * comes from the int extra data into rid. getList posts it as r_id, replaces the adapter rows, and
 * shows the empty text when none come back. A delete tap sends that row's id to deletePj, which
 * reloads the whole list afterwards instead of removing the row locally.
 */
package com.dorvedex.android.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.PjListAdapter;
import com.dorvedex.android.mine.bean.PjListBean;
import com.dorvedex.android.utils.OKHttpHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维修单已添加的配件
 */
public class PjzxListActivity extends BaseAppCompatActivity {

    private View viewStatus;
    private ImageView imageBack;
    private TextView textTitle;
    private RecyclerView rvPjList;
    private TextView textNoPj;
    private PjListAdapter pjListAdapter;
    /**
     * Repair order id read from the data extra; it is -1 when the extra is absent and is still
     * sent.
     */
    private int rid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pjzxlist);
        viewStatus = findViewById(R.id.viewStatus);
        imageBack = findViewById(R.id.imageBack);
        textTitle = findViewById(R.id.textTitle);
        rvPjList = findViewById(R.id.rvPjList);
        textNoPj = findViewById(R.id.textNoPj);
        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);
        initView();
        // getList runs after initView because it needs the rid and the adapter set up there.
        getList();
    }

    private void initView() {
        rid = getIntent().getIntExtra("data", -1);
        textTitle.setText("已添加配件");
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvPjList.setLayoutManager(manager);
        pjListAdapter = new PjListAdapter(R.layout.item_pj_list);
        rvPjList.setAdapter(pjListAdapter);
        pjListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete control in a row starts a request; taps elsewhere on the row are
                // ignored.
                if (view.getId() == R.id.imageDelete) {
                    PjListBean bean = pjListAdapter.getData().get(position);
                    deletePj(bean.getId());
                }
            }
        });
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("r_id", rid + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    if (ajaxResult.getCode() == 1) {
                        List<PjListBean> list = JSONObject.parseArray(JSON.toJSONString(ajaxResult.getData()), PjListBean.class);
                        pjListAdapter.setNewData(list);
                        // The empty text is shown only when the server returns zero parts.
                        textNoPj.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        showToast(ajaxResult.getMsg());
                    }
                } catch (Exception e) {
                    showToast("数据解析失败");
                }
            }
        }.executeForm(this, "https://shop-api.example/api/cart/repairList", map);
    }

    private void deletePj(int id) {
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                // The dialog is closed before parsing, so it disappears in every branch.
                hideLoading();
                try {
                    AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                    showToast(ajaxResult.getMsg());
                    // The list is fetched again on success and also when the reply can't be
                    // parsed, so the screen shows the server's state whether or not the delete
                    // went through.
                    if (ajaxResult.getCode() == 1) {
                        getList();
                    }
                } catch (Exception e) {
                    showToast("数据解析失败");
                    getList();
                }
            }
        }.executeForm(this, "https://shop-api.example/api/cart/repairDel", map);
    }
}
