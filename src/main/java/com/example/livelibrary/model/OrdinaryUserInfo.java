/*
 * Carries one appointment's details for an ordinary user entering a live room. These are the
 * user's type, name and image, the start and end times, the expert's phone, the exportUserName and
 * exportUserImage values, and the timeId. userType is fixed by the constructor. Every other field
 * starts null and is filled through its setter.
 */
package com.example.livelibrary.model;

/**
 * 普通用户进入直播间所带的单个预约信息
 */
public class OrdinaryUserInfo {
    private String userType;
    private String userName;
    private String userImage;
    /**
     * Start and end times are stored as plain strings; nothing parses them or checks that the
     * start comes before the end.
     */
    private String startTime;
    private String endTime;
    private String expertPhone;
    private String timeId;
    private String exportUserName;
    private String exportUserImage;

    /**
     * Only userType is required here, so the other getters return null until their setters are
     * called.
     */
    public OrdinaryUserInfo(String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExpertPhone() {
        return expertPhone;
    }

    public void setExpertPhone(String expertPhone) {
        this.expertPhone = expertPhone;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getExportUserName() {
        return exportUserName;
    }

    public void setExportUserName(String exportUserName) {
        this.exportUserName = exportUserName;
    }

    public String getExportUserImage() {
        return exportUserImage;
    }

    public void setExportUserImage(String exportUserImage) {
        this.exportUserImage = exportUserImage;
    }
}
