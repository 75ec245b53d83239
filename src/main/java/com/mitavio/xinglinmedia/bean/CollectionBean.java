/*
 * Holds a response with two separate lists. In list, each ListBean carries post fields plus a
 * favorite id; in user, each UserBean carries profile fields. Values go in through setters or
 * field binding and come out unchanged through getters. The nested types share names with types in
 * BlogDetailBean but are distinct, flatter classes: images and photo are single strings rather
 * than lists. Values can only move between the two sets of types by copying field by field.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

/**
 * Nothing here ties an entry in list to an entry in user. The two lists may differ in length and
 * order, and any pairing is up to the caller.
 */
public class CollectionBean extends BaseBean2{

    /**
     * Null rather than empty when the source has no such array.
     */
    private List<ListBean> list;
    /**
     * Null when absent. A non-empty list here says nothing about whether list is empty.
     */
    private List<UserBean> user;

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes what this
     * bean holds.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    /**
     * Not Serializable, and lacks the m_ExpertLabel, m_Role, m_Pass and m_Coin fields of
     * BlogDetailBean's profile type. All nineteen fields are Strings and read null when absent.
     */
    public static class UserBean {
        private String m_UID;
        private String m_UserName;
        private String m_Mobile;
        private String m_HospitalID;
        private String m_DepartmentID;
        private String m_PositionID;
        private String m_Name;
        /**
         * A single String here, where BlogDetailBean's profile holds a list of MPhotoBean. Any
         * splitting into several images is left to callers.
         */
        private String m_Photo;
        private String m_Sex;
        private String m_Certificate;
        private String m_Speciality;
        private String m_Brief;
        private String m_UserType;
        /**
         * Text, so checking this flag is a string comparison, not a boolean test.
         */
        private String m_Delete;
        private String m_CreateTime;
        /**
         * Text, not a number; for example "12.50" needs new BigDecimal("12.50") before any sum.
         */
        private String m_Cash;
        private String m_HospitalName;
        private String m_DepartmentName;
        private String m_PositionName;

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

        public String getM_Photo() {
            return m_Photo;
        }

        public void setM_Photo(String m_Photo) {
            this.m_Photo = m_Photo;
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
    }

    /**
     * A post summary with m_FavoriteID added. m_BLogID keeps the capital-L spelling used by
     * BlogBean and ReplyBean.
     */
    public static class ListBean {
        private String m_BLogID;
        private String m_DepartmentID;
        private String m_ParentID;
        private String m_UID;
        private String m_Title;
        private String m_Body;
        /**
         * One String here, not the list of MImagesBean that BlogBean uses.
         */
        private String m_Images;
        /**
         * A String here, while BlogBean holds it as an int, so moving a value between the two
         * needs a conversion; for example Integer.parseInt("42") gives 42.
         */
        private String m_View;
        private String m_Delete;
        private String m_CreateTime;
        /**
         * Held only on this type, not on BlogBean; it reads null when the source omits it.
         */
        private String m_FavoriteID;

        public String getM_BLogID() {
            return m_BLogID;
        }

        public void setM_BLogID(String m_BLogID) {
            this.m_BLogID = m_BLogID;
        }

        public String getM_DepartmentID() {
            return m_DepartmentID;
        }

        public void setM_DepartmentID(String m_DepartmentID) {
            this.m_DepartmentID = m_DepartmentID;
        }

        public String getM_ParentID() {
            return m_ParentID;
        }

        public void setM_ParentID(String m_ParentID) {
            this.m_ParentID = m_ParentID;
        }

        public String getM_UID() {
            return m_UID;
        }

        public void setM_UID(String m_UID) {
            this.m_UID = m_UID;
        }

        public String getM_Title() {
            return m_Title;
        }

        public void setM_Title(String m_Title) {
            this.m_Title = m_Title;
        }

        public String getM_Body() {
            return m_Body;
        }

        public void setM_Body(String m_Body) {
            this.m_Body = m_Body;
        }

        public String getM_Images() {
            return m_Images;
        }

        public void setM_Images(String m_Images) {
            this.m_Images = m_Images;
        }

        public String getM_View() {
            return m_View;
        }

        public void setM_View(String m_View) {
            this.m_View = m_View;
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

        public String getM_FavoriteID() {
            return m_FavoriteID;
        }

        public void setM_FavoriteID(String m_FavoriteID) {
            this.m_FavoriteID = m_FavoriteID;
        }
    }

}
