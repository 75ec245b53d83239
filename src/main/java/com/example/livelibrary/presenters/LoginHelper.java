/*
 * Wraps the SDK's account calls and keeps MySelfInfo in step with them. A registration chains into
 * standardLogin, which gets a signature and chains into iLiveLogin. Only a successful iLiveLogin
 * sets the room number, writes the cache and calls loginSucc, while a failure at any step goes to
 * loginFail. Logout clears the cache only when it succeeds. onDestory nulls the view and context
 * so late callbacks skip them.
 */
package com.example.livelibrary.presenters;

import android.content.Context;

import com.example.livelibrary.model.MySelfInfo;
import com.example.livelibrary.presenters.baseServer.UserServerHelper;
import com.example.livelibrary.presenters.viewinterface.LoginView;
import com.example.livelibrary.utils.SxbLog;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

/**
 * 直播账号的注册、登录、登出
 */
public class LoginHelper {
    private static final String TAG = LoginHelper.class.getSimpleName();
    private Context mContext;
    private LoginView mLoginView;

    public LoginHelper(Context context, LoginView loginView) {
        mContext = context;
        mLoginView = loginView;
    }

    /**
     * 账号密码登录，取得签名后登录直播
     */
    public void standardLogin(final String id, String password) {
        ILiveLoginManager.getInstance().tlsLogin(id, password, new ILiveCallBack<String>() {
            @Override
            public void onSuccess(String userSig) {
                // Id and signature are set in memory before the second login step; if iLiveLogin
                // then fails they stay set but are not written to the cache.
                MySelfInfo.getInstance().setId(id);
                MySelfInfo.getInstance().setUserSig(userSig);
                iLiveLogin(id, userSig);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mLoginView != null) {
                    mLoginView.loginFail(module, errCode, errMsg);
                }
            }
        });
    }

    /**
     * 用签名登录直播，成功后缓存账号
     */
    public void iLiveLogin(final String id, String sig) {
        ILiveLoginManager.getInstance().iLiveLogin(id, sig, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                // getMyRoomNum derives the number from the id alone, so the same account gets the
                // same room on every login.
                MySelfInfo.getInstance().setMyRoomNum(UserServerHelper.getInstance().getMyRoomNum(id));
                if (mContext != null) {
                    // Persists id, signature and room number so MySelfInfo.getCache can restore
                    // them on a later start.
                    MySelfInfo.getInstance().writeToCache(mContext);
                }
                if (mLoginView != null) {
                    mLoginView.loginSucc();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mLoginView != null) {
                    mLoginView.loginFail(module, errCode, errMsg);
                }
            }
        });
    }

    /**
     * 注册，成功后直接登录
     */
    public void standardRegister(final String id, final String password) {
        ILiveLoginManager.getInstance().tlsRegister(id, password, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                // A registration that succeeds logs in at once with the same credentials, so the
                // view sees only loginSucc or loginFail, never a separate register result.
                standardLogin(id, password);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mLoginView != null) {
                    mLoginView.loginFail(module, errCode, errMsg);
                }
            }
        });
    }

    /**
     * 登出并清除缓存的账号
     */
    public void standardLogout(final String id) {
        ILiveLoginManager.getInstance().iLiveLogout(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mContext != null) {
                    MySelfInfo.getInstance().clearCache(mContext);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure the cache is kept and only the error is logged.
                SxbLog.e(TAG, "logout " + id + " failed: " + module + "|" + errCode + "|" + errMsg);
            }
        });
    }

    public void onDestory() {
        mLoginView = null;
        mContext = null;
    }
}
