/*
 * Carries a cash amount as an int plus a list of combo entries, each with ID, name, price, coin,
 * delete and creation-time strings. Accessors only store and return references, so the combo list
 * is shared with callers; an unset m_Cash reads 0 and an unset m_Combo reads null.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class BalanceBean extends BaseBean2{
    private int m_Cash;
    private List<MComboBean> m_Combo;

    public int getM_Cash() {
        return m_Cash;
    }

    public void setM_Cash(int m_Cash) {
        this.m_Cash = m_Cash;
    }

    public List<MComboBean> getM_Combo() {
        return m_Combo;
    }

    public void setM_Combo(List<MComboBean> m_Combo) {
        this.m_Combo = m_Combo;
    }

    /**
     * One combo entry; every field is a String, including price and coin.
     */
    public static class MComboBean {
        private String m_ComboID;
        private String m_ComboName;
        /**
         * Price and coin need parsing before arithmetic: "30" and "300" through Integer.parseInt
         * give 30 and 300, while null or "30.5" makes parseInt throw NumberFormatException; both
         * differ in type from the int m_Cash above.
         */
        private String m_ComboPrice;
        private String m_ComboCoin;
        private String m_Delete;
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
