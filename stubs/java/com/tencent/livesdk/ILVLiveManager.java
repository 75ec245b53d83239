/* Stand-in for the Tencent iLive / IM SDK (not served here): only what this app calls. */
package com.tencent.livesdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.view.AVRootView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Live rooms: create, join and quit a room, link to another user's room, and send custom commands.
 * Only the user signed in through ILiveLoginManager exists here: a command to that user's own id
 * is delivered back to the listener set by init; to anyone else it is sent and goes no further.
 * Answers come later on the main thread.
 */
public class ILVLiveManager {
    public static final String MODULE = "ILVLive";
    public static final int ERR_NOT_LOGIN = 8001;
    public static final int ERR_NOT_IN_ROOM = 8002;
    public static final int ERR_BAD_LINK_SIG = 8003;
    public static final int ERR_NOT_LINKED = 8004;

    private static ILVLiveManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ILVLiveConfig config = new ILVLiveConfig();
    private AVRootView avRootView;
    private int roomId;
    private String groupId;
    private boolean enterRoom;
    private final ArrayList<String> linkedUsers = new ArrayList<>();

    public static ILVLiveManager getInstance() {
        if (instance == null) {
            instance = new ILVLiveManager();
        }
        return instance;
    }

    public void init(ILVLiveConfig config) {
        this.config = config;
    }

    public void setAvVideoView(AVRootView avRootView) {
        this.avRootView = avRootView;
    }

    public boolean isEnterRoom() {
        return enterRoom;
    }

    /**
     * Creates a room as its host; the host's camera shows in the video view.
     */
    public void createRoom(int roomId, String groupId, ILiveCallBack callBack) {
        enter(roomId, groupId, true, callBack);
    }

    /**
     * Joins a room as a viewer.
     */
    public void joinRoom(int roomId, String groupId, ILiveCallBack callBack) {
        enter(roomId, groupId, false, callBack);
    }

    private void enter(final int roomId, final String groupId, final boolean host, final ILiveCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String myId = ILiveLoginManager.getInstance().getMyUserId();
                if (myId == null) {
                    callBack.onError(MODULE, ERR_NOT_LOGIN, "not login");
                    return;
                }
                ILVLiveManager.this.roomId = roomId;
                ILVLiveManager.this.groupId = groupId;
                enterRoom = true;
                if (host && avRootView != null) {
                    avRootView.renderVideoView(true, myId);
                }
                callBack.onSuccess(null);
            }
        });
    }

    public void quitRoom(final ILiveCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!enterRoom) {
                    callBack.onError(MODULE, ERR_NOT_IN_ROOM, "not in room");
                    return;
                }
                closeLinkedViews();
                if (avRootView != null) {
                    avRootView.closeUserView(ILiveLoginManager.getInstance().getMyUserId(), 1, true);
                }
                enterRoom = false;
                roomId = 0;
                groupId = null;
                callBack.onSuccess(null);
            }
        });
    }

    /**
     * Links this room to another user's room, with the signature the business server gave for it.
     */
    public void linkRoom(final int roomId, final String userId, final String sign, final ILiveCallBack callBack) {
        // Any non-empty signature passes here. In the SDK the server checks it, so a wrong one
        // fails there.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!enterRoom) {
                    callBack.onError(MODULE, ERR_NOT_IN_ROOM, "not in room");
                    return;
                }
                if (TextUtils.isEmpty(sign)) {
                    callBack.onError(MODULE, ERR_BAD_LINK_SIG, "invalid link sig");
                    return;
                }
                if (!linkedUsers.contains(userId)) {
                    linkedUsers.add(userId);
                    if (avRootView != null) {
                        avRootView.renderVideoView(false, userId);
                    }
                }
                callBack.onSuccess(null);
            }
        });
    }

    public int unlinkRoom(final ILiveCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (linkedUsers.isEmpty()) {
                    if (callBack != null) {
                        callBack.onError(MODULE, ERR_NOT_LINKED, "not linked");
                    }
                    return;
                }
                closeLinkedViews();
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }
        });
        return 0;
    }

    public ArrayList<String> getCurrentLinkedUserArray() {
        return new ArrayList<>(linkedUsers);
    }

    /**
     * Stops the push stream; nothing is pushed here, so it is stopped already.
     */
    public void stopPushStream(final ILiveCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(null);
            }
        });
    }

    /**
     * Sends a custom command as a message whose custom element holds
     * {"userAction": cmd, "actionParam": param}.
     */
    public int sendCustomCmd(ILVCustomCmd cmd, final ILiveCallBack<TIMMessage> callBack) {
        JSONObject json = new JSONObject();
        try {
            json.put("userAction", cmd.getCmd());
            json.put("actionParam", cmd.getParam());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.toString().getBytes());
        elem.setDesc("");
        message.addElement(elem);
        if (cmd.getType() == ILVText.ILVTextType.eC2CMsg) {
            return sendC2CMessage(cmd.getDestId(), message, callBack);
        }
        if (!enterRoom) {
            fail(callBack, ERR_NOT_IN_ROOM, "not in room");
            return ERR_NOT_IN_ROOM;
        }
        // a group message is not delivered back to its sender
        succeed(callBack, message);
        return 0;
    }

    /**
     * Sends a C2C message; one to the signed-in user's own id is delivered to the listener.
     */
    public int sendC2CMessage(final String dstUser, final TIMMessage message, ILiveCallBack<TIMMessage> callBack) {
        final String myId = ILiveLoginManager.getInstance().getMyUserId();
        if (myId == null) {
            fail(callBack, ERR_NOT_LOGIN, "not login");
            return ERR_NOT_LOGIN;
        }
        succeed(callBack, message);
        if (myId.equals(dstUser)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(myId, message);
                }
            });
        }
        return 0;
    }

    private void deliver(String senderId, TIMMessage message) {
        ILVLiveConfig.ILVLiveMsgListener listener = config.getLiveMsgListener();
        for (int i = 0; i < message.getElementCount() && listener != null; i++) {
            try {
                JSONObject json = new JSONObject(new String(message.getElement(i).getData()));
                ILVCustomCmd cmd = new ILVCustomCmd(ILVText.ILVTextType.eC2CMsg, senderId,
                        json.optString("actionParam"), json.getInt("userAction"));
                listener.onNewCustomMsg(cmd, senderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void closeLinkedViews() {
        if (avRootView != null) {
            for (String id : linkedUsers) {
                avRootView.closeUserView(id, 1, true);
            }
        }
        linkedUsers.clear();
    }

    private void succeed(final ILiveCallBack<TIMMessage> callBack, final TIMMessage message) {
        if (callBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onSuccess(message);
                }
            });
        }
    }

    private void fail(final ILiveCallBack<TIMMessage> callBack, final int code, final String msg) {
        if (callBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(MODULE, code, msg);
                }
            });
        }
    }
}
