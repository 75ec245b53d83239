/*
 * Connects the news fragment to KePuNewsModel. onStart makes the view read its arguments and set
 * up its list. Each page request becomes a map, is sent by the model, is parsed from JSON into
 * KePuDetailsBean and is passed back to the view.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.kepu.subNews;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.KePuDetailsBean;

import java.util.HashMap;
import java.util.Map;

public class KePuNewsPresenter extends
        KePuNewsContract.Presenter {
    private KePuNewsModel model;

    public KePuNewsPresenter() {
        this.model = new KePuNewsModel();
    }

    @Override
    protected void onStart() {
        getView().getIntentValue();
        getView().initRecycler();
    }

    @Override
    void getMedicalConsultListener(String cid,String  page) {
        // c and f are the same for every news request; only cid and page vary, with page as a
        // decimal string such as "2".
        Map<String, String> map = new HashMap<>();
        map.put("c", "newslist");
        map.put("f", "Run");
        map.put("cid", cid);
        map.put("page", page);
        getMedicalConsult(map);
    }
    @Override
    void getMedicalConsult(Map<String, String> map) {
        model.getMedicalConsult(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                KePuDetailsBean bean = JSON.parseObject(s, KePuDetailsBean.class);
                getView().getMedicalConsultSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                // Errors show a toast and are not passed to the view.
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

}
