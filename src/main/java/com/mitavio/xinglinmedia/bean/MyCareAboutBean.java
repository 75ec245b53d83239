/*
 * Holds a list of ListBean records, each pairing three String identifiers with at most one nested
 * UserBean. Each UserBean in turn owns a List of MPhotoBean entries, so data sits in a three-level
 * tree under the outer list. Every method reads or replaces exactly one field, so no call order is
 * required and nothing is validated or converted. Each field declared here is null until its
 * setter runs.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class MyCareAboutBean extends BaseBean2 {
    /**
     * Starts as null, not as an empty list, so a caller looping over getList() must check for null
     * first.
     */
    private List<ListBean> list;

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * this bean's contents too.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference as given, without copying it, so later edits to that list
     * show through this bean; passing null clears it.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Does not implement Serializable, unlike the record types in the order, payment and question
     * beans, so it cannot be passed where java.io.Serializable is required.
     */
    public static class ListBean {
        private String m_ID;
        /**
         * This m_UID and the m_UID inside UserBean are separate fields, and nothing in this class
         * keeps the two equal.
         */
        private String m_UID;
        private String m_CareAboutUID;
        /**
         * Null until setUser runs, and getUser() does no null check, so a chained call such as
         * getUser().getM_Name() needs a guard.
         */
        private UserBean user;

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

        public String getM_CareAboutUID() {
            return m_CareAboutUID;
        }

        public void setM_CareAboutUID(String m_CareAboutUID) {
            this.m_CareAboutUID = m_CareAboutUID;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Every profile field is a String, including m_Cash, so any numeric handling needs
         * explicit parsing by the caller; a null or non-numeric value makes Integer.parseInt throw
         * NumberFormatException.
         */
        public static class UserBean {
            private String m_UID;
            private String m_UserName;
            private String m_Mobile;
            private String m_HospitalID;
            private String m_DepartmentID;
            private String m_PositionID;
            private String m_Name;
            private String m_Sex;
            private String m_Certificate;
            private String m_Speciality;
            private String m_Brief;
            private String m_UserType;
            /**
             * Kept as raw text; the class never interprets or acts on this value.
             */
            private String m_Delete;
            private String m_CreateTime;
            private String m_Cash;
            private String m_HospitalName;
            private String m_DepartmentName;
            private String m_PositionName;
            /**
             * The element type is the MPhotoBean class declared inside ListBean, not inside
             * UserBean, so code outside this file names it MyCareAboutBean.ListBean.MPhotoBean.
             */
            private List<MPhotoBean> m_Photo;

            public String getM_UID() {
                return m_UID;
            }

            public void setM_UID(String m_UID) {
                this.m_UID = m_UID;
            }

            public String getM_UserName() {
                return m_UserName;
            }

            public void setM_UserName(String m_UserName) {
                this.m_UserName = m_UserName;
            }

            public String getM_Mobile() {
                return m_Mobile;
            }

            public void setM_Mobile(String m_Mobile) {
                this.m_Mobile = m_Mobile;
            }

            public String getM_HospitalID() {
                return m_HospitalID;
            }

            public void setM_HospitalID(String m_HospitalID) {
                this.m_HospitalID = m_HospitalID;
            }

            public String getM_DepartmentID() {
                return m_DepartmentID;
            }

            public void setM_DepartmentID(String m_DepartmentID) {
                this.m_DepartmentID = m_DepartmentID;
            }

            public String getM_PositionID() {
                return m_PositionID;
            }

            public void setM_PositionID(String m_PositionID) {
                this.m_PositionID = m_PositionID;
            }

            public String getM_Name() {
                return m_Name;
            }

            public void setM_Name(String m_Name) {
                this.m_Name = m_Name;
            }

            public String getM_Sex() {
                return m_Sex;
            }

            public void setM_Sex(String m_Sex) {
                this.m_Sex = m_Sex;
            }

            public String getM_Certificate() {
                return m_Certificate;
            }

            public void setM_Certificate(String m_Certificate) {
                this.m_Certificate = m_Certificate;
            }

            public String getM_Speciality() {
                return m_Speciality;
            }

            public void setM_Speciality(String m_Speciality) {
                this.m_Speciality = m_Speciality;
            }

            public String getM_Brief() {
                return m_Brief;
            }

            public void setM_Brief(String m_Brief) {
                this.m_Brief = m_Brief;
            }

            public String getM_UserType() {
                return m_UserType;
            }

            public void setM_UserType(String m_UserType) {
                this.m_UserType = m_UserType;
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

            public String getM_Cash() {
                return m_Cash;
            }

            public void setM_Cash(String m_Cash) {
                this.m_Cash = m_Cash;
            }

            public String getM_HospitalName() {
                return m_HospitalName;
            }

            public void setM_HospitalName(String m_HospitalName) {
                this.m_HospitalName = m_HospitalName;
            }

            public String getM_DepartmentName() {
                return m_DepartmentName;
            }

            public void setM_DepartmentName(String m_DepartmentName) {
                this.m_DepartmentName = m_DepartmentName;
            }

            public String getM_PositionName() {
                return m_PositionName;
            }

            public void setM_PositionName(String m_PositionName) {
                this.m_PositionName = m_PositionName;
            }

            /**
             * Returns the live list or null, never a copy, so callers must null-check before
             * iterating.
             */
            public List<MPhotoBean> getM_Photo() {
                return m_Photo;
            }

            public void setM_Photo(List<MPhotoBean> m_Photo) {
                this.m_Photo = m_Photo;
            }
        }

        /**
         * Width and height are Strings, so any layout math must parse both first; for example
         * "300" and "200" parse to 300 and 200, giving an aspect ratio of 300 / 200 = 1.5, while a
         * null value fails to parse.
         */
        public static class MPhotoBean {
            private String m_ImageID;
            private String m_URL;
            private String m_Width;
            private String m_Height;

            public String getM_ImageID() {
                return m_ImageID;
            }

            public void setM_ImageID(String m_ImageID) {
                this.m_ImageID = m_ImageID;
            }

            public String getM_URL() {
                return m_URL;
            }

            public void setM_URL(String m_URL) {
                this.m_URL = m_URL;
            }

            public String getM_Width() {
                return m_Width;
            }

            public void setM_Width(String m_Width) {
                this.m_Width = m_Width;
            }

            public String getM_Height() {
                return m_Height;
            }

            public void setM_Height(String m_Height) {
                this.m_Height = m_Height;
            }
        }
    }
}
