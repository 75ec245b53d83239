/*
 * Holds a list of DataBean records, each with eight String fields, an int count and a List of
 * String image values, and DataBean declares Serializable. Each accessor reads or replaces one
 * field and stores references as given, with no validation.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionsListBean extends BaseBean2 {

    /**
     * Null until setData runs, so callers must guard before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String m_QuestionID;
        private String m_UID;
        private String m_Title;
        private String m_Body;
        /**
         * A String, so any amount arithmetic needs parsing first, with null and empty text handled
         * before parsing.
         */
        private String m_Cash;
        /**
         * Text rather than a boolean, so callers must compare the string itself.
         */
        private String m_Public;
        private String m_State;
        private String m_CreateTime;
        /**
         * Unlike the other fields it has no m_ prefix and is a primitive int, so an absent value
         * reads as 0.
         */
        private int AnswerNumber;//回答数量
        /**
         * List of String, unlike the List of Integer m_Images in OrderAskListBean; the getter
         * returns the live list or null.
         */
        private List<String> m_Images;//照片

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

        /**
         * Never returns null; a record whose count was never set returns 0.
         */
        public int getAnswerNumber() {
            return AnswerNumber;
        }

        public void setAnswerNumber(int AnswerNumber) {
            this.AnswerNumber = AnswerNumber;
        }

        public List<String> getM_Images() {
            return m_Images;
        }

        public void setM_Images(List<String> m_Images) {
            this.m_Images = m_Images;
        }
    }
}
