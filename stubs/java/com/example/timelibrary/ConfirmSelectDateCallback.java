// Stand-in for timelibrary (com.example.timelibrary): callbacks of CalendarSelectView.
package com.example.timelibrary;

public interface ConfirmSelectDateCallback {

    /**
     * 点选了开始日期
     */
    void selectSingleDate(DayTimeEntity dayTimeEntity);

    /**
     * 点击确定：开始日期取beginDateBean.getStartTime()，结束日期取endDateBean.getEndTime()
     */
    void selectMultDate(DayTimeEntity beginDateBean, DayTimeEntity endDateBean);
}
