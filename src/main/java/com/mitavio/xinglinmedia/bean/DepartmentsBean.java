package com.mitavio.xinglinmedia.bean;

import java.util.List;

/**
 * Departments of one hospital.
 */
public class DepartmentsBean extends BaseBean2 {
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
        private String m_Logo;
        private Object m_Brief;
        private String m_Delete;
        private String m_CreateTime;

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

        public String getM_Logo() {
            return m_Logo;
        }

        public void setM_Logo(String m_Logo) {
            this.m_Logo = m_Logo;
        }

        public Object getM_Brief() {
            return m_Brief;
        }

        public void setM_Brief(Object m_Brief) {
            this.m_Brief = m_Brief;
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
