/*
 * Shows a bottom-anchored calendar dialog and hands the chosen start and end strings to a
 * ConfirmListener. onCreate inflates dialog_selectdate, binds the CalendarSelectView, sizes the
 * window to screen width by 500 dp, and registers a callback with the calendar. Single-date picks
 * do nothing; only a range selection reaches the listener.
 */
package com.dorvedex.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.timelibrary.CalendarSelectView;
import com.example.timelibrary.ConfirmSelectDateCallback;
import com.example.timelibrary.DayTimeEntity;
import com.dorvedex.android.R;
import com.dorvedex.android.utils.LogUtils;
import com.dorvedex.android.utils.ScreenUtils;

/**
 * 日历dialog
 */
public class SelectDateDialog extends Dialog {
    @BindView(R.id.calendar_select)
    CalendarSelectView calendar_select;
    private Context context;
    /**
     * Must be set through setConfirmListener before a range is confirmed, because the range
     * callback calls it directly.
     */
    private ConfirmListener confirmListener;


    public SelectDateDialog(@NonNull Context context) {
        super(context, R.style.TipsDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selectdate);
        ButterKnife.bind(this);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width comes in pixels from ScreenUtils rather than MATCH_PARENT; height is a fixed 500
        // dp.
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ScreenUtils.dip2px(context, 500);
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false); // 外部点击取消
        setCancelable(true);
        initView();
    }

    private void initView() {
        calendar_select.setistitleTimeShow(false);
        ConfirmSelectDateCallback callback = new ConfirmSelectDateCallback() {
            @Override
            public void selectSingleDate(DayTimeEntity dayTimeEntity) {

            }

            @Override
            public void selectMultDate(DayTimeEntity beginDateBean, DayTimeEntity endDateBean) {
                // The start string comes from the begin entity's getStartTime and the end string
                // from the end entity's getEndTime.
                String startTime = beginDateBean.getStartTime();
                String endTime = endDateBean.getEndTime();
                LogUtils.i("code30", startTime);
                // If either string equals the literal "20210100", a prompt asks the user to pick
                // both dates and the listener below is not called.
                if (startTime.equals("20210100") || endTime.equals("20210100")) {
                    Toast.makeText(context, "请选择起止时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                confirmListener.finish(startTime, endTime);
            }
        };
        // Without this registration, confirming in the calendar would reach no code in this
        // dialog.
        calendar_select.setConfirmCallback(callback);
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void finish(String startTime, String endTime);
    }
}
