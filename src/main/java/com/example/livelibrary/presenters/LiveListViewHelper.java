/*
 * Loads the first page of live rooms on a background thread and delivers it to LiveListView on the
 * main thread. The worker fills a fresh list through UserServerHelper.getRoomList, then posts both
 * the result info and the list. If the view has been cleared by then, nothing is shown.
 */
package com.example.livelibrary.presenters;

import android.os.Handler;
import android.os.Looper;

import com.example.livelibrary.model.RoomInfoJson;
import com.example.livelibrary.presenters.baseServer.UserServerHelper;
import com.example.livelibrary.presenters.viewinterface.LiveListView;

import java.util.ArrayList;

/**
 * 取直播间列表
 */
public class LiveListViewHelper {
    private static final int PAGE_SIZE = 20;
    private LiveListView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LiveListViewHelper(LiveListView view) {
        mView = view;
    }

    /**
     * 取第一页房间
     */
    public void getPageData() {
        new Thread() {
            @Override
            public void run() {
                final ArrayList<RoomInfoJson> rooms = new ArrayList<>();
                // With index 0 and PAGE_SIZE 20 this returns up to the first 20 rooms that
                // currently have a host.
                final UserServerHelper.RequestBackInfo info = UserServerHelper.getInstance().getRoomList(0, PAGE_SIZE, rooms);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            mView.showRoomList(info, rooms);
                        }
                    }
                });
            }
        }.start();
    }
}
