/*
 * Carries a list of banner entries, each a flat set of string fields stored and returned without
 * checks or conversion.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class HomeBannerBean extends BaseBean2{

    /**
     * Null until set; check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * m_Type is text such as the sample's 1, so compare it with equals against a string;
     * m_ImageID6 and m_ImageIDplus arrive empty in the sample and m_URL is absent there, so test
     * each for null and empty before use.
     */
    public static class DataBean {
        /**
         * m_ImageID : 5d9c5baa4b972bde0c0583ca
         * m_Type : 1
         * m_ImageID6 :
         * m_ImageIDplus :
         */

        private String m_ImageID;
        private String m_Type;
        private String m_URL;
        private String m_ImageID6;
        private String m_ImageIDplus;

        public String getM_ImageID() {
            return m_ImageID;
        }

        public void setM_ImageID(String m_ImageID) {
            this.m_ImageID = m_ImageID;
        }

        public String getM_Type() {
            return m_Type;
        }

        public void setM_Type(String m_Type) {
            this.m_Type = m_Type;
        }

        public String getM_URL() {
            return m_URL;
        }

        public void setM_URL(String m_URL) {
            this.m_URL = m_URL;
        }

        public String getM_ImageID6() {
            return m_ImageID6;
        }

        public void setM_ImageID6(String m_ImageID6) {
            this.m_ImageID6 = m_ImageID6;
        }

        public String getM_ImageIDplus() {
            return m_ImageIDplus;
        }

        public void setM_ImageIDplus(String m_ImageIDplus) {
            this.m_ImageIDplus = m_ImageIDplus;
        }
    }
}
