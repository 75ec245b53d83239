/*
 * Holds a list of ListBean records, each a flat set of twelve String fields with one getter and
 * one setter apiece. The outer list and every field start as null, setters store references
 * without copying, and no value is checked or converted.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class NotifyBean extends BaseBean2 {
    /**
     * Null until setList runs, so callers must guard before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Has no nested types and does not implement Serializable.
     */
    public static class ListBean {

        private String m_NewsID;
        private String m_Title;
        private String m_Body;
        /**
         * A single String here, not a List as in the question and order beans of this package, so
         * any splitting into several images is left to whoever reads it.
         */
        private String m_Images;
        private String m_PVBase;
        private String m_VideoID;
        private String m_Type;
        /**
         * Held as text rather than a boolean, so a caller must compare the string itself.
         */
        private String m_Enabled;
        /**
         * This and m_PVBase are Strings; any numeric use needs parsing, and a null value must be
         * handled before calling Integer.parseInt.
         */
        private String m_VisitTimes;
        private String m_Tag;
        private String m_Delete;
        private String m_CreateTime;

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

        public String getM_Images() {
            return m_Images;
        }

        public void setM_Images(String m_Images) {
            this.m_Images = m_Images;
        }

        public String getM_PVBase() {
            return m_PVBase;
        }

        public void setM_PVBase(String m_PVBase) {
            this.m_PVBase = m_PVBase;
        }

        public String getM_VideoID() {
            return m_VideoID;
        }

        public void setM_VideoID(String m_VideoID) {
            this.m_VideoID = m_VideoID;
        }

        public String getM_Type() {
            return m_Type;
        }

        public void setM_Type(String m_Type) {
            this.m_Type = m_Type;
        }

        public String getM_Enabled() {
            return m_Enabled;
        }

        public void setM_Enabled(String m_Enabled) {
            this.m_Enabled = m_Enabled;
        }

        public String getM_VisitTimes() {
            return m_VisitTimes;
        }

        public void setM_VisitTimes(String m_VisitTimes) {
            this.m_VisitTimes = m_VisitTimes;
        }

        public String getM_Tag() {
            return m_Tag;
        }

        public void setM_Tag(String m_Tag) {
            this.m_Tag = m_Tag;
        }

        public String getM_Delete() {
            return m_Delete;
        }

        public void setM_Delete(String m_Delete) {
            this.m_Delete = m_Delete;
        }

        public String getM_CreateTime() {
            return m_CreateTime;
        }

        public void setM_CreateTime(String m_CreateTime) {
            this.m_CreateTime = m_CreateTime;
        }
    }
}
