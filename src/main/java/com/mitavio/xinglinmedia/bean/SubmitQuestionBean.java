/*
 * Wraps the reply to a question submission: a nested DataBean holding the question's details plus
 * a top-level integer m_ConsultID next to it. The outer class extends BaseBean2. DataBean is
 * Serializable, mixes int fields with String fields, and both classes override toString to print
 * their fields.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;

public class SubmitQuestionBean extends BaseBean2 {

    /**
     * Null until set. toString then prints data=null instead of throwing.
     */
    private DataBean data;
    /**
     * Declared at the outer level, not inside DataBean. As an int it reads 0 when never set, so 0
     * cannot be told apart from an unset ID.
     */
    private int m_ConsultID;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getM_ConsultID() {
        return m_ConsultID;
    }

    public void setM_ConsultID(int m_ConsultID) {
        this.m_ConsultID = m_ConsultID;
    }

    /**
     * Builds its text from data's own toString. For example, with a consult ID of 42 and no data,
     * the result is SubmitQuestionBean{data=null, m_ConsultID=42}.
     */
    @Override
    public String toString() {
        return "SubmitQuestionBean{" +
                "data=" + data +
                ", m_ConsultID=" + m_ConsultID +
                '}';
    }

    /**
     * Serializable with only int and String fields, so it can be serialized as is. equals and
     * hashCode are not overridden.
     */
    public static class DataBean implements Serializable{

        /**
         * The four int fields default to 0, so a missing sender, recipient, sex or age reads as 0
         * rather than null.
         */
        private int fromuid;
        private int touid;
        private int sex;
        private int age;
        private String name;
        /**
         * A single String, not a list. The class does not split or parse it.
         */
        private String images;
        private String otherhistory;
        private String illnessdepict;
        private String illnesshistory;
        private String m_CreateTime;
        private String m_Illness;

        public int getFromuid() {
            return fromuid;
        }

        public void setFromuid(int fromuid) {
            this.fromuid = fromuid;
        }

        public int getTouid() {
            return touid;
        }

        public void setTouid(int touid) {
            this.touid = touid;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getOtherhistory() {
            return otherhistory;
        }

        public void setOtherhistory(String otherhistory) {
            this.otherhistory = otherhistory;
        }

        public String getIllnessdepict() {
            return illnessdepict;
        }

        public void setIllnessdepict(String illnessdepict) {
            this.illnessdepict = illnessdepict;
        }

        public String getIllnesshistory() {
            return illnesshistory;
        }

        public void setIllnesshistory(String illnesshistory) {
            this.illnesshistory = illnesshistory;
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

        /**
         * int fields print bare and String fields in single quotes. For example, sex 1 and name
         * "A" appear as sex=1 and name='A'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "fromuid=" + fromuid +
                    ", touid=" + touid +
                    ", sex=" + sex +
                    ", age=" + age +
                    ", name='" + name + '\'' +
                    ", images='" + images + '\'' +
                    ", otherhistory='" + otherhistory + '\'' +
                    ", illnessdepict='" + illnessdepict + '\'' +
                    ", illnesshistory='" + illnesshistory + '\'' +
                    ", m_CreateTime='" + m_CreateTime + '\'' +
                    ", m_Illness='" + m_Illness + '\'' +
                    '}';
        }
    }
}
