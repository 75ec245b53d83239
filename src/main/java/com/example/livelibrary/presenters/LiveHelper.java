/*
 * Runs one live-room session on the Tencent live SDK: entering or creating the room, leaving and
 * switching rooms, cross-room linking, mic, camera, role, recording and custom commands.
 * startEnterRoom stores the group id in mGroupId, and sendGroupCmd and switchRoom reuse it, so
 * entering must come first. Room number and role are read from the shared CurLiveInfo and
 * MySelfInfo, not passed as arguments. Incoming commands arrive in onNewCustomMsg. It answers some
 * itself (online checks, the mic-cancel aimed at this user) and forwards the rest to LiveView. SDK
 * results go to the same view until onDestory detaches it.
 */
package com.example.livelibrary.presenters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.livelibrary.model.CurLiveInfo;
import com.example.livelibrary.model.LiveInfoJson;
import com.example.livelibrary.model.MemberID;
import com.example.livelibrary.model.MySelfInfo;
import com.example.livelibrary.presenters.baseServer.UserServerHelper;
import com.example.livelibrary.presenters.viewinterface.LiveView;
import com.example.livelibrary.utils.SxbLog;
import com.tencent.TIMMessage;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveRecordOption;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVText;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间：进出房间、跨房连线、设备、录制，以及收发自定义命令。
 * 收到的命令交给 LiveView 处理。
 */
public class LiveHelper implements ILVLiveConfig.ILVLiveMsgListener {
    private static final String TAG = LiveHelper.class.getSimpleName();

    // 群组命令：观众进入、主播退出
    private static final int CMD_ENTER_LIVE = 1;
    private static final int CMD_EXIT_LIVE = 2;
    // 邀请上麦、主播关闭成员视频
    private static final int CMD_MULTI_INVITE = 2049;
    private static final int CMD_MULTI_CANCEL = 2050;
    // 询问对方是否在线及其回复
    private static final int CMD_ONLINE_CHECK = 3000;
    private static final int CMD_ONLINE_REPLY = 3100;
    // 断开连线，参数为原因（"timeEnd" 或空）
    private static final int CMD_UNLINK = 4000;
    // 跨房连线：请求、接受（参数为接受方房间号）、拒绝、连线成功
    private static final int CMD_LINK_REQ = 5000;
    private static final int CMD_LINK_ACCEPT = 5100;
    private static final int CMD_LINK_REFUSE = 5200;
    private static final int CMD_LINK_SUCC = 5300;
    // 病历资料共享
    private static final int CMD_SHARE_START = 6000;
    private static final int CMD_SHARE_PAINT = 6100;
    private static final int CMD_SHARE_COLOR = 6300;
    private static final int CMD_SHARE_PIC_SHOW = 6400;
    private static final int CMD_SHARE_PIC_HIDE = 6500;
    private static final int CMD_SHARE_SCROLL = 6600;
    private static final int CMD_SHARE_UNDO = 6800;
    private static final int CMD_SHARE_CLEAR = 6900;
    private static final int CMD_SHARE_STOP = 7000;

    private LiveView mLiveView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // 房间的消息群组
    private String mGroupId;
    /**
     * Mic state is tracked locally: toggleMic flips it, downMemberVideo forces it false, and
     * isMicOn reads it without asking the SDK.
     */
    private boolean bMicOn = true;

    public LiveHelper(Context context, LiveView liveView) {
        mLiveView = liveView;
        // Registers this object as the SDK's message listener so incoming commands reach
        // onNewCustomMsg; onDestory replaces it with an empty config.
        ILVLiveManager.getInstance().init(new ILVLiveConfig().setLiveMsgListener(this));
    }

    /**
     * 进入自己的房间（创建）或别人的房间（加入）；同一预约的双方用预约 id 作为消息群组
     */
    public void startEnterRoom(String timeId) {
        // Stored before entering because sendGroupCmd and switchRoom use it as the group id.
        mGroupId = timeId;
        // joinRoomWay true creates the room and false joins an existing one; both paths use
        // CurLiveInfo's room number.
        if (MySelfInfo.getInstance().isJoinRoomWay()) {
            ILVLiveManager.getInstance().createRoom(CurLiveInfo.getRoomNum(), mGroupId, enterRoomCallBack());
        } else {
            ILVLiveManager.getInstance().joinRoom(CurLiveInfo.getRoomNum(), mGroupId, enterRoomCallBack());
        }
    }

    private ILiveCallBack enterRoomCallBack() {
        return new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                SxbLog.i(TAG, "enter room " + CurLiveInfo.getRoomNum() + " succ");
                if (mLiveView != null) {
                    // idStatus is passed through so the view knows whether it entered as host (1)
                    // or audience (0).
                    mLiveView.enterRoomComplete(MySelfInfo.getInstance().getIdStatus(), true);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                SxbLog.e(TAG, "enter room failed: " + module + "|" + errCode + "|" + errMsg);
                if (mLiveView != null) {
                    mLiveView.enterRoomComplete(MySelfInfo.getInstance().getIdStatus(), false);
                }
            }
        };
    }

    public void startExitRoom() {
        ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                quiteRoomComplete(true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                SxbLog.e(TAG, "quit room failed: " + module + "|" + errCode + "|" + errMsg);
                quiteRoomComplete(false);
            }
        });
    }

    /**
     * Builds a LiveInfoJson snapshot from CurLiveInfo so the view gets the room number, member
     * count and likes at exit; it runs on both success and failure of the quit.
     */
    private void quiteRoomComplete(boolean succ) {
        if (mLiveView != null) {
            LiveInfoJson info = new LiveInfoJson();
            info.setRoomnum(CurLiveInfo.getRoomNum());
            info.setMemsize(CurLiveInfo.getMembers());
            info.setThumbup(CurLiveInfo.getAdmires());
            mLiveView.quiteRoomComplete(MySelfInfo.getInstance().getIdStatus(), succ, info);
        }
    }

    /**
     * 离开当前房间，加入 CurLiveInfo 中的房间
     */
    public void switchRoom() {
        // The join starts only after the quit succeeds; if the quit fails, the error is logged and
        // the view is not told.
        ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Reuses mGroupId from the last startEnterRoom, so the new room keeps the same
                // message group.
                ILVLiveManager.getInstance().joinRoom(CurLiveInfo.getRoomNum(), mGroupId, enterRoomCallBack());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                SxbLog.e(TAG, "switch room failed: " + module + "|" + errCode + "|" + errMsg);
            }
        });
    }

    public void sendGroupCmd(int cmd, String param) {
        // mGroupId is set only by startEnterRoom, so that call has to come before any group
        // command.
        ILVCustomCmd customCmd = new ILVCustomCmd(ILVText.ILVTextType.eGroupMsg, mGroupId, param, cmd);
        ILVLiveManager.getInstance().sendCustomCmd(customCmd, sendCallBack(cmd));
    }

    public void sendC2CCmd(int cmd, String param, String destId) {
        // Addresses a single user id instead of the group, so only destId receives the command.
        ILVCustomCmd customCmd = new ILVCustomCmd(ILVText.ILVTextType.eC2CMsg, destId, param, cmd);
        ILVLiveManager.getInstance().sendCustomCmd(customCmd, sendCallBack(cmd));
    }

    /**
     * Send results are only logged, so callers of sendGroupCmd and sendC2CCmd get no success or
     * failure signal.
     */
    private ILiveCallBack<TIMMessage> sendCallBack(final int cmd) {
        return new ILiveCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage data) {
                SxbLog.d(TAG, "send cmd " + cmd + " succ");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                SxbLog.e(TAG, "send cmd " + cmd + " failed: " + module + "|" + errCode + "|" + errMsg);
            }
        };
    }

    /**
     * 请求与 id 的房间连线
     */
    public void sendLinkReq(String id) {
        sendC2CCmd(CMD_LINK_REQ, "", id);
    }

    /**
     * 接受连线，把自己的房间号告诉对方
     */
    public void acceptLink(String id) {
        // The room number travels as a decimal string and reaches the requester as param of
        // CMD_LINK_ACCEPT, which onNewCustomMsg passes to linkRoomAccept.
        sendC2CCmd(CMD_LINK_ACCEPT, "" + CurLiveInfo.getRoomNum(), id);
    }

    public void refuseLink(String id) {
        sendC2CCmd(CMD_LINK_REFUSE, "", id);
    }

    /**
     * 连到 id 所在的房间 roomId；成功后通知对方，双方开始会诊倒计时
     */
    public void linkRoom(final String id, String roomId, String sign) {
        // roomId has to be a decimal integer string such as the one acceptLink sends;
        // Integer.parseInt throws NumberFormatException for anything else.
        ILVLiveManager.getInstance().linkRoom(Integer.parseInt(roomId), id, sign, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Tells the peer the link is up; the peer's onNewCustomMsg maps CMD_LINK_SUCC to
                // liveDoctorCountDown, while this side calls liveExportCountDown.
                sendC2CCmd(CMD_LINK_SUCC, "", id);
                if (mLiveView != null) {
                    mLiveView.liveExportCountDown();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                SxbLog.e(TAG, "link room failed: " + module + "|" + errCode + "|" + errMsg);
            }
        });
    }

    public void unlinkRoom() {
        ILVLiveManager.getInstance().unlinkRoom(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                SxbLog.i(TAG, "unlink room succ");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                SxbLog.e(TAG, "unlink room failed: " + module + "|" + errCode + "|" + errMsg);
            }
        });
    }

    public void changeRole(final String role) {
        ILiveRoomManager.getInstance().changeRole(role, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                // CurLiveInfo is updated only after the SDK confirms, so a failed change leaves
                // the previous role recorded.
                CurLiveInfo.setCurRole(role);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                SxbLog.e(TAG, "change role " + role + " failed: " + module + "|" + errCode + "|" + errMsg);
            }
        });
    }

    public boolean isMicOn() {
        return bMicOn;
    }

    public void toggleMic() {
        bMicOn = !bMicOn;
        // The flag flips before the SDK call, so bMicOn holds the requested state whatever the SDK
        // does.
        ILiveRoomManager.getInstance().enableMic(bMicOn);
    }

    /**
     * 下麦：关闭摄像头和麦克风
     */
    public void downMemberVideo() {
        // Turns off whichever camera is current, then the mic; setting bMicOn false means a later
        // toggleMic turns the mic back on.
        ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getCurCameraId(), false);
        bMicOn = false;
        ILiveRoomManager.getInstance().enableMic(false);
    }

    public void startRecord(ILiveRecordOption option) {
        ILiveRoomManager.getInstance().startRecordVideo(option, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mLiveView != null) {
                    mLiveView.startRecordCallback(true);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                SxbLog.e(TAG, "start record failed: " + module + "|" + errCode + "|" + errMsg);
                if (mLiveView != null) {
                    mLiveView.startRecordCallback(false);
                }
            }
        });
    }

    public void stopRecord() {
        // On success the SDK hands back the recorded file names; on failure the view gets null
        // instead of a list.
        ILiveRoomManager.getInstance().stopRecordVideo(new ILiveCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> files) {
                if (mLiveView != null) {
                    mLiveView.stopRecordCallback(true, files);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                SxbLog.e(TAG, "stop record failed: " + module + "|" + errCode + "|" + errMsg);
                if (mLiveView != null) {
                    mLiveView.stopRecordCallback(false, null);
                }
            }
        });
    }

    /**
     * 记下新录制的文件名
     */
    public void notifyNewRecordInfo(String name) {
        // Only logs the name with the current room number; nothing is stored.
        SxbLog.i(TAG, "new record " + name + " in room " + CurLiveInfo.getRoomNum());
    }

    public void stopPush() {
        ILVLiveManager.getInstance().stopPushStream(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mLiveView != null) {
                    mLiveView.stopStreamSucc();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                SxbLog.e(TAG, "stop push failed: " + module + "|" + errCode + "|" + errMsg);
            }
        });
    }

    /**
     * 取房间成员（可在后台线程调用），结果在主线程交给界面
     */
    public void pullMemberList() {
        // getMemberList runs synchronously on the calling thread; only the UI update is posted to
        // the main looper.
        final ArrayList<MemberID> members = UserServerHelper.getInstance().getMemberList(CurLiveInfo.getRoomNum());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // getMemberList always returns a new list, so an empty room sets the member count
                // to 0 here.
                CurLiveInfo.setMembers(members.size());
                if (mLiveView != null) {
                    mLiveView.refreshMember(members);
                }
            }
        });
    }

    public void onDestory() {
        // A fresh config drops this object as the message listener, and clearing the handler
        // discards member-list updates still queued, so neither reaches the view afterwards.
        ILVLiveManager.getInstance().init(new ILVLiveConfig());
        mHandler.removeCallbacksAndMessages(null);
        mLiveView = null;
    }

    @Override
    public void onNewCustomMsg(ILVCustomCmd cmd, String senderId) {
        // Commands that arrive after onDestory are dropped here.
        if (mLiveView == null) {
            return;
        }
        String param = cmd.getParam();
        switch (cmd.getCmd()) {
            case CMD_ENTER_LIVE:
                // The sender id fills both arguments; the command carries no separate name.
                mLiveView.memberJoin(senderId, senderId);
                break;
            case CMD_EXIT_LIVE:
                mLiveView.hostLeave(senderId, senderId);
                break;
            case CMD_MULTI_INVITE:
                mLiveView.showInviteDialog();
                break;
            case CMD_MULTI_CANCEL:
                // Only the member whose own id equals param goes down; other members ignore the
                // broadcast.
                if (param.equals(MySelfInfo.getInstance().getId())) {
                    downMemberVideo();
                    mLiveView.changeCtrlView(false);
                }
                break;
            case CMD_ONLINE_CHECK:
                // Answered here without the view, so the checker's expertOnline fires while this
                // client's listener is registered.
                sendC2CCmd(CMD_ONLINE_REPLY, "", senderId);
                break;
            case CMD_ONLINE_REPLY:
                mLiveView.expertOnline(senderId);
                break;
            case CMD_UNLINK:
                mLiveView.unLinkRoom(param);
                break;
            case CMD_LINK_REQ:
                mLiveView.linkRoomReq(senderId, senderId);
                break;
            case CMD_LINK_ACCEPT:
                // param carries the accepter's room number as sent by acceptLink.
                mLiveView.linkRoomAccept(senderId, param);
                break;
            case CMD_LINK_REFUSE:
                // A refusal is only logged; the view is not notified.
                SxbLog.i(TAG, "link refused by " + senderId);
                break;
            case CMD_LINK_SUCC:
                mLiveView.liveDoctorCountDown();
                break;
            case CMD_SHARE_START:
                // Each share command passes param on unchanged and leaves parsing to the view.
                mLiveView.shareShowMedical(param);
                break;
            case CMD_SHARE_PAINT:
                mLiveView.shareGetPaintLocation(param);
                break;
            case CMD_SHARE_COLOR:
                mLiveView.shareChangePaintColor(param);
                break;
            case CMD_SHARE_PIC_SHOW:
                mLiveView.shareOpenMedicalPic(param);
                break;
            case CMD_SHARE_PIC_HIDE:
                mLiveView.shareHideMedicalPic();
                break;
            case CMD_SHARE_SCROLL:
                mLiveView.shareGetSlideOffset(param);
                break;
            case CMD_SHARE_UNDO:
                mLiveView.shareRecordFallBack();
                break;
            case CMD_SHARE_CLEAR:
                mLiveView.shareClearScreen();
                break;
            case CMD_SHARE_STOP:
                mLiveView.shareStop();
                break;
            default:
                // Any other command number is only logged at debug level.
                SxbLog.d(TAG, "cmd " + cmd.getCmd() + " from " + senderId);
                break;
        }
    }
}
