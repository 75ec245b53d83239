/* Stand-in for the Tencent iLive / IM SDK (not served here): only what this app calls. */
package com.tencent.livesdk;

/**
 * Live settings: who hears the custom commands that arrive.
 */
public class ILVLiveConfig {
    private ILVLiveMsgListener liveMsgListener;

    public ILVLiveConfig setLiveMsgListener(ILVLiveMsgListener liveMsgListener) {
        this.liveMsgListener = liveMsgListener;
        return this;
    }

    public ILVLiveMsgListener getLiveMsgListener() {
        return liveMsgListener;
    }

    public interface ILVLiveMsgListener {
        void onNewCustomMsg(ILVCustomCmd cmd, String senderId);
    }
}
