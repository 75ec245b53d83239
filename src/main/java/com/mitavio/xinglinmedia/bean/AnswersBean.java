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
        private String m_Adopt;
        private String m_CreateTime;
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

        public static class QuestionInfoBean {
            private String m_QuestionID;
            private String m_UID;
            private String m_Title;
            private String m_Body;
            private String m_Cash;
            private String m_Public;
            private String m_State;
            private String m_CreateTime;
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

            public List<String> getM_Images() {
                return m_Images;
            }

            public void setM_Images(List<String> m_Images) {
                this.m_Images = m_Images;
            }
        }
    }
}
