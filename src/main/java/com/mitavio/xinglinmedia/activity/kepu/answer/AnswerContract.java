/*
 * Declares the answer screen's MVP roles: the model posts an answer map and reports through a
 * BaseSubscriber, the view exposes its setup and submit steps, and the presenter must implement
 * subAnswer.
 */
package com.mitavio.xinglinmedia.activity.kepu.answer;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;

import java.util.Map;

/**
 * 问题回复
 */
public interface AnswerContract {
    interface Model {
        void subAnswer(BaseSubscriber<String> observer, Map<String, String> map);
    }

    interface View extends BaseView {
        void subAnswer();
        void subAnswerSuccess();

        void getIntentValue();

        void initRecycler();

    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void subAnswer(Map<String, String> stringMap);
    }
}
