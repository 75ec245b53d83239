package com.mitavio.xinglinmedia.bean;

/**
 * One clinic time: weekday and start/end time.
 */
public class ZuoZhenBean {
    private String week;
    private String startTime;
    private String endTime;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
