/*
 * Sends an answer: the field map goes through PostMessageUtils.postMap to sendOrGetInterface3 of
 * an ApiService built with caching off. The HttpTransformer io2MainSchedulers transform is applied
 * before the caller's observer subscribes, so both results and errors reach that observer.
 */
package com.mitavio.xinglinmedia.activity.kepu.answer;

import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

/**
 * 问题回复
 */
public class AnswerModel implements AnswerContract.Model {

    @Override
    public void subAnswer(BaseSubscriber<String> observer, Map<String, String> map) {
        new NetWorkFactory2.Builder().setCache(false).bulid()
                .createService(ApiService.class).sendOrGetInterface3(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.<String>io2MainSchedulers())
                .subscribe(observer);
    }
}
