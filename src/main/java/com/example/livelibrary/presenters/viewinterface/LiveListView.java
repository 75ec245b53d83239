/*
 * Declares one callback that hands the view a list of RoomInfoJson rooms together with the
 * RequestBackInfo from UserServerHelper for that request.
 */
package com.example.livelibrary.presenters.viewinterface;

import com.example.livelibrary.model.RoomInfoJson;
import com.example.livelibrary.presenters.baseServer.UserServerHelper;

import java.util.ArrayList;

/**
 * 直播间列表
 */
public interface LiveListView {

    void showRoomList(UserServerHelper.RequestBackInfo reqinfo, ArrayList<RoomInfoJson> livelist);
}
