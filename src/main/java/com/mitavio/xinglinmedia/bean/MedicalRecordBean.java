/*
 * Wraps a single MedicalrecordBean object, alongside whatever BaseBean2 supplies; that object
 * holds six strings and a list of image entries. Each nested level has getters and setters that
 * store and return references unchanged. Both nested types override toString, so the whole record,
 * images included, prints as one string.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

public class MedicalRecordBean extends BaseBean2 {

    /**
     * A single object rather than a list. It stays null until setMedicalrecord is called, so
     * getMedicalrecord can return null.
     */
    private MedicalrecordBean medicalrecord;

    public MedicalrecordBean getMedicalrecord() {
        return medicalrecord;
    }

    public void setMedicalrecord(MedicalrecordBean medicalrecord) {
        this.medicalrecord = medicalrecord;
    }

    /**
     * Only the lowercase r in its name separates it from the outer MedicalRecordBean. The two are
     * different types, and code outside this file refers to the nested one as
     * MedicalRecordBean.MedicalrecordBean.
     */
    public static class MedicalrecordBean {

        private String m_ID;
        private String m_ExpertAcceptDateTimeID;
        private String m_Brief;
        private String m_Treatment;
        private String m_Delete;
        private String m_CreateTime;
        /**
         * Null until set; the getter returns this list itself, not a copy.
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

        public void setM_Images(List<MImagesBean> m_Images) {
            this.m_Images = m_Images;
        }

        /**
         * A null field appears as the text null inside the quotes, for example m_ID='null'.
         * m_Images is printed through the list's own toString, which calls MImagesBean.toString
         * for each element, or prints null if the list was never set.
         */
        @Override
        public String toString() {
            return "MedicalrecordBean{" +
                    "m_ID='" + m_ID + '\'' +
                    ", m_ExpertAcceptDateTimeID='" + m_ExpertAcceptDateTimeID + '\'' +
                    ", m_Brief='" + m_Brief + '\'' +
                    ", m_Treatment='" + m_Treatment + '\'' +
                    ", m_Delete='" + m_Delete + '\'' +
                    ", m_CreateTime='" + m_CreateTime + '\'' +
                    ", m_Images=" + m_Images +
                    '}';
        }

        /**
         * A separate type from MessageBean.MsgBean.MImagesBean despite sharing its simple name and
         * fields, and unlike that one it is not Serializable. Width and height are strings, so
         * code that sizes images must parse them.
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

            public String getM_Height() {
                return m_Height;
            }

            public void setM_Height(String m_Height) {
                this.m_Height = m_Height;
            }

            @Override
            public String toString() {
                return "MImagesBean{" +
                        "m_ImageID='" + m_ImageID + '\'' +
                        ", m_URL='" + m_URL + '\'' +
                        ", m_Width='" + m_Width + '\'' +
                        ", m_Height='" + m_Height + '\'' +
                        '}';
            }
        }


    }

}
