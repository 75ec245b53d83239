/*
 * Models a list of posts in a richer form than BlogBean, where each entry also has a pin flag, a
 * thumb value, a short embedded user record with photos, inline replies and images. Every nested
 * type implements Serializable, so an entry and its embedded objects can pass through Java object
 * serialization as long as the List instances they hold are serializable too. Accessors only store
 * and return references, and nothing is derived or validated.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

public class BlogBean2 extends BaseBean2 {

    /**
     * Null until setList runs. The stored reference is returned as is, not copied.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One post entry. Its scalar fields mirror BlogBean.ListBean, but the user, replies and images
     * use this file's own nested types, so entries of the two classes cannot be assigned to each
     * other.
     */
    public static class ListBean implements Serializable {

        private String m_BLogID;
        private String m_DepartmentID;
        private String m_ParentID;
        private String m_UID;
        private String m_Title;
        private String m_Body;
        private String m_View;
        private String m_CreateTime;
        /**
         * m_ThumbNum and m_Thumb are separate ints that both default to 0, and neither is derived
         * from the other.
         */
        private int m_ThumbNum;
        /**
         * m_ReplyNum is not computed from m_ReplyList, so the two can disagree, because updating
         * one leaves the other unchanged.
         */
        private int m_ReplyNum;
        /**
         * m_Top is a String, not a boolean, so callers must compare its text and treat null as
         * unset.
         */
        private String m_Top;
        private MUserBean m_User;
        private int m_Thumb;
        private List<MReplyListBean> m_ReplyList;
        private List<MImagesBean> m_Images;
        private String m_Delete;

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

        public String getM_Top() {
            return m_Top;
        }

        public void setM_Top(String m_Top) {
            this.m_Top = m_Top;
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

        public MUserBean getM_User() {
            return m_User;
        }

        public void setM_User(MUserBean m_User) {
            this.m_User = m_User;
        }

        public int getM_Thumb() {
            return m_Thumb;
        }

        public void setM_Thumb(int m_Thumb) {
            this.m_Thumb = m_Thumb;
        }

        public List<MImagesBean> getM_Images() {
            return m_Images;
        }

        public void setM_Images(List<MImagesBean> m_Images) {
            this.m_Images = m_Images;
        }

        public List<MReplyListBean> getM_ReplyList() {
            return m_ReplyList;
        }

        public void setM_ReplyList(List<MReplyListBean> m_ReplyList) {
            this.m_ReplyList = m_ReplyList;
        }

        /**
         * Trimmed user record with only an ID, name, sex and photos. It is unrelated to BlogBean's
         * UserBean, so moving data between them means copying field by field.
         */
        public static class MUserBean implements Serializable {

            private String m_UID;
            private String m_Name;
            private String m_Sex;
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

            public List<MPhotoBean> getM_Photo() {
                return m_Photo;
            }

            public void setM_Photo(List<MPhotoBean> m_Photo) {
                this.m_Photo = m_Photo;
            }

            /**
             * Has the same four String fields as MImagesBean but is a distinct type, so photo and
             * image lists are not interchangeable.
             */
            public static class MPhotoBean implements Serializable {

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
         * Post image metadata. Width and height are Strings, so they must be parsed before any
         * layout arithmetic.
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

        /**
         * Inline reply holding only body text, a parent ID and a name. It has no ID or time of its
         * own, so m_ParentID is its only field linking it to anything else.
         */
        public static class MReplyListBean implements Serializable {

            private String m_Body;
            private String m_ParentID;
            private String m_Name;

            public String getM_Body() {
                return m_Body;
            }

            public void setM_Body(String m_Body) {
                this.m_Body = m_Body;
            }

            public String getM_ParentID() {
                return m_ParentID;
            }

            public void setM_ParentID(String m_ParentID) {
                this.m_ParentID = m_ParentID;
            }

            public String getM_Name() {
                return m_Name;
            }

            public void setM_Name(String m_Name) {
                this.m_Name = m_Name;
            }
        }
    }
}
