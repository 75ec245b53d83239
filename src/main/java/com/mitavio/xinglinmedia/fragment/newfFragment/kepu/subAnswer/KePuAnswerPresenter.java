/*
 * Starts the question page. On start it asks the view to set up its list and then to build and
 * send the first request, because the request parameters, including the paging cursor, live in the
 * view. Each response is parsed into QuestionsListBean and passed to getQuestionsSuccess; errors
 * become a toast.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.kepu.subAnswer;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.QuestionsListBean;

import java.util.Map;

public class KePuAnswerPresenter extends KePuAnswerContract.Presenter{

    private KePuAnswerModel model = new KePuAnswerModel();

    @Override
    protected void onStart() {
        // This must run first, because getQuestionsSuccess uses the adapter that initRecycler
        // creates.
        getView().initRecycler();
        getView().getQuestions();
    }

    @Override
    void getQuestions(Map<String, String> map) {
        model.getQuestions(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                QuestionsListBean bean = JSON.parseObject(s, QuestionsListBean.class);
                getView().getQuestionsSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }
}
