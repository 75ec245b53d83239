/*
 * A plain holder of five text fields with matching getters and setters. Nothing is checked or
 * converted, and any field the sign-in did not set stays null.
 */
package com.mitavio.xinglinmedia.bean;

/**
 * User data that a platform sign-in hands back, keyed as the platform names them.
 */
public class AccountInfo {
    private String openid;
    private String name;
    /**
     * iconurl and profile_image_url are separate fields, and nothing here falls back from one to
     * the other.
     */
    private String iconurl;
    private String gender;
    private String profile_image_url;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }
}
