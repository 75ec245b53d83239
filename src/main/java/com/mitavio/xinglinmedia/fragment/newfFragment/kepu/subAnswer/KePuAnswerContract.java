/*
 * Declares the roles of the question-list page. The presenter sends a question request built from
 * a parameter map, and the model runs it with a subscriber. The view sets up its list, builds the
 * request parameters itself and receives the parsed result.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.kepu.subAnswer;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.QuestionsListBean;

import java.util.Map;

public interface KePuAnswerContract {

    abstract class Presenter extends BasePresenter<View> {
        abstract void getQuestions(Map<String, String> map);

    }

    interface Model {
        void getQuestions(BaseSubscriber<String> subscriber,
                          Map<String, String> map);
    }

    interface View extends BaseView {

        void initRecycler();

        void getQuestions();

        void getQuestionsSuccess(QuestionsListBean bean);
    }

}
