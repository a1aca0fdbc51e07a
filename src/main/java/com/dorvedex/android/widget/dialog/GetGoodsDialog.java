/*
 * Presents a bottom sheet that asks the user to pick one reason from a fixed list and hands that
 * choice to a listener. The type string given to the constructor picks which of two five-entry
 * reason lists fills the RecyclerView. Tapping a row records its text in describe and marks that
 * position selected in the adapter. The finish button passes describe to CancelListener.finish, or
 * shows a toast while nothing is chosen; the close icon calls CancelListener.close. Neither button
 * dismisses the dialog itself, which is left to the listener.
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.mine.adapter.CancelOrderAdapter;
import com.dorvedex.android.mine.bean.CancelOrderReasonBean;
import com.dorvedex.android.utils.ScreenUtils;
import com.dorvedex.android.utils.TypeHelper;

import java.util.ArrayList;
import java.util.List;

public class GetGoodsDialog extends Dialog {
    @BindView(R.id.imageClose)
    ImageView imageClose;
    @BindView(R.id.btnFinish)
    Button btnFinish;
    @BindView(R.id.rvCancelOrder)
    RecyclerView rvCancelOrder;
    @BindView(R.id.tv_back_name)
    TextView tv_back_name;

    /**
     * Activity that owns the dialog; used for the layout manager, the toast and the screen width.
     */
    private Activity context;
    /**
     * Text of the last tapped reason; null until a row is tapped, and each later tap replaces it.
     */
    private String describe;
    private String type;
    private CancelOrderAdapter cancelOrderAdapter;
    private CancelListener cancelListener;

    public GetGoodsDialog(Activity context, String type) {
        super(context, R.style.TipsDialogStyle);
        this.context = context;
        this.type=type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goback_order);
        Window window = this.getWindow();
        // Docked to the bottom edge and stretched to the full screen width; the height is left as
        // the window attributes give it.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(attributes);
        // Unlike the buttons, a tap outside the dialog or the back key dismisses it without
        // calling the listener.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        initView();

    }

    private void initView() {
        // Binding here, after setContentView in onCreate, lets ButterKnife find the views and
        // attach the OnClick handler; any earlier use of the bound fields would see null.
        ButterKnife.bind(this);
        tv_back_name.setText("回退原因");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        cancelOrderAdapter = new CancelOrderAdapter(R.layout.item_cancel_order);
        rvCancelOrder.setLayoutManager(manager);
        rvCancelOrder.setAdapter(cancelOrderAdapter);
        // type must be non-null. Only the exact string "yes" picks the first list, and every other
        // value picks the second.
        if(type.equals("yes")){
            List<CancelOrderReasonBean> cancelOrderReasonBeans = new ArrayList<>();
            List<String> cancelOrderReasonList = new ArrayList<>();
            cancelOrderReasonList.add("货物破损已拒签");
            cancelOrderReasonList.add("快递物流无跟踪记录一直未送到");
            cancelOrderReasonList.add("未按约定时间发货");
            cancelOrderReasonList.add("空包裹");
            cancelOrderReasonList.add("快递跟踪无记录");
            // Wraps each string in a bean because the adapter holds beans; the same text is read
            // back when a row is tapped.
            for (int i = 0; i < cancelOrderReasonList.size(); i++) {
                CancelOrderReasonBean cancelOrderReasonBean = new CancelOrderReasonBean();
                cancelOrderReasonBean.setDescribe(cancelOrderReasonList.get(i));
                cancelOrderReasonBeans.add(cancelOrderReasonBean);
            }
            cancelOrderAdapter.setNewData(cancelOrderReasonBeans);
        }
        else {
            List<CancelOrderReasonBean> cancelOrderReasonBeans = new ArrayList<>();
            List<String> cancelOrderReasonList = new ArrayList<>();
            cancelOrderReasonList.add("卖家发错货");
            cancelOrderReasonList.add("商品描述与实物不符");
            cancelOrderReasonList.add("质量问题");
            cancelOrderReasonList.add("少发、漏发");
            cancelOrderReasonList.add("包装破损、污渍");
            for (int i = 0; i < cancelOrderReasonList.size(); i++) {
                CancelOrderReasonBean cancelOrderReasonBean = new CancelOrderReasonBean();
                cancelOrderReasonBean.setDescribe(cancelOrderReasonList.get(i));
                cancelOrderReasonBeans.add(cancelOrderReasonBean);
            }
            cancelOrderAdapter.setNewData(cancelOrderReasonBeans);
        }
        cancelOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data rather than the local list, so the
                // position refers to what is on screen.
                List<CancelOrderReasonBean> data = cancelOrderAdapter.getData();
                describe = data.get(position).getDescribe();
                // Updates the highlighted row together with describe, so the highlight always
                // matches what finish would send.
                cancelOrderAdapter.setSelectPosition(position);

            }
        });

    }

    /**
     * Both ids are wired to this method by the binder. setCancelListener must be called before the
     * user taps either view, because both branches call the listener with no null check.
     */
    @OnClick({R.id.imageClose, R.id.btnFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnFinish:
                // Blocks finishing until a reason has been picked; describe is never cleared, so
                // after the first tap this check always passes.
                if (TypeHelper.isNullOrEmpty(describe)) {
                    Toast.makeText(context, "请选择回退原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                cancelListener.finish(describe);
                break;
            case R.id.imageClose:
                cancelListener.close();
                break;
        }
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface CancelListener {
        public void finish(String describe);

        public void close();
    }

}
