/*
 * Holds one parsed post response in three parts: a BlogBean with the post's fields and images, a
 * list of ReplyBean entries, and a UserBean wrapper. The UserBean's single field is bound by Gson
 * to the JSON key "110". Data moves one way: Gson fills the fields from JSON, and callers read
 * them back through the getters. No method computes or checks anything, so every value is exactly
 * what was read or last set. All nested types are static, so each can be built or passed around
 * without an outer instance.
 */
package com.mitavio.xinglinmedia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fields inherited from BaseBean2 sit beside blog, reply and user. This class does not itself
 * declare Serializable, while its three nested types do.
 */
public class BlogDetailBean extends BaseBean2{

    /**
     * Null when the source has no blog object, because Gson leaves absent fields at their Java
     * default.
     */
    private BlogBean blog;
    /**
     * Null rather than an empty list when the source has no reply array, so callers must check for
     * null before iterating. Entries keep the order of the source array.
     */
    private List<ReplyBean> reply;
    /**
     * Null when absent; the profile itself sits one level deeper, inside the "110" entry.
     */
    private UserBean user;

    public BlogBean getBlog() {
        return blog;
    }

    /**
     * Stores the reference given; nothing is copied or validated, and null is accepted.
     */
    public void setBlog(BlogBean blog) {
        this.blog = blog;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Returns the stored list itself, so entries a caller adds or removes are seen by later calls
     * to getReply.
     */
    public List<ReplyBean> getReply() {
        return reply;
    }

    /**
     * Replaces the whole list reference. The list stays shared with the caller that passed it.
     */
    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    /**
     * One reply to a post. Both counters are ints and read 0 when missing, while the text fields
     * read null. No dates or flags are parsed here.
     */
    public static class ReplyBean implements Serializable{
        /**
         * Spelled m_BLogID with a capital L. With Gson's default field naming, this exact spelling
         * is the key it matches, so changing the case would stop the value from being read.
         */
        private String m_BLogID;
        private String m_ParentID;
        private String m_UID;
        private String m_Body;
        private String m_CreateTime;
        /**
         * m_Top is text rather than a boolean, so any check on it is a string comparison.
         */
        private String m_Top;
        /**
         * Reads 0 both when the source sends 0 and when the key is missing; the two cases cannot
         * be told apart here.
         */
        private int m_ThumbNum;
        private int m_Thumb;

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

        public int getM_Thumb() {
            return m_Thumb;
        }

        public void setM_Thumb(int m_Thumb) {
            this.m_Thumb = m_Thumb;
        }
    }

    /**
     * Wrapper whose only content is the object under the key "110". Any other keys in the user
     * object are dropped because no field matches them.
     */
    public static class UserBean implements Serializable{
        /**
         * The annotation makes Gson read the "110" key into the field named info. Gson binds the
         * field, not the accessors, so the names get_$110 and set_$110 do not affect parsing.
         */
        @SerializedName("110")
        private _$110Bean info;

        public _$110Bean get_$110() {
            return info;
        }

        public void set_$110(_$110Bean info) {
            this.info = info;
        }

        /**
         * Profile record in which every scalar is a String, including m_Cash and m_Coin, so any
         * arithmetic needs parsing first. m_Photo is a list of MPhotoBean, unlike the single
         * String photo in CollectionBean.UserBean.
         */
        public static class _$110Bean implements Serializable{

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
            private String m_CreateTime;
            /**
             * Text, not a number; for example "12.50" must go through new BigDecimal("12.50")
             * before it can be summed.
             */
            private String m_Cash;
            private String m_ExpertLabel;
            private String m_Role;
            private String m_Pass;
            private String m_Coin;
            private String m_HospitalName;
            private String m_DepartmentName;
            private String m_PositionName;
            /**
             * Null rather than empty when the source has no photo array. An empty array gives an
             * empty list.
             */
            private List<MPhotoBean> m_Photo;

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

            public String getM_ExpertLabel() {
                return m_ExpertLabel;
            }

            public void setM_ExpertLabel(String m_ExpertLabel) {
                this.m_ExpertLabel = m_ExpertLabel;
            }

            public String getM_Role() {
                return m_Role;
            }

            public void setM_Role(String m_Role) {
                this.m_Role = m_Role;
            }

            public String getM_Pass() {
                return m_Pass;
            }

            public void setM_Pass(String m_Pass) {
                this.m_Pass = m_Pass;
            }

            public String getM_Coin() {
                return m_Coin;
            }

            public void setM_Coin(String m_Coin) {
                this.m_Coin = m_Coin;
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

            public void setM_Photo(List<MPhotoBean> m_Photo) {
                this.m_Photo = m_Photo;
            }

            /**
             * Has the same four fields as BlogBean.MImagesBean but is a separate type, so a value
             * of one cannot be passed where the other is expected.
             */
            public static class MPhotoBean implements Serializable{
                private String m_ImageID;
                private String m_URL;
                /**
                 * Width and height are strings; for example "640" needs Integer.parseInt("640") to
                 * become the int 640 before use as a size.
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

    /**
     * The post itself. m_View, m_Favorite, m_CareAbout, m_ThumbNum and m_Thumb are ints and read 0
     * when absent. m_ReplayNum is a String and reads null when absent.
     */
    public static class BlogBean implements Serializable{
        /**
         * Same capital-L spelling as in ReplyBean; that spelling is what lets a reply's id be
         * compared with this post's id string for string.
         */
        private String m_BLogID;
        private String m_DepartmentID;
        private String m_ParentID;
        private String m_UID;
        private String m_Title;
        private String m_Body;
        private int m_View;
        private String m_Top;
        /**
         * Spelled Replay, not Reply. The field name is the key matched, so renaming it changes
         * what is read.
         */
        private String m_ReplayNum;
        private String m_CreateTime;
        private int m_Favorite;
        private int m_CareAbout;
        private int m_ThumbNum;
        private int m_Thumb;
        /**
         * Null when the source has no image array. Each entry is an MImagesBean kept in source
         * order.
         */
        private List<MImagesBean> m_Images;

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

        public int getM_View() {
            return m_View;
        }

        public void setM_View(int m_View) {
            this.m_View = m_View;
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

        public int getM_Favorite() {
            return m_Favorite;
        }

        public void setM_Favorite(int m_Favorite) {
            this.m_Favorite = m_Favorite;
        }

        public int getM_CareAbout() {
            return m_CareAbout;
        }

        public void setM_CareAbout(int m_CareAbout) {
            this.m_CareAbout = m_CareAbout;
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

        public String getM_ReplayNum() {
            return m_ReplayNum;
        }

        public void setM_ReplayNum(String m_ReplayNum) {
            this.m_ReplayNum = m_ReplayNum;
        }

        /**
         * Returns the stored list itself, or null; callers must check before taking its size.
         */
        public List<MImagesBean> getM_Images() {
            return m_Images;
        }

        public void setM_Images(List<MImagesBean> m_Images) {
            this.m_Images = m_Images;
        }

        /**
         * One image with id, address and size, all held as strings exactly as received.
         */
        public static class MImagesBean implements Serializable{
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
