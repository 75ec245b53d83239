/*
 * Describes a single entry with four String fields, each with a plain getter and setter. Unlike
 * the list beans in this package, it neither extends BaseBean2 nor wraps a list, and it declares
 * Serializable directly; every field is null until set.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;

public class PositionListBean implements Serializable {

    private String m_PositionID;
    private String m_PositionName;
    private String m_Delete;
    private String m_CreateTime;

    public String getM_PositionID() {
        return m_PositionID;
    }

    public void setM_PositionID(String m_PositionID) {
        this.m_PositionID = m_PositionID;
    }

    public String getM_PositionName() {
        return m_PositionName;
    }

    public void setM_PositionName(String m_PositionName) {
        this.m_PositionName = m_PositionName;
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
