/*
 * A server reply listing appointments, with ret and errmsg supplied by BaseBean2. Each ListBean
 * holds the id, start and end time, a video string and the expert, whose photos form a list of
 * image id and URL pairs. ListBean, MExpertBean and MPhotoBean all implement Serializable, so one
 * appointment can be passed whole in an Intent or Bundle. The outer reply is Serializable through
 * BaseBean2.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's own appointments. m_Expert has the field names of AppointmentExpertBean.ListBean.MDoctorBean,
 * as UploadReservationActivity reads it back as one; m_Video holds comma separated video URLs.
 */
public class AppointmentBean extends BaseBean2 {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Java serialization walks every field, so each nested type reached from here must stay
     * Serializable. A new field of a non-serializable type makes writing the object throw
     * NotSerializableException.
     */
    public static class ListBean implements Serializable {
        private String m_ID;
        /**
         * Start and end times stay as text exactly as received; nothing here parses or compares
         * them.
         */
        private String m_StartDateTime;
        private String m_EndDateTime;
        /**
         * "a.mp4,b.mp4".split(",") gives two urls, a String[] of the form
         * VideoResultAdapter.updata takes. "".split(",") gives one empty entry rather than none,
         * so test for empty before splitting.
         */
        private String m_Video;
        /**
         * Renaming a field in MExpertBean breaks reading it back as MDoctorBean, so keep the field
         * names of both classes in step.
         */
        private MExpertBean m_Expert;

        public String getM_ID() {
            return m_ID;
        }

        public void setM_ID(String m_ID) {
            this.m_ID = m_ID;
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

        public String getM_Video() {
            return m_Video;
        }

        public void setM_Video(String m_Video) {
            this.m_Video = m_Video;
        }

        public MExpertBean getM_Expert() {
            return m_Expert;
        }

        public void setM_Expert(MExpertBean m_Expert) {
            this.m_Expert = m_Expert;
        }

        /**
         * A text-only expert profile: sex, user type and labels are strings as the server sends
         * them, with no decoding here.
         */
        public static class MExpertBean implements Serializable {
            private String m_UID;
            private String m_Name;
            private String m_Sex;
            private String m_Mobile;
            private String m_UserType;
            private String m_HospitalName;
            private String m_DepartmentName;
            private String m_PositionName;
            private String m_ExpertLabel;
            private String m_Brief;
            /**
             * Stays null until set. Each MPhotoBean pairs an image id with its URL, and the list
             * keeps the order in which the photos were set.
             */
            private List<MPhotoBean> m_Photo;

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

            public String getM_Sex() {
                return m_Sex;
            }

            public void setM_Sex(String m_Sex) {
                this.m_Sex = m_Sex;
            }

            public String getM_Mobile() {
                return m_Mobile;
            }

            public void setM_Mobile(String m_Mobile) {
                this.m_Mobile = m_Mobile;
            }

            public String getM_UserType() {
                return m_UserType;
            }

            public void setM_UserType(String m_UserType) {
                this.m_UserType = m_UserType;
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

            public String getM_ExpertLabel() {
                return m_ExpertLabel;
            }

            public void setM_ExpertLabel(String m_ExpertLabel) {
                this.m_ExpertLabel = m_ExpertLabel;
            }

            public String getM_Brief() {
                return m_Brief;
            }

            public void setM_Brief(String m_Brief) {
                this.m_Brief = m_Brief;
            }

            public List<MPhotoBean> getM_Photo() {
                return m_Photo;
            }

            public void setM_Photo(List<MPhotoBean> m_Photo) {
                this.m_Photo = m_Photo;
            }

            /**
             * Serializable because the expert that holds it in a list is serialized together with
             * it.
             */
            public static class MPhotoBean implements Serializable {
                private String m_ImageID;
                private String m_URL;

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
            }
        }
    }
}
