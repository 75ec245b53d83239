/*
 * Drives the answer screen: on start it prepares the image grid before reading the intent, and
 * subAnswer hands the field map to AnswerModel.
 */
package com.mitavio.xinglinmedia.activity.kepu.answer;

import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;

import java.util.Map;

/**
 * 问题回复
 */
public class AnswerPresenter extends AnswerContract.Presenter {
    private AnswerModel model = new AnswerModel();

    @Override
    protected void onStart() {
        // Must come before getIntentValue, which loads image URLs into the adapter created here.
        getView().initRecycler();
        getView().getIntentValue();

    }

    @Override
    void subAnswer(Map<String, String> map) {
        model.subAnswer(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String o) {
                // The response body is ignored; any success closes the screen through the view.
                getView().subAnswerSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                // A failure only shows its message as a toast; the screen stays open so the user
                // can try again.
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
