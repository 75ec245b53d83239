/*
 * Holds a response carrying a list of records, each made of three string ids. Nothing is parsed or
 * checked, so values come back exactly as read or set.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class CareAboutBean extends BaseBean2{

    /**
     * Null rather than empty when absent. ListBean does not implement Serializable, unlike the
     * entry types in BlogDetailBean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String m_ID;
        private String m_UID;
        private String m_CareAboutUID;

        public String getM_ID() {
            return m_ID;
        }

        public void setM_ID(String m_ID) {
            this.m_ID = m_ID;
        }

        public String getM_UID() {
            return m_UID;
        }

        public void setM_UID(String m_UID) {
            this.m_UID = m_UID;
        }

        public String getM_CareAboutUID() {
            return m_CareAboutUID;
        }

        public void setM_CareAboutUID(String m_CareAboutUID) {
            this.m_CareAboutUID = m_CareAboutUID;
        }
    }

}
