/* Stand-in for the Tencent iLive / IM SDK (not served here): only what this app calls. */
package com.tencent.livesdk;

public class ILVText {

    public enum ILVTextType {
        eC2CMsg,
        eGroupMsg
    }
}
