package com.mitavio.xinglinmedia.fragment.mine;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class MineModel implements MineContract.Model {
    @Override
    public void getUserInfo(BaseSubscriber<String> subscriber, Map<String, String> params) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getUserInfo(PostMessageUtils.postMap(params))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);

    }

    @Override
    public void getSystemMessage(BaseSubscriber<String> subscriber, Map<String, String> params) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getSysMsg(PostMessageUtils.postMap(params))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void getAccountCash(BaseSubscriber<String> subscriber, Map<String, String> params) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getAccountCash(PostMessageUtils.postMap(params))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}
