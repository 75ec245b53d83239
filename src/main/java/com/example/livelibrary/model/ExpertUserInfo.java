/*
 * Data holder for a user entering a live room. userType is fixed at construction; the name, image
 * and list of ListBean entries are set afterwards. Only ListBean implements Serializable, so list
 * items can be passed on their own but the outer object cannot.
 */
package com.example.livelibrary.model;

import java.io.Serializable;
import java.util.List;

/**
 * 专家进入直播间所带的信息，listBeans 为按顺序进行的各个预约
 */
public class ExpertUserInfo {
    /**
     * Set only by the constructor; there is no setter.
     */
    private String userType;
    private String userName;
    private String userImage;
    /**
     * Null until setListBeans runs. The list is kept as passed, so later changes by the caller
     * show here.
     */
    private List<ListBean> listBeans;

    public ExpertUserInfo(String userType) {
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

    public List<ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * 一个预约：对方手机号（直播账号）、时间段和对方的姓名头像
     */
    public static class ListBean implements Serializable {
        /**
         * Every field is a String, times included, so any parsing or comparison is left to
         * callers.
         */
        private String phoneNum;
        private String startTime;
        private String endTime;
        private String timeId;
        private String doctorUserName;
        private String doctorUserImage;

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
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

        public String getTimeId() {
            return timeId;
        }

        public void setTimeId(String timeId) {
            this.timeId = timeId;
        }

        public String getDoctorUserName() {
            return doctorUserName;
        }

        public void setDoctorUserName(String doctorUserName) {
            this.doctorUserName = doctorUserName;
        }

        public String getDoctorUserImage() {
            return doctorUserImage;
        }

        public void setDoctorUserImage(String doctorUserImage) {
            this.doctorUserImage = doctorUserImage;
        }
    }
}
