/*
 * Keeps an in-process room directory keyed by user id, where each entry records role, room number,
 * likes and last heartbeat time. heartBeater and reportMe add, refresh or remove the logged-in
 * user's entry. getRoomList and getMemberList first drop entries older than HEART_BEAT_TIMEOUT,
 * then read the rest while holding the lock on the map. Room numbers and link signatures are
 * computed from MD5 digests of ids, so they need no stored state.
 */
package com.example.livelibrary.presenters.baseServer;

import com.example.livelibrary.model.CurLiveInfo;
import com.example.livelibrary.model.LiveInfoJson;
import com.example.livelibrary.model.MemberID;
import com.example.livelibrary.model.MySelfInfo;
import com.example.livelibrary.model.RoomInfoJson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 直播业务：房间目录（由心跳和进出上报维护）、房间成员、自己的房间号和跨房连线签名。
 * 目录保存在本进程内，心跳超时的用户视为已离开。
 */
public class UserServerHelper {
    private static final int ERROR_NO_LOGIN = 10001;
    // 超过这么久没有心跳视为离开房间
    private static final long HEART_BEAT_TIMEOUT = 20 * 1000;
    // 上报动作：0 进入房间，1 退出房间
    private static final int ACTION_QUIT = 1;

    private static UserServerHelper instance;

    // 用户 id -> 所在房间
    private final Map<String, RoomMember> members = new LinkedHashMap<>();

    public static UserServerHelper getInstance() {
        if (instance == null) {
            instance = new UserServerHelper();
        }
        return instance;
    }

    /**
     * 心跳：刷新自己在当前房间的状态
     *
     * @param role 1 主播，0 观众
     */
    public RequestBackInfo heartBeater(int role) {
        String id = MySelfInfo.getInstance().getId();
        if (id == null) {
            return new RequestBackInfo(ERROR_NO_LOGIN, "not login");
        }
        synchronized (members) {
            // Each beat replaces the whole entry, so room, role and likes follow CurLiveInfo as of
            // the latest beat, and a user appears in at most one room.
            members.put(id, new RoomMember(id, role, CurLiveInfo.getRoomNum(), CurLiveInfo.getAdmires(), System.currentTimeMillis()));
        }
        return new RequestBackInfo(0, "");
    }

    /**
     * 上报进入或退出当前房间
     *
     * @param action 0 进入，1 退出
     */
    public RequestBackInfo reportMe(int role, int action) {
        // Any action other than 1 counts as entering and is handled as a heartbeat.
        if (action != ACTION_QUIT) {
            return heartBeater(role);
        }
        String id = MySelfInfo.getInstance().getId();
        if (id == null) {
            return new RequestBackInfo(ERROR_NO_LOGIN, "not login");
        }
        synchronized (members) {
            // Removing an id that is absent does nothing, so quitting twice still returns success.
            members.remove(id);
        }
        return new RequestBackInfo(0, "");
    }

    /**
     * 正在直播的房间（有主播在的房间），从 index 起最多 size 个
     */
    public RequestBackInfo getRoomList(int index, int size, ArrayList<RoomInfoJson> rooms) {
        synchronized (members) {
            removeTimeout();
            int i = 0;
            // LinkedHashMap keeps insertion order, and put on an existing key does not move it, so
            // host order stays the same while hosts keep beating.
            for (RoomMember host : members.values()) {
                if (host.role != 1) {
                    continue;
                }
                // i counts hosts only; with index 2 the first two hosts are skipped and the third
                // is the first added.
                if (i++ < index) {
                    continue;
                }
                // The limit counts entries already in rooms, so a list passed in non-empty
                // receives fewer new rooms.
                if (rooms.size() >= size) {
                    break;
                }
                LiveInfoJson info = new LiveInfoJson();
                info.setRoomnum(host.roomNum);
                // The count includes the host, whose own entry has the same room number.
                info.setMemsize(countMembers(host.roomNum));
                info.setThumbup(host.admires);
                RoomInfoJson room = new RoomInfoJson();
                room.setHostId(host.id);
                room.setInfo(info);
                rooms.add(room);
            }
        }
        return new RequestBackInfo(0, "");
    }

    /**
     * 房间内的成员
     */
    public ArrayList<MemberID> getMemberList(int roomNum) {
        ArrayList<MemberID> list = new ArrayList<>();
        synchronized (members) {
            // Timed-out entries go first, so a member with no heartbeat for over 20 seconds is
            // left out.
            removeTimeout();
            for (RoomMember member : members.values()) {
                if (member.roomNum == roomNum) {
                    list.add(new MemberID(member.id));
                }
            }
        }
        return list;
    }

    /**
     * 用户自己的房间号，由 id 决定，每次相同
     */
    public int getMyRoomNum(String id) {
        // Packs the first three digest bytes into a 24-bit value (0 to 16777215) and adds
        // 10000000, giving 10000000 to 26777215; for example bytes 01 02 03 give 66051 and room
        // 10066051.
        byte[] d = digest(id);
        // 8 位数字
        return 10000000 + ((d[0] & 0xff) << 16 | (d[1] & 0xff) << 8 | (d[2] & 0xff));
    }

    /**
     * 自己连线到 id 所在房间 roomId 的签名
     */
    public String getLinkSig(String id, String roomId) {
        String myId = MySelfInfo.getInstance().getId();
        if (myId == null) {
            return null;
        }
        StringBuilder sig = new StringBuilder();
        // Hashes the caller's id, the peer id and the room id joined by '|', so the same three
        // values always give the same signature.
        for (byte b : digest(myId + "|" + id + "|" + roomId)) {
            // %02x prints each byte as two lowercase hex digits (byte -1 becomes ff), so the
            // 16-byte digest yields a 32-character string.
            sig.append(String.format("%02x", b));
        }
        return sig.toString();
    }

    /**
     * The caller must hold the members lock; getRoomList calls this inside its synchronized block.
     */
    private int countMembers(int roomNum) {
        int count = 0;
        for (RoomMember member : members.values()) {
            if (member.roomNum == roomNum) {
                count++;
            }
        }
        return count;
    }

    /**
     * Also needs the members lock; removal goes through the iterator so entries can be dropped
     * while walking the map.
     */
    private void removeTimeout() {
        long now = System.currentTimeMillis();
        Iterator<RoomMember> iterator = members.values().iterator();
        while (iterator.hasNext()) {
            // An entry exactly 20000 ms old is kept; only strictly older ones are removed.
            if (now - iterator.next().beatTime > HEART_BEAT_TIMEOUT) {
                iterator.remove();
            }
        }
    }

    private static byte[] digest(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes());
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * One directory entry; its fields are final, so a heartbeat replaces the entry instead of
     * editing it.
     */
    private static class RoomMember {
        final String id;
        final int role;
        final int roomNum;
        final int admires;
        final long beatTime;

        RoomMember(String id, int role, int roomNum, int admires, long beatTime) {
            this.id = id;
            this.role = role;
            this.roomNum = roomNum;
            this.admires = admires;
            this.beatTime = beatTime;
        }
    }

    /**
     * 请求的结果：errorCode 为 0 表示成功
     */
    public static class RequestBackInfo {
        private int errorCode;
        private String errorInfo;

        public RequestBackInfo(int errorCode, String errorInfo) {
            this.errorCode = errorCode;
            this.errorInfo = errorInfo;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorInfo() {
            return errorInfo;
        }
    }
}
