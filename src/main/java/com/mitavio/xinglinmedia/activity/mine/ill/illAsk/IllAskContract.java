/*
 * Declares the contract between the consult-question screen and its presenter. The view offers
 * callbacks for loading, submitting and deleting a question, and the presenter offers three
 * matching requests that take their parameters as a string-to-string map.
 */
package com.mitavio.xinglinmedia.activity.mine.ill.illAsk;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.ConsultQuestionBean;

import java.util.Map;

public interface IllAskContract {
    interface View extends BaseView{
        void getIntentValue();
        void initRecycler();
        void initRecyclerAnswer();
        void getConsultQuestion();
        void getConsultQuestionSuccess(ConsultQuestionBean quseationData);
        void subConsultQuestion();
        void subConsultQuestionSuccess();
        void delConsultQuestion();
        void delConsultQuestionSuccess();
    }

    /**
     * These abstract methods are package-private, so an implementation must sit in this package.
     */
    abstract class Presenter extends BasePresenter<View> {
        abstract void getConsultQuestion(Map<String, String> map);
        abstract void subConsultQuestion(Map<String, String> map);
        abstract void delConsultQuestion(Map<String, String> map);

    }

}
