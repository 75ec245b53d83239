/*
 * Ties the answer list's model, view and presenter together. The model sends a parameter map and
 * reports back through a subscriber. The presenter turns each response into an AnswersBean for the
 * view's getAnswersSuccess.
 */
package com.mitavio.xinglinmedia.activity.mine.answer;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.AnswersBean;

import java.util.Map;

public interface AnswerListContract {
    interface Model {
        void getAnswers(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    interface View extends BaseView {
        void initRecycler();

        void getAnswers();

        void getAnswersSuccess(AnswersBean bean);
    }

   abstract class Presenter extends BasePresenter<View> {
        abstract void getAnswers(Map<String,String> map);
    }


}
