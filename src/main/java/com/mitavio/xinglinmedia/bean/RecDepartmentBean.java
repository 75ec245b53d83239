/*
 * Holds a list of department entries on top of what BaseBean2 supplies, each entry giving an
 * identifier, name, doctor count and three logo strings. Values go in through setters and come out
 * through getters unchanged, with no checks or conversion.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

public class RecDepartmentBean extends BaseBean2 {

    /**
     * m_DepartmentID
     * m_DepartmentName
     * m_Logo
     * m_DoctorNum
     */



    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show
     * through getData; null is stored as given.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String m_DepartmentID;
        private String m_DepartmentName;
        private String m_Logo;
        /**
         * The only primitive field, so it reads 0 rather than null until set.
         */
        private int m_DoctorNum;
        /**
         * The three logo fields are independent; setting one leaves the others unchanged.
         */
        private String m_Logo1;
        private String m_Logo2;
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

        public int getM_DoctorNum() {
            return m_DoctorNum;
        }

        public void setM_DoctorNum(int m_DoctorNum) {
            this.m_DoctorNum = m_DoctorNum;
        }

        public String getM_Logo1() {
            return m_Logo1;
        }

        public void setM_Logo1(String m_Logo1) {
            this.m_Logo1 = m_Logo1;
        }

        public String getM_Logo2() {
            return m_Logo2;
        }

        public void setM_Logo2(String m_Logo2) {
            this.m_Logo2 = m_Logo2;
        }
    }
}
