/*
 * Base of the reply beans, with subclasses adding their payload. Callers check getRet() == 1
 * before reading the payload and show errmsg otherwise.
 */
package com.mitavio.xinglinmedia.bean;

import java.io.Serializable;

/**
 * Fields every server reply carries: ret (1 = success) and errmsg.
 */
public class BaseBean2 implements Serializable {
    private int ret;
    private String errmsg;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
