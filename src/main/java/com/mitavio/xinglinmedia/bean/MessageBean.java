/*
 * Holds a list of MsgBean records, alongside whatever BaseBean2 supplies. Each MsgBean has five
 * strings, an int m_IsRead and a list of MImagesBean entries with an ID, URL, width and height.
 * MsgBean and MImagesBean implement Serializable; the outer class does not declare it.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean extends BaseBean2 {

    /**
     * Null until setMsg is called; getMsg returns this list itself rather than a copy.
     */
    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    /**
     * Because it is Serializable and holds m_Images, writing a MsgBean with Java serialization
     * also writes each MImagesBean, and the list object itself must be serializable. No
     * serialVersionUID is declared, so changing its fields changes the computed one, and older
     * serialized copies no longer read back.
     */
    public static class MsgBean implements Serializable {

        private String m_MessageID;
        private String m_Title;
        private String m_Body;
        private String m_Delete;
        private String m_CreateTime;
        /**
         * An int rather than a String like the other fields, so it reads 0 until set; the setter
         * stores any int it receives without a range check.
         */
        private int m_IsRead;
        private List<MImagesBean> m_Images;

        public String getM_MessageID() {
            return m_MessageID;
        }

        public void setM_MessageID(String m_MessageID) {
            this.m_MessageID = m_MessageID;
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

        public int getM_IsRead() {
            return m_IsRead;
        }

        public void setM_IsRead(int m_IsRead) {
            this.m_IsRead = m_IsRead;
        }

        public List<MImagesBean> getM_Images() {
            return m_Images;
        }

        public void setM_Images(List<MImagesBean> m_Images) {
            this.m_Images = m_Images;
        }

        /**
         * Shares its simple name and fields with MedicalRecordBean.MedicalrecordBean.MImagesBean
         * but is a different class. It has no toString override, so printing it shows the default
         * class-and-hash text.
         */
        public static class MImagesBean implements Serializable {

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
