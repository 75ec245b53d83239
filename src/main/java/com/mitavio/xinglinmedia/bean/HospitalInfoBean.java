/*
 * Holds one hospital's detail record together with three related lists: departments, leaders and
 * recommended doctors, each with its own static nested class. Every field is a private field with
 * a getter and setter that store or return the value as given, with no validation, parsing,
 * copying or cross-checking between fields. Fields start null and stay null until their setter
 * runs. Nearly every value is kept as String whatever it means, so a caller that needs a number,
 * flag or list must convert it and handle null or text that does not parse. The nested classes
 * need no outer instance and can be created and filled on their own.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing in this class reads inherited members of BaseBean2. The four fields below are set
 * independently, and nothing checks that the list entries belong to the hospital held in the first
 * field.
 */
public class HospitalInfoBean extends BaseBean2 {

    /**
     * HospitalBean does not implement Serializable, so Java serialization of any object graph that
     * reaches a non-null value here fails with NotSerializableException.
     */
    private HospitalBean hospital;
    /**
     * The element types of the three lists implement Serializable, but each list is kept by
     * reference, so whether a list can be serialized also depends on the List implementation
     * passed to its setter.
     */
    private List<DepartmentsBean> departments;
    private List<LeadersBean> leaders;
    private List<RecommenddoctorsBean> recommenddoctors;


    /**
     * Returns the stored object itself, so changes made through it change this bean. Returns null
     * when setHospital was never called.
     */
    public HospitalBean getHospital() {
        return hospital;
    }

    /**
     * Stores the reference without copying and without a null check, so passing null clears the
     * hospital.
     */
    public void setHospital(HospitalBean hospital) {
        this.hospital = hospital;
    }

    /**
     * Returns the same list object that was set, not a copy: adding or removing elements through
     * the result changes what this bean holds.
     */
    public List<DepartmentsBean> getDepartments() {
        return departments;
    }

    /**
     * The caller keeps a reference to the same list, so later changes it makes to that list show
     * up here as well.
     */
    public void setDepartments(List<DepartmentsBean> departments) {
        this.departments = departments;
    }

    /**
     * Null until setLeaders runs. An empty list and null are different states, and callers must
     * check for both.
     */
    public List<LeadersBean> getLeaders() {
        return leaders;
    }

    public void setLeaders(List<LeadersBean> leaders) {
        this.leaders = leaders;
    }

    /**
     * Same sharing rules as the other list getters: the result is the stored list, or null if none
     * was set.
     */
    public List<RecommenddoctorsBean> getRecommenddoctors() {
        return recommenddoctors;
    }

    /**
     * No check ties these doctors' m_HospitalID values to the hospital held in this bean.
     */
    public void setRecommenddoctors(List<RecommenddoctorsBean> recommenddoctors) {
        this.recommenddoctors = recommenddoctors;
    }



    /**
     * Flat record of one hospital in which every field is a String. Unlike the other three nested
     * classes it does not implement Serializable. It holds no reference to the enclosing bean's
     * lists.
     */
    public static class HospitalBean {

        /**
         * The same field name also appears in LeadersBean and RecommenddoctorsBean, and no code
         * here checks that those values equal this one.
         */
        private String m_HospitalID;
        private String m_HospitalName;
        private String m_ProvinceAndCity;
        private String m_Logo;
        private String m_Brief;
        /**
         * Coordinates are kept as text. A caller converting them with Double.parseDouble gets a
         * NullPointerException for null and a NumberFormatException for text that is not a number,
         * so it must guard both cases.
         */
        private String m_Lng;
        private String m_Lat;
        private String m_HospitalLevel;
        private String m_Addres;
        private String m_Tel;
        private String m_Memo;
        private String m_Website;
        /**
         * Status-like values stay as raw strings. No method here interprets them, so any
         * comparison is done textually by callers.
         */
        private String m_State;
        private String m_Delete;
        private String m_CreateTime;
        /**
         * Stored as text, so any arithmetic on it first needs parsing by the caller.
         */
        private String m_Cash;
        /**
         * Each of these three is a single String, not a list. Nothing in this class splits them or
         * matches them against the leaders, departments or recommenddoctors lists, so the two can
         * disagree.
         */
        private String m_LeaderUIDs;
        private String m_DepartmentIDs;
        private String m_RecommendDoctorUIDs;

        /**
         * Accessors are named get/set plus the field name with its m_ prefix kept: m_HospitalID
         * becomes getM_HospitalID. Rename a field and its accessors together so they stay paired.
         */
        public String getM_HospitalID() {
            return m_HospitalID;
        }

        public void setM_HospitalID(String m_HospitalID) {
            this.m_HospitalID = m_HospitalID;
        }

        public String getM_HospitalName() {
            return m_HospitalName;
        }

        public void setM_HospitalName(String m_HospitalName) {
            this.m_HospitalName = m_HospitalName;
        }

        /**
         * The accessor pairs come in a different order from the field declarations: the pair for
         * m_ProvinceAndCity is last, and the pairs for m_Lng through m_Website come after
         * m_RecommendDoctorUIDs.
         */
        public String getM_Logo() {
            return m_Logo;
        }

        public void setM_Logo(String m_Logo) {
            this.m_Logo = m_Logo;
        }

        public String getM_Brief() {
            return m_Brief;
        }

        public void setM_Brief(String m_Brief) {
            this.m_Brief = m_Brief;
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

        public String getM_State() {
            return m_State;
        }

        public void setM_State(String m_State) {
            this.m_State = m_State;
        }

        public String getM_Cash() {
            return m_Cash;
        }

        public void setM_Cash(String m_Cash) {
            this.m_Cash = m_Cash;
        }

        public String getM_LeaderUIDs() {
            return m_LeaderUIDs;
        }

        public void setM_LeaderUIDs(String m_LeaderUIDs) {
            this.m_LeaderUIDs = m_LeaderUIDs;
        }

        public String getM_DepartmentIDs() {
            return m_DepartmentIDs;
        }

        public void setM_DepartmentIDs(String m_DepartmentIDs) {
            this.m_DepartmentIDs = m_DepartmentIDs;
        }

        /**
         * Returns the raw text exactly as it was set, with no splitting into separate IDs.
         */
        public String getM_RecommendDoctorUIDs() {
            return m_RecommendDoctorUIDs;
        }

        public void setM_RecommendDoctorUIDs(String m_RecommendDoctorUIDs) {
            this.m_RecommendDoctorUIDs = m_RecommendDoctorUIDs;
        }

        /**
         * Returns the longitude text unchanged, including null when nothing was set.
         */
        public String getM_Lng() {
            return m_Lng;
        }

        public void setM_Lng(String m_Lng) {
            this.m_Lng = m_Lng;
        }

        public String getM_Lat() {
            return m_Lat;
        }

        public void setM_Lat(String m_Lat) {
            this.m_Lat = m_Lat;
        }

        public String getM_HospitalLevel() {
            return m_HospitalLevel;
        }

        public void setM_HospitalLevel(String m_HospitalLevel) {
            this.m_HospitalLevel = m_HospitalLevel;
        }

        /**
         * Accessors keep the field's spelling, so the property name here is M_Addres.
         */
        public String getM_Addres() {
            return m_Addres;
        }

        public void setM_Addres(String m_Addres) {
            this.m_Addres = m_Addres;
        }

        public String getM_Tel() {
            return m_Tel;
        }

        public void setM_Tel(String m_Tel) {
            this.m_Tel = m_Tel;
        }

        public String getM_Memo() {
            return m_Memo;
        }

        public void setM_Memo(String m_Memo) {
            this.m_Memo = m_Memo;
        }

        public String getM_Website() {
            return m_Website;
        }

        public void setM_Website(String m_Website) {
            this.m_Website = m_Website;
        }

        /**
         * Returns the combined province and city value as one string. Nothing here splits it into
         * its parts.
         */
        public String getM_ProvinceAndCity() {
            return m_ProvinceAndCity;
        }

        public void setM_ProvinceAndCity(String m_ProvinceAndCity) {
            this.m_ProvinceAndCity = m_ProvinceAndCity;
        }
    }

    /**
     * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
     * class structure. Adding, removing or retyping a field changes that value, and instances
     * written before the change then fail to deserialize with InvalidClassException. The same
     * holds for LeadersBean and RecommenddoctorsBean.
     */
    public static class DepartmentsBean implements Serializable {

        private String m_DepartmentID;
        private String m_DepartmentName;
        private String m_Logo;
        /**
         * Declared as Object, unlike every other field in these classes, which are String or
         * List<String>. Callers get no type guarantee and must check or cast it before use.
         * String.valueOf on a null value yields the text "null". For Java serialization, a
         * non-null value must itself be serializable, or writing the department fails.
         */
        private Object m_Brief;
        private String m_Delete;
        private String m_CreateTime;

        public String getM_DepartmentID() {
            return m_DepartmentID;
        }

        public void setM_DepartmentID(String m_DepartmentID) {
            this.m_DepartmentID = m_DepartmentID;
        }

        public String getM_DepartmentName() {
            return m_DepartmentName;
        }

        public void setM_DepartmentName(String m_DepartmentName) {
            this.m_DepartmentName = m_DepartmentName;
        }

        public String getM_Logo() {
            return m_Logo;
        }

        public void setM_Logo(String m_Logo) {
            this.m_Logo = m_Logo;
        }

        /**
         * Returns whatever object was set, with no conversion, so its runtime type depends
         * entirely on the caller of setM_Brief.
         */
        public Object getM_Brief() {
            return m_Brief;
        }

        public void setM_Brief(Object m_Brief) {
            this.m_Brief = m_Brief;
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
    }

    /**
     * One leader of a hospital. Its m_HospitalID is stored independently, and nothing here relates
     * it to the enclosing bean's hospital.
     */
    public static class LeadersBean implements Serializable {

        private String m_ID;
        private String m_HospitalID;
        private String m_Name;
        private String m_Photo;
        private String m_Brief;
        private String m_Delete;
        private String m_CreateTime;

        public String getM_ID() {
            return m_ID;
        }

        public void setM_ID(String m_ID) {
            this.m_ID = m_ID;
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

        public String getM_Photo() {
            return m_Photo;
        }

        public void setM_Photo(String m_Photo) {
            this.m_Photo = m_Photo;
        }

        public String getM_Brief() {
            return m_Brief;
        }

        public void setM_Brief(String m_Brief) {
            this.m_Brief = m_Brief;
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
    }

    /**
     * Largest record: identity, department and position fields, a weekly schedule, counters, flags
     * and one list. Serializable with a computed serialVersionUID like DepartmentsBean, and the
     * Honors list is written along with it, so the list passed to setHonors must be serializable
     * too.
     */
    public static class RecommenddoctorsBean implements Serializable{

        private String m_DoctorID;
        private String m_HospitalID;
        private String m_Name;
        private String m_Sex;
        private String m_Brief;
        private String m_Photo;
        /**
         * Department ID here and m_DepartmentName further down are stored separately. Neither is
         * looked up from the other, so they match only if the code that fills this object sets
         * both consistently. The same applies to m_PositionID and m_PositionName, and to m_HonorID
         * and Honors.
         */
        private String m_DepartmentID;
        private String m_PositionID;
        private String m_HonorID;
        private String m_SocietyTitle;
        private String m_Speciality;
        private String m_LearningHonor;
        /**
         * Twenty-one schedule slots: the seven days Mon, Tues, Wed, Thur, Fri, Sat and Sun, times
         * the three periods AM, PM and Night, so Wednesday night is m_Wed_Night. Each slot is an
         * independent String with no interpretation here.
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
         * These counters and the satisfaction value are held as text. Comparing them as strings
         * puts "10" before "9", so parse them to numbers before sorting or comparing.
         */
        private String m_AskTimes;
        private String m_Followers;
        private String m_VisitTimes;
        private String m_Satisfaction;
        private String m_Delete;
        private String m_CreateTime;
        private String m_UID;
        private String m_Certificate;
        private String m_HospitalPosition;
        /**
         * Flag kept as a String. No method here turns it into a boolean, so callers decide which
         * texts mean allowed.
         */
        private String m_AllowConsult;
        /**
         * One String per day on top of the three slot fields per day above. Setting a slot does
         * not update the day field, and setting the day field does not update the slots.
         */
        private String m_Mon;
        private String m_Tues;
        private String m_Wed;
        private String m_Thur;
        private String m_Fri;
        private String m_Sat;
        private String m_Sun;
        private String m_DepartmentName;
        private String m_PositionName;
        /**
         * Named without the m_ prefix, so its accessors are getHonors and setHonors. It is the
         * only list-valued field in this class and is stored by reference.
         */
        private List<String> Honors;

        /**
         * Accessor pairs follow the same get/set plus field name pattern as in HospitalBean,
         * keeping the m_ prefix.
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
         * Each schedule getter returns its slot's raw text, or null when it was never set.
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
         * Returns the count as text. A caller doing arithmetic must parse it and guard against
         * null.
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
         * Day-level value, independent of the AM, PM and Night slot getters for the same day.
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

        /**
         * Returns the stored list itself, not a copy, so edits through it change this doctor.
         * Returns null when setHonors was never called.
         */
        public List<String> getHonors() {
            return Honors;
        }

        /**
         * Stores the reference as given. Later changes the caller makes to that list are visible
         * through getHonors.
         */
        public void setHonors(List<String> Honors) {
            this.Honors = Honors;
        }
    }
}
