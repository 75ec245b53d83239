/* Stand-in for the Tencent iLive / IM SDK (not served here): only what this app calls. */
package com.tencent.livesdk;

/**
 * A custom command message: type (C2C or group), receiver, command number and parameter.
 */
public class ILVCustomCmd {
    private ILVText.ILVTextType type = ILVText.ILVTextType.eGroupMsg;
    private String destId = "";
    private String param = "";
    private int cmd = -1;

    public ILVCustomCmd() {
    }

    public ILVCustomCmd(ILVText.ILVTextType type, String destId, String param, int cmd) {
        this.type = type;
        this.destId = destId;
        this.param = param;
        this.cmd = cmd;
    }

    public ILVText.ILVTextType getType() {
        return type;
    }

    public void setType(ILVText.ILVTextType type) {
        this.type = type;
    }

    public String getDestId() {
        return destId;
    }

    public String getParam() {
        return param;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }
}
