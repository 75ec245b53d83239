/* Stand-in for the Tencent iLive / IM SDK (not served here): only what this app calls. */
package com.tencent.ilivesdk;

import com.tencent.av.sdk.AVAudioCtrl;

public class ILiveSDK {
    private static ILiveSDK instance;
    private final AVAudioCtrl audioCtrl = new AVAudioCtrl();

    public static ILiveSDK getInstance() {
        if (instance == null) {
            instance = new ILiveSDK();
        }
        return instance;
    }

    public AVAudioCtrl getAvAudioCtrl() {
        return audioCtrl;
    }
}
