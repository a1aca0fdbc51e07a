/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists reasons loaded from the
 * server, so the user can pick one and then confirm or close. onCreate sizes the window and then
 * calls initView, which binds the views, sets up the list and starts the request; the response
 * fills the adapter later. Tapping a row highlights it in the adapter and passes that reason's
 * description straight to the CancelListener, and the close and finish buttons only forward to the
 * same listener. Every user action goes through cancelListener, so setCancelListener has to be
 * called before the dialog is shown.
 */
package com.dorvedex.android.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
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
import com.dorvedex.android.home.bean.AjaxResult;
import com.dorvedex.android.mine.adapter.CancelOrderAdapter;
import com.dorvedex.android.mine.bean.CancelOrderReasonBean;
import com.dorvedex.android.utils.OKHttpHelper;
import com.dorvedex.android.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancelOrderDialog extends Dialog {
    @BindView(R.id.imageClose)
    ImageView imageClose;
    @BindView(R.id.btnFinish)
    Button btnFinish;
    @BindView(R.id.rvCancelOrder)
    RecyclerView rvCancelOrder;
    private CancelOrderAdapter cancelOrderAdapter;
    private CancelListener cancelListener;
    private Activity context;
    private int selectPosition = 0;
    /**
     * Sent to the server as the "type" parameter; the value 0 also replaces the header text and
     * hides the secondary message.
     */
    private int type;
    @BindView(R.id.tv_back_name)
    TextView tv_back_name;
    @BindView(R.id.tv_back_msg)
    TextView tv_back_msg;

    /**
     * The Activity is kept for the screen width, the list's layout manager and the network
     * request; the dialog uses the TipsDialogStyle theme.
     */
    public CancelOrderDialog(Activity context, int type) {
        super(context, R.style.TipsDialogStyle);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_order);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is set, to the full screen width, so the height stays whatever the window
        // and layout give it.
        lp.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }

    private void initView() {
        // Binding has to come before the type check, because tv_back_name and tv_back_msg stay
        // null until ButterKnife assigns them.
        ButterKnife.bind(this);
        if (type == 0) {
            tv_back_name.setText("回退原因");
            // INVISIBLE keeps the message's space in the layout, so the views below it do not move
            // up as they would with GONE.
            tv_back_msg.setVisibility(View.INVISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cancelOrderAdapter = new CancelOrderAdapter(R.layout.item_cancel_order);
        rvCancelOrder.setLayoutManager(linearLayoutManager);
        rvCancelOrder.setAdapter(cancelOrderAdapter);
        cancelOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CancelOrderReasonBean> data = adapter.getData();
                // The dialog stores no selection of its own: each tap sends the tapped row's
                // description to the listener, and if no row is tapped, setPositionDes is never
                // called.
                cancelOrderAdapter.setSelectPosition(position);
                cancelListener.setPositionDes(data.get(position).getDescribe());
            }
        });
        // The request starts only after the adapter is attached, so the setNewData call in the
        // callback always has a list to fill.
        getReasonList();
    }

    private void getReasonList() {
        String url = "https://api.shop.example/api/Work/WorkOrderBackList";
        Map<String, String> params = new HashMap<>();
        // The int is turned into a string by concatenation, so type 1 is sent as "1".
        params.put("type", type + "");
        OKHttpHelper okHttpHelper = new OKHttpHelper() {

            @Override
            public void onResult(String json) {
                AjaxResult result = JSONObject.parseObject(json, AjaxResult.class);
                try {
                    // Only code 1 counts as success; any other code leaves the list as it was,
                    // which is empty on first load. getData is untyped, so it is written back to
                    // JSON and parsed again as a list of CancelOrderReasonBean.
                    if (result.getCode() == 1) {
                        List<CancelOrderReasonBean> hotList = JSONObject.parseArray(JSON.toJSONString(result.getData()), CancelOrderReasonBean.class);
                        cancelOrderAdapter.setNewData(hotList);
                    }
                } catch (Exception e) {

                }
            }
        };
        // Passes the URL and parameters to OKHttpHelper, which delivers the response body to
        // onResult above.
        okHttpHelper.executeForm(context, url, params);
    }

    @OnClick({R.id.imageClose, R.id.btnFinish})
    public void onViewClicked(View view) {
        // Both buttons reach this method through the binding class; neither case dismisses the
        // dialog, so closing it is up to the listener.
        switch (view.getId()) {
            case R.id.imageClose:
                cancelListener.close();
                break;
            case R.id.btnFinish:
                cancelListener.finish();
                break;
        }
    }

    /**
     * Callbacks for the dialog's owner: close and finish mirror the two buttons, and
     * setPositionDes receives the description of each tapped reason.
     */
    public interface CancelListener {
        void close();

        void finish();

        void setPositionDes(String des);
    }

    public void setCancelListener(CancelListener listener) {
        cancelListener = listener;
    }
}
