/*
 * Holds one hospital's profile as a wrapper object. MineHospitalBean extends BaseBean2 and carries
 * one DataBean. That DataBean holds plain text fields plus two lists of nested leader and
 * department entries. No method here parses, checks or converts anything: each getter returns its
 * field exactly as last set, and every field stays null until a setter or some outside step fills
 * it. Callers reach everything through getData(), so they must handle a null result before
 * touching any nested value.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

public class MineHospitalBean extends BaseBean2 {
    /**
     * Null until setData runs. getData returns this same object, not a copy, so changes made
     * through the returned DataBean are seen by every holder of this wrapper.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable by itself, so a DataBean can be written with Java serialization
     * apart from the outer wrapper. This works only because both nested element types below also
     * implement Serializable, and only if the list objects stored in it are serializable too, as
     * an ArrayList is.
     */
    public static class DataBean implements Serializable {

        /**
         * Every scalar field is a String, including those that look like coordinates, amounts or
         * times. No format is checked on set, so callers must parse and validate values
         * themselves.
         */
        private String m_Addres;
        private String m_AliasName;
        private String m_Brief;
        private String m_Cash;
        private String m_Coin;
        private String m_CreateTime;
        /**
         * One String, not a list. This class never splits it and never relates it to
         * m_DepartmentList, so setting one leaves the other unchanged.
         */
        private String m_DepartmentIDs;
        private String m_HospitalID;
        private String m_HospitalLevel;
        private String m_HospitalName;
        /**
         * Parsing this, m_Lng, m_Cash or m_Coin with Double.parseDouble throws
         * NullPointerException for null and NumberFormatException for text that is not a number.
         * Guard both cases before doing any arithmetic.
         */
        private String m_Lat;
        /**
         * Like m_DepartmentIDs, this is a single String with no link to m_LeaderList. Updating the
         * list does not rewrite this value, and updating this value does not rewrite the list.
         */
        private String m_LeaderUIDs;
        private String m_Lng;
        private String m_Logo;
        private String m_Memo;
        private String m_Pass;
        private String m_ProvinceAndCity;
        /**
         * Also a single String. No getter or setter here splits it into separate identifiers.
         */
        private String m_RecommendDoctorUIDs;
        private String m_RegCertificate;
        private String m_Role;
        private String m_State;
        private String m_Tel;
        private String m_UID;
        private String m_UserType;
        private String m_Website;
        /**
         * Both lists keep whatever order and contents the setter was given. Either one may be null
         * or empty, so check for null before iterating.
         */
        private List<MDepartmentListBean> m_DepartmentList;
        private List<MLeaderListBean> m_LeaderList;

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

        public String getM_Logo() {
            return m_Logo;
        }

        public void setM_Logo(String m_Logo) {
            this.m_Logo = m_Logo;
        }

        public String getM_Brief() {
            return m_Brief;
        }

        public void setM_Brief(String m_Brief) {
            this.m_Brief = m_Brief;
        }

        public String getM_CreateTime() {
            return m_CreateTime;
        }

        public void setM_CreateTime(String m_CreateTime) {
            this.m_CreateTime = m_CreateTime;
        }

        public String getM_State() {
            return m_State;
        }

        public void setM_State(String m_State) {
            this.m_State = m_State;
        }

        public String getM_Cash() {
            return m_Cash;
        }

        public void setM_Cash(String m_Cash) {
            this.m_Cash = m_Cash;
        }

        public String getM_LeaderUIDs() {
            return m_LeaderUIDs;
        }

        public void setM_LeaderUIDs(String m_LeaderUIDs) {
            this.m_LeaderUIDs = m_LeaderUIDs;
        }

        public String getM_DepartmentIDs() {
            return m_DepartmentIDs;
        }

        public void setM_DepartmentIDs(String m_DepartmentIDs) {
            this.m_DepartmentIDs = m_DepartmentIDs;
        }

        public String getM_RecommendDoctorUIDs() {
            return m_RecommendDoctorUIDs;
        }

        public void setM_RecommendDoctorUIDs(String m_RecommendDoctorUIDs) {
            this.m_RecommendDoctorUIDs = m_RecommendDoctorUIDs;
        }

        public String getM_Lng() {
            return m_Lng;
        }

        public void setM_Lng(String m_Lng) {
            this.m_Lng = m_Lng;
        }

        public String getM_Lat() {
            return m_Lat;
        }

        public void setM_Lat(String m_Lat) {
            this.m_Lat = m_Lat;
        }

        public String getM_HospitalLevel() {
            return m_HospitalLevel;
        }

        public void setM_HospitalLevel(String m_HospitalLevel) {
            this.m_HospitalLevel = m_HospitalLevel;
        }

        public String getM_Addres() {
            return m_Addres;
        }

        public void setM_Addres(String m_Addres) {
            this.m_Addres = m_Addres;
        }

        public String getM_Tel() {
            return m_Tel;
        }

        public void setM_Tel(String m_Tel) {
            this.m_Tel = m_Tel;
        }

        public String getM_Memo() {
            return m_Memo;
        }

        public void setM_Memo(String m_Memo) {
            this.m_Memo = m_Memo;
        }

        public String getM_Website() {
            return m_Website;
        }

        public void setM_Website(String m_Website) {
            this.m_Website = m_Website;
        }

        public String getM_ProvinceAndCity() {
            return m_ProvinceAndCity;
        }

        public void setM_ProvinceAndCity(String m_ProvinceAndCity) {
            this.m_ProvinceAndCity = m_ProvinceAndCity;
        }

        public String getM_RegCertificate() {
            return m_RegCertificate;
        }

        public void setM_RegCertificate(String m_RegCertificate) {
            this.m_RegCertificate = m_RegCertificate;
        }

        public String getM_Pass() {
            return m_Pass;
        }

        public void setM_Pass(String m_Pass) {
            this.m_Pass = m_Pass;
        }

        public String getM_UID() {
            return m_UID;
        }

        public void setM_UID(String m_UID) {
            this.m_UID = m_UID;
        }

        public String getM_AliasName() {
            return m_AliasName;
        }

        public void setM_AliasName(String m_AliasName) {
            this.m_AliasName = m_AliasName;
        }

        public String getM_Role() {
            return m_Role;
        }

        public void setM_Role(String m_Role) {
            this.m_Role = m_Role;
        }

        public String getM_UserType() {
            return m_UserType;
        }

        public void setM_UserType(String m_UserType) {
            this.m_UserType = m_UserType;
        }

        public String getM_Coin() {
            return m_Coin;
        }

        public void setM_Coin(String m_Coin) {
            this.m_Coin = m_Coin;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean's list.
         */
        public List<MLeaderListBean> getM_LeaderList() {
            return m_LeaderList;
        }

        /**
         * Keeps the caller's reference rather than copying it. Later changes the caller makes to
         * that list show up here too, and passing null clears the field.
         */
        public void setM_LeaderList(List<MLeaderListBean> m_LeaderList) {
            this.m_LeaderList = m_LeaderList;
        }

        public List<MDepartmentListBean> getM_DepartmentList() {
            return m_DepartmentList;
        }

        public void setM_DepartmentList(List<MDepartmentListBean> m_DepartmentList) {
            this.m_DepartmentList = m_DepartmentList;
        }

        /**
         * One entry of m_LeaderList. Its m_HospitalID, m_Brief and m_CreateTime are separate from
         * the same-named fields on DataBean. Nothing copies or compares them, so the values can
         * differ.
         */
        public static class MLeaderListBean implements Serializable {

            private String m_Brief;
            private String m_CreateTime;
            private String m_HospitalID;
            private String m_ID;
            private String m_Name;
            private String m_Photo;

            public String getM_ID() {
                return m_ID;
            }

            public void setM_ID(String m_ID) {
                this.m_ID = m_ID;
            }

            public String getM_HospitalID() {
                return m_HospitalID;
            }

            public void setM_HospitalID(String m_HospitalID) {
                this.m_HospitalID = m_HospitalID;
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

            public String getM_Brief() {
                return m_Brief;
            }

            public void setM_Brief(String m_Brief) {
                this.m_Brief = m_Brief;
            }

            public String getM_CreateTime() {
                return m_CreateTime;
            }

            public void setM_CreateTime(String m_CreateTime) {
                this.m_CreateTime = m_CreateTime;
            }
        }

        /**
         * One entry of m_DepartmentList. It does not override equals or hashCode, so two entries
         * with the same m_DepartmentID still count as different objects in a HashSet or in
         * List.contains.
         */
        public static class MDepartmentListBean implements Serializable {

            private String m_Brief;
            private String m_DepartmentID;
            private String m_DepartmentName;

            public String getM_DepartmentID() {
                return m_DepartmentID;
            }

            public void setM_DepartmentID(String m_DepartmentID) {
                this.m_DepartmentID = m_DepartmentID;
            }

            public String getM_Brief() {
                return m_Brief;
            }

            public void setM_Brief(String m_Brief) {
                this.m_Brief = m_Brief;
            }

            public String getM_DepartmentName() {
                return m_DepartmentName;
            }

            public void setM_DepartmentName(String m_DepartmentName) {
                this.m_DepartmentName = m_DepartmentName;
            }
        }

    }
}
