/*
 * Holds a response whose data is a list of question records. Each DataBean keeps the body, options
 * and answer as single strings, and any split or format inside them is handled by callers. The
 * bean only stores and returns values.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

public class ConsultQuestionBean extends BaseBean2{

    /**
     * Null rather than empty when the source has no data array. Entries keep source order.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so a single question can be handed on with Java serialization apart from the
     * outer response.
     */
    public static class DataBean implements Serializable {
        private String m_QuestionID;
        private String m_UID;
        private String m_SpecialityID;
        private String m_Body;
        /**
         * One String, not a list; for example, options arriving as one text must be split by the
         * caller into separate choices.
         */
        private String m_Options;
        private String m_CreateTime;
        /**
         * Null until set or read from the source, the same as every other field here.
         */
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

        public String getM_Answer() {
            return m_Answer;
        }

        public void setM_Answer(String m_Answer) {
            this.m_Answer = m_Answer;
        }
    }

}
