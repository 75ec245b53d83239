/* Stand-in for the Tencent iLive / IM SDK (not served here): only what this app calls. */
package com.tencent.ilivesdk.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.ilivesdk.ILiveCallBack;

import java.util.HashSet;
import java.util.Set;

/**
 * Sign-in service: accounts registered in this process; a login of an unknown account answers
 * ERR_ACCOUNT_NOT_EXIST (10005), which the app answers by registering it. The signature handed out
 * by tlsLogin is checked by iLiveLogin, so a cached one stays valid across restarts.
 * Every answer arrives later on the main thread, as from a network service.
 */
public class ILiveLoginManager {
    public static final String MODULE_TLS = "TLS";
    public static final String MODULE_ILIVE = "ILiveSDK";
    public static final int ERR_ACCOUNT_EXISTS = 10004;
    public static final int ERR_ACCOUNT_NOT_EXIST = 10005;
    public static final int ERR_BAD_SIG = 10006;

    private static ILiveLoginManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> accounts = new HashSet<>();
    private String myUserId;

    public static ILiveLoginManager getInstance() {
        if (instance == null) {
            instance = new ILiveLoginManager();
        }
        return instance;
    }

    public void tlsRegister(final String id, String psw, final ILiveCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(id) || !accounts.add(id)) {
                    callBack.onError(MODULE_TLS, ERR_ACCOUNT_EXISTS, "account exists: " + id);
                } else {
                    callBack.onSuccess(null);
                }
            }
        });
    }

    public void tlsLogin(final String id, String psw, final ILiveCallBack<String> callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!accounts.contains(id)) {
                    callBack.onError(MODULE_TLS, ERR_ACCOUNT_NOT_EXIST, "account not exist: " + id);
                } else {
                    callBack.onSuccess(sign(id));
                }
            }
        });
    }

    public void iLiveLogin(final String id, final String sig, final ILiveCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(id) || !sign(id).equals(sig)) {
                    callBack.onError(MODULE_ILIVE, ERR_BAD_SIG, "invalid user sig");
                } else {
                    myUserId = id;
                    callBack.onSuccess(null);
                }
            }
        });
    }

    public void iLiveLogout(final ILiveCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                myUserId = null;
                callBack.onSuccess(null);
            }
        });
    }

    public String getMyUserId() {
        return myUserId;
    }

    /**
     * In this stub the signature is derived from the id alone, while the real sign-in service
     * issues it from its server.
     */
    private static String sign(String id) {
        return "sig_" + Integer.toHexString(("ilive:" + id).hashCode());
    }
}
