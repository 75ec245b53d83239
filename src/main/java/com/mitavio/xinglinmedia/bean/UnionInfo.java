/*
 * Holds one info record as a serializable set of string properties, each read and written through
 * a plain getter and setter pair with no checks. Every field is kept as text, including counts,
 * flags and timestamps, so the code that reads it must supply any numeric or boolean meaning, and
 * a field that was never set stays null.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;

/**
 * Relies on the default serialization identity, so adding, removing or retyping a field makes
 * instances serialized before the change unreadable.
 */
public class UnionInfo implements Serializable {
    private String m_InfoID;
    private String m_Title;
    private String m_Body;
    private String m_Enabled;
    /**
     * Stored as text, so any arithmetic on it needs parsing and a null check by the reader.
     */
    private String m_VisitTimes;
    private String m_Delete;
    private String m_CreateTime;
    private String m_ImageURL;

    public String getM_InfoID() {
        return m_InfoID;
    }

    public void setM_InfoID(String m_InfoID) {
        this.m_InfoID = m_InfoID;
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

    public String getM_Enabled() {
        return m_Enabled;
    }

    public void setM_Enabled(String m_Enabled) {
        this.m_Enabled = m_Enabled;
    }

    public String getM_VisitTimes() {
        return m_VisitTimes;
    }

    public void setM_VisitTimes(String m_VisitTimes) {
        this.m_VisitTimes = m_VisitTimes;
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

    public String getM_ImageURL() {
        return m_ImageURL;
    }

    public void setM_ImageURL(String m_ImageURL) {
        this.m_ImageURL = m_ImageURL;
    }
}
