/*
 * Fetches a cross-room link signature on a worker thread and hands it to GetLinkSigView on the
 * main thread. getLinkSign calls UserServerHelper.getLinkSig on a new thread, then posts the
 * result through a Handler bound to the main looper. A null signature is only logged, so the view
 * hears nothing when the fetch fails.
 */
package com.example.livelibrary.presenters;

import android.os.Handler;
import android.os.Looper;

import com.example.livelibrary.presenters.baseServer.UserServerHelper;
import com.example.livelibrary.presenters.viewinterface.GetLinkSigView;
import com.example.livelibrary.utils.SxbLog;

/**
 * 取跨房连线的签名
 */
public class GetLinkSignHelper {
    private static final String TAG = GetLinkSignHelper.class.getSimpleName();
    private GetLinkSigView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public GetLinkSignHelper(GetLinkSigView view) {
        mView = view;
    }

    public void getLinkSign(final String id, final String roomId) {
        new Thread() {
            @Override
            public void run() {
                final String sign = UserServerHelper.getInstance().getLinkSig(id, roomId);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // getLinkSig returns null when no user id is set in MySelfInfo.
                        if (sign == null) {
                            SxbLog.e(TAG, "getLinkSign failed, id:" + id + ", room:" + roomId);
                        } else if (mView != null) {
                            mView.onGetSignRsp(id, roomId, sign);
                        }
                    }
                });
            }
        }.start();
    }
}
