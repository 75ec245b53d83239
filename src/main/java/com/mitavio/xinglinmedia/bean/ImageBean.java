package com.mitavio.xinglinmedia.bean;

/**
 * Reply to an image upload: the id the server gave the image.
 */
public class ImageBean extends BaseBean2 {
    /**
     * Stays null unless the reply supplies it, so read ret first.
     */
    private String m_ImageID;

    public String getM_ImageID() {
        return m_ImageID;
    }

    public void setM_ImageID(String m_ImageID) {
        this.m_ImageID = m_ImageID;
    }
}
