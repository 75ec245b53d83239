/*
 * Holds one response carrying two lists, experts and departments, each element a plain nested
 * record whose fields are filled and read only through getters and setters. DepartmentListBean
 * adds a local isSelect flag that no sample key supplies, so it can carry a chosen state alongside
 * the received data; department logos and expert photos are separate image record types with the
 * same four fields. No method derives or checks anything: setters keep the reference they are
 * given and getters hand it back, so a list set here and later changed by a caller changes what
 * this object returns. Any field left unset reads as null, or false and 0 for the two primitives.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class ExpertlistBean extends BaseBean2{
    /**
     * department_list : [{"m_DepartmentID":"5d8436582d9cd2abd80f217d","m_DepartmentName":"内科","m_Brief":null,"m_Delete":"","m_CreateTime":""},{"m_DepartmentID":"5d8436882d9cd2abd80f217e","m_DepartmentName":"外科","m_Brief":null,"m_Delete":"","m_CreateTime":""},{"m_DepartmentID":"5d8436a82d9cd2abd80f217f","m_DepartmentName":"美容整形","m_Brief":null,"m_Delete":"","m_CreateTime":""},{"m_DepartmentID":"5d8436c52d9cd2abd80f2180","m_DepartmentName":"妇产科","m_Brief":null,"m_Delete":"","m_CreateTime":""},{"m_DepartmentID":"5d8436ef2d9cd2abd80f2181","m_DepartmentName":"皮肤科","m_Brief":null,"m_Delete":"","m_CreateTime":""},{"m_DepartmentID":"5d8438b72d9cd2abd80f2182","m_DepartmentName":"口腔科","m_Brief":null,"m_Delete":"","m_CreateTime":""},{"m_DepartmentID":"5d8438dd2d9cd2abd80f2183","m_DepartmentName":"耳鼻喉科","m_Brief":null,"m_Delete":"","m_CreateTime":""},{"m_DepartmentID":"5d8439012d9cd2abd80f2184","m_DepartmentName":"影像科","m_Brief":null,"m_Delete":"","m_CreateTime":""},{"m_DepartmentID":"5d8439172d9cd2abd80f2185","m_DepartmentName":"眼科","m_Brief":null,"m_Delete":"","m_CreateTime":""},{"m_DepartmentID":"5d8439262d9cd2abd80f2186","m_DepartmentName":"生殖中心","m_Brief":null,"m_Delete":"","m_CreateTime":""},{"m_DepartmentID":"5db4af2e4b972bc7591eed91","m_DepartmentName":"名医","m_Brief":null,"m_Delete":"","m_CreateTime":""}]
     */

    private List<ExpertListBean> expert_list;
    /**
     * Either list is null until set, so callers must check before iterating; an empty list and a
     * missing one are different states here.
     */
    private List<DepartmentListBean> department_list;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean.
     */
    public List<ExpertListBean> getExpert_list() {
        return expert_list;
    }

    public void setExpert_list(List<ExpertListBean> expert_list) {
        this.expert_list = expert_list;
    }

    public List<DepartmentListBean> getDepartment_list() {
        return department_list;
    }

    public void setDepartment_list(List<DepartmentListBean> department_list) {
        this.department_list = department_list;
    }

    /**
     * One department record; its fields match the keys in the sample above, so keep field names
     * spelled exactly as those keys, including the m_ prefix and underscores.
     */
    public static class DepartmentListBean {
        /**
         * m_DepartmentID : 5d8436582d9cd2abd80f217d
         * m_DepartmentName : 内科
         * m_Brief : null
         * m_Delete :
         * m_CreateTime :
         */

        private String m_DepartmentID;
        private String m_DepartmentName;
        /**
         * Typed Object because the sample only ever shows null for this key, so it holds whatever
         * value arrives; check its type before treating it as text.
         */
        private Object m_Brief;
        private String m_Delete;
        private String m_CreateTime;

        /**
         * List of logo images with no counterpart in the sample; it stays null when a record has
         * none.
         */
        private List<MLogoBean> m_Logo;


        /**
         * Local selection state, not one of the sample keys; each new instance starts unselected,
         * and it changes only through setSelect.
         */
        private boolean isSelect=false;

        /**
         * The accessor pair isSelect/setSelect names the bean property select, not isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getM_DepartmentID() {
            return m_DepartmentID;
        }

        public void setM_DepartmentID(String m_DepartmentID) {
            this.m_DepartmentID = m_DepartmentID;
        }

        public String getM_DepartmentName() {
            return m_DepartmentName;
        }

        public void setM_DepartmentName(String m_DepartmentName) {
            this.m_DepartmentName = m_DepartmentName;
        }

        public Object getM_Brief() {
            return m_Brief;
        }

        public void setM_Brief(Object m_Brief) {
            this.m_Brief = m_Brief;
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

        public List<MLogoBean> getM_Logo() {
            return m_Logo;
        }

        public void setM_Logo(List<MLogoBean> m_Logo) {
            this.m_Logo = m_Logo;
        }

        /**
         * Prints only the ID, name and selection flag, so brief, delete marker, creation time and
         * logos never appear in output built from it; an unselected record with ID A and name B
         * prints DepartmentListBean{m_DepartmentID='A', m_DepartmentName='B', isSelect=false}.
         */
        @Override
        public String toString() {
            return "DepartmentListBean{" +
                    "m_DepartmentID='" + m_DepartmentID + '\'' +
                    ", m_DepartmentName='" + m_DepartmentName + '\'' +
                    ", isSelect=" + isSelect +
                    '}';
        }
        /**
         * Image entry for a department logo; width and height are text, shown as 0 in the sample,
         * so parse them before any size arithmetic, and expect the parse to fail on an empty or
         * null value.
         */
        public static class MLogoBean {
            /**
             * m_ImageID : 5d96c71b4b972b1f0ebb3180
             * m_Width : 0
             * m_Height : 0
             */

            private String m_ImageID;
            /**
             * Has no counterpart in the sample and stays null if the record omits it.
             */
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

    /**
     * One expert record; every field is a String except m_Busy, including the IDs, m_Sex,
     * m_UserType and m_CreateTime, so compare them with equals rather than as numbers, and expect
     * m_UserName, m_Mobile, m_Name and m_Photo, which the sample lacks, to be null when absent.
     */
    public static class ExpertListBean {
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
         * m_Busy:1,//0正常状态  1忙状态
         * m_ExpertLabel:"" //专家标签
         * m_HospitalName : test
         * m_DepartmentName : kemu
         */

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
        private String m_Delete;
        /**
         * Kept as the digit string the sample shows, so 1568794610 stays text; convert before
         * comparing or sorting by value, since string order puts 9 after 10.
         */
        private String m_CreateTime;
        private String m_HospitalName;
        private String m_DepartmentName;
        private List<MPhotoBean> m_Photo;
        /**
         * The only int field in this record: a missing value reads as 0, which cannot be told
         * apart from an explicit 0.
         */
        private int m_Busy;
        /**
         * The sample shows this empty, so test for both null and empty before showing it.
         */
        private String m_ExpertLabel;

        public int getM_Busy() {
            return m_Busy;
        }

        public void setM_Busy(int m_Busy) {
            this.m_Busy = m_Busy;
        }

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

        /**
         * Returns the photo list as stored; it may be null or empty, so check size before taking
         * the first element.
         */
        public List<MPhotoBean> getM_Photo() {
            return m_Photo;
        }

        public void setM_Photo(List<MPhotoBean> m_Photo) {
            this.m_Photo = m_Photo;
        }

        /**
         * Photo entry with the same four fields as MLogoBean but a distinct type, so one cannot be
         * used where the other is expected without copying field by field.
         */
        public static class MPhotoBean {
            /**
             * m_ImageID : 5dbca6574b972b6e482de485
             * m_Width : 0
             * m_Height : 0
             */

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
