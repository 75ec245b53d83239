/*
 * Holds a list of ListBean records, each carrying six String fields and one nested
 * RechargeOrderBean with the order details. The outer class extends BaseBean2 and does not itself
 * declare Serializable, while both nested types do. Accessors only read or replace single fields,
 * with no checks, copying or conversion.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

public class PayRecordBean extends BaseBean2 {
    /**
     * Null until setList runs, so callers must check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable itself. Its RechargeOrder field is of type RechargeOrderBean, which also
     * declares Serializable.
     */
    public static class ListBean implements Serializable {
        private String m_ID;
        private String m_UID;
        private String m_Type;
        private String m_RecordID;
        private String m_Delete;
        private String m_CreateTime;
        /**
         * Its name starts with a capital letter, unlike the m_ fields around it, and its accessors
         * getRechargeOrder and setRechargeOrder follow that spelling; the value may be null.
         */
        private RechargeOrderBean RechargeOrder;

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

        public String getM_RecordID() {
            return m_RecordID;
        }

        public void setM_RecordID(String m_RecordID) {
            this.m_RecordID = m_RecordID;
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

        /**
         * Returns the stored reference or null, with no copy made.
         */
        public RechargeOrderBean getRechargeOrder() {
            return RechargeOrder;
        }

        public void setRechargeOrder(RechargeOrderBean RechargeOrder) {
            this.RechargeOrder = RechargeOrder;
        }

        public static class RechargeOrderBean implements Serializable {

            private String m_RechargeOrderID;
            private String m_UID;
            /**
             * Money is held as text, so no rounding happens here; parsing it with BigDecimal keeps
             * a value such as "12.50" exact, which a double conversion may not.
             */
            private String m_PayMoney;
            /**
             * Like m_ComboPrice and m_ComboCoin, a String that must be parsed before any
             * arithmetic.
             */
            private String m_Coin;
            private String m_ComboID;
            private String m_ComboName;
            private String m_ComboPrice;
            private String m_ComboCoin;
            /**
             * Typed as Object, so it can hold a value of any type, or null; callers must check its
             * runtime type with instanceof before casting, or a ClassCastException follows.
             */
            private Object m_Coupon;
            private String m_State;
            private String m_Delete;
            private String m_CreateTime;
            private String m_PayType;

            public String getM_RechargeOrderID() {
                return m_RechargeOrderID;
            }

            public void setM_RechargeOrderID(String m_RechargeOrderID) {
                this.m_RechargeOrderID = m_RechargeOrderID;
            }

            public String getM_UID() {
                return m_UID;
            }

            public void setM_UID(String m_UID) {
                this.m_UID = m_UID;
            }

            public String getM_PayMoney() {
                return m_PayMoney;
            }

            public void setM_PayMoney(String m_PayMoney) {
                this.m_PayMoney = m_PayMoney;
            }

            public String getM_Coin() {
                return m_Coin;
            }

            public void setM_Coin(String m_Coin) {
                this.m_Coin = m_Coin;
            }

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

            /**
             * Returns Object, so every use needs a type check and a cast at the call site.
             */
            public Object getM_Coupon() {
                return m_Coupon;
            }

            public void setM_Coupon(Object m_Coupon) {
                this.m_Coupon = m_Coupon;
            }

            public String getM_State() {
                return m_State;
            }

            public void setM_State(String m_State) {
                this.m_State = m_State;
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

            public String getM_PayType() {
                return m_PayType;
            }

            public void setM_PayType(String m_PayType) {
                this.m_PayType = m_PayType;
            }
        }
    }
}
