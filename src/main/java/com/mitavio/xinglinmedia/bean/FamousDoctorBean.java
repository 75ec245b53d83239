/*
 * Wraps a list of doctor records, each a flat set of string fields that are stored and returned as
 * given, with no checks or derived values.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class FamousDoctorBean extends BaseBean2{

    /**
     * Null until set; callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only m_DoctorID, m_HospitalID and m_HospitalName appear in the sample, so the name and photo
     * may stay null.
     */
    public static class DataBean {
        /**
         * m_DoctorID : 5daffaeb4b972bd8a97ce039
         * m_HospitalID : 5d7f43b42d9cd2ce20cc7343
         * m_HospitalName : test
         */

        private String m_DoctorID;
        private String m_Name;
        /**
         * A single string here, unlike the photo lists in the expert and user records, so
         * list-based photo code cannot read it.
         */
        private String m_Photo;
        private String m_HospitalID;
        private String m_HospitalName;

        public String getM_DoctorID() {
            return m_DoctorID;
        }

        public void setM_DoctorID(String m_DoctorID) {
            this.m_DoctorID = m_DoctorID;
        }

        public String getM_Name() {
            return m_Name;
        }

        public void setM_Name(String m_Name) {
            this.m_Name = m_Name;
        }

        public String getM_Photo() {
            return m_Photo;
        }

        public void setM_Photo(String m_Photo) {
            this.m_Photo = m_Photo;
        }

        public String getM_HospitalID() {
            return m_HospitalID;
        }

        public void setM_HospitalID(String m_HospitalID) {
            this.m_HospitalID = m_HospitalID;
        }

        public String getM_HospitalName() {
            return m_HospitalName;
        }

        public void setM_HospitalName(String m_HospitalName) {
            this.m_HospitalName = m_HospitalName;
        }
    }
}
