/*
 * Shows a vertical list of group-buy goods (goods/grouponList), opens GroupDetailsActivity for the
 * row's goods and activity from its btnCypt button, and
 * restyles three tab labels and a sort toggle when they are tapped. onCreate sets the layout,
 * binds the views through ButterKnife, sets up the status bar, then calls initView, which does all
 * of the list setup. Tab and sort taps arrive through onViewClicked. The fields status and isSx
 * hold the chosen tab and sort direction as strings. Neither value is passed to the adapter, so a
 * tap changes only how the labels look and leaves the rows as they are.
 */
package com.dorvedex.android.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.base.BaseAppCompatActivity;
import com.dorvedex.android.home.adapter.CyptListAdapter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.home.bean.GroupListBean;
import com.dorvedex.android.utils.OKHttpHelper;
import java.util.HashMap;
import com.dorvedex.android.widget.GridItemDecoration;


public class JoinTheGroupActivity extends BaseAppCompatActivity {

    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.rvCypt)
    RecyclerView rvCypt;
    @BindView(R.id.textJdqx)
    TextView textJdqx;
    @BindView(R.id.textCmcj)
    TextView textCmcj;
    @BindView(R.id.textGdst)
    TextView textGdst;
    @BindView(R.id.layoutSort)
    RelativeLayout layoutSort;
    @BindView(R.id.textSort)
    TextView textSort;
    @BindView(R.id.imageSort)
    ImageView imageSort;

    private CyptListAdapter cyptListAdapter;

    /**
     * Sort toggle state: "0" means the next tap on layoutSort switches to the icon_dg look and
     * stores "1"; "1" means the next tap switches back to icon_gd and stores "0".
     */
    private String isSx = "0";
    /**
     * Selected tab key: "0" is textJdqx, "1" is textCmcj, "2" is textGdst. changeStatus is not
     * called during setup, so the first styling comes from the layout itself.
     */
    private String status= "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        // Binding must come after setContentView, because the fields are looked up in the inflated
        // view tree; until then every @BindView field is null.
        ButterKnife.bind(this);

        initStatusBarWithTranslucentLight();
        initStatusHeightWithLinearLayout(viewStatus);

        // initView uses the bound fields, so it has to run after ButterKnife.bind.
        initView();
    }

    private void initView() {
        textTitle.setText("参与拼团");

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Draws a divider between rows in gray_F8F8F8 and leaves no line after the last row.
        final GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(context)
                .setHorizontalSpan(R.dimen.def_padding_16).setColorResource(R.color.gray_F8F8F8)
                .setShowLastLine(false)
                .build();
        rvCypt.addItemDecoration(gridItemDecoration);

    cyptListAdapter = new CyptListAdapter(R.layout.item_cypt_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCypt.setLayoutManager(linearLayoutManager);
        rvCypt.setAdapter(cyptListAdapter);
        // The rows are the group-buy goods, as on JoinGroupActivity.
        new OKHttpHelper() {
            @Override
            public void onResult(String result) {
                AjaxResult ajaxResult = JSONObject.parseObject(result, AjaxResult.class);
                if (ajaxResult.getCode() == 1) {
                    JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(ajaxResult.getData()));
                    cyptListAdapter.setNewData(JSONObject.parseArray(JSON.toJSONString(jsonObject.getJSONArray("data")), GroupListBean.class));
                }
            }
        }.executeForm(this, "https://api.example/api/goods/grouponList", new HashMap<String, String>());

        // Fires only for child views that the adapter registers as clickable. Only btnCypt is
        // handled, and other ids do nothing. The row's goods and activity are passed in the
        // "join" mode (data other than "fq").
        cyptListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btnCypt:
                        GroupListBean item = cyptListAdapter.getData().get(position);
                        Intent i = new Intent(JoinTheGroupActivity.this,GroupDetailsActivity.class);
                        i.putExtra("data", "cy");
                        i.putExtra("id", item.getId() + "");
                        i.putExtra("activityId", JSONObject.parseObject(JSON.toJSONString(item.getActivity())).getString("id"));
                        startActivity(i);
                        break;
                }
            }
        });
    }



    /**
     * One handler serves all four views; the binding class wires each of them to it through a
     * debounced click listener.
     */
    @OnClick({R.id.textJdqx, R.id.textCmcj, R.id.textGdst, R.id.layoutSort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textJdqx:
                status = "0";
                changeStatus();
                break;
            case R.id.textCmcj:
                status = "1";
                changeStatus();
                break;
            case R.id.textGdst:
                status = "2";
                changeStatus();
                break;
            case R.id.layoutSort:
                // Worked case: with isSx at "0", the first tap sets the sort text, shows icon_dg
                // and stores "1"; a second tap sets the other text, shows icon_gd and stores "0"
                // again.
                if (isSx.equals("0")){
                    textSort.setText("价格降序");
                    imageSort.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dg));
                    isSx = "1";
                }else {
                    textSort.setText("价格升序");
                    imageSort.setImageDrawable(getResources().getDrawable(R.mipmap.icon_gd));
                    isSx = "0";
                }
                break;
        }
    }

    /**
     * Exactly one label gets size 15 and black_333333, and the other two get 14 and gray_aaaaaa.
     * For example, status "1" enlarges and darkens textCmcj only. setTextSize(float) is in sp, and
     * any other status value leaves all three labels unchanged.
     */
    private void changeStatus() {
        if (status.equals("0")){
            textJdqx.setTextSize(15);
            textJdqx.setTextColor(getResources().getColor(R.color.black_333333));

            textCmcj.setTextSize(14);
            textCmcj.setTextColor(getResources().getColor(R.color.gray_aaaaaa));

            textGdst.setTextSize(14);
            textGdst.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
        }else if (status.equals("1")){
            textJdqx.setTextSize(14);
            textJdqx.setTextColor(getResources().getColor(R.color.gray_aaaaaa));

            textCmcj.setTextSize(15);
            textCmcj.setTextColor(getResources().getColor(R.color.black_333333));

            textGdst.setTextSize(14);
            textGdst.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
        }else if (status.equals("2")){
            textJdqx.setTextSize(14);
            textJdqx.setTextColor(getResources().getColor(R.color.gray_aaaaaa));

            textCmcj.setTextSize(14);
            textCmcj.setTextColor(getResources().getColor(R.color.gray_aaaaaa));

            textGdst.setTextSize(15);
            textGdst.setTextColor(getResources().getColor(R.color.black_333333));
        }
    }
}
