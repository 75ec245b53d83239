/*
 * Models one banner slide as a serializable set of string properties, including one image URL per
 * screen target. Unlike the other beans, a new instance is not empty: the no-argument constructor
 * fills most fields with fixed literal values, and only m_StartTime and m_RoomID start as null. A
 * caller that builds a banner from other data must overwrite each field it needs through the
 * setters, or the preset text and ids remain.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;

public class XlSummaryBanner implements Serializable {
    private String m_SlideShowID;
    private String m_Title;
    private String m_Brief;
    private String m_Type;
    private String m_VideoType;
    /**
     * Four image URL fields sit side by side and the constructor gives all four the same address,
     * so a reader that picks one by device gets the same picture until a setter replaces it.
     */
    private String m_ImageIP5Url;
    private String m_ImageIP6Url;
    private String m_ImageIPPlusUrl;
    private String m_ImageAndroidUrl;
    private String m_ContentID;
    private String m_Online;
    /**
     * Ordering value held as a string; sorted as text, 10 would come before 9, so parse it and
     * compare it as a number.
     */
    private String m_Order;
    private String m_Delete;
    private String m_CreateTime;
    private String m_StartTime;
    private String m_RoomID;

    /**
     * These literals are assigned on every construction, so code that expects an unset field to be
     * null sees a preset value instead; for example, getM_Delete returns the string 0 rather than
     * null.
     */
    public XlSummaryBanner() {
        this.m_SlideShowID = "9";
        this.m_Title = "轮播测试直播";
        this.m_Brief = "轮播测试直播";
        this.m_Type = "2";
        this.m_VideoType = "1";
        this.m_ImageIP5Url = "http://images.example/upload/dd7deb50fac64087950a361054df36d0.jpg";
        this.m_ImageIP6Url = "http://images.example/upload/dd7deb50fac64087950a361054df36d0.jpg";
        this.m_ImageIPPlusUrl = "http://images.example/upload/dd7deb50fac64087950a361054df36d0.jpg";
        this.m_ImageAndroidUrl = "http://images.example/upload/dd7deb50fac64087950a361054df36d0.jpg";
        this.m_ContentID = "1";
        this.m_Online = "1";
        this.m_Order = "0";
        this.m_Delete = "0";
        this.m_CreateTime = "2017-08-24 17:53:30";
    }

    public String getM_SlideShowID() {
        return m_SlideShowID;
    }

    public void setM_SlideShowID(String m_SlideShowID) {
        this.m_SlideShowID = m_SlideShowID;
    }

    public String getM_Title() {
        return m_Title;
    }

    public void setM_Title(String m_Title) {
        this.m_Title = m_Title;
    }

    public String getM_Brief() {
        return m_Brief;
    }

    public void setM_Brief(String m_Brief) {
        this.m_Brief = m_Brief;
    }

    public String getM_Type() {
        return m_Type;
    }

    public void setM_Type(String m_Type) {
        this.m_Type = m_Type;
    }

    public String getM_VideoType() {
        return m_VideoType;
    }

    public void setM_VideoType(String m_VideoType) {
        this.m_VideoType = m_VideoType;
    }

    public String getM_ImageIP5Url() {
        return m_ImageIP5Url;
    }

    public void setM_ImageIP5Url(String m_ImageIP5Url) {
        this.m_ImageIP5Url = m_ImageIP5Url;
    }

    public String getM_ImageIP6Url() {
        return m_ImageIP6Url;
    }

    public void setM_ImageIP6Url(String m_ImageIP6Url) {
        this.m_ImageIP6Url = m_ImageIP6Url;
    }

    public String getM_ImageIPPlusUrl() {
        return m_ImageIPPlusUrl;
    }

    public void setM_ImageIPPlusUrl(String m_ImageIPPlusUrl) {
        this.m_ImageIPPlusUrl = m_ImageIPPlusUrl;
    }

    public String getM_ImageAndroidUrl() {
        return m_ImageAndroidUrl;
    }

    public void setM_ImageAndroidUrl(String m_ImageAndroidUrl) {
        this.m_ImageAndroidUrl = m_ImageAndroidUrl;
    }

    public String getM_ContentID() {
        return m_ContentID;
    }

    public void setM_ContentID(String m_ContentID) {
        this.m_ContentID = m_ContentID;
    }

    public String getM_Online() {
        return m_Online;
    }

    public void setM_Online(String m_Online) {
        this.m_Online = m_Online;
    }

    public String getM_Order() {
        return m_Order;
    }

    public void setM_Order(String m_Order) {
        this.m_Order = m_Order;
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

    public String getM_StartTime() {
        return m_StartTime;
    }

    public void setM_StartTime(String m_StartTime) {
        this.m_StartTime = m_StartTime;
    }

    public String getM_RoomID() {
        return m_RoomID;
    }

    public void setM_RoomID(String m_RoomID) {
        this.m_RoomID = m_RoomID;
    }
}
