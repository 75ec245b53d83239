/* Stand-in for the Tencent iLive / IM SDK (not served here): only what this app calls. */
package com.tencent.av.sdk;

import android.util.SparseArray;

/**
 * Audio device control. There is no capture device here, so a registered callback keeps waiting
 * for frames that never come.
 */
public class AVAudioCtrl {
    private final SparseArray<RegistAudioDataCompleteCallbackWithByteBuffer> callbacks = new SparseArray<>();

    public int registAudioDataCallbackWithByteBuffer(int srcType, RegistAudioDataCompleteCallbackWithByteBuffer callback) {
        callbacks.put(srcType, callback);
        return 0;
    }

    public static class AudioFrameWithByteBuffer {
    }

    public interface RegistAudioDataCompleteCallbackWithByteBuffer {
        int onComplete(AudioFrameWithByteBuffer audioFrame, int srcType);
    }
}
