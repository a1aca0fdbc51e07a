// Stand-in for timelibrary (com.example.timelibrary): month calendar where the user taps a start and an end day and confirms the range.
package com.example.timelibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期按钮的tag为"yyyyMMdd"；"<"、">"切换月份；"确定"回调selectMultDate
 */
public class CalendarSelectView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_SELECTED = 0xFFFF6600;
    private static final int COLOR_RANGE = 0xFFFFE0CC;

    private final TextView textTitleTime;
    private final TextView textMonth;
    private final LinearLayout dayGrid;
    private ConfirmSelectDateCallback confirmCallback;

    private int year;
    private int month;
    private String startTime;
    private String endTime;

    public CalendarSelectView(Context context) {
        this(context, null);
    }

    public CalendarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(10);

        textTitleTime = new TextView(context);
        textTitleTime.setGravity(Gravity.CENTER);
        textTitleTime.setPadding(0, padding, 0, padding);
        addView(textTitleTime, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button btnPrev = new Button(context);
        btnPrev.setText("<");
        btnPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(-1);
            }
        });
        textMonth = new TextView(context);
        textMonth.setGravity(Gravity.CENTER);
        Button btnNext = new Button(context);
        btnNext.setText(">");
        btnNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(1);
            }
        });
        header.addView(btnPrev, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.addView(textMonth, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(btnNext, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout weekRow = new LinearLayout(context);
        weekRow.setOrientation(HORIZONTAL);
        for (String week : WEEK) {
            TextView textWeek = new TextView(context);
            textWeek.setText(week);
            textWeek.setGravity(Gravity.CENTER);
            weekRow.addView(textWeek, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dayGrid = new LinearLayout(context);
        dayGrid.setOrientation(VERTICAL);
        addView(dayGrid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button btnConfirm = new Button(context);
        btnConfirm.setText("确定");
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        addView(btnConfirm, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        buildMonth();
    }

    public void setConfirmCallback(ConfirmSelectDateCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    /**
     * 是否显示顶部的已选起止时间
     */
    public void setistitleTimeShow(boolean show) {
        textTitleTime.setVisibility(show ? VISIBLE : GONE);
    }

    private void changeMonth(int offset) {
        month += offset;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        buildMonth();
    }

    private void buildMonth() {
        textMonth.setText(String.format(Locale.CHINA, "%d年%02d月", year, month));
        dayGrid.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int firstWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < firstWeekDay + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                dayGrid.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
            }
            TextView textDay = new TextView(getContext());
            textDay.setGravity(Gravity.CENTER);
            if (cell >= firstWeekDay) {
                int day = cell - firstWeekDay + 1;
                final String date = format(day);
                textDay.setText(String.valueOf(day));
                textDay.setTag(date);
                textDay.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick(date);
                    }
                });
            }
            row.addView(textDay, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (row != null) {
            for (int i = row.getChildCount(); i < 7; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        refreshSelection();
    }

    private void onDayClick(String date) {
        if (startTime == null || endTime != null || date.compareTo(startTime) < 0) {
            startTime = date;
            endTime = null;
            if (confirmCallback != null) {
                confirmCallback.selectSingleDate(new DayTimeEntity(startTime, format(0)));
            }
        } else {
            endTime = date;
        }
        refreshSelection();
    }

    private void confirm() {
        if (confirmCallback == null) {
            return;
        }
        String start = startTime == null ? format(0) : startTime;
        String end = endTime == null ? format(0) : endTime;
        confirmCallback.selectMultDate(new DayTimeEntity(start, end), new DayTimeEntity(start, end));
    }

    private void refreshSelection() {
        for (int r = 0; r < dayGrid.getChildCount(); r++) {
            LinearLayout row = (LinearLayout) dayGrid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View child = row.getChildAt(c);
                Object tag = child.getTag();
                if (!(child instanceof TextView) || tag == null) {
                    continue;
                }
                String date = (String) tag;
                TextView textDay = (TextView) child;
                boolean edge = date.equals(startTime) || date.equals(endTime);
                boolean inRange = startTime != null && endTime != null
                        && date.compareTo(startTime) > 0 && date.compareTo(endTime) < 0;
                textDay.setSelected(edge || inRange);
                textDay.setBackgroundColor(edge ? COLOR_SELECTED : inRange ? COLOR_RANGE : Color.TRANSPARENT);
                textDay.setTextColor(edge ? Color.WHITE : Color.BLACK);
            }
        }
        textTitleTime.setText((startTime == null ? "开始时间" : startTime) + " - " + (endTime == null ? "结束时间" : endTime));
    }

    /**
     * 当前显示月份的yyyyMMdd，day为0表示未选择
     */
    private String format(int day) {
        return String.format(Locale.CHINA, "%04d%02d%02d", year, month, day);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
