/*
 * Holds a hospital search reply: data carries one DataBean per hospital, and each DataBean keeps
 * id, name, level, logo, place and distance as plain strings with no checks. Every field starts
 * null until a setter or a JSON mapper fills it, alongside whatever BaseBean2 declares.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class SearchHospitalBean extends BaseBean2 {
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
        private String m_HospitalID;
        private String m_HospitalName;
        private String m_HospitalLevel;
        /**
         * May be a bare image name or a full URL; Util.getImageStr leaves a value holding "http"
         * as it is and prefixes any other.
         */
        private String m_Logo;
        private String m_ProvinceAndCity;
        /**
         * Text, not a number, so comparing two distances as strings goes character by character
         * ("10" sorts before "9"); parse before sorting or doing maths.
         */
        private String m_Distance;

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

        public String getM_HospitalLevel() {
            return m_HospitalLevel;
        }

        public void setM_HospitalLevel(String m_HospitalLevel) {
            this.m_HospitalLevel = m_HospitalLevel;
        }

        public String getM_Logo() {
            return m_Logo;
        }

        public void setM_Logo(String m_Logo) {
            this.m_Logo = m_Logo;
        }

        public String getM_ProvinceAndCity() {
            return m_ProvinceAndCity;
        }

        public void setM_ProvinceAndCity(String m_ProvinceAndCity) {
            this.m_ProvinceAndCity = m_ProvinceAndCity;
        }

        public String getM_Distance() {
            return m_Distance;
        }

        public void setM_Distance(String m_Distance) {
            this.m_Distance = m_Distance;
        }
    }
}
