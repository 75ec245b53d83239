/*
 * A server reply whose data list holds answers. Each answer has its own id, author name, body,
 * adoption flag and time, plus questionInfo for the nested question. QuestionInfoBean adds nothing
 * of its own, so it has exactly the fields of QuestionsListBean.DataBean, and any change there
 * changes it too.
 */
package com.mitavio.xinglinmedia.bean;

import java.util.List;

/**
 * Answers to questions; each one carries the question it answers. m_Adopt is "1" for the adopted answer.
 */
public class AnswersBean extends BaseBean2 {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String m_AnswerID;
        private String m_Name;
        private String m_Body;
        /**
         * A string flag. Compare it with "1".equals(getM_Adopt()), so a null value reads as not
         * adopted.
         */
        private String m_Adopt;
        private String m_CreateTime;
        /**
         * Stays null if the reply leaves the question out, so check it before reading the
         * question's fields.
         */
        private QuestionInfoBean questionInfo;

        public String getM_AnswerID() {
            return m_AnswerID;
        }

        public void setM_AnswerID(String m_AnswerID) {
            this.m_AnswerID = m_AnswerID;
        }

        public String getM_Name() {
            return m_Name;
        }

        public void setM_Name(String m_Name) {
            this.m_Name = m_Name;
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

        public QuestionInfoBean getQuestionInfo() {
            return questionInfo;
        }

        public void setQuestionInfo(QuestionInfoBean questionInfo) {
            this.questionInfo = questionInfo;
        }

        /**
         * The question an answer belongs to: the fields of a listed question.
         */
        public static class QuestionInfoBean extends QuestionsListBean.DataBean {
        }
    }
}
