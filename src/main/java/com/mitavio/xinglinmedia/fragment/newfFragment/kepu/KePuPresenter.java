/*
 * Loads the category titles as soon as the presenter starts. getKePuTitleListener builds the
 * newslist/categorylist parameters, and getKePuTitle sends them through KePuModel. On success the
 * JSON is parsed into KePuTitleBean and passed to the view's getTitleSuccess; errors become a
 * toast. The fragment's retry calls getKePuTitleListener again.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.kepu;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.KePuTitleBean;

import java.util.HashMap;
import java.util.Map;

public class KePuPresenter extends KePuContract.Presenter{

    private KePuModel model = new KePuModel();

    @Override
    protected void onStart() {
        getKePuTitleListener();
    }

    @Override
    void getKePuTitleListener() {
        Map<String, String> map = new HashMap<>();
        map.put("c","newslist");
        map.put("f","categorylist");
        getKePuTitle(map);
    }

    @Override
    void getKePuTitle(Map<String, String> map) {
        model.getKePuTitle(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                KePuTitleBean bean = JSON.parseObject(s, KePuTitleBean.class);
                getView().getTitleSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }
}
