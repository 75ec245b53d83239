/*
 * Holds a reservation payload as a tree of plain mutable objects: one ExpertBean with its photo
 * list, and a list of ListBean entries, each of which may carry a DoctorBean and a
 * MedicalRecordBean with their own image lists. Every leaf value is a String, including sizes,
 * prices and timestamps, so any numeric or date use needs parsing by the caller. Each method only
 * reads or writes one field, so no call order is required. Nothing is copied: getters return the
 * same objects the setters received.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

/**
 * Whatever BaseBean2 contributes is inherited unchanged; this class adds only the expert object
 * and the entry list on top of it.
 */
public class ReservationBean extends BaseBean2{

    /**
     * Stays null until setExpert is called, so callers reading nested fields through getExpert()
     * must check for null first.
     */
    private ExpertBean expert;
    /**
     * Null until set; a set but empty list and a never-set list are distinct states here, and
     * callers iterating it should handle both.
     */
    private List<ListBean> list;

    /**
     * Returns the stored reference itself, so changes made through the returned ExpertBean are
     * visible to every other holder of this ReservationBean.
     */
    public ExpertBean getExpert() {
        return expert;
    }

    public void setExpert(ExpertBean expert) {
        this.expert = expert;
    }

    /**
     * The returned List is the very instance passed to setList, so adding or removing entries
     * through it changes this bean's contents directly.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show up here too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Its fields are the same as DoctorBean's plus m_ExpertLabel. The two are still separate
     * types, so an ExpertBean cannot be passed where a DoctorBean is expected, and any conversion
     * has to copy each field by hand.
     */
    public static class ExpertBean {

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
         * Kept as a String rather than a number, so arithmetic needs an explicit parse such as new
         * java.math.BigDecimal(getM_Cash()), which throws on null or non-numeric text.
         */
        private String m_Cash;
        private String m_HospitalName;
        private String m_DepartmentName;
        private String m_PositionName;
        /**
         * Typed with this class's own nested MPhotoBean, not the MPhotoBeanX used by DoctorBean,
         * even though both hold identical fields.
         */
        private List<MPhotoBean> m_Photo;

        /**
         * The only field ExpertBean has that DoctorBean lacks; its getter and setter follow the
         * same plain read and write pattern as the rest.
         */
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

        public List<MPhotoBean> getM_Photo() {
            return m_Photo;
        }

        /**
         * Keeps the given list reference as is; passing null clears the photos, and getM_Photo
         * then returns null rather than an empty list.
         */
        public void setM_Photo(List<MPhotoBean> m_Photo) {
            this.m_Photo = m_Photo;
        }

        /**
         * Four String fields describe one image; a width of "640" must go through Integer.parseInt
         * before use as a size, and a null value makes parseInt throw NumberFormatException.
         */
        public static class MPhotoBean {

            private String m_ImageID;
            private String m_URL;
            /**
             * Both width and height are text, so comparing them as Strings orders "1000" before
             * "640"; parse first when sorting or scaling.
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

    /**
     * One entry of the reservation list: scalar fields for times, state and meeting details, plus
     * two nested objects, Doctor and MedicalRecord, that may each be null independently.
     */
    public static class ListBean {

        /**
         * These two fields start with a capital letter, unlike the m_ prefixed fields around them,
         * and their accessors are getDoctor and getMedicalRecord accordingly.
         */
        private DoctorBean Doctor;
        private MedicalRecordBean MedicalRecord;
        private String m_ID;
        private String m_ExpertUID;
        /**
         * Start and end times are raw Strings with no format enforced here; comparing or computing
         * durations requires the caller to parse both with one agreed pattern.
         */
        private String m_StartDateTime;
        private String m_EndDateTime;
        private String m_RequestUID;
        /**
         * State and the delete flag are free text; nothing in this class restricts them to a fixed
         * set of values, so callers comparing them should expect any String or null.
         */
        private String m_State;
        private String m_Delete;
        private String m_CreateTime;
        private String m_MeetingRoomNum;
        private String m_MeetingRoomPwd;
        /**
         * Price is text like m_Cash, so a value such as "99.50" must be parsed before summing
         * entries, and string concatenation would join rather than add.
         */
        private String m_Price;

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

        /**
         * Returns null when the entry has no attached record, so screens reading images or
         * treatment text through it must guard each step.
         */
        public MedicalRecordBean getMedicalRecord() {
            return MedicalRecord;
        }

        public void setMedicalRecord(MedicalRecordBean MedicalRecord) {
            this.MedicalRecord = MedicalRecord;
        }

        public DoctorBean getDoctor() {
            return Doctor;
        }

        /**
         * The parameter name shadows the field name, which is why the assignment uses this. to
         * reach the field.
         */
        public void setDoctor(DoctorBean Doctor) {
            this.Doctor = Doctor;
        }

        /**
         * Mirrors ExpertBean field for field except for the missing label, with its photo list
         * typed to the nested MPhotoBeanX.
         */
        public static class DoctorBean {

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
             * Holds MPhotoBeanX elements, so a list built for ExpertBean.m_Photo cannot be
             * assigned here without copying each element into the other type.
             */
            private List<MPhotoBeanX> m_Photo;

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

            public List<MPhotoBeanX> getM_Photo() {
                return m_Photo;
            }

            /**
             * Like the other list setters it stores the reference as given, with null and empty
             * both accepted and kept distinct.
             */
            public void setM_Photo(List<MPhotoBeanX> m_Photo) {
                this.m_Photo = m_Photo;
            }

            /**
             * Same four String fields as MPhotoBean and MImagesBean; code that handles images
             * generically must treat these three classes separately or copy between them.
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
         * Describes the record attached to one list entry: short text, treatment text, flags and
         * an image list, all stored as given.
         */
        public static class MedicalRecordBean {

            private String m_ID;
            /**
             * Kept as an opaque String; this class does not check that it matches any other
             * identifier in the tree.
             */
            private String m_ExpertAcceptDateTimeID;
            private String m_Brief;
            private String m_Treatment;
            private String m_Delete;
            private String m_CreateTime;
            /**
             * Null until set; reading getM_Images().size() without a null check throws
             * NullPointerException on a record that has no image list.
             */
            private List<MImagesBean> m_Images;

            public String getM_ID() {
                return m_ID;
            }

            public void setM_ID(String m_ID) {
                this.m_ID = m_ID;
            }

            public String getM_ExpertAcceptDateTimeID() {
                return m_ExpertAcceptDateTimeID;
            }

            public void setM_ExpertAcceptDateTimeID(String m_ExpertAcceptDateTimeID) {
                this.m_ExpertAcceptDateTimeID = m_ExpertAcceptDateTimeID;
            }

            public String getM_Brief() {
                return m_Brief;
            }

            public void setM_Brief(String m_Brief) {
                this.m_Brief = m_Brief;
            }

            public String getM_Treatment() {
                return m_Treatment;
            }

            public void setM_Treatment(String m_Treatment) {
                this.m_Treatment = m_Treatment;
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

            public List<MImagesBean> getM_Images() {
                return m_Images;
            }

            /**
             * Stores the given list without copying, so the caller and this record share one list
             * instance afterwards.
             */
            public void setM_Images(List<MImagesBean> m_Images) {
                this.m_Images = m_Images;
            }

            /**
             * Image entry for a medical record, structurally identical to the two photo classes
             * but its own type.
             */
            public static class MImagesBean {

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

                /**
                 * Height stays text; an aspect ratio needs both values parsed, e.g. "480" and
                 * "640" give 480 divided by 640, which is 0.75 only when computed in floating
                 * point rather than integer division.
                 */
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
