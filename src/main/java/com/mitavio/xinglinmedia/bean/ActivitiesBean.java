/*
 * A server reply holding activity items. ret and errmsg come from BaseBean2, and list carries one
 * ListBean per item with its id, title, image string and creation time, all kept as text.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class ActivitiesBean extends BaseBean2 {
    /**
     * Stays null until set, so check getList() for null before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String m_NewsID;
        private String m_Title;
        private String m_Images;
        /**
         * Kept as a string, so any date formatting happens in the code that shows it.
         */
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

        public String getM_Images() {
            return m_Images;
        }

        public void setM_Images(String m_Images) {
            this.m_Images = m_Images;
        }

        public String getM_CreateTime() {
            return m_CreateTime;
        }

        public void setM_CreateTime(String m_CreateTime) {
            this.m_CreateTime = m_CreateTime;
        }
    }
}
