package com.mitavio.xinglinmedia.bean;

/**
 * One clinic time: weekday and start/end time; a new row shows "请选择" until each is chosen.
 */
public class ZuoZhenBean {
    /**
     * The placeholder doubles as the not-chosen marker, so compare against "请选择" before saving.
     */
    private String week = "请选择";
    private String startTime = "请选择";
    private String endTime = "请选择";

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
