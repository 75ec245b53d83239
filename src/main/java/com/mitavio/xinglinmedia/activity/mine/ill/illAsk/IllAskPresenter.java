/*
 * Runs the consult-question screen's requests through one NormalModel call. On start it asks the
 * view to read its intent, set up its list and fetch the question. Each request method then sends
 * its map through sendOrGetInterface3 and reports success back to the view. Any error message is
 * shown as a toast, and the view gets no callback for it.
 */
package com.mitavio.xinglinmedia.activity.mine.ill.illAsk;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.ConsultQuestionBean;

import java.util.Map;

public class IllAskPresenter extends IllAskContract.Presenter {
    private NormalModel model=new NormalModel();

    @Override
    protected void onStart() {
        // The intent values are read before the view is asked to fetch the question.
        getView().getIntentValue();
        getView().initRecycler();
        getView().getConsultQuestion();
    }

    @Override
    void getConsultQuestion(Map<String,String> map) {
        // All three requests use this same model call with only the map differing, so the map's
        // entries decide which request is made.
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String response) {
                // fastjson maps the response text onto ConsultQuestionBean, which the view then
                // receives.
                ConsultQuestionBean data=JSON.parseObject(response,ConsultQuestionBean.class);
                IllAskPresenter.this.getView().getConsultQuestionSuccess(data);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }

    @Override
    void subConsultQuestion(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String response) {
                // The response body is not read; reaching onSuccess is the only signal the view
                // gets.
                IllAskPresenter.this.getView().subConsultQuestionSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }

    @Override
    void delConsultQuestion(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String response) {
                IllAskPresenter.this.getView().delConsultQuestionSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }
}
