/*
 * Holds a list of chat entries for the fields that BaseBean2 already carries. Each entry pairs a
 * dialog id, a user id, body text and a creation time with a nested sender profile. Every value is
 * a String that its getter and setter pass through unchanged, so parsing times or ids is left to
 * callers. The list, each entry's UserInfo and every field stay null until they are set.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class DoctorChatBean extends BaseBean2 {

    /**
     * Stays null until setData is called, so callers that iterate it must handle null as well as
     * an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String m_DialogID;
        private String m_UID;
        /**
         * The only non-String field of an entry, and it is null until set, so reading
         * getUserInfo().getM_Name() or getM_Photo() needs a null check first.
         */
        private UserInfoBean UserInfo;
        private String m_Body;
        private String m_CreateTime;

        public String getM_DialogID() {
            return m_DialogID;
        }

        public void setM_DialogID(String m_DialogID) {
            this.m_DialogID = m_DialogID;
        }

        public String getM_UID() {
            return m_UID;
        }

        public void setM_UID(String m_UID) {
            this.m_UID = m_UID;
        }

        public String getM_Body() {
            return m_Body;
        }

        public void setM_Body(String m_Body) {
            this.m_Body = m_Body;
        }

        public String getM_CreateTime() {
            return m_CreateTime;
        }

        public void setM_CreateTime(String m_CreateTime) {
            this.m_CreateTime = m_CreateTime;
        }

        public UserInfoBean getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBean UserInfo) {
            this.UserInfo = UserInfo;
        }

        /**
         * Its m_UID is a separate field from the enclosing entry's m_UID, and nothing in this
         * class checks that the two agree.
         */
        public static class UserInfoBean {

            private String m_UID;
            private String m_Name;
            private String m_Photo;

            public String getM_UID() {
                return m_UID;
            }

            public void setM_UID(String m_UID) {
                this.m_UID = m_UID;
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
        }
    }
}
