/*
 * Pairs the question list screen's view callbacks with its two presenter requests, list and
 * delete, each taking the parameter map the view builds.
 */
package com.mitavio.xinglinmedia.activity.mine.question;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.QuestionsListBean;

import java.util.Map;

public interface QuestionListContract {
    interface View extends BaseView {
        void initRecycler();

        void getQuestions();

        void getQuestionsSuccess(QuestionsListBean bean);

        void delQuestion();

        void delQuestionSuccess();
    }

    abstract class Presenter extends BasePresenter<QuestionListContract.View> {
        abstract void getQuestions(Map<String, String> maps);

        abstract void delQuestion(Map<String, String> maps);
    }
}
