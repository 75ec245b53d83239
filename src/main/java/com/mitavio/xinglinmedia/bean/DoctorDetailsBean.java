/*
 * Carries the detailed profile of one doctor as a single nested DataBean, next to whatever
 * BaseBean2 supplies. DataBean is a flat record of String fields: identifiers with their matching
 * name fields, descriptive text, a block of per-weekday AM/PM/Night fields, one more field per
 * weekday, counters and flags. Each getter and setter stores and returns its value unchanged.
 * Nothing is parsed, validated or defaulted, so any field can be null, and numeric-looking values
 * must be converted by callers. DataBean declares Serializable on its own, so an instance can go
 * through Java serialization apart from the outer bean.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;

public class DoctorDetailsBean extends BaseBean2 {

    /**
     * A single object rather than a list, and it is null until setData runs, so
     * getData().getM_Name() throws NullPointerException on a bean that was never filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Default Java serialization works here because every field is a String. Adding a field whose
     * type is not serializable would make writing an instance throw NotSerializableException. No
     * serialVersionUID is declared, so the JVM derives one from the class shape. Any added,
     * removed or retyped field therefore makes earlier serialized copies unreadable.
     */
    public static class DataBean implements Serializable{

        /**
         * m_DoctorID and m_UID (further down) are independent fields. Nothing here links or
         * compares them, so code needing one must not assume the other holds the same value.
         */
        private String m_DoctorID;
        /**
         * m_HospitalID and m_HospitalName (the last field) are set separately, so they can
         * disagree if only one of them is updated.
         */
        private String m_HospitalID;
        private String m_Name;
        private String m_Sex;
        private String m_Brief;
        private String m_Photo;
        /**
         * m_DepartmentID, m_PositionID and m_HonorID each have a text counterpart near the end
         * (m_DepartmentName, m_PositionName, m_HonorTitles). The class keeps both forms and never
         * derives one from the other.
         */
        private String m_DepartmentID;
        private String m_PositionID;
        private String m_HonorID;
        private String m_SocietyTitle;
        private String m_Speciality;
        private String m_LearningHonor;
        /**
         * Twenty-one fields follow, three per weekday from Mon to Sun in the order AM, PM, Night.
         * Each is an uninterpreted String, so a caller building a weekly grid reads them by name;
         * for example, Wednesday's third slot is getM_Wed_Night().
         */
        private String m_Mon_AM;
        private String m_Mon_PM;
        private String m_Mon_Night;
        private String m_Tues_AM;
        private String m_Tues_PM;
        private String m_Tues_Night;
        private String m_Wed_AM;
        private String m_Wed_PM;
        private String m_Wed_Night;
        private String m_Thur_AM;
        private String m_Thur_PM;
        private String m_Thur_Night;
        private String m_Fri_AM;
        private String m_Fri_PM;
        private String m_Fri_Night;
        private String m_Sat_AM;
        private String m_Sat_PM;
        private String m_Sat_Night;
        private String m_Sun_AM;
        private String m_Sun_PM;
        private String m_Sun_Night;
        /**
         * These four values look numeric but are stored as Strings. Integer.parseInt throws
         * NumberFormatException on null, empty or decimal text, so callers must guard the
         * conversion.
         */
        private String m_AskTimes;
        private String m_Followers;
        private String m_VisitTimes;
        private String m_Satisfaction;
        /**
         * Kept as a String that this class never interprets. Writing a flag check as
         * literal.equals(getM_Delete()) avoids a NullPointerException when the field was never
         * set.
         */
        private String m_Delete;
        private String m_CreateTime;
        private String m_UID;
        private String m_Certificate;
        private String m_HospitalPosition;
        /**
         * m_AllowConsult, m_AllowPayConsult and m_ConsultCoin are separate Strings with no rule
         * tying them together here. A caller must check each one it relies on.
         */
        private String m_AllowConsult;
        /**
         * A second set of seven weekday fields, one per day from Mon to Sun, independent of the
         * AM/PM/Night fields above. Setting one set does not change the other.
         */
        private String m_Mon;
        private String m_Tues;
        private String m_Wed;
        private String m_Thur;
        private String m_Fri;
        private String m_Sat;
        private String m_Sun;
        private String m_AllowPayConsult;
        private String m_ConsultCoin;
        private String m_Pass;
        /**
         * These trailing text fields are stored like the rest; this class does not fill them from
         * the matching ID fields.
         */
        private String m_DepartmentName;
        private String m_PositionName;
        private String m_HonorTitles;
        private String m_HospitalName;

        /**
         * Every accessor in DataBean returns or stores the field as is, with no copying, trimming
         * or null substitution, so a null that is set reads back as null.
         */
        public String getM_DoctorID() {
            return m_DoctorID;
        }

        public void setM_DoctorID(String m_DoctorID) {
            this.m_DoctorID = m_DoctorID;
        }

        public String getM_HospitalID() {
            return m_HospitalID;
        }

        public void setM_HospitalID(String m_HospitalID) {
            this.m_HospitalID = m_HospitalID;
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

        public String getM_Brief() {
            return m_Brief;
        }

        public void setM_Brief(String m_Brief) {
            this.m_Brief = m_Brief;
        }

        public String getM_Photo() {
            return m_Photo;
        }

        public void setM_Photo(String m_Photo) {
            this.m_Photo = m_Photo;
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

        public String getM_HonorID() {
            return m_HonorID;
        }

        public void setM_HonorID(String m_HonorID) {
            this.m_HonorID = m_HonorID;
        }

        public String getM_SocietyTitle() {
            return m_SocietyTitle;
        }

        public void setM_SocietyTitle(String m_SocietyTitle) {
            this.m_SocietyTitle = m_SocietyTitle;
        }

        public String getM_Speciality() {
            return m_Speciality;
        }

        public void setM_Speciality(String m_Speciality) {
            this.m_Speciality = m_Speciality;
        }

        public String getM_LearningHonor() {
            return m_LearningHonor;
        }

        public void setM_LearningHonor(String m_LearningHonor) {
            this.m_LearningHonor = m_LearningHonor;
        }

        /**
         * The slot accessors follow one naming pattern, getM_<Day>_<Slot>, and the class offers no
         * indexed or map access. A loop over days must therefore call each accessor explicitly, 21
         * getters in all.
         */
        public String getM_Mon_AM() {
            return m_Mon_AM;
        }

        public void setM_Mon_AM(String m_Mon_AM) {
            this.m_Mon_AM = m_Mon_AM;
        }

        public String getM_Mon_PM() {
            return m_Mon_PM;
        }

        public void setM_Mon_PM(String m_Mon_PM) {
            this.m_Mon_PM = m_Mon_PM;
        }

        public String getM_Mon_Night() {
            return m_Mon_Night;
        }

        public void setM_Mon_Night(String m_Mon_Night) {
            this.m_Mon_Night = m_Mon_Night;
        }

        public String getM_Tues_AM() {
            return m_Tues_AM;
        }

        public void setM_Tues_AM(String m_Tues_AM) {
            this.m_Tues_AM = m_Tues_AM;
        }

        public String getM_Tues_PM() {
            return m_Tues_PM;
        }

        public void setM_Tues_PM(String m_Tues_PM) {
            this.m_Tues_PM = m_Tues_PM;
        }

        public String getM_Tues_Night() {
            return m_Tues_Night;
        }

        public void setM_Tues_Night(String m_Tues_Night) {
            this.m_Tues_Night = m_Tues_Night;
        }

        public String getM_Wed_AM() {
            return m_Wed_AM;
        }

        public void setM_Wed_AM(String m_Wed_AM) {
            this.m_Wed_AM = m_Wed_AM;
        }

        public String getM_Wed_PM() {
            return m_Wed_PM;
        }

        public void setM_Wed_PM(String m_Wed_PM) {
            this.m_Wed_PM = m_Wed_PM;
        }

        public String getM_Wed_Night() {
            return m_Wed_Night;
        }

        public void setM_Wed_Night(String m_Wed_Night) {
            this.m_Wed_Night = m_Wed_Night;
        }

        public String getM_Thur_AM() {
            return m_Thur_AM;
        }

        public void setM_Thur_AM(String m_Thur_AM) {
            this.m_Thur_AM = m_Thur_AM;
        }

        public String getM_Thur_PM() {
            return m_Thur_PM;
        }

        public void setM_Thur_PM(String m_Thur_PM) {
            this.m_Thur_PM = m_Thur_PM;
        }

        public String getM_Thur_Night() {
            return m_Thur_Night;
        }

        public void setM_Thur_Night(String m_Thur_Night) {
            this.m_Thur_Night = m_Thur_Night;
        }

        public String getM_Fri_AM() {
            return m_Fri_AM;
        }

        public void setM_Fri_AM(String m_Fri_AM) {
            this.m_Fri_AM = m_Fri_AM;
        }

        public String getM_Fri_PM() {
            return m_Fri_PM;
        }

        public void setM_Fri_PM(String m_Fri_PM) {
            this.m_Fri_PM = m_Fri_PM;
        }

        public String getM_Fri_Night() {
            return m_Fri_Night;
        }

        public void setM_Fri_Night(String m_Fri_Night) {
            this.m_Fri_Night = m_Fri_Night;
        }

        public String getM_Sat_AM() {
            return m_Sat_AM;
        }

        public void setM_Sat_AM(String m_Sat_AM) {
            this.m_Sat_AM = m_Sat_AM;
        }

        public String getM_Sat_PM() {
            return m_Sat_PM;
        }

        public void setM_Sat_PM(String m_Sat_PM) {
            this.m_Sat_PM = m_Sat_PM;
        }

        public String getM_Sat_Night() {
            return m_Sat_Night;
        }

        public void setM_Sat_Night(String m_Sat_Night) {
            this.m_Sat_Night = m_Sat_Night;
        }

        public String getM_Sun_AM() {
            return m_Sun_AM;
        }

        public void setM_Sun_AM(String m_Sun_AM) {
            this.m_Sun_AM = m_Sun_AM;
        }

        public String getM_Sun_PM() {
            return m_Sun_PM;
        }

        public void setM_Sun_PM(String m_Sun_PM) {
            this.m_Sun_PM = m_Sun_PM;
        }

        public String getM_Sun_Night() {
            return m_Sun_Night;
        }

        public void setM_Sun_Night(String m_Sun_Night) {
            this.m_Sun_Night = m_Sun_Night;
        }

        /**
         * Returns the raw text, so a zero count, a missing count and a malformed count all have to
         * be told apart by the caller.
         */
        public String getM_AskTimes() {
            return m_AskTimes;
        }

        public void setM_AskTimes(String m_AskTimes) {
            this.m_AskTimes = m_AskTimes;
        }

        public String getM_Followers() {
            return m_Followers;
        }

        public void setM_Followers(String m_Followers) {
            this.m_Followers = m_Followers;
        }

        public String getM_VisitTimes() {
            return m_VisitTimes;
        }

        public void setM_VisitTimes(String m_VisitTimes) {
            this.m_VisitTimes = m_VisitTimes;
        }

        public String getM_Satisfaction() {
            return m_Satisfaction;
        }

        public void setM_Satisfaction(String m_Satisfaction) {
            this.m_Satisfaction = m_Satisfaction;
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

        public String getM_UID() {
            return m_UID;
        }

        public void setM_UID(String m_UID) {
            this.m_UID = m_UID;
        }

        public String getM_Certificate() {
            return m_Certificate;
        }

        public void setM_Certificate(String m_Certificate) {
            this.m_Certificate = m_Certificate;
        }

        public String getM_HospitalPosition() {
            return m_HospitalPosition;
        }

        public void setM_HospitalPosition(String m_HospitalPosition) {
            this.m_HospitalPosition = m_HospitalPosition;
        }

        public String getM_AllowConsult() {
            return m_AllowConsult;
        }

        public void setM_AllowConsult(String m_AllowConsult) {
            this.m_AllowConsult = m_AllowConsult;
        }

        /**
         * Day-level accessors, separate from the slot accessors above; they use the same day
         * abbreviations (Tues, Thur) as the slot fields.
         */
        public String getM_Mon() {
            return m_Mon;
        }

        public void setM_Mon(String m_Mon) {
            this.m_Mon = m_Mon;
        }

        public String getM_Tues() {
            return m_Tues;
        }

        public void setM_Tues(String m_Tues) {
            this.m_Tues = m_Tues;
        }

        public String getM_Wed() {
            return m_Wed;
        }

        public void setM_Wed(String m_Wed) {
            this.m_Wed = m_Wed;
        }

        public String getM_Thur() {
            return m_Thur;
        }

        public void setM_Thur(String m_Thur) {
            this.m_Thur = m_Thur;
        }

        public String getM_Fri() {
            return m_Fri;
        }

        public void setM_Fri(String m_Fri) {
            this.m_Fri = m_Fri;
        }

        public String getM_Sat() {
            return m_Sat;
        }

        public void setM_Sat(String m_Sat) {
            this.m_Sat = m_Sat;
        }

        public String getM_Sun() {
            return m_Sun;
        }

        public void setM_Sun(String m_Sun) {
            this.m_Sun = m_Sun;
        }

        public String getM_AllowPayConsult() {
            return m_AllowPayConsult;
        }

        public void setM_AllowPayConsult(String m_AllowPayConsult) {
            this.m_AllowPayConsult = m_AllowPayConsult;
        }

        /**
         * Returns the coin amount as text in whatever format it was set with. Parse it, for
         * example with BigDecimal, before doing arithmetic, and handle null first.
         */
        public String getM_ConsultCoin() {
            return m_ConsultCoin;
        }

        public void setM_ConsultCoin(String m_ConsultCoin) {
            this.m_ConsultCoin = m_ConsultCoin;
        }

        public String getM_Pass() {
            return m_Pass;
        }

        public void setM_Pass(String m_Pass) {
            this.m_Pass = m_Pass;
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

        public String getM_HonorTitles() {
            return m_HonorTitles;
        }

        public void setM_HonorTitles(String m_HonorTitles) {
            this.m_HonorTitles = m_HonorTitles;
        }

        public String getM_HospitalName() {
            return m_HospitalName;
        }

        public void setM_HospitalName(String m_HospitalName) {
            this.m_HospitalName = m_HospitalName;
        }
    }
}
