/*
 * Holds a reply that lists departments: data carries one DataBean per department, with id and name
 * both kept as strings, next to whatever BaseBean2 declares.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class DepartmentBean extends BaseBean2 {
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
        private String m_DepartmentID;
        private String m_DepartmentName;

        public String getM_DepartmentID() {
            return m_DepartmentID;
        }

        public void setM_DepartmentID(String m_DepartmentID) {
            this.m_DepartmentID = m_DepartmentID;
        }

        public String getM_DepartmentName() {
            return m_DepartmentName;
        }

        public void setM_DepartmentName(String m_DepartmentName) {
            this.m_DepartmentName = m_DepartmentName;
        }
    }
}
