/*
 * Carries a list of appointment records, each with its time slot, meeting-room details, price and
 * state strings, one attached doctor, and that doctor's list of photos, nested as list → ListBean
 * → m_Doctor → m_Photo. Whatever BaseBean2 adds is inherited. Everything declared here is a plain
 * field with a getter and setter and no other logic. Every setter stores the reference it receives
 * and every getter returns that same reference, so lists and nested objects are shared with
 * callers rather than copied. No order of calls is needed, and any field never set reads as null,
 * or 0 for the int fields.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

public class AppointmentExpertBean extends BaseBean2 {
    /**
     * Stays null until setList is called, so code that loops over getList() needs a null check; an
     * empty list and a missing list are distinct states here.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's List instance itself, so later adds or removals through that reference
     * show up in getList().
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One appointment record. It implements Serializable, as do MDoctorBean and MPhotoBean below,
     * so a whole record can pass through Java serialization provided the List instances it holds
     * are themselves serializable, as ArrayList is.
     */
    public static class ListBean implements Serializable
    {
        /**
         * Primitive int, so a record whose num was never set reads 0 and cannot be told apart from
         * one explicitly set to 0.
         */
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Held apart from m_StartDateTime and m_EndDateTime; nothing here derives one from the
         * others, so each must be set on its own.
         */
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        private String m_ID;
        private String m_ExpertUID;
        /**
         * Start and end are kept as raw strings with no parsing or ordering check here, so a
         * record whose end precedes its start is accepted as is, and any date arithmetic must
         * parse them first.
         */
        private String m_StartDateTime;
        private String m_EndDateTime;
        private String m_RequestUID;
        /**
         * m_State and m_Delete are strings, so tests against a value need equals() rather than ==,
         * and a null check first when the field was never set.
         */
        private String m_State;
        private String m_Delete;
        private String m_CreateTime;
        /**
         * Room number and password are two independent strings; setting one leaves the other
         * untouched.
         */
        private String m_MeetingRoomNum;
        private String m_MeetingRoomPwd;
        /**
         * Price is a String, so arithmetic needs a parse: "50" through Integer.parseInt gives 50,
         * while null or "50.5" makes parseInt throw NumberFormatException.
         */
        private String m_Price;
        private String m_PreJoinTime;

        /**
         * The field name starts with a capital letter while its accessors are
         * getMedicalRecordExists and setMedicalRecordExists; as an int it reads 0 until set.
         */
        private int MedicalRecordExists;
        /**
         * Null until setM_Doctor is called, so reading any doctor detail from a record needs a
         * null check on getM_Doctor() first.
         */
        private MDoctorBean m_Doctor;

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

        public String getM_PreJoinTime() {
            return m_PreJoinTime;
        }

        public void setM_PreJoinTime(String m_PreJoinTime) {
            this.m_PreJoinTime = m_PreJoinTime;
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
         * Doctor attached to one appointment. Its fields are declared in several groups between
         * the accessors, but all are ordinary instance fields and their placement has no effect on
         * behaviour.
         */
        public static class MDoctorBean implements Serializable
        {
            private String m_HospitalName;
            private String m_UID;
            private String m_Certificate;
            private String m_Name;
            private String m_Speciality;
            private String m_Sex;
            private String m_DepartmentName;
            private String m_Mobile;
            private String m_Brief;
            private String m_DepartmentID;
            /**
             * Each ID field (hospital, department, position) has a separately stored name field
             * further down; setting an ID does not update its name, so both must be set together
             * for them to agree.
             */
            private String m_HospitalID;
            private String m_PositionID;
            private String m_UserName;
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
            /**
             * A String here, whereas BalanceBean.m_Cash is an int, so values cannot move between
             * the two without conversion.
             */
            private String m_Cash;
            private String m_PositionName;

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

            private String m_UserType;

            public String getM_UserType() {
                return m_UserType;
            }

            public void setM_UserType(String m_UserType) {
                this.m_UserType = m_UserType;
            }

            /**
             * May be null (never set) or empty, so code taking the first photo must check both
             * before calling get(0), which would otherwise throw.
             */
            private List<MPhotoBean> m_Photo;

            public List<MPhotoBean> getM_Photo() {
                return m_Photo;
            }

            public void setM_Photo(List<MPhotoBean> m_Photo) {
                this.m_Photo = m_Photo;
            }

            /**
             * One image entry. Width and height are strings, so an aspect ratio needs parsing:
             * "300" and "200" parsed as doubles give 300 / 200 = 1.5, and a non-numeric value
             * throws NumberFormatException before the division.
             */
            public static class MPhotoBean implements Serializable
            {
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
