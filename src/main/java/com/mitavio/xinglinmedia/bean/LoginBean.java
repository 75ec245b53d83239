/*
 * Holds sixteen String fields, each with a getter that returns the field and a setter that
 * replaces it, alongside whatever BaseBean2 supplies. Unlike the other beans here, the values sit
 * directly on the top-level class rather than in a nested list or object. No field is parsed,
 * checked or derived from another.
 */
package com.mitavio.xinglinmedia.bean;

public class LoginBean extends BaseBean2 {

    /**
     * Every field is a String, so one that was never set reads null rather than an empty string or
     * 0. Callers comparing these values need to guard against null first.
     */
    private String m_UID;
    private String m_UserName;
    private String m_Mobile;
    private String m_HospitalID;
    private String m_DepartmentID;
    private String m_PositionID;
    private String m_Name;
    private String m_Photo;
    private String m_Sex;
    private String m_Certificate;
    private String m_Speciality;
    private String m_Brief;
    private String m_UserType;
    /**
     * Kept as text with no interpretation; this class does not act on its value in any way.
     */
    private String m_Delete;
    private String m_CreateTime;
    /**
     * Stored as a String like the rest, so any arithmetic on it requires the caller to parse it
     * first. A value that does not parse is still kept here without complaint.
     */
    private String m_Cash;

    public String getM_UID() {
        return m_UID;
    }

    public void setM_UID(String m_UID) {
        this.m_UID = m_UID;
    }

    public String getM_UserName() {
        return m_UserName;
    }

    public void setM_UserName(String m_UserName) {
        this.m_UserName = m_UserName;
    }

    public String getM_Mobile() {
        return m_Mobile;
    }

    public void setM_Mobile(String m_Mobile) {
        this.m_Mobile = m_Mobile;
    }

    public String getM_HospitalID() {
        return m_HospitalID;
    }

    public void setM_HospitalID(String m_HospitalID) {
        this.m_HospitalID = m_HospitalID;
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

    public String getM_Certificate() {
        return m_Certificate;
    }

    public void setM_Certificate(String m_Certificate) {
        this.m_Certificate = m_Certificate;
    }

    public String getM_Speciality() {
        return m_Speciality;
    }

    public void setM_Speciality(String m_Speciality) {
        this.m_Speciality = m_Speciality;
    }

    public String getM_Brief() {
        return m_Brief;
    }

    public void setM_Brief(String m_Brief) {
        this.m_Brief = m_Brief;
    }

    public String getM_UserType() {
        return m_UserType;
    }

    public void setM_UserType(String m_UserType) {
        this.m_UserType = m_UserType;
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

    public String getM_Cash() {
        return m_Cash;
    }

    public void setM_Cash(String m_Cash) {
        this.m_Cash = m_Cash;
    }
}
