/*
 * Holds two lists of records, data and broadcast, alongside whatever BaseBean2 supplies, with
 * plain getters and setters and no logic of its own. DataBean and BroadcastBean carry the same
 * eight fields with the same types, and DataBean adds m_AssistParam, m_StartDateTime and
 * m_EndDateTime. Nothing is validated or converted: each setter stores the value it is given, and
 * each getter hands it back unchanged.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class KePuDetailsBean extends BaseBean2 {

    /**
     * Null until setData is called. The getter returns this same list object, so a caller that
     * adds to it or clears it changes the bean's contents.
     */
    private List<DataBean> data;
    /**
     * Kept separately from data and typed as BroadcastBean, so its elements lack the three extra
     * DataBean fields. Like data, it is null until set.
     */
    private List<BroadcastBean> broadcast;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<BroadcastBean> getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(List<BroadcastBean> broadcast) {
        this.broadcast = broadcast;
    }

    /**
     * Not related by inheritance to BroadcastBean, so a DataBean can't be passed where a
     * BroadcastBean is expected. Moving values between the two means copying each shared field by
     * hand.
     */
    public static class DataBean {

        private String m_NewsID;
        private String m_Title;
        private String m_Body;
        private String m_CreateTime;
        /**
         * The only primitive field here: it reads 0 when never set, whereas every String field
         * reads null.
         */
        private int m_VisitTimes;
        private String m_Images;
        private String m_CategoryID;
        private String m_AssistParam;
        private String m_URL;
        /**
         * The start and end times stay as raw strings, with no parsing and no ordering check, so
         * nothing here ensures the start comes before the end.
         */
        private String m_StartDateTime;
        private String m_EndDateTime;

        public String getM_NewsID() {
            return m_NewsID;
        }

        public void setM_NewsID(String m_NewsID) {
            this.m_NewsID = m_NewsID;
        }

        public String getM_Title() {
            return m_Title;
        }

        public void setM_Title(String m_Title) {
            this.m_Title = m_Title;
        }

        public String getM_Body() {
            return m_Body;
        }

        public void setM_Body(String m_Body) {
            this.m_Body = m_Body;
        }

        public String getM_CreateTime() {
            return m_CreateTime;
        }

        public void setM_CreateTime(String m_CreateTime) {
            this.m_CreateTime = m_CreateTime;
        }

        public int getM_VisitTimes() {
            return m_VisitTimes;
        }

        public void setM_VisitTimes(int m_VisitTimes) {
            this.m_VisitTimes = m_VisitTimes;
        }

        public String getM_Images() {
            return m_Images;
        }

        public void setM_Images(String m_Images) {
            this.m_Images = m_Images;
        }

        public String getM_CategoryID() {
            return m_CategoryID;
        }

        public void setM_CategoryID(String m_CategoryID) {
            this.m_CategoryID = m_CategoryID;
        }

        public String getM_AssistParam() {
            return m_AssistParam;
        }

        public void setM_AssistParam(String m_AssistParam) {
            this.m_AssistParam = m_AssistParam;
        }

        public String getM_URL() {
            return m_URL;
        }

        public void setM_URL(String m_URL) {
            this.m_URL = m_URL;
        }

        public String getM_StartDateTime() {
            return m_StartDateTime;
        }

        public void setM_StartDateTime(String m_StartDateTime) {
            this.m_StartDateTime = m_StartDateTime;
        }

        public String getM_EndDateTime() {
            return m_EndDateTime;
        }

        public void setM_EndDateTime(String m_EndDateTime) {
            this.m_EndDateTime = m_EndDateTime;
        }
    }

    /**
     * Mirrors DataBean's fields up to m_URL but has no m_AssistParam, m_StartDateTime or
     * m_EndDateTime.
     */
    public static class BroadcastBean {

        private String m_NewsID;
        private String m_Title;
        private String m_Body;
        private String m_CreateTime;
        /**
         * Like DataBean's counter, an int that defaults to 0 and is stored without a range check,
         * so a negative value passed to the setter is kept as is.
         */
        private int m_VisitTimes;
        private String m_Images;
        private String m_CategoryID;
        private String m_URL;

        public String getM_NewsID() {
            return m_NewsID;
        }

        public void setM_NewsID(String m_NewsID) {
            this.m_NewsID = m_NewsID;
        }

        public String getM_Title() {
            return m_Title;
        }

        public void setM_Title(String m_Title) {
            this.m_Title = m_Title;
        }

        public String getM_Body() {
            return m_Body;
        }

        public void setM_Body(String m_Body) {
            this.m_Body = m_Body;
        }

        public String getM_CreateTime() {
            return m_CreateTime;
        }

        public void setM_CreateTime(String m_CreateTime) {
            this.m_CreateTime = m_CreateTime;
        }

        public int getM_VisitTimes() {
            return m_VisitTimes;
        }

        public void setM_VisitTimes(int m_VisitTimes) {
            this.m_VisitTimes = m_VisitTimes;
        }

        public String getM_Images() {
            return m_Images;
        }

        public void setM_Images(String m_Images) {
            this.m_Images = m_Images;
        }

        public String getM_CategoryID() {
            return m_CategoryID;
        }

        public void setM_CategoryID(String m_CategoryID) {
            this.m_CategoryID = m_CategoryID;
        }

        public String getM_URL() {
            return m_URL;
        }

        public void setM_URL(String m_URL) {
            this.m_URL = m_URL;
        }
    }
}
