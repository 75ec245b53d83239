/* Stand-in for the Tencent iLive / IM SDK (not served here): only what this app calls. */
package com.tencent.ilivesdk;

public interface ILiveCallBack<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
