/*
 * Holds a reply that lists categories: data carries one DataBean per category, with its id and
 * name as strings, next to whatever BaseBean2 declares.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class KePuTitleBean extends BaseBean2 {
    /**
     * No default list, so getData answers null until setData runs.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String m_CategoryID;
        private String m_Name;

        public String getM_CategoryID() {
            return m_CategoryID;
        }

        public void setM_CategoryID(String m_CategoryID) {
            this.m_CategoryID = m_CategoryID;
        }

        public String getM_Name() {
            return m_Name;
        }

        public void setM_Name(String m_Name) {
            this.m_Name = m_Name;
        }
    }
}
