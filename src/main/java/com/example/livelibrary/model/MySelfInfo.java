/*
 * Keeps the logged-in user's state in one shared instance: id, signature, own room number, the
 * host/audience flag and whether the room is created or joined. writeToCache, getCache and
 * clearCache keep only id, signature and room number in a private SharedPreferences file. idStatus
 * and joinRoomWay live only in memory. getCache overwrites the in-memory values with whatever was
 * last written, so writeToCache must run after the setters for values to survive a restart.
 */
package com.example.livelibrary.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前登录的直播用户（单例），id 与签名缓存在 SharedPreferences 中
 */
public class MySelfInfo {
    private static final String CACHE_NAME = "live_user_info";
    private static final String KEY_ID = "id";
    private static final String KEY_USER_SIG = "user_sig";
    private static final String KEY_ROOM_NUM = "my_room_num";

    private static MySelfInfo instance;

    private String id;
    private String userSig;
    /**
     * -1 means no room number is known; getCache and clearCache fall back to this same value.
     */
    private int myRoomNum = -1;
    // 1 主播，0 观众
    private int idStatus;
    // true 创建房间，false 加入房间
    private boolean joinRoomWay;

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static MySelfInfo getInstance() {
        if (instance == null) {
            instance = new MySelfInfo();
        }
        return instance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public int getMyRoomNum() {
        return myRoomNum;
    }

    public void setMyRoomNum(int myRoomNum) {
        this.myRoomNum = myRoomNum;
    }

    public int getIdStatus() {
        return idStatus;
    }

    public void setIdStatus(int idStatus) {
        this.idStatus = idStatus;
    }

    public boolean isJoinRoomWay() {
        return joinRoomWay;
    }

    public void setJoinRoomWay(boolean joinRoomWay) {
        this.joinRoomWay = joinRoomWay;
    }

    public void writeToCache(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_ID, id);
        editor.putString(KEY_USER_SIG, userSig);
        editor.putInt(KEY_ROOM_NUM, myRoomNum);
        // apply() writes to disk in the background, while reads of the same preferences see the
        // new values at once.
        editor.apply();
    }

    public void getCache(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
        // Missing keys give a null id, a null signature and room -1, the same state that
        // clearCache leaves.
        id = preferences.getString(KEY_ID, null);
        userSig = preferences.getString(KEY_USER_SIG, null);
        myRoomNum = preferences.getInt(KEY_ROOM_NUM, -1);
    }

    public void clearCache(Context context) {
        context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
        id = null;
        userSig = null;
        myRoomNum = -1;
    }
}
