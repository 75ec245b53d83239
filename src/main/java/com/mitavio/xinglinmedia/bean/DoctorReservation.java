/*
 * Models one reservation choice in memory: a date and a period label, an int type code, an
 * optional selected id and a list of PeriodBean slots. Each slot has its own id, text and int
 * type. This class extends nothing and has no no-argument constructor, so instances are built in
 * code by passing values to the constructor.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class DoctorReservation {

    private String date;
    private String period;
    private int reservationType;
    /**
     * The constructor does not set this field, so it is null until setSelectId is called. The
     * class does not check that it matches the id of any PeriodBean in the list.
     */
    private String selectId;
    private List<PeriodBean> periodBeanList;

    /**
     * Stores the list passed in, not a copy, so later changes the caller makes to that list show
     * through getPeriodBeanList.
     */
    public DoctorReservation(String date, String period, int reservationType,List<PeriodBean> periodBeanList) {
        this.date = date;
        this.period = period;
        this.reservationType = reservationType;
        this.periodBeanList = periodBeanList;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public int getReservationType() {
        return reservationType;
    }

    public void setReservationType(int reservationType) {
        this.reservationType = reservationType;
    }

    public String getSelectId() {
        return selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public List<PeriodBean> getPeriodBeanList() {
        return periodBeanList;
    }

    public void setPeriodBeanList(List<PeriodBean> periodBeanList) {
        this.periodBeanList = periodBeanList;
    }

    public static class PeriodBean{
        private String id;
        private String periodText;
        private int periodtype;

        public PeriodBean(String id, String periodText,int periodtype) {
            this.id = id;
            this.periodText = periodText;
            this.periodtype = periodtype;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPeriodText() {
            return periodText;
        }

        public void setPeriodText(String periodText) {
            this.periodText = periodText;
        }

        public int getPeriodtype() {
            return periodtype;
        }

        public void setPeriodtype(int periodtype) {
            this.periodtype = periodtype;
        }

        @Override
        public String toString() {
            return "PeriodBean{" +
                    "id='" + id + '\'' +
                    ", periodText='" + periodText + '\'' +
                    ", periodtype=" + periodtype +
                    '}';
        }
    }

}
