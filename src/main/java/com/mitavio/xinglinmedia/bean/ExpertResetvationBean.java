/*
 * Holds a list of appointment records for the fields that BaseBean2 already carries. Each record
 * has ids, a start and end date-time, a state, a meeting room number and password, a price, a
 * nested doctor profile and an int record flag. The doctor profile in turn holds a list of photo
 * entries, each with an id, URL, width and height. Dates, prices, sizes and states are Strings
 * passed through unchanged, and objects and lists stay null until set. Callers walking list, then
 * m_Doctor, then m_Photo need a null check at each level.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class ExpertResetvationBean extends BaseBean2 {

    /**
     * Named list rather than data as in the sibling beans, and it is null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String m_ID;
        private String m_ExpertUID;
        /**
         * Start and end are separate Strings with no check that end comes after start, so
         * comparing or formatting them needs parsing in the caller.
         */
        private String m_StartDateTime;
        private String m_EndDateTime;
        private String m_RequestUID;
        /**
         * m_State and m_Delete are raw Strings, and the class defines no constants or enum for
         * their values.
         */
        private String m_State;
        private String m_Delete;
        private String m_CreateTime;
        private String m_MeetingRoomNum;
        private String m_MeetingRoomPwd;
        /**
         * The price is text, so arithmetic needs a parse (BigDecimal keeps decimal amounts exact),
         * and null or empty text must be handled first.
         */
        private String m_Price;
        /**
         * A nested object that is null until set, so a chained call such as
         * getM_Doctor().getM_Name() needs a null check.
         */
        private MDoctorBean m_Doctor;
        /**
         * The only primitive field. It reads as 0 when never set, so a 0 that was sent cannot be
         * told apart from a missing value.
         */
        private int MedicalRecordExists;

        public String getM_ID() {
            return m_ID;
        }

        public void setM_ID(String m_ID) {
            this.m_ID = m_ID;
        }

        public String getM_ExpertUID() {
            return m_ExpertUID;
        }

        public void setM_ExpertUID(String m_ExpertUID) {
            this.m_ExpertUID = m_ExpertUID;
        }

        public String getM_StartDateTime() {
            return m_StartDateTime;
        }

        public void setM_StartDateTime(String m_StartDateTime) {
            this.m_StartDateTime = m_StartDateTime;
        }

        public String getM_EndDateTime() {
            return m_EndDateTime;
        }

        public void setM_EndDateTime(String m_EndDateTime) {
            this.m_EndDateTime = m_EndDateTime;
        }

        public String getM_RequestUID() {
            return m_RequestUID;
        }

        public void setM_RequestUID(String m_RequestUID) {
            this.m_RequestUID = m_RequestUID;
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

        public String getM_MeetingRoomNum() {
            return m_MeetingRoomNum;
        }

        public void setM_MeetingRoomNum(String m_MeetingRoomNum) {
            this.m_MeetingRoomNum = m_MeetingRoomNum;
        }

        public String getM_MeetingRoomPwd() {
            return m_MeetingRoomPwd;
        }

        public void setM_MeetingRoomPwd(String m_MeetingRoomPwd) {
            this.m_MeetingRoomPwd = m_MeetingRoomPwd;
        }

        public String getM_Price() {
            return m_Price;
        }

        public void setM_Price(String m_Price) {
            this.m_Price = m_Price;
        }

        public MDoctorBean getM_Doctor() {
            return m_Doctor;
        }

        public void setM_Doctor(MDoctorBean m_Doctor) {
            this.m_Doctor = m_Doctor;
        }

        public int getMedicalRecordExists() {
            return MedicalRecordExists;
        }

        public void setMedicalRecordExists(int MedicalRecordExists) {
            this.MedicalRecordExists = MedicalRecordExists;
        }

        /**
         * A different type from DoctorDetailsBean.DataBean. It shares some field names but adds
         * others such as m_UserName, m_Mobile, m_UserType and m_Cash, and nothing in this class
         * converts between the two.
         */
        public static class MDoctorBean {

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
            private String m_Cash;
            private String m_HospitalName;
            private String m_DepartmentName;
            private String m_PositionName;
            /**
             * A list of photo entries, unlike the single-String m_Photo fields in the other beans.
             * A caller wanting one image reads an element, such as get(0), after checking that the
             * list is non-null and non-empty.
             */
            private List<MPhotoBeanX> m_Photo;
            private String m_ExpertLabel;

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

            /**
             * m_Cash is text, like m_Price on the outer record, so parse it and handle null before
             * any arithmetic.
             */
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
             * Returns the stored list itself, not a copy, so changes made through the returned
             * list alter this bean.
             */
            public List<MPhotoBeanX> getM_Photo() {
                return m_Photo;
            }

            /**
             * Keeps the given list reference, so the caller and this bean share one list from then
             * on.
             */
            public void setM_Photo(List<MPhotoBeanX> m_Photo) {
                this.m_Photo = m_Photo;
            }

            /**
             * Width and height are Strings, so sizing a view from them needs Integer.parseInt or
             * similar, which throws on null or non-numeric text.
             */
            public static class MPhotoBeanX {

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

                /**
                 * Returns the URL exactly as it was set; no check that it is well-formed or
                 * non-empty happens here.
                 */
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
