/*
 * Holds a reply that lists doctor positions: data carries one DataBean per position, with id and
 * name both as strings, next to whatever BaseBean2 declares.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class DoctorPositionBean extends BaseBean2 {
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
        private String m_PositionID;
        private String m_PositionName;

        public String getM_PositionID() {
            return m_PositionID;
        }

        public void setM_PositionID(String m_PositionID) {
            this.m_PositionID = m_PositionID;
        }

        public String getM_PositionName() {
            return m_PositionName;
        }

        public void setM_PositionName(String m_PositionName) {
            this.m_PositionName = m_PositionName;
        }
    }
}
