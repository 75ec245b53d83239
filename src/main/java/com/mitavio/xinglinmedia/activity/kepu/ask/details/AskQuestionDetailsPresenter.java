/*
 * Connects the question details view to its model: it sets the view up when started and turns each
 * request's outcome into either a view callback or a toast.
 */
package com.mitavio.xinglinmedia.activity.kepu.ask.details;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.AnswersBean;

import java.util.Map;

public class AskQuestionDetailsPresenter extends AskQuestionDetailsContract.Presenter {

    private AskQuestionDetailsModel model;
    public AskQuestionDetailsPresenter(){
        model=new AskQuestionDetailsModel();
    }
    @Override
    protected void onStart() {
        // Order matters: both adapters must exist before getIntentValue fills the image grid and
        // triggers the first getAnswers.
        getView().initRecycler();
        getView().initRecyclerImg();
        getView().getIntentValue();
    }

    @Override
    void getAnswers(Map<String, String> params) {
        model.getAnswers(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1) {
            @Override
            protected void onSuccess(String response) {
                // The response body is parsed with fastjson into AnswersBean and passed on whole,
                // so the view handles an empty or null data list.
                AnswersBean bean= JSON.parseObject(response, AnswersBean.class);
                getView().getAnswersSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                // Errors only show a toast; the view's list is left as it was.
                ToastUtils.show(errorMessage);
            }
        },params);
    }

    @Override
    void confirmAnswer(Map<String, String> params) {
        model.confirmAnswer(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1) {
            @Override
            protected void onSuccess(String response) {
                // The response body is not read; any success lets the view update the chosen row.
                getView().confirmAnswerSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },params);
    }

}
