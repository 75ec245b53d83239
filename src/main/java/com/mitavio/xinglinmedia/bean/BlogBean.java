/*
 * Models a list of posts. Each post carries text fields, two integer counters, a list of images
 * and one embedded user record that has its own photo list. Data moves only through getters and
 * setters: nothing is computed, checked or copied, so each getter returns exactly the reference or
 * value last set. None of the nested classes implements Serializable, unlike the entry types in
 * BlogBean2.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class BlogBean extends BaseBean2{

    /**
     * Null until setList runs, and getList returns that same reference, so callers that iterate it
     * must handle null.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so adding or removing posts through
     * either reference affects both.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One post entry. Its IDs, view and delete flags and creation time are all Strings with no
     * parsing here, while only the thumb and reply counts are ints.
     */
    public static class ListBean {
        private String m_BLogID;
        private String m_DepartmentID;
        private String m_ParentID;
        private String m_UID;
        private String m_Title;
        private String m_Body;
        private String m_View;
        private String m_Delete;
        private String m_CreateTime;
        /**
         * Both counters default to 0 and are stored independently, so nothing here ties m_ReplyNum
         * to any list size and each must be set explicitly.
         */
        private int m_ThumbNum;
        private int m_ReplyNum;
        /**
         * Holds Images instances, and like the other lists it is stored and returned by reference,
         * starting out null.
         */
        private List<Images> m_Images;
        /**
         * The embedded author record is the only field here without the m_ prefix, so its
         * accessors are getUserBean and setUserBean rather than following the getM_ pattern.
         */
        private UserBean userBean;

        public UserBean getUserBean() {
            return userBean;
        }

        public void setUserBean(UserBean userBean) {
            this.userBean = userBean;
        }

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

        public int getM_ThumbNum() {
            return m_ThumbNum;
        }

        public void setM_ThumbNum(int m_ThumbNum) {
            this.m_ThumbNum = m_ThumbNum;
        }

        public int getM_ReplyNum() {
            return m_ReplyNum;
        }

        public void setM_ReplyNum(int m_ReplyNum) {
            this.m_ReplyNum = m_ReplyNum;
        }

        public List<Images> getM_Images() {
            return m_Images;
        }

        public void setM_Images(List<Images> m_Images) {
            this.m_Images = m_Images;
        }

        /**
         * Image metadata. Width and height are Strings, so any sizing arithmetic must parse them
         * first, and a null or non-numeric value is not caught here.
         */
        public static class Images {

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

        /**
         * Author profile holding identity, hospital, department and position IDs with their names
         * alongside, plus free-text fields such as speciality and brief. Every scalar field is a
         * String with no checks.
         */
        public static class UserBean {

            private String m_UID;
            private String m_UserName;
            private String m_Mobile;
            /**
             * Each ID and its matching name field (m_HospitalName, m_DepartmentName,
             * m_PositionName) are set separately, so changing an ID does not update its name, and
             * the two can disagree.
             */
            private String m_HospitalID;
            private String m_DepartmentID;
            private String m_PositionID;
            private String m_Name;
            private String m_Sex;
            private String m_Certificate;
            private String m_Speciality;
            private String m_Brief;
            private String m_UserType;
            private String m_Delete;
            private String m_CreateTime;
            private String m_HospitalName;
            private String m_DepartmentName;
            private String m_PositionName;
            private String m_ExpertLabel;
            /**
             * Uses MPhotoBean, a separate type from Images even though both have the same four
             * fields, so a List<Images> cannot be assigned here without converting each element.
             */
            private List<MPhotoBean> m_Photo;

            public String getM_ExpertLabel() {
                return m_ExpertLabel;
            }

            public void setM_ExpertLabel(String m_ExpertLabel) {
                this.m_ExpertLabel = m_ExpertLabel;
            }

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

            public List<MPhotoBean> getM_Photo() {
                return m_Photo;
            }

            public void setM_Photo(List<MPhotoBean> m_Photo) {
                this.m_Photo = m_Photo;
            }

            /**
             * Photo metadata with the same String width and height as Images, which callers must
             * parse before any numeric use.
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
}
