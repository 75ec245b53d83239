/*
 * Carries one user profile as 25 String fields with matching getters and setters, plus a toString
 * that renders most of them as text. Values pass through the setters and getters untouched, with
 * no parsing, trimming or checking, so any field never set stays null.
 */
package com.mitavio.xinglinmedia.bean;

/**
 * Extends BaseBean2, whose members never show up in this class's toString, since that method reads
 * only the fields declared here and does not call the superclass version.
 */
public class MineBean extends BaseBean2 {

    /**
     * Each field defaults to null and is returned exactly as last set, empty strings included.
     */
    private String m_UID;
    private String m_UserName;
    private String m_Password;
    private String m_Mobile;
    /**
     * The hospital, department and position IDs are independent of m_HospitalName,
     * m_DepartmentName and m_PositionName; setting an ID never updates the matching name, so both
     * must be set to keep them consistent.
     */
    private String m_HospitalID;
    private String m_DepartmentID;
    private String m_PositionID;
    private String m_Name;
    /**
     * m_Photo and m_PhotoURL are two separate values; neither is computed from the other here.
     */
    private String m_Photo;
    private String m_Sex;
    private String m_Certificate;
    private String m_Speciality;
    private String m_Brief;
    private String m_UserType;
    private String m_Delete;
    private String m_CreateTime;
    /**
     * Stored as text, so a caller doing arithmetic must parse it and handle null or non-numeric
     * content; the same holds for m_ExpertDateTimeNum, m_BlogNum and m_FavoriteNum.
     */
    private String m_Cash;
    private String m_PhotoURL;
    private String m_HospitalName;
    private String m_DepartmentName;
    private String m_PositionName;
    private String m_ExpertDateTimeNum;
    private String m_BlogNum;
    private String m_FavoriteNum;
    /**
     * Declared last, but its accessors come first in the class; it is the one field toString
     * leaves out, so it never appears in this bean's printed text.
     */
    private String m_ExpertLabel;

    public String getM_ExpertLabel() {
        return m_ExpertLabel;
    }

    public void setM_ExpertLabel(String m_ExpertLabel) {
        this.m_ExpertLabel = m_ExpertLabel;
    }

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

    public String getM_Password() {
        return m_Password;
    }

    public void setM_Password(String m_Password) {
        this.m_Password = m_Password;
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

    public String getM_PhotoURL() {
        return m_PhotoURL;
    }

    public void setM_PhotoURL(String m_PhotoURL) {
        this.m_PhotoURL = m_PhotoURL;
    }

    public String getM_HospitalName() {
        return m_HospitalName;
    }

    public void setM_HospitalName(String m_HospitalName) {
        this.m_HospitalName = m_HospitalName;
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

    public String getM_ExpertDateTimeNum() {
        return m_ExpertDateTimeNum;
    }

    public void setM_ExpertDateTimeNum(String m_ExpertDateTimeNum) {
        this.m_ExpertDateTimeNum = m_ExpertDateTimeNum;
    }

    public String getM_BlogNum() {
        return m_BlogNum;
    }

    public void setM_BlogNum(String m_BlogNum) {
        this.m_BlogNum = m_BlogNum;
    }

    public String getM_FavoriteNum() {
        return m_FavoriteNum;
    }

    public void setM_FavoriteNum(String m_FavoriteNum) {
        this.m_FavoriteNum = m_FavoriteNum;
    }

    /**
     * Builds the text by plain concatenation in declaration order, wrapping each value in single
     * quotes. A null field prints as the word null, so with only m_UID set to 12 the result starts
     * MineBean{m_UID='12', m_UserName='null' and ends m_FavoriteNum='null'}. Values are not
     * escaped, so a quote inside a field appears as is, and m_Password is written out like every
     * other field.
     */
    @Override
    public String toString() {
        return "MineBean{" +
                "m_UID='" + m_UID + '\'' +
                ", m_UserName='" + m_UserName + '\'' +
                ", m_Password='" + m_Password + '\'' +
                ", m_Mobile='" + m_Mobile + '\'' +
                ", m_HospitalID='" + m_HospitalID + '\'' +
                ", m_DepartmentID='" + m_DepartmentID + '\'' +
                ", m_PositionID='" + m_PositionID + '\'' +
                ", m_Name='" + m_Name + '\'' +
                ", m_Photo='" + m_Photo + '\'' +
                ", m_Sex='" + m_Sex + '\'' +
                ", m_Certificate='" + m_Certificate + '\'' +
                ", m_Speciality='" + m_Speciality + '\'' +
                ", m_Brief='" + m_Brief + '\'' +
                ", m_UserType='" + m_UserType + '\'' +
                ", m_Delete='" + m_Delete + '\'' +
                ", m_CreateTime='" + m_CreateTime + '\'' +
                ", m_Cash='" + m_Cash + '\'' +
                ", m_PhotoURL='" + m_PhotoURL + '\'' +
                ", m_HospitalName='" + m_HospitalName + '\'' +
                ", m_DepartmentName='" + m_DepartmentName + '\'' +
                ", m_PositionName='" + m_PositionName + '\'' +
                ", m_ExpertDateTimeNum='" + m_ExpertDateTimeNum + '\'' +
                ", m_BlogNum='" + m_BlogNum + '\'' +
                ", m_FavoriteNum='" + m_FavoriteNum + '\'' +
                '}';
    }
}
