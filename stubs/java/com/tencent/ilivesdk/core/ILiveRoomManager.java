/* Stand-in for the Tencent iLive / IM SDK (not served here): only what this app calls. */
package com.tencent.ilivesdk.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.TIMMessage;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.livesdk.ILVLiveManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Devices and recording of the current room: camera choice, mic, role and the recording in
 * progress. Answers come later on the main thread.
 */
public class ILiveRoomManager {
    public static final String MODULE = "ILiveRoom";
    public static final int ERR_NOT_IN_ROOM = 1001;
    public static final int ERR_NOT_RECORDING = 1002;

    private static ILiveRoomManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int curCameraId = 0;
    private boolean micOn = true;
    private boolean cameraOn = true;
    private boolean paused;
    private String role;
    private ILiveRecordOption recording;

    public static ILiveRoomManager getInstance() {
        if (instance == null) {
            instance = new ILiveRoomManager();
        }
        return instance;
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    /**
     * Only records the camera id and reports 0. The SDK switches the device camera and can return
     * an error code. enableMic and enableCamera below likewise just store the flag.
     */
    public int switchCamera(int cameraId) {
        curCameraId = cameraId;
        return 0;
    }

    public int getCurCameraId() {
        return curCameraId;
    }

    public int enableMic(boolean enable) {
        micOn = enable;
        return 0;
    }

    public int enableCamera(int cameraId, boolean enable) {
        curCameraId = cameraId;
        cameraOn = enable;
        return 0;
    }

    public void changeRole(final String role, final ILiveCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!ILVLiveManager.getInstance().isEnterRoom()) {
                    callBack.onError(MODULE, ERR_NOT_IN_ROOM, "not in room");
                    return;
                }
                ILiveRoomManager.this.role = role;
                callBack.onSuccess(null);
            }
        });
    }

    public void startRecordVideo(final ILiveRecordOption option, final ILiveCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!ILVLiveManager.getInstance().isEnterRoom()) {
                    callBack.onError(MODULE, ERR_NOT_IN_ROOM, "not in room");
                    return;
                }
                recording = option;
                callBack.onSuccess(null);
            }
        });
    }

    /**
     * Answers the files of the recording that stops.
     */
    public void stopRecordVideo(final ILiveCallBack<List<String>> callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (recording == null) {
                    callBack.onError(MODULE, ERR_NOT_RECORDING, "not recording");
                    return;
                }
                List<String> files = new ArrayList<>();
                files.add(recording.getFileName());
                recording = null;
                callBack.onSuccess(files);
            }
        });
    }

    /**
     * Sends an online (not stored) C2C message.
     */
    public int sendC2COnlineMessage(String dstUser, TIMMessage message, ILiveCallBack<TIMMessage> callBack) {
        return ILVLiveManager.getInstance().sendC2CMessage(dstUser, message, callBack);
    }
}
