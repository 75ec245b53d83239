/*
 * Holds one department record with plain accessors, plus one local flag, isRemove, that is not an
 * m_ field and changes only through setRemove. toString prints every m_ field but leaves that flag
 * out.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;

public class DepartmentListBean implements Serializable {

    private String m_DepartmentID;
    private String m_DepartmentName;
    private String m_Logo;
    /**
     * Declared Object, so any JSON value or null can sit here. Callers must check its runtime type
     * before use.
     */
    private Object m_Brief;
    private String m_Delete;
    private String m_CreateTime;

    /**
     * Starts false on construction. It is kept apart from m_Delete, which is a String that
     * setRemove does not touch.
     */
    private boolean isRemove;

    //isRemove：true表示已删除
    public boolean isRemove() {
        return isRemove;
    }

    /**
     * Sets only the flag; no other field changes.
     */
    public void setRemove(boolean remove) {
        isRemove = remove;
    }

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

    @Override
    public String toString() {
        // Strings print in single quotes and m_Brief prints bare, so a null brief shows as
        // m_Brief=null while a null name shows as m_DepartmentName='null'.
        return "DepartmentListBean{" +
                "m_DepartmentID='" + m_DepartmentID + '\'' +
                ", m_DepartmentName='" + m_DepartmentName + '\'' +
                ", m_Logo='" + m_Logo + '\'' +
                ", m_Brief=" + m_Brief +
                ", m_Delete='" + m_Delete + '\'' +
                ", m_CreateTime='" + m_CreateTime + '\'' +
                '}';
    }
}
