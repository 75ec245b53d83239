/*
 * Wraps one enterprise record under a single data field, alongside whatever BaseBean2 supplies.
 * The outer bean only holds and returns the DataBean reference. DataBean holds 21 fields that are
 * set and read through plain accessors with no checks. Callers reach those fields through getData,
 * which returns null until setData runs, so they must check it first.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;

public class MineCompanyBean extends BaseBean2 {


    /**
     * Null until setData is called; getData returns this reference unchanged, so edits made
     * through the returned object alter this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static and Serializable, so it can be built and serialized without an outer MineCompanyBean;
     * every field except m_Intro is a String defaulting to null.
     */
    public static class DataBean implements Serializable{

        private String m_EnterpriseID;
        private String m_UID;
        private String m_EnterpriseName;
        private String m_Logo;
        /**
         * m_BusinessLicense and m_BusinessLicenseNo are separate fields with no link in this code;
         * setting one leaves the other as it was.
         */
        private String m_BusinessLicense;
        private String m_LeaderIdCard;
        private String m_LeaderName;
        private String m_LeaderPhone;
        private String m_Email;
        private String m_Website;
        private String m_WeChat;
        private String m_MicroBlog;
        /**
         * Typed as Object, so it accepts any value; a caller must check its runtime type before
         * casting, and serializing a DataBean fails with NotSerializableException if the value
         * held here is not serializable.
         */
        private Object m_Intro;
        private String m_Pass;
        private String m_CreateTime;
        private String m_Delete;
        private String m_BusinessLicenseNo;
        private String m_Tel;
        /**
         * m_Role and m_UserType below are separate strings; nothing here derives one from the
         * other.
         */
        private String m_Role;
        private String m_UserType;
        /**
         * Held as text, so arithmetic on it needs parsing, with null and malformed content
         * handled.
         */
        private String m_Coin;

        public String getM_EnterpriseID() {
            return m_EnterpriseID;
        }

        public void setM_EnterpriseID(String m_EnterpriseID) {
            this.m_EnterpriseID = m_EnterpriseID;
        }

        public String getM_UID() {
            return m_UID;
        }

        public void setM_UID(String m_UID) {
            this.m_UID = m_UID;
        }

        public String getM_EnterpriseName() {
            return m_EnterpriseName;
        }

        public void setM_EnterpriseName(String m_EnterpriseName) {
            this.m_EnterpriseName = m_EnterpriseName;
        }

        public String getM_Logo() {
            return m_Logo;
        }

        public void setM_Logo(String m_Logo) {
            this.m_Logo = m_Logo;
        }

        public String getM_BusinessLicense() {
            return m_BusinessLicense;
        }

        public void setM_BusinessLicense(String m_BusinessLicense) {
            this.m_BusinessLicense = m_BusinessLicense;
        }

        public String getM_LeaderIdCard() {
            return m_LeaderIdCard;
        }

        public void setM_LeaderIdCard(String m_LeaderIdCard) {
            this.m_LeaderIdCard = m_LeaderIdCard;
        }

        public String getM_LeaderName() {
            return m_LeaderName;
        }

        public void setM_LeaderName(String m_LeaderName) {
            this.m_LeaderName = m_LeaderName;
        }

        public String getM_LeaderPhone() {
            return m_LeaderPhone;
        }

        public void setM_LeaderPhone(String m_LeaderPhone) {
            this.m_LeaderPhone = m_LeaderPhone;
        }

        public String getM_Email() {
            return m_Email;
        }

        public void setM_Email(String m_Email) {
            this.m_Email = m_Email;
        }

        public String getM_Website() {
            return m_Website;
        }

        public void setM_Website(String m_Website) {
            this.m_Website = m_Website;
        }

        public String getM_WeChat() {
            return m_WeChat;
        }

        public void setM_WeChat(String m_WeChat) {
            this.m_WeChat = m_WeChat;
        }

        public String getM_MicroBlog() {
            return m_MicroBlog;
        }

        public void setM_MicroBlog(String m_MicroBlog) {
            this.m_MicroBlog = m_MicroBlog;
        }

        public Object getM_Intro() {
            return m_Intro;
        }

        public void setM_Intro(Object m_Intro) {
            this.m_Intro = m_Intro;
        }

        public String getM_Pass() {
            return m_Pass;
        }

        public void setM_Pass(String m_Pass) {
            this.m_Pass = m_Pass;
        }

        public String getM_CreateTime() {
            return m_CreateTime;
        }

        public void setM_CreateTime(String m_CreateTime) {
            this.m_CreateTime = m_CreateTime;
        }

        public String getM_Delete() {
            return m_Delete;
        }

        public void setM_Delete(String m_Delete) {
            this.m_Delete = m_Delete;
        }

        public String getM_BusinessLicenseNo() {
            return m_BusinessLicenseNo;
        }

        public void setM_BusinessLicenseNo(String m_BusinessLicenseNo) {
            this.m_BusinessLicenseNo = m_BusinessLicenseNo;
        }

        public String getM_Tel() {
            return m_Tel;
        }

        public void setM_Tel(String m_Tel) {
            this.m_Tel = m_Tel;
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
    }
}
