/*
 * Plain holder for a room's number, member count and like count; each int reads 0 until it is set.
 */
package com.example.livelibrary.model;

/**
 * 房间信息：房间号、成员数、点赞数
 */
public class LiveInfoJson {
    private int roomnum;
    private int memsize;
    private int thumbup;

    public int getRoomnum() {
        return roomnum;
    }

    public void setRoomnum(int roomnum) {
        this.roomnum = roomnum;
    }

    public int getMemsize() {
        return memsize;
    }

    public void setMemsize(int memsize) {
        this.memsize = memsize;
    }

    public int getThumbup() {
        return thumbup;
    }

    public void setThumbup(int thumbup) {
        this.thumbup = thumbup;
    }
}
