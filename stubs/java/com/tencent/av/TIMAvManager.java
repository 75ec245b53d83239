/* Stand-in for the Tencent iLive / IM SDK (not served here): only what this app calls. */
package com.tencent.av;

public class TIMAvManager {

    public enum RecordType {
        VIDEO
    }
}
