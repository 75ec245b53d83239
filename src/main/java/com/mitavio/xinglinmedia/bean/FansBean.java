/*
 * Holds a list of follow records: each one pairs two user IDs and carries a nested user profile
 * with its own list of photo images. Data flows only from setters to getters, with no checks or
 * derived values; every reference is stored and returned as is, so lists are shared with whoever
 * set them. In the samples the nested user's m_UID matches the outer m_CareAboutUID rather than
 * the outer m_UID. Unset fields read as null.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class FansBean extends BaseBean2{

    /**
     * Null until set, and an empty list is distinct from a missing one; check both before
     * indexing.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The three IDs in the sample are different strings, so m_ID, m_UID and m_CareAboutUID must
     * not be swapped; user is absent from the sample and may be null.
     */
    public static class ListBean {
        /**
         * m_ID : 5d8f404d4b972b2588ccb013
         * m_UID : 5d7fa7614b972b9a4b2fbef2
         * m_CareAboutUID : 5d58ca4f4b972b34aac12ac1
         */

        private String m_ID;
        private String m_UID;
        private String m_CareAboutUID;
        /**
         * Reading a profile field through this without a null check throws when the record omits
         * the nested user.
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
         * Profile with most of the fields of ExpertlistBean.ExpertListBean plus m_Cash and
         * m_PositionName, and without m_Busy and m_ExpertLabel; the two are separate types, so
         * code written for one does not accept the other.
         */
        public static class UserBean {
            /**
             * m_UID : 5d58ca4f4b972b34aac12ac1
             * m_HospitalID : 5d7f43b42d9cd2ce20cc7343
             * m_DepartmentID : 5d8436582d9cd2abd80f217d
             * m_PositionID : 5d60fb5a4b972bd92bf5ec4e
             * m_Sex : 3
             * m_Certificate : 5d7f485a4b972babd70b8440
             * m_Speciality : 5666666
             * m_Brief : 666
             * m_UserType : 1
             * m_Delete : 0
             * m_CreateTime : 1568794610
             * m_Cash : 2.00
             * m_HospitalName : test
             * m_DepartmentName : kemu
             * m_PositionName : 主治医师
             * m_Photo:[],
             */

            private String m_UID;
            private String m_UserName;
            private String m_Mobile;
            private String m_HospitalID;
            private String m_DepartmentID;
            private String m_PositionID;
            private String m_Name;
            /**
             * m_Sex and m_UserType are strings such as the sample's 3 and 1, so compare them with
             * equals against string values, not ints.
             */
            private String m_Sex;
            private String m_Certificate;
            private String m_Speciality;
            private String m_Brief;
            private String m_UserType;
            private String m_Delete;
            /**
             * Digit string as in the sample; compare by value only after parsing.
             */
            private String m_CreateTime;
            /**
             * Stored as text exactly as received, so the sample value 2.00 keeps its two decimals;
             * parse it, for example with BigDecimal, before any arithmetic, and expect the parse
             * to fail on null or empty text.
             */
            private String m_Cash;
            private String m_HospitalName;
            private String m_DepartmentName;
            private String m_PositionName;
            private List<MPhotoBean> m_Photo;//头像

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
             * The sample shows an empty array here, so the list can be present with no entries;
             * check size before taking the first photo.
             */
            public List<MPhotoBean> getM_Photo() {
                return m_Photo;
            }

            public void setM_Photo(List<MPhotoBean> m_Photo) {
                this.m_Photo = m_Photo;
            }

            /**
             * A third copy of the same image shape, nested here; it is distinct from the expert
             * and department image types despite identical fields.
             */
            public static class MPhotoBean {
                /**
                 * m_ImageID : 5dbf233a4b972b5bd8be2d6d
                 * m_Width : 0
                 * m_Height : 0
                 */

                private String m_ImageID;
                private String m_URL;
                /**
                 * Width and height are text, 0 in the sample; parse before numeric use.
                 */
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
