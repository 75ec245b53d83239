/*
 * Holds a reply that lists doctor specialities: data carries one DataBean per speciality, with id
 * and name both as strings, next to whatever BaseBean2 declares.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class DoctorSpecialityBean extends BaseBean2 {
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
        private String m_SpecialityID;
        private String m_SpecialityName;

        public String getM_SpecialityID() {
            return m_SpecialityID;
        }

        public void setM_SpecialityID(String m_SpecialityID) {
            this.m_SpecialityID = m_SpecialityID;
        }

        public String getM_SpecialityName() {
            return m_SpecialityName;
        }

        public void setM_SpecialityName(String m_SpecialityName) {
            this.m_SpecialityName = m_SpecialityName;
        }
    }
}
