/*
 * Sends the four "mine" page requests and pushes each raw reply string to the caller's subscriber.
 * Each method builds a fresh network factory with caching off, creates ApiService and posts the
 * map through PostMessageUtils.postMap. It then applies HttpTransformer.io2MainSchedulers before
 * subscribing. User info and unread count go through NetWorkFactory2 and the same
 * sendOrGetInterface3 call; system message and cash go through NetWorkFactory with calls of their
 * own.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mine;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

/**
 * 我的
 */

public class MineModel implements MineContract.Model{
    @Override
    public void getUserInfo(BaseSubscriber<String> subscriber, Map<String, String> parms) {
        new NetWorkFactory2.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(parms))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void getSystemMessage(BaseSubscriber<String> subscriber, Map<String, String> parms) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getSysMsg(PostMessageUtils.postMap(parms))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void getAccountCash(BaseSubscriber<String> subscriber, Map<String, String> parms) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getAccountCash(PostMessageUtils.postMap(parms))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
    @Override
    public void getMessageSize(BaseSubscriber<String> subscriber, Map<String, String> parms) {
        // Identical to getUserInfo except for the map the presenter supplies, which carries
        // different "c" and "f" values.
        new NetWorkFactory2.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(parms))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);

    }
}
