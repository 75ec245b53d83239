/*
 * Holds a list of DataBean records and an int pollstep, alongside whatever BaseBean2 supplies.
 * Each DataBean carries a set of String fields, a list of plain image strings, a list of
 * MAnswerListBean entries, and three nested objects: a LastDialogBean, a FromUserInfoBean and a
 * ToUserInfoBean. DataBean and all four of its nested types implement Serializable, while the
 * outer class does not declare it. A DataBean can therefore be written with Java serialization on
 * its own, provided the list objects stored in it are serializable too. No method does more than
 * read or write one field.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

public class MessageAskBean extends BaseBean2{

    /**
     * Null until setData is called. getData returns this list itself, so changes made to it show
     * up in the bean.
     */
    private List<DataBean> data;
    /**
     * A plain int, so it reads 0 when never set; this class gives it no meaning or range.
     */
    private int pollstep;

    public int getPollstep() {
        return pollstep;
    }

    public void setPollstep(int pollstep) {
        this.pollstep = pollstep;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Java serialization walks every non-transient field, so each nested object, and the list
     * objects held in m_Images and m_AnswerList, must also be serializable for writeObject to
     * succeed. No serialVersionUID is declared, so the JVM computes one from the class shape.
     * Adding, removing or retyping a field therefore stops older serialized copies from reading
     * back.
     */
    public static class DataBean implements Serializable {

        /**
         * These three fields start with a capital letter and have no m_ prefix, unlike the others.
         * Their setters take parameters of the same name, so the this. qualifier is what makes
         * each assignment reach the field.
         */
        private LastDialogBean LastDialog;
        private FromUserInfoBean FromUserInfo;
        private ToUserInfoBean ToUserInfo;
        /**
         * m_ConsultID, m_FromUID and m_ToUID are independent strings. The bean does not tie
         * m_FromUID to FromUserInfo's m_UID or m_ToUID to ToUserInfo's m_UID, so changing one
         * leaves the other as it was.
         */
        private String m_ConsultID;
        private String m_FromUID;
        private String m_ToUID;
        private String m_Name;
        private String m_Sex;
        /**
         * Age is a String, so sorting or comparing by it compares text, where "9" comes after
         * "10". Parse it first if numeric order matters.
         */
        private String m_Age;
        private String m_IllnessDepict;
        private String m_IllnessHistory;
        private String m_OtherHistory;
        /**
         * State, type and the delete flag are free-form strings. Nothing here restricts them to a
         * set of values; whatever the setter receives is kept.
         */
        private String m_State;
        private String m_CreateTime;
        /**
         * Because m_Delete is only text, nothing in this class filters records by it, so the list
         * from getData can hold entries with any delete value.
         */
        private String m_Delete;
        private String m_Illness;
        /**
         * Held as a String, so a caller doing arithmetic on it must parse it first; a value that
         * does not parse is still stored.
         */
        private String m_Coin;
        private String m_Type;
        private String m_PaymentTime;
        /**
         * Plain strings rather than image objects with sizes, unlike the image lists in
         * MedicalRecordBean and MessageBean, so no width or height is available for these entries.
         */
        private List<String> m_Images;
        /**
         * Null until set. Like m_Images, the getter returns the stored list itself, so sorting or
         * filtering it in place changes the bean.
         */
        private List<MAnswerListBean> m_AnswerList;

        public LastDialogBean getLastDialog() {
            return LastDialog;
        }

        public void setLastDialog(LastDialogBean LastDialog) {
            this.LastDialog = LastDialog;
        }

        public FromUserInfoBean getFromUserInfo() {
            return FromUserInfo;
        }

        public void setFromUserInfo(FromUserInfoBean FromUserInfo) {
            this.FromUserInfo = FromUserInfo;
        }

        public ToUserInfoBean getToUserInfo() {
            return ToUserInfo;
        }

        public void setToUserInfo(ToUserInfoBean ToUserInfo) {
            this.ToUserInfo = ToUserInfo;
        }

        public String getM_ConsultID() {
            return m_ConsultID;
        }

        public void setM_ConsultID(String m_ConsultID) {
            this.m_ConsultID = m_ConsultID;
        }

        public String getM_FromUID() {
            return m_FromUID;
        }

        public void setM_FromUID(String m_FromUID) {
            this.m_FromUID = m_FromUID;
        }

        public String getM_ToUID() {
            return m_ToUID;
        }

        public void setM_ToUID(String m_ToUID) {
            this.m_ToUID = m_ToUID;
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

        public String getM_Age() {
            return m_Age;
        }

        public void setM_Age(String m_Age) {
            this.m_Age = m_Age;
        }

        public String getM_IllnessDepict() {
            return m_IllnessDepict;
        }

        public void setM_IllnessDepict(String m_IllnessDepict) {
            this.m_IllnessDepict = m_IllnessDepict;
        }

        public String getM_IllnessHistory() {
            return m_IllnessHistory;
        }

        public void setM_IllnessHistory(String m_IllnessHistory) {
            this.m_IllnessHistory = m_IllnessHistory;
        }

        public String getM_OtherHistory() {
            return m_OtherHistory;
        }

        public void setM_OtherHistory(String m_OtherHistory) {
            this.m_OtherHistory = m_OtherHistory;
        }

        public String getM_State() {
            return m_State;
        }

        public void setM_State(String m_State) {
            this.m_State = m_State;
        }

        public String getM_CreateTime() {
            return m_CreateTime;
        }

        public void setM_CreateTime(String m_CreateTime) {
            this.m_CreateTime = m_CreateTime;
        }

        public String getM_Delete() {
            return m_Delete;
        }

        public void setM_Delete(String m_Delete) {
            this.m_Delete = m_Delete;
        }

        public String getM_Illness() {
            return m_Illness;
        }

        public void setM_Illness(String m_Illness) {
            this.m_Illness = m_Illness;
        }

        public String getM_Coin() {
            return m_Coin;
        }

        public void setM_Coin(String m_Coin) {
            this.m_Coin = m_Coin;
        }

        public String getM_Type() {
            return m_Type;
        }

        public void setM_Type(String m_Type) {
            this.m_Type = m_Type;
        }

        public String getM_PaymentTime() {
            return m_PaymentTime;
        }

        public void setM_PaymentTime(String m_PaymentTime) {
            this.m_PaymentTime = m_PaymentTime;
        }

        public List<String> getM_Images() {
            return m_Images;
        }

        public void setM_Images(List<String> m_Images) {
            this.m_Images = m_Images;
        }

        public List<MAnswerListBean> getM_AnswerList() {
            return m_AnswerList;
        }

        public void setM_AnswerList(List<MAnswerListBean> m_AnswerList) {
            this.m_AnswerList = m_AnswerList;
        }

        /**
         * Repeats m_ConsultID, so a DataBean and its LastDialog each hold one; nothing here keeps
         * the two equal.
         */
        public static class LastDialogBean implements Serializable{

            private String m_DialogID;
            private String m_ConsultID;
            private String m_UID;
            private String m_Body;
            private String m_CreateTime;
            private String m_Delete;

            public String getM_DialogID() {
                return m_DialogID;
            }

            public void setM_DialogID(String m_DialogID) {
                this.m_DialogID = m_DialogID;
            }

            public String getM_ConsultID() {
                return m_ConsultID;
            }

            public void setM_ConsultID(String m_ConsultID) {
                this.m_ConsultID = m_ConsultID;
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

            public String getM_Delete() {
                return m_Delete;
            }

            public void setM_Delete(String m_Delete) {
                this.m_Delete = m_Delete;
            }
        }

        /**
         * Has exactly the same four fields as ToUserInfoBean, but the two are distinct classes
         * with no shared supertype other than Object. One can't be assigned to the other's field
         * without copying each value.
         */
        public static class FromUserInfoBean implements Serializable{

            private String m_UID;
            private String m_Name;
            private String m_Photo;
            private String m_Sex;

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

            public String getM_Photo() {
                return m_Photo;
            }

            public void setM_Photo(String m_Photo) {
                this.m_Photo = m_Photo;
            }

            public String getM_Sex() {
                return m_Sex;
            }

            public void setM_Sex(String m_Sex) {
                this.m_Sex = m_Sex;
            }
        }

        /**
         * Kept apart from FromUserInfoBean. Its m_UID is a separate field from DataBean's m_ToUID,
         * and no code here checks that the two match.
         */
        public static class ToUserInfoBean implements Serializable{

            private String m_UID;
            private String m_Name;
            private String m_Photo;
            private String m_Sex;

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

            public String getM_Photo() {
                return m_Photo;
            }

            public void setM_Photo(String m_Photo) {
                this.m_Photo = m_Photo;
            }

            public String getM_Sex() {
                return m_Sex;
            }

            public void setM_Sex(String m_Sex) {
                this.m_Sex = m_Sex;
            }
        }

        /**
         * Each answer entry stores m_Options and m_Answer as single strings. This class neither
         * splits the options into choices nor checks the answer against them.
         */
        public static class MAnswerListBean implements Serializable{

            private String m_QuestionID;
            private String m_UID;
            private String m_SpecialityID;
            private String m_Body;
            private String m_Options;
            private String m_CreateTime;
            private String m_Delete;
            private String m_Answer;

            public String getM_QuestionID() {
                return m_QuestionID;
            }

            public void setM_QuestionID(String m_QuestionID) {
                this.m_QuestionID = m_QuestionID;
            }

            public String getM_UID() {
                return m_UID;
            }

            public void setM_UID(String m_UID) {
                this.m_UID = m_UID;
            }

            public String getM_SpecialityID() {
                return m_SpecialityID;
            }

            public void setM_SpecialityID(String m_SpecialityID) {
                this.m_SpecialityID = m_SpecialityID;
            }

            public String getM_Body() {
                return m_Body;
            }

            public void setM_Body(String m_Body) {
                this.m_Body = m_Body;
            }

            public String getM_Options() {
                return m_Options;
            }

            public void setM_Options(String m_Options) {
                this.m_Options = m_Options;
            }

            public String getM_CreateTime() {
                return m_CreateTime;
            }

            public void setM_CreateTime(String m_CreateTime) {
                this.m_CreateTime = m_CreateTime;
            }

            public String getM_Delete() {
                return m_Delete;
            }

            public void setM_Delete(String m_Delete) {
                this.m_Delete = m_Delete;
            }

            public String getM_Answer() {
                return m_Answer;
            }

            public void setM_Answer(String m_Answer) {
                this.m_Answer = m_Answer;
            }
        }
    }
}
