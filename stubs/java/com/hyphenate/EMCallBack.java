/* Stand-in for the Hyphenate (Easemob) chat SDK (not served here): only what this app calls. Accounts live in memory; login answers through the callback at once. */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
