/*
 * Starts the answer list and turns each raw response into an AnswersBean. onStart calls
 * initRecycler before the first getAnswers so that the adapter exists when results arrive.
 */
package com.mitavio.xinglinmedia.activity.mine.answer;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.AnswersBean;

import java.util.Map;

public class AnswerListPresenter extends AnswerListContract.Presenter {

    private AnswerListModel model = new AnswerListModel();

    @Override
    protected void onStart() {
        getView().initRecycler();
        getView().getAnswers();

    }

    @Override
    void getAnswers(Map<String, String> map) {

        model.getAnswers(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1) {
            @Override
            protected void onSuccess(String s) {
                // The body is parsed with fastjson. Errors only show a toast, so the view's
                // getAnswersSuccess is not called for them.
                AnswersBean bean = JSON.parseObject(s, AnswersBean.class);
                AnswerListPresenter.this.getView().getAnswersSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String message) {
                ToastUtils.show(message);
            }
        },map);

    }
}
