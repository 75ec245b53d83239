/*
 * Holds a balance snapshot made of two integer amounts and a list of per-record entries. Each
 * entry carries identifiers, a type, a coin count and a creation time kept as text. All state is
 * plain fields read and written through accessors, with no validation and no derived values.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

public class BalanceInfoBean extends BaseBean2{

    /**
     * Both amounts are ints, so they read 0 until a setter runs and can hold only whole numbers.
     */
    private int m_Cash;
    private int m_Coin;
    private List<DetailBean> detail;

    public int getM_Cash() {
        return m_Cash;
    }

    public void setM_Cash(int m_Cash) {
        this.m_Cash = m_Cash;
    }

    public int getM_Coin() {
        return m_Coin;
    }

    public void setM_Coin(int m_Coin) {
        this.m_Coin = m_Coin;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getDetail, and a null argument is kept as null.
     */
    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Declares Serializable itself, and its fields are Strings and an int, so an entry can be
     * written on its own by Java object serialization.
     */
    public static class DetailBean implements Serializable{

        private String m_ID;
        private String m_UID;
        private String m_Type;
        private int m_CoinNum;
        private String m_RecordID;
        private String m_CreateTime;

        public String getM_ID() {
            return m_ID;
        }

        public void setM_ID(String m_ID) {
            this.m_ID = m_ID;
        }

        public String getM_UID() {
            return m_UID;
        }

        public void setM_UID(String m_UID) {
            this.m_UID = m_UID;
        }

        public String getM_Type() {
            return m_Type;
        }

        public void setM_Type(String m_Type) {
            this.m_Type = m_Type;
        }

        public int getM_CoinNum() {
            return m_CoinNum;
        }

        public void setM_CoinNum(int m_CoinNum) {
            this.m_CoinNum = m_CoinNum;
        }

        public String getM_RecordID() {
            return m_RecordID;
        }

        public void setM_RecordID(String m_RecordID) {
            this.m_RecordID = m_RecordID;
        }

        public String getM_CreateTime() {
            return m_CreateTime;
        }

        public void setM_CreateTime(String m_CreateTime) {
            this.m_CreateTime = m_CreateTime;
        }
    }
}
