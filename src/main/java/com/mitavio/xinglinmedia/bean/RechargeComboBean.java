/*
 * Holds a list of recharge combo entries alongside what BaseBean2 supplies, each entry giving an
 * identifier, name, price, coin amount and creation time as text. Setters store values as given
 * and getters return them unchanged.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class RechargeComboBean extends BaseBean2 {


    /**
     * m_ComboID
     * m_ComboName
     * m_ComboPrice
     * m_ComboCoin
     * m_CreateTime
     */

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Keeps the given list reference, not a copy; null is accepted and returned as-is by
         * getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Not Serializable, unlike the department entry type in RecDepartmentBean.
         */
        public static class DataBean {
            private String m_ComboID;
            private String m_ComboName;
            /**
             * Price and coin amount are Strings, so arithmetic needs parsing by the caller, which
             * must also cope with null before the setter runs.
             */
            private String m_ComboPrice;
            private String m_ComboCoin;
            private String m_CreateTime;

            public String getM_ComboID() {
                return m_ComboID;
            }

            public void setM_ComboID(String m_ComboID) {
                this.m_ComboID = m_ComboID;
            }

            public String getM_ComboName() {
                return m_ComboName;
            }

            public void setM_ComboName(String m_ComboName) {
                this.m_ComboName = m_ComboName;
            }

            public String getM_ComboPrice() {
                return m_ComboPrice;
            }

            public void setM_ComboPrice(String m_ComboPrice) {
                this.m_ComboPrice = m_ComboPrice;
            }

            public String getM_ComboCoin() {
                return m_ComboCoin;
            }

            public void setM_ComboCoin(String m_ComboCoin) {
                this.m_ComboCoin = m_ComboCoin;
            }

            public String getM_CreateTime() {
                return m_CreateTime;
            }

            public void setM_CreateTime(String m_CreateTime) {
                this.m_CreateTime = m_CreateTime;
            }
        }

}
