/*
 * Holds one article and its replies: a BlogBean with the article's own fields, author and image
 * list, and a flat list of ReplyBean entries, each with its own author. Authors and their photos
 * use four nested types with matching field sets (BlogBean.UserBean, ReplyBean.UserBean and each
 * one's MPhotoBean), plus BlogBean.Images for article images. Because these are distinct classes,
 * an object of one cannot be assigned to a field typed as another, and sharing data between them
 * means copying field by field. No method does more than store or return a reference, so no call
 * order is required.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds the article and the reply list to what BaseBean2 provides; both stay null until their
 * setters run, so a caller must check each before use.
 */
public class ArticleBean extends BaseBean2 {

    private BlogBean blog;
    /**
     * Replies are kept flat: nothing nests one ReplyBean inside another, so grouping by m_ParentID
     * has to be done by whoever reads the list. The list passed to setReply is stored itself, not
     * copied.
     */
    private List<ReplyBean> reply;

    public BlogBean getBlog() {
        return blog;
    }

    /**
     * Replaces the whole BlogBean reference; the previous object is not modified, so any other
     * holder of it keeps the old values.
     */
    public void setBlog(BlogBean blog) {
        this.blog = blog;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    /**
     * One reply. Together with its UserBean and that type's MPhotoBean it forms a Serializable
     * object graph, so a reply with its author and photos can go through Java serialization if the
     * lists it holds are serializable.
     */
    public static class ReplyBean implements Serializable {
        /**
         * m_BLogID and m_ParentID are plain strings; nothing checks that m_BLogID matches the
         * enclosing blog's m_BLogID, so whoever fills the list keeps them consistent.
         */
        private String m_BLogID;
        private String m_ParentID;
        private String m_UID;
        private String m_Body;
        private String m_CreateTime;
        /**
         * m_ThumbNum and m_Thumb are separate ints that default to 0; setting one never changes
         * the other, so any rule linking them is kept by the caller.
         */
        private int m_ThumbNum;
        private int m_Thumb;

        /**
         * Named without the m_ prefix, unlike the other fields, with accessors getUserBean and
         * setUserBean; null until set, so author details need a null check first.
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

        public String getM_Body() {
            return m_Body;
        }

        public void setM_Body(String m_Body) {
            this.m_Body = m_Body;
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

        public int getM_Thumb() {
            return m_Thumb;
        }

        public void setM_Thumb(int m_Thumb) {
            this.m_Thumb = m_Thumb;
        }

        /**
         * Reply author. Its ID fields and name fields are stored separately, so setting
         * m_HospitalID leaves m_HospitalName unchanged, and the two can disagree unless both are
         * set.
         */
        public static class UserBean implements Serializable {
            private String m_UID;
            private String m_Certificate;
            private String m_Name;
            private String m_Speciality;
            private String m_Sex;
            private String m_Mobile;
            private String m_Brief;
            private String m_DepartmentID;
            private String m_HospitalID;
            private String m_PositionID;
            private String m_UserName;
            /**
             * m_Delete and m_CreateTime are strings, so a deletion test needs equals() with a null
             * check, and any time comparison needs parsing first.
             */
            private String m_Delete;
            private String m_CreateTime;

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
             * Each name is its own string and is not looked up from the matching ID field above.
             */
            private String m_HospitalName;
            private String m_DepartmentName;
            private String m_PositionName;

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
             * Declared after most accessors; placement among the methods has no effect, and it
             * reads null until set.
             */
            private String m_UserType;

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
            /**
             * Null until set and possibly empty; code showing the first photo must check both,
             * since get(0) on an empty list throws IndexOutOfBoundsException.
             */
            private List<MPhotoBean> m_Photo;

            public List<MPhotoBean> getM_Photo() {
                return m_Photo;
            }

            public void setM_Photo(List<MPhotoBean> m_Photo) {
                this.m_Photo = m_Photo;
            }

            /**
             * Reply-author photo type. It implements Serializable, like
             * BlogBean.UserBean.MPhotoBean, which has the same fields.
             */
            public static class MPhotoBean implements Serializable {
                /**
                 * Width and height are strings, so a scaled height needs parsing: width "400" and
                 * height "300" shown at 200 wide gives 200 * 300 / 400 = 150.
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

                /**
                 * Stored exactly as passed, with no check of its form.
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

    /**
     * The article body. The class is Serializable, and so are its nested UserBean and MPhotoBean
     * classes.
     */
    public static class BlogBean implements Serializable {
        /**
         * An int, so an article whose count was never set reads 0; compare m_ReplayNum below,
         * which is a String and reads null when unset.
         */
        private int m_ThumbNum;
        private String m_CreateTime;
        private String m_UID;
        private String m_Title;
        private String m_BLogID;
        /**
         * An int field that reads 0 until set, so an unset value and an explicit 0 look the same.
         */
        private int m_CareAbout;
        private String m_ParentID;
        private String m_Body;
        private String m_DepartmentID;
        /**
         * List of Images, a type distinct from the authors' MPhotoBean even though the fields
         * match; null until set and possibly empty, so check both before taking an element.
         */
        private List<Images> m_Images;
        /**
         * A String, independent of the reply list: a bean whose reply list holds 3 entries can
         * still carry "5" here, since nothing derives one from the other; arithmetic on it needs
         * Integer.parseInt, which throws NumberFormatException on null.
         */
        private String m_ReplayNum;
        /**
         * A String, while m_Thumb and m_CareAbout are ints, so tests on it use equals() with a
         * null check.
         */
        private String m_Favorite;
        /**
         * m_Thumb and m_View are ints defaulting to 0; m_Thumb is separate from m_ThumbNum, and
         * nothing here keeps the two in step.
         */
        private int m_Thumb;
        private int m_View;

        public String getM_Favorite() {
            return m_Favorite;
        }

        public void setM_Favorite(String m_Favorite) {
            this.m_Favorite = m_Favorite;
        }

        /**
         * Blog author, held under the same name userBean as in ReplyBean, but typed as
         * BlogBean.UserBean, so a ReplyBean's author object cannot be passed to setUserBean here.
         */
        private UserBean userBean;

        public UserBean getUserBean() {
            return userBean;
        }

        public void setUserBean(UserBean userBean) {
            this.userBean = userBean;
        }

        public int getM_ThumbNum() {
            return m_ThumbNum;
        }

        public void setM_ThumbNum(int m_ThumbNum) {
            this.m_ThumbNum = m_ThumbNum;
        }

        public String getM_CreateTime() {
            return m_CreateTime;
        }

        public void setM_CreateTime(String m_CreateTime) {
            this.m_CreateTime = m_CreateTime;
        }

        public String getM_UID() {
            return m_UID;
        }

        public void setM_UID(String m_UID) {
            this.m_UID = m_UID;
        }

        /**
         * Title and body are independent strings; nothing here trims them or checks their length.
         */
        public String getM_Title() {
            return m_Title;
        }

        public void setM_Title(String m_Title) {
            this.m_Title = m_Title;
        }

        public String getM_BLogID() {
            return m_BLogID;
        }

        public void setM_BLogID(String m_BLogID) {
            this.m_BLogID = m_BLogID;
        }

        public int getM_CareAbout() {
            return m_CareAbout;
        }

        public void setM_CareAbout(int m_CareAbout) {
            this.m_CareAbout = m_CareAbout;
        }

        public String getM_ParentID() {
            return m_ParentID;
        }

        public void setM_ParentID(String m_ParentID) {
            this.m_ParentID = m_ParentID;
        }

        public String getM_Body() {
            return m_Body;
        }

        public void setM_Body(String m_Body) {
            this.m_Body = m_Body;
        }

        public String getM_DepartmentID() {
            return m_DepartmentID;
        }

        public void setM_DepartmentID(String m_DepartmentID) {
            this.m_DepartmentID = m_DepartmentID;
        }

        public int getM_Thumb() {
            return m_Thumb;
        }

        public void setM_Thumb(int m_Thumb) {
            this.m_Thumb = m_Thumb;
        }

        public String getM_ReplayNum() {
            return m_ReplayNum;
        }

        public void setM_ReplayNum(String m_ReplayNum) {
            this.m_ReplayNum = m_ReplayNum;
        }

        public List<Images> getM_Images() {
            return m_Images;
        }

        public void setM_Images(List<Images> m_Images) {
            this.m_Images = m_Images;
        }

        /**
         * Image attached to the article itself. It is Serializable and has the same four fields as
         * the MPhotoBean types, but it is a separate class, so values move between them only by
         * copying each field.
         */
        public static class Images implements Serializable {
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

            /**
             * Width is a String, as in every image type here; a value such as "640" must be parsed
             * before it can size anything.
             */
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

        public int getM_View() {
            return m_View;
        }

        public void setM_View(int m_View) {
            this.m_View = m_View;
        }

        /**
         * Blog author type. Like ReplyBean.UserBean it implements Serializable, but the two
         * classes are not the same type.
         */
        public static class UserBean implements Serializable {
            private String m_UID;
            private String m_Certificate;
            private String m_Name;
            private String m_Speciality;
            private String m_Sex;
            private String m_Mobile;
            private String m_Brief;
            /**
             * IDs and their names (m_HospitalName, m_DepartmentName, m_PositionName below) are
             * separate fields, and neither is derived from the other.
             */
            private String m_DepartmentID;
            private String m_HospitalID;
            private String m_PositionID;
            private String m_UserName;
            /**
             * String fields, as in ReplyBean.UserBean; compare with equals() after a null check.
             */
            private String m_Delete;
            private String m_CreateTime;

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
            private String m_HospitalName;
            private String m_DepartmentName;
            private String m_PositionName;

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
             * Held as given; checks against a value need equals(), and it reads null until set.
             */
            private String m_UserType;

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
            /**
             * Null until set and possibly empty; a List of ReplyBean.UserBean.MPhotoBean cannot be
             * passed here, because the element types differ.
             */
            private List<MPhotoBean> m_Photo;

            public List<MPhotoBean> getM_Photo() {
                return m_Photo;
            }

            public void setM_Photo(List<MPhotoBean> m_Photo) {
                this.m_Photo = m_Photo;
            }

            /**
             * Photo type for the blog author. It implements Serializable.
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

                /**
                 * Width and height arrive as strings: "120" and "120" parse to a square 1:1 image,
                 * and a non-numeric value throws NumberFormatException on parsing.
                 */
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
