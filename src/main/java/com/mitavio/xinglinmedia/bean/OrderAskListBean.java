/*
 * Holds a list of DataBean records, each with String identity and description fields, two int
 * flags, a List of Integer image values, one nested MDoctorInfoBean and a List of MAnswerListBean.
 * DataBean and both nested types declare Serializable, so a DataBean and its nested objects can
 * pass through Java serialization together, provided the list instances it holds are serializable
 * themselves. Getters return the stored references and setters keep the given ones, so a bean and
 * its caller share the same lists.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

public class OrderAskListBean extends BaseBean2 {

    /**
     * Named data rather than list, so its accessors are getData and setData; the field is null
     * until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so every non-transient field it holds, including the nested beans and lists,
     * must be serializable at runtime, or writing it fails with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String m_ConsultID;
        private String m_FromUID;
        private String m_ToUID;
        private String m_Name;
        private String m_Sex;
        private String m_Age;
        private String m_IllnessDepict;
        private String m_IllnessHistory;
        private String m_OtherHistory;
        private String m_State;
        private String m_CreateTime;
        private String m_Illness;
        /**
         * A String, so charging or summing coins needs parsing first; "10" parses to 10, while
         * null or empty text throws NumberFormatException.
         */
        private String m_Coin;
        private String m_Type;
        private String m_PaymentTime;
        /**
         * Null until set; getM_DoctorInfo() does no null check, so callers should guard before
         * reading nested fields.
         */
        private MDoctorInfoBean m_DoctorInfo;
        /**
         * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit
         * 0; m_Appealed behaves the same way.
         */
        private int m_Evaluated;
        private int m_Appealed;
        /**
         * Integer elements, whereas QuestionsListBean keeps its m_Images as Strings, so code that
         * handles both kinds of bean cannot treat the two lists alike.
         */
        private List<Integer> m_Images;
        /**
         * Null until set; each element is an MAnswerListBean, and this class puts no limit on the
         * list's size or order.
         */
        private List<MAnswerListBean> m_AnswerList;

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

        public MDoctorInfoBean getM_DoctorInfo() {
            return m_DoctorInfo;
        }

        public void setM_DoctorInfo(MDoctorInfoBean m_DoctorInfo) {
            this.m_DoctorInfo = m_DoctorInfo;
        }

        /**
         * Returns the primitive value directly, so it never returns null; a record that was never
         * set yields 0.
         */
        public int getM_Evaluated() {
            return m_Evaluated;
        }

        public void setM_Evaluated(int m_Evaluated) {
            this.m_Evaluated = m_Evaluated;
        }

        public int getM_Appealed() {
            return m_Appealed;
        }

        public void setM_Appealed(int m_Appealed) {
            this.m_Appealed = m_Appealed;
        }

        public List<Integer> getM_Images() {
            return m_Images;
        }

        public void setM_Images(List<Integer> m_Images) {
            this.m_Images = m_Images;
        }

        public List<MAnswerListBean> getM_AnswerList() {
            return m_AnswerList;
        }

        public void setM_AnswerList(List<MAnswerListBean> m_AnswerList) {
            this.m_AnswerList = m_AnswerList;
        }

        /**
         * Serializable along with its enclosing DataBean, so it can be written together with the
         * record that holds it.
         */
        public static class MDoctorInfoBean implements Serializable {

            private String m_DoctorID;
            private String m_Name;
            /**
             * A single String here, not the photo list that UserBean in MyCareAboutBean carries.
             */
            private String m_Photo;
            private String m_Sex;
            /**
             * Held as a String, so using it as a price means parsing it first, with null handled
             * separately.
             */
            private String m_ConsultCoin;
            private String m_DepartmentName;
            private String m_HospitalName;
            private String m_UID;

            public String getM_UID() {
                return m_UID;
            }

            public void setM_UID(String m_UID) {
                this.m_UID = m_UID;
            }

            public String getM_DoctorID() {
                return m_DoctorID;
            }

            public void setM_DoctorID(String m_DoctorID) {
                this.m_DoctorID = m_DoctorID;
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

            public String getM_ConsultCoin() {
                return m_ConsultCoin;
            }

            public void setM_ConsultCoin(String m_ConsultCoin) {
                this.m_ConsultCoin = m_ConsultCoin;
            }

            public String getM_DepartmentName() {
                return m_DepartmentName;
            }

            public void setM_DepartmentName(String m_DepartmentName) {
                this.m_DepartmentName = m_DepartmentName;
            }

            public String getM_HospitalName() {
                return m_HospitalName;
            }

            public void setM_HospitalName(String m_HospitalName) {
                this.m_HospitalName = m_HospitalName;
            }
        }

        /**
         * m_Options and m_Answer are both raw Strings, and the class never checks that an answer
         * matches any of the options.
         */
        public static class MAnswerListBean implements Serializable {

            private String m_QuestionID;
            private String m_UID;
            private String m_SpecialityID;
            private String m_Body;
            private String m_Options;
            private String m_CreateTime;
            /**
             * Text, not a boolean; the class does not interpret it.
             */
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
