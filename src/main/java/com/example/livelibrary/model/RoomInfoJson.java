/*
 * One entry of the room list, pairing the host's id with that room's LiveInfoJson;
 * UserServerHelper.getRoomList fills both fields.
 */
package com.example.livelibrary.model;

/**
 * 房间列表中的一项：主播 id 和房间信息
 */
public class RoomInfoJson {
    private String hostId;
    private LiveInfoJson info;

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public LiveInfoJson getInfo() {
        return info;
    }

    public void setInfo(LiveInfoJson info) {
        this.info = info;
    }
}
