/*
 * Represents a detailed view of one video together with its hospital and doctors, as a
 * serializable object built through setters. Besides the string properties it shares with
 * VideoInfo, it adds a subtitle, live and start-time fields, hospital text and images, and two int
 * values, ret and m_IllnessCase. The doctors arrive as a list of nested MDoctorListBean objects,
 * each with its own id, name, face image URL, brief and flags. m_DoctorIDList keeps a separate
 * string form that nothing here ties to that list.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No toString is defined, so printing an instance shows only the class name and hash code
 * inherited from Object.
 */
public class XlSummaryDetailBean implements Serializable {
    /**
     * An int rather than a String, so it reads 0 when never set, and a caller cannot tell an unset
     * value from a real 0.
     */
    private int ret;
    private String m_VideoID;
    private String m_Title;
    private String m_SubTitle;
    private String m_ImageUrl;
    private String m_VideoUrl;
    private String m_VideoHDUrl;
    private String m_VideoPreviewUrl;
    private String m_VideoType;
    private String m_VisitTimes;
    private String m_Enabled;
    private String m_HospitalID;
    private String m_DoctorIDList;
    /**
     * Also an int that defaults to 0, unlike the string fields around it, which default to null.
     */
    private int m_IllnessCase;
    private String m_Delete;
    private String m_CreateTime;
    private String m_PVBase;
    /**
     * Kept as a string, so whatever flag value it holds must be compared as text, for example with
     * equals rather than ==.
     */
    private String m_IsOnlive;
    private String m_StartTime;
    private String m_HospitalName;
    private String m_HospitalBrief;
    private String m_HospitalLogoUrl;
    private String m_HospitalImageURL;
    /**
     * Holds MDoctorListBean elements; for default serialization to succeed, the list
     * implementation passed in must be serializable, as the elements are.
     */
    private List<MDoctorListBean> m_DoctorList;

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

    public int getM_IllnessCase() {
        return m_IllnessCase;
    }

    public void setM_IllnessCase(int m_IllnessCase) {
        this.m_IllnessCase = m_IllnessCase;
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

    public String getM_SubTitle() {
        return m_SubTitle;
    }

    public void setM_SubTitle(String m_SubTitle) {
        this.m_SubTitle = m_SubTitle;
    }

    public String getM_IsOnlive() {
        return m_IsOnlive;
    }

    public void setM_IsOnlive(String m_IsOnlive) {
        this.m_IsOnlive = m_IsOnlive;
    }

    public String getM_StartTime() {
        return m_StartTime;
    }

    public void setM_StartTime(String m_StartTime) {
        this.m_StartTime = m_StartTime;
    }

    public String getM_HospitalName() {
        return m_HospitalName;
    }

    public void setM_HospitalName(String m_HospitalName) {
        this.m_HospitalName = m_HospitalName;
    }

    public String getM_HospitalBrief() {
        return m_HospitalBrief;
    }

    public void setM_HospitalBrief(String m_HospitalBrief) {
        this.m_HospitalBrief = m_HospitalBrief;
    }

    public String getM_HospitalLogoUrl() {
        return m_HospitalLogoUrl;
    }

    public void setM_HospitalLogoUrl(String m_HospitalLogoUrl) {
        this.m_HospitalLogoUrl = m_HospitalLogoUrl;
    }

    public String getM_HospitalImageURL() {
        return m_HospitalImageURL;
    }

    public void setM_HospitalImageURL(String m_HospitalImageURL) {
        this.m_HospitalImageURL = m_HospitalImageURL;
    }

    /**
     * Plain int accessors; no range is checked.
     */
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Returns the stored list reference, so a caller that modifies the result changes this bean's
     * doctor list.
     */
    public List<MDoctorListBean> getM_DoctorList() {
        return m_DoctorList;
    }

    /**
     * Keeps the caller's list without copying it, and stores a null argument as it is.
     */
    public void setM_DoctorList(List<MDoctorListBean> m_DoctorList) {
        this.m_DoctorList = m_DoctorList;
    }

    /**
     * Static, so instances need no enclosing XlSummaryDetailBean and carry no hidden reference to
     * one, which lets each element be serialized on its own.
     */
    public static class MDoctorListBean implements Serializable {
        /**
         * Every doctor field is a String and starts as null; m_Delete and m_CreateTime are kept as
         * text, as on the outer bean.
         */
        private String m_DoctorID;
        private String m_Name;
        private String m_FaceImageUrl;
        private String m_Brief;
        private String m_Delete;
        private String m_CreateTime;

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

        public String getM_FaceImageUrl() {
            return m_FaceImageUrl;
        }

        public void setM_FaceImageUrl(String m_FaceImageUrl) {
            this.m_FaceImageUrl = m_FaceImageUrl;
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
}
