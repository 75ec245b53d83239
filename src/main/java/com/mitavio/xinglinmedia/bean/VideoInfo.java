/*
 * Describes one video as a serializable set of properties that are filled through setters and
 * rendered as text by toString. Almost every value is a String, including counts, flags,
 * identifiers and times. The doctor relation appears twice: once as the single string
 * m_DoctorIDList and once as the list m_DoctorList. Nothing keeps those two in step, so a caller
 * that changes one must update the other itself.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Default serialization covers m_DoctorList too, so the list passed to its setter must itself be
 * serializable, or writing the object fails.
 */
public class VideoInfo implements Serializable {
    private String m_VideoID;
    private String m_Title;
    private String m_ImageUrl;
    private String m_VideoUrl;
    private String m_VideoHDUrl;
    private String m_VideoPreviewUrl;
    private String m_VideoType;
    /**
     * Kept as text, so arithmetic on it needs parsing and a null check by the reader.
     */
    private String m_VisitTimes;
    private String m_Enabled;
    private String m_HospitalID;
    private String m_DoctorIDList;
    private String m_Delete;
    private String m_CreateTime;
    private String m_PVBase;/*视频访问偏差量*/
    private String m_Hospital;/*所属医院*/
    /**
     * Unlike the other fields this one is a list, and it starts as null, not as an empty list.
     */
    private List<String> m_DoctorList;

    public String getM_VideoID() {
        return m_VideoID;
    }

    public void setM_VideoID(String m_VideoID) {
        this.m_VideoID = m_VideoID;
    }

    public String getM_Title() {
        return m_Title;
    }

    public void setM_Title(String m_Title) {
        this.m_Title = m_Title;
    }

    public String getM_ImageUrl() {
        return m_ImageUrl;
    }

    public void setM_ImageUrl(String m_ImageUrl) {
        this.m_ImageUrl = m_ImageUrl;
    }

    public String getM_VideoUrl() {
        return m_VideoUrl;
    }

    public void setM_VideoUrl(String m_VideoUrl) {
        this.m_VideoUrl = m_VideoUrl;
    }

    public String getM_VideoHDUrl() {
        return m_VideoHDUrl;
    }

    public void setM_VideoHDUrl(String m_VideoHDUrl) {
        this.m_VideoHDUrl = m_VideoHDUrl;
    }

    public String getM_VideoPreviewUrl() {
        return m_VideoPreviewUrl;
    }

    public void setM_VideoPreviewUrl(String m_VideoPreviewUrl) {
        this.m_VideoPreviewUrl = m_VideoPreviewUrl;
    }

    public String getM_VideoType() {
        return m_VideoType;
    }

    public void setM_VideoType(String m_VideoType) {
        this.m_VideoType = m_VideoType;
    }

    public String getM_VisitTimes() {
        return m_VisitTimes;
    }

    public void setM_VisitTimes(String m_VisitTimes) {
        this.m_VisitTimes = m_VisitTimes;
    }

    public String getM_Enabled() {
        return m_Enabled;
    }

    public void setM_Enabled(String m_Enabled) {
        this.m_Enabled = m_Enabled;
    }

    public String getM_HospitalID() {
        return m_HospitalID;
    }

    public void setM_HospitalID(String m_HospitalID) {
        this.m_HospitalID = m_HospitalID;
    }

    public String getM_DoctorIDList() {
        return m_DoctorIDList;
    }

    public void setM_DoctorIDList(String m_DoctorIDList) {
        this.m_DoctorIDList = m_DoctorIDList;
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

    public String getM_PVBase() {
        return m_PVBase;
    }

    public void setM_PVBase(String m_PVBase) {
        this.m_PVBase = m_PVBase;
    }

    public String getM_Hospital() {
        return m_Hospital;
    }

    public void setM_Hospital(String m_Hospital) {
        this.m_Hospital = m_Hospital;
    }

    /**
     * Returns the stored list itself, so changes made through the result show up in this object.
     */
    public List<String> getM_DoctorList() {
        return m_DoctorList;
    }

    /**
     * Stores the given reference without copying it, so later edits the caller makes to that list
     * are seen here.
     */
    public void setM_DoctorList(List<String> m_DoctorList) {
        this.m_DoctorList = m_DoctorList;
    }

    /**
     * Builds one line that names every field. Each string field is wrapped in single quotes, so a
     * null one prints as 'null' in quotes, while m_DoctorList is printed through its own toString
     * without quotes. For example, with only m_VideoID set to 7, the text starts
     * VideoInfo{m_VideoID='7', m_Title='null'.
     */
    @Override
    public String toString() {
        return "VideoInfo{" +
                "m_VideoID='" + m_VideoID + '\'' +
                ", m_Title='" + m_Title + '\'' +
                ", m_ImageUrl='" + m_ImageUrl + '\'' +
                ", m_VideoUrl='" + m_VideoUrl + '\'' +
                ", m_VideoHDUrl='" + m_VideoHDUrl + '\'' +
                ", m_VideoPreviewUrl='" + m_VideoPreviewUrl + '\'' +
                ", m_VideoType='" + m_VideoType + '\'' +
                ", m_VisitTimes='" + m_VisitTimes + '\'' +
                ", m_Enabled='" + m_Enabled + '\'' +
                ", m_HospitalID='" + m_HospitalID + '\'' +
                ", m_DoctorIDList='" + m_DoctorIDList + '\'' +
                ", m_Delete='" + m_Delete + '\'' +
                ", m_CreateTime='" + m_CreateTime + '\'' +
                ", m_PVBase='" + m_PVBase + '\'' +
                ", m_Hospital='" + m_Hospital + '\'' +
                ", m_DoctorList=" + m_DoctorList +
                '}';
    }
}
