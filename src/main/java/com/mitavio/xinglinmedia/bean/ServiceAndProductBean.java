/*
 * Carries a list of records, each pairing an item's own fields (ID, type, title, enabled and
 * delete markers, cover and image lists) with a nested description of the enterprise that owns it.
 * The outer class extends BaseBean2 and adds only the data list. Both nested classes implement
 * Serializable, so serializing a DataBean also reaches its MEnterpriseInfoBean. Each class is
 * plain storage with getters and setters, and the two nested classes override toString to print
 * every field in declaration order.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The inherited part comes from BaseBean2. This class adds only the list of item records.
 */
public class ServiceAndProductBean extends BaseBean2 {

    /**
     * Null until setData runs. The getter hands back this exact list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances are created without an outer ServiceAndProductBean. toString is
     * overridden, but equals and hashCode are not, so equality is identity.
     */
    public static class DataBean implements Serializable{
        /**
         * Every scalar value is a String, including the enabled and delete markers, so checks on
         * them are string comparisons made by the caller.
         */
        private String m_ID;
        /**
         * This ID and the one inside m_EnterpriseInfo are separate fields. Nothing here makes them
         * agree.
         */
        private String m_EnterpriseID;
        private String m_Type;
        private String m_Title;
        private String m_Enabled;
        private String m_CreateTime;
        private String m_Delete;
        /**
         * May be null. toString then prints m_EnterpriseInfo=null, but a caller chaining
         * getM_EnterpriseInfo().getM_EnterpriseName() would throw NullPointerException.
         */
        private MEnterpriseInfoBean m_EnterpriseInfo;
        /**
         * The cover is a list, not a single string. Both lists are printed in toString through the
         * list's own toString, for example [a, b].
         */
        private List<String> m_Cover;
        private List<String> m_Images;

        public String getM_ID() {
            return m_ID;
        }

        public void setM_ID(String m_ID) {
            this.m_ID = m_ID;
        }

        public String getM_EnterpriseID() {
            return m_EnterpriseID;
        }

        public void setM_EnterpriseID(String m_EnterpriseID) {
            this.m_EnterpriseID = m_EnterpriseID;
        }

        public String getM_Type() {
            return m_Type;
        }

        public void setM_Type(String m_Type) {
            this.m_Type = m_Type;
        }

        public String getM_Title() {
            return m_Title;
        }

        public void setM_Title(String m_Title) {
            this.m_Title = m_Title;
        }

        public String getM_Enabled() {
            return m_Enabled;
        }

        public void setM_Enabled(String m_Enabled) {
            this.m_Enabled = m_Enabled;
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

        /**
         * Returns the nested object itself, so setters called on the result change this record's
         * enterprise data.
         */
        public MEnterpriseInfoBean getM_EnterpriseInfo() {
            return m_EnterpriseInfo;
        }

        public void setM_EnterpriseInfo(MEnterpriseInfoBean m_EnterpriseInfo) {
            this.m_EnterpriseInfo = m_EnterpriseInfo;
        }

        public List<String> getM_Cover() {
            return m_Cover;
        }

        public void setM_Cover(List<String> m_Cover) {
            this.m_Cover = m_Cover;
        }

        public List<String> getM_Images() {
            return m_Images;
        }

        public void setM_Images(List<String> m_Images) {
            this.m_Images = m_Images;
        }

        /**
         * String fields are wrapped in single quotes while the nested bean and the lists are not.
         * A null string prints as 'null', so it looks the same as the literal text "null". For
         * example, with m_ID "7" and no enterprise info, the output contains m_ID='7' and
         * m_EnterpriseInfo=null.
         */
        @Override
        public String toString() {
            // String concatenation calls String.valueOf on each part, so a null field prints as
            // null instead of throwing. The nested m_EnterpriseInfo goes through its own toString
            // override.
            return "DataBean{" +
                    "m_ID='" + m_ID + '\'' +
                    ", m_EnterpriseID='" + m_EnterpriseID + '\'' +
                    ", m_Type='" + m_Type + '\'' +
                    ", m_Title='" + m_Title + '\'' +
                    ", m_Enabled='" + m_Enabled + '\'' +
                    ", m_CreateTime='" + m_CreateTime + '\'' +
                    ", m_Delete='" + m_Delete + '\'' +
                    ", m_EnterpriseInfo=" + m_EnterpriseInfo +
                    ", m_Cover=" + m_Cover +
                    ", m_Images=" + m_Images +
                    '}';
        }

        /**
         * Nested inside DataBean, so outside code refers to it as
         * ServiceAndProductBean.DataBean.MEnterpriseInfoBean. It holds 17 String fields with
         * matching accessors and is Serializable, so a DataBean holding it can be serialized.
         */
        public static class MEnterpriseInfoBean implements Serializable{

            /**
             * Its own copy of the enterprise ID, independent of DataBean.m_EnterpriseID.
             */
            private String m_EnterpriseID;
            private String m_UID;
            private String m_EnterpriseName;
            private String m_Logo;
            private String m_BusinessLicense;
            private String m_LeaderIdCard;
            private String m_LeaderName;
            private String m_LeaderPhone;
            private String m_Email;
            private String m_Website;
            private String m_WeChat;
            private String m_MicroBlog;
            private String m_Intro;
            /**
             * Kept as text like every other field here. No parsing or validation happens in this
             * class.
             */
            private String m_Pass;
            private String m_CreateTime;
            private String m_BusinessLicenseNo;
            private String m_Tel;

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

            public String getM_Intro() {
                return m_Intro;
            }

            public void setM_Intro(String m_Intro) {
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

            public String getM_BusinessLicenseNo() {
                return m_BusinessLicenseNo;
            }

            public void setM_BusinessLicenseNo(String m_BusinessLicenseNo) {
                this.m_BusinessLicenseNo = m_BusinessLicenseNo;
            }

            public String getM_Tel() {
                return m_Tel;
            }

            /**
             * The last setter stores the value unchanged. Nothing here checks the format of the
             * stored text.
             */
            public void setM_Tel(String m_Tel) {
                this.m_Tel = m_Tel;
            }

            /**
             * Lists all 17 fields in declaration order with single-quoted values. A field added
             * later will not show up in the output unless it is also added here.
             */
            @Override
            public String toString() {
                return "MEnterpriseInfoBean{" +
                        "m_EnterpriseID='" + m_EnterpriseID + '\'' +
                        ", m_UID='" + m_UID + '\'' +
                        ", m_EnterpriseName='" + m_EnterpriseName + '\'' +
                        ", m_Logo='" + m_Logo + '\'' +
                        ", m_BusinessLicense='" + m_BusinessLicense + '\'' +
                        ", m_LeaderIdCard='" + m_LeaderIdCard + '\'' +
                        ", m_LeaderName='" + m_LeaderName + '\'' +
                        ", m_LeaderPhone='" + m_LeaderPhone + '\'' +
                        ", m_Email='" + m_Email + '\'' +
                        ", m_Website='" + m_Website + '\'' +
                        ", m_WeChat='" + m_WeChat + '\'' +
                        ", m_MicroBlog='" + m_MicroBlog + '\'' +
                        ", m_Intro='" + m_Intro + '\'' +
                        ", m_Pass='" + m_Pass + '\'' +
                        ", m_CreateTime='" + m_CreateTime + '\'' +
                        ", m_BusinessLicenseNo='" + m_BusinessLicenseNo + '\'' +
                        ", m_Tel='" + m_Tel + '\'' +
                        '}';
            }
        }
    }
}
