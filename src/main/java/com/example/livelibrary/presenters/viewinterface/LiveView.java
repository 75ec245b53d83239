/*
 * Declares the callbacks the live-room screen implements. They report room entry and exit, member
 * and host changes, chat text and likes, invitations, cross-room link requests, consultation
 * countdowns, and the results of recording and stream pushing. The share methods form two groups.
 * The first group is under the "send" marker. The second group, under the "receive" marker,
 * applies share state that arrives from the other side. Every share payload, such as a colour, an
 * image position, paint locations or a scroll offset, is passed as a String.
 */
package com.example.livelibrary.presenters.viewinterface;

import com.example.livelibrary.model.LiveInfoJson;
import com.example.livelibrary.model.MemberID;
import com.tencent.ilivesdk.data.ILivePushRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间界面：房间、成员、连线、录制的回调，以及病历资料共享的发送与接收
 */
public interface LiveView {

    void enterRoomComplete(int id_status, boolean succ);

    /**
     * On exit the view also gets the room's LiveInfoJson, alongside the status id and the success
     * flag.
     */
    void quiteRoomComplete(int id_status, boolean succ, LiveInfoJson liveinfo);

    void forceQuitRoom(String strMessage);

    void memberJoin(String id, String name);

    void hostLeave(String id, String name);

    void hostBack(String id, String name);

    void refreshText(String text, String name);

    void refreshThumbUp();

    void refreshMember(ArrayList<MemberID> membersid);

    boolean showInviteView(String id);

    void cancelInviteView(String id);

    void cancelMemberView(String id);

    void showInviteDialog();

    void hideInviteDialog();

    void changeCtrlView(boolean videoMember);

    void linkRoomReq(String id, String name);

    void linkRoomAccept(String id, String strRoomId);

    void unLinkRoom(String unLink);

    /**
     * 收到对方在线的回复
     */
    void expertOnline(String userid);

    /**
     * 连线成功（本方发起连线），开始会诊倒计时
     */
    void liveExportCountDown();

    /**
     * 连线成功（对方发起连线），开始会诊倒计时
     */
    void liveDoctorCountDown();

    void startRecordCallback(boolean isSucc);

    /**
     * On stop the view gets the success flag and the list of recorded file names.
     */
    void stopRecordCallback(boolean isSucc, List<String> files);

    void pushStreamSucc(ILivePushRes streamRes);

    void stopStreamSucc();

    // 发送共享
    void startVideoShare(String indexType);

    void confirmShareVideo();

    void stopVideoShare();

    void videoSharePaintColor(String paintColor);

    void showMedicalPicChoose(String position);

    void hideMedicalPicChoose();

    void sendPaintLocation(String str);

    void xlRecordFallBack();

    void clearScreen();

    void slideTextOffset(String scrollY);

    // 收到共享
    void shareShowMedical(String indexType);

    void shareChangePaintColor(String paintColor);

    void shareOpenMedicalPic(String positionBigImage);

    void shareHideMedicalPic();

    void shareGetPaintLocation(String pathStr);

    void shareRecordFallBack();

    void shareClearScreen();

    void shareStop();

    void shareGetSlideOffset(String scrollY);
}
