/*
 * Holds a single chat entry as plain fields and is Serializable, so it can be passed on with Java
 * serialization. toString is the only method with logic: it builds one line of text from all six
 * fields.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;

public class ChatBean implements Serializable{

    /**
     * An int, unlike the String ids in the other beans, so it reads 0 when unset.
     */
    private int m_CommentID;
    private String m_UID;
    private String m_Name;
    private String m_FaceImageUrl;
    private String m_Content;
    /**
     * A plain int count with no unit conversion; it starts at 0 until set.
     */
    private int m_Second;

    public int getM_CommentID() {
        return m_CommentID;
    }

    public void setM_CommentID(int m_CommentID) {
        this.m_CommentID = m_CommentID;
    }

    public String getM_UID() {
        return m_UID;
    }

    public void setM_UID(String m_UID) {
        this.m_UID = m_UID;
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

    public String getM_Content() {
        return m_Content;
    }

    public void setM_Content(String m_Content) {
        this.m_Content = m_Content;
    }

    public int getM_Second() {
        return m_Second;
    }

    public void setM_Second(int m_Second) {
        this.m_Second = m_Second;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, and a null string prints as
        // 'null'. For example, id 5, second 12 and all strings unset give ChatBean{m_CommentID=5,
        // m_UID='null', m_Name='null', m_FaceImageUrl='null', m_Content='null', m_Second=12}.
        return "ChatBean{" +
                "m_CommentID=" + m_CommentID +
                ", m_UID='" + m_UID + '\'' +
                ", m_Name='" + m_Name + '\'' +
                ", m_FaceImageUrl='" + m_FaceImageUrl + '\'' +
                ", m_Content='" + m_Content + '\'' +
                ", m_Second=" + m_Second +
                '}';
    }
}
