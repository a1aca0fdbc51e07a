// Stand-in for timelibrary (com.example.timelibrary): a picked date range as yyyyMMdd strings (day "00" when a date was not picked).
package com.example.timelibrary;

public class DayTimeEntity {

    private final String startTime;
    private final String endTime;

    public DayTimeEntity(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
