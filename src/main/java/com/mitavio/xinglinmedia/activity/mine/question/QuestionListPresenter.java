/*
 * Sends the question list screen's list and delete requests through
 * NormalModel.sendOrGetInterface3 and routes each reply back to the view. onStart sets up the
 * recycler before issuing the first list request. A list reply is parsed with fastjson into
 * QuestionsListBean. A delete reply only signals success. Error messages are shown as a toast and
 * no view callback is made for them.
 */
package com.mitavio.xinglinmedia.activity.mine.question;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.QuestionsListBean;

import java.util.Map;

public class QuestionListPresenter extends QuestionListContract.Presenter {
    private NormalModel model=new NormalModel();
    @Override
    protected void onStart() {
        getView().initRecycler();
        getView().getQuestions();
    }

    @Override
    void getQuestions(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1) {
            @Override
            protected void onSuccess(String s) {
                // The raw reply string becomes a QuestionsListBean. A null or empty data field is
                // handled by getQuestionsSuccess.
                QuestionsListBean bean= JSON.parseObject(s,QuestionsListBean.class);
                getView().getQuestionsSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }

    @Override
    void delQuestion(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1) {
            @Override
            protected void onSuccess(String s) {
                // The reply body s is not read; reaching onSuccess is enough for the view to drop
                // the row.
                getView().delQuestionSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show( errorMessage);
            }
        },map);
    }
}
