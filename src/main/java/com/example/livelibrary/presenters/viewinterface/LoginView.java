/*
 * Declares the login results: success carries no data, and failure carries the module, the error
 * code and the message.
 */
package com.example.livelibrary.presenters.viewinterface;

/**
 * 直播登录结果
 */
public interface LoginView {

    void loginSucc();

    void loginFail(String module, int errCode, String errMsg);
}
