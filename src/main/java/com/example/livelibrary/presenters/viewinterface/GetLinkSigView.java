/*
 * Declares one callback that delivers a user id, a room id and a signature string together.
 */
package com.example.livelibrary.presenters.viewinterface;

/**
 * 跨房连线签名的结果
 */
public interface GetLinkSigView {

    void onGetSignRsp(String id, String roomid, String sign);
}
