/*
 * Shows a bottom dialog that lists coupons parsed from a JSON string passed to the constructor,
 * lets the user select one and reports it when they confirm. onCreate binds the views, fixes the
 * window size and then calls initView, which parses the "data" array, fills the adapter and wires
 * the listeners. Tapping a row copies that coupon's id, name and description into fields. The
 * finish button passes whatever those fields hold to the CancelListener, and the close icon only
 * calls close.
 */
package com.dorvedex.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvedex.android.R;
import com.dorvedex.android.home.adapter.CouponAdapter;
import com.dorvedex.android.home.bean.CouponBean;
import com.dorvedex.android.utils.JSONUtils;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.ScreenUtils;

import java.util.List;

public class CouponDialog extends Dialog {
    @BindView(R.id.imageClose)
    ImageView imageClose;
    @BindView(R.id.rvCouponList)
    RecyclerView rvCouponList;
    @BindView(R.id.btnFinish)
    Button btnFinish;
    private Context context;
    private CancelListener cancelListener;
    private CouponAdapter couponAdapter;
    private String toJSONString;
    /**
     * Until a row is tapped this stays 0 and name and description stay null, and finish passes
     * these default values.
     */
    private int userCouponsId;
    private String description;
    private String name;

    public CouponDialog(Context context, String toJSONString) {
        super(context, R.style.TipsDialogStyle);
        this.context = context;
        this.toJSONString = toJSONString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        // The height is fixed at 390dp, converted to pixels with dip2px, and the list scrolls
        // inside it.
        lp.height = ScreenUtils.dip2px(context, 390);
        window.setAttributes(lp);
        // A touch outside the dialog does not close it, but the back key does because the dialog
        // is still cancelable.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        initView();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // Reads the array under the "data" key of the JSON string given to the constructor.
        List<CouponBean> couponBeanList = JSONUtils.parserArray(toJSONString, "data", CouponBean.class);
        couponAdapter = new CouponAdapter(R.layout.item_coupon_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCouponList.setLayoutManager(linearLayoutManager);
        rvCouponList.setAdapter(couponAdapter);
        couponAdapter.setNewData(couponBeanList);

        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight and the three fields are updated in the same tap, so what gets
                // reported always matches the highlighted row.
                couponAdapter.setSelectItem(position);
                List<CouponBean> data = couponAdapter.getData();
                userCouponsId = data.get(position).getUser_coupons_id();
                name = data.get(position).getName();
                description = data.get(position).getDescription();
            }
        });

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.close();
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the chosen values under the "code30" tag before passing them on.
                LogUtils.i("code30", userCouponsId + "-------" + name + "-------" + description);
                cancelListener.finish(userCouponsId, name, description);
            }
        });
    }

    public interface CancelListener {
        void close();

        void finish(int userCouponsId, String name, String description);
    }

    public void setCancelListener(CancelListener listener) {
        cancelListener = listener;
    }

}
