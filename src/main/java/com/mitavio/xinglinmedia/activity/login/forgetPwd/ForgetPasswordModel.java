/*
 * Issues the three forgot-password requests, all in the same way. Each builds a non-caching
 * service from NetWorkFactory, turns the map into the body with PostMessageUtils.postMap, and
 * applies HttpTransformer.io2MainSchedulers before subscribing the caller's subscriber. Only the
 * ApiService method differs between them.
 */
package com.mitavio.xinglinmedia.activity.login.forgetPwd;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class ForgetPasswordModel implements ForgetPasswordContract.Model {

    @Override
    public void getMobileExists(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // The presenter reads an exists field from this reply to decide whether the phone is
        // registered.
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class).getMobileExists(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void sendSmsVerificationCode(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // Takes a map holding only the mobile number.
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class).sendSmsVerificationCode(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void resetPassword(BaseSubscriber<String> subscriber, Map<String, String> map) {
        // Takes the uname, upwd and verfycode map built in onNextListener.
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class).resetPassword(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

}
