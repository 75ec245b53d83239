/*
 * Keeps the details of the current live room in static fields, so every caller reads and writes
 * one shared copy. Nothing here clears them, so values from an earlier room stay until they are
 * set again.
 */
package com.example.livelibrary.model;

/**
 * 当前直播间信息（静态保存，进入、切换房间时更新）
 */
public class CurLiveInfo {
    /**
     * Static and unsynchronized, so a read on another thread may see an older value.
     */
    private static String hostID;
    private static String hostName;
    private static String hostAvator;
    private static int roomNum;
    private static int members;
    private static int admires;
    /**
     * Starts at zero until setCurrentRequestCount is called.
     */
    private static int currentRequestCount = 0;
    private static String title;
    private static String curRole;

    public static String getHostID() {
        return hostID;
    }

    public static void setHostID(String hostID) {
        CurLiveInfo.hostID = hostID;
    }

    public static void setHostName(String hostName) {
        CurLiveInfo.hostName = hostName;
    }

    public static void setHostAvator(String hostAvator) {
        CurLiveInfo.hostAvator = hostAvator;
    }

    public static int getRoomNum() {
        return roomNum;
    }

    public static void setRoomNum(int roomNum) {
        CurLiveInfo.roomNum = roomNum;
    }

    public static int getMembers() {
        return members;
    }

    public static void setMembers(int members) {
        CurLiveInfo.members = members;
    }

    public static int getAdmires() {
        return admires;
    }

    public static void setAdmires(int admires) {
        CurLiveInfo.admires = admires;
    }

    public static void setCurrentRequestCount(int currentRequestCount) {
        CurLiveInfo.currentRequestCount = currentRequestCount;
    }

    public static void setTitle(String title) {
        CurLiveInfo.title = title;
    }

    public static void setCurRole(String curRole) {
        CurLiveInfo.curRole = curRole;
    }
}
