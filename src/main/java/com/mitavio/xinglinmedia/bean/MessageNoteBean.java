/*
 * Holds a list of message records as plain mutable data with no logic of its own. Each record can
 * carry a nested question record and a nested answer record. Values enter only through the setters
 * and leave through the getters, which store and return the very references passed in without
 * copying or checking them. MessageNoteBean wraps the list and inherits whatever BaseBean2
 * declares. MsgBean, MQuestionInfoBean and MAnswerInfoBean are static nested classes, so each can
 * be created without an outer instance. No call order is required, and any field never set stays
 * null, or 0 for the int read flag.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the msg list to what BaseBean2 provides; unlike the nested classes it does not itself
 * declare Serializable, so whether it is serializable rests on BaseBean2.
 */
public class MessageNoteBean extends BaseBean2 {


    /**
     * Stays null until setMsg is called, so a missing list and an empty list are distinct states
     * that readers must both handle.
     */
    private List<MsgBean> msg;

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this bean's contents.
     */
    public List<MsgBean> getMsg() {
        return msg;
    }

    /**
     * Keeps the caller's list reference rather than a copy; later changes the caller makes to that
     * list show through getMsg, and passing null clears it.
     */
    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    /**
     * One message entry. It is Serializable and its nested record types are too, so a MsgBean can
     * be serialized on its own, provided the List instances it holds are serializable
     * implementations such as ArrayList.
     */
    public static class MsgBean implements Serializable {

        private String m_MessageID;
        private String m_Title;
        private String m_Body;
        private String m_Delete;
        private String m_CreateTime;
        private String m_ToUID;
        private String m_MessageType;
        private String m_AssistParam;
        /**
         * The only primitive field here: when never set it reads as 0, so an unset value cannot be
         * told apart from an explicit 0.
         */
        private int m_IsRead;
        /**
         * Held apart from m_QuestionInfo's own m_QuestionID; nothing in these classes keeps the
         * two equal, so code that sets one must set the other if they are meant to agree.
         */
        private String m_QuestionID;
        /**
         * Likewise independent of m_AnswerInfo's m_AnswerID and of that object's m_QuestionID.
         */
        private String m_AnswerID;
        /**
         * Either nested record may be null independently of the other, so callers must null-check
         * each before reading its fields.
         */
        private MQuestionInfoBean m_QuestionInfo;
        private MAnswerInfoBean m_AnswerInfo;

        /**
         * A separate list from the one in MQuestionInfoBean; setting one never fills the other.
         */
        private List<String> m_Images;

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

        public String getM_ToUID() {
            return m_ToUID;
        }

        public void setM_ToUID(String m_ToUID) {
            this.m_ToUID = m_ToUID;
        }

        public String getM_MessageType() {
            return m_MessageType;
        }

        public void setM_MessageType(String m_MessageType) {
            this.m_MessageType = m_MessageType;
        }

        public String getM_AssistParam() {
            return m_AssistParam;
        }

        public void setM_AssistParam(String m_AssistParam) {
            this.m_AssistParam = m_AssistParam;
        }

        public int getM_IsRead() {
            return m_IsRead;
        }

        public void setM_IsRead(int m_IsRead) {
            this.m_IsRead = m_IsRead;
        }

        public String getM_QuestionID() {
            return m_QuestionID;
        }

        public void setM_QuestionID(String m_QuestionID) {
            this.m_QuestionID = m_QuestionID;
        }

        public String getM_AnswerID() {
            return m_AnswerID;
        }

        public void setM_AnswerID(String m_AnswerID) {
            this.m_AnswerID = m_AnswerID;
        }

        public MQuestionInfoBean getM_QuestionInfo() {
            return m_QuestionInfo;
        }

        public void setM_QuestionInfo(MQuestionInfoBean m_QuestionInfo) {
            this.m_QuestionInfo = m_QuestionInfo;
        }

        public MAnswerInfoBean getM_AnswerInfo() {
            return m_AnswerInfo;
        }

        public void setM_AnswerInfo(MAnswerInfoBean m_AnswerInfo) {
            this.m_AnswerInfo = m_AnswerInfo;
        }

        /**
         * Like getMsg, hands back the stored list itself, so edits through it alter this message.
         */
        public List<String> getM_Images() {
            return m_Images;
        }

        public void setM_Images(List<String> m_Images) {
            this.m_Images = m_Images;
        }

        /**
         * Question record attached to a message. Apart from its image list every field is a
         * String, so values such as m_Cash reach callers as unparsed text and need parsing, with
         * null and malformed text handled, before any arithmetic.
         */
        public static class MQuestionInfoBean implements Serializable {

            private String m_QuestionID;
            private String m_UID;
            private String m_Title;
            private String m_Body;
            private String m_Cash;
            private String m_Public;
            private String m_State;
            private String m_CreateTime;
            private String m_Name;
            private List<String> m_Images;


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

            public String getM_Cash() {
                return m_Cash;
            }

            public void setM_Cash(String m_Cash) {
                this.m_Cash = m_Cash;
            }

            public String getM_Public() {
                return m_Public;
            }

            public void setM_Public(String m_Public) {
                this.m_Public = m_Public;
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

            public String getM_Name() {
                return m_Name;
            }

            public void setM_Name(String m_Name) {
                this.m_Name = m_Name;
            }

            public List<String> getM_Images() {
                return m_Images;
            }

            public void setM_Images(List<String> m_Images) {
                this.m_Images = m_Images;
            }
        }

        /**
         * Answer record attached to a message; it has no image list, and like the question record
         * its setters do no validation.
         */
        public static class MAnswerInfoBean implements Serializable{

            private String m_AnswerID;
            private String m_QuestionID;
            private String m_UID;
            private String m_Body;
            private String m_Adopt;
            private String m_CreateTime;
            private String m_Name;

            public String getM_AnswerID() {
                return m_AnswerID;
            }

            public void setM_AnswerID(String m_AnswerID) {
                this.m_AnswerID = m_AnswerID;
            }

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

            public String getM_Body() {
                return m_Body;
            }

            public void setM_Body(String m_Body) {
                this.m_Body = m_Body;
            }

            public String getM_Adopt() {
                return m_Adopt;
            }

            public void setM_Adopt(String m_Adopt) {
                this.m_Adopt = m_Adopt;
            }

            public String getM_CreateTime() {
                return m_CreateTime;
            }

            public void setM_CreateTime(String m_CreateTime) {
                this.m_CreateTime = m_CreateTime;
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
