package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;

/**
 * Result of a WeChat payment, sent with the "payment_wechat" broadcast: errCode 0 paid, -2 cancelled,
 * other failed; type 5 marks a payment.
 */
public class PaymentWechat implements Serializable {
    /**
     * Defaults to 0, the paid code, so every result must set it explicitly. Serializable lets it
     * travel as an Intent extra.
     */
    private int errCode;
    private int type;
    private boolean wxAppInstalled;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isWXAppInstalled() {
        return wxAppInstalled;
    }

    public void setWXAppInstalled(boolean wxAppInstalled) {
        this.wxAppInstalled = wxAppInstalled;
    }
}
