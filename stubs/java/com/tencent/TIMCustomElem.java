/* Stand-in for the Tencent iLive / IM SDK (not served here): only what this app calls. */
package com.tencent;

/**
 * A custom message element: raw data and a description.
 */
public class TIMCustomElem {
    private byte[] data;
    private String desc;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
