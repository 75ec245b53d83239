/*
 * Declares the model, view and presenter roles of the question details screen. The model runs a
 * request with a parameter map and reports to a BaseSubscriber of String. The presenter turns
 * those results into the view's success callbacks, and the view builds the parameter maps itself.
 */
package com.mitavio.xinglinmedia.activity.kepu.ask.details;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.AnswersBean;

import java.util.Map;

public interface AskQuestionDetailsContract {
    public interface Model{
        void getAnswers(BaseSubscriber<String> sub, Map<String,String> params);
        void confirmAnswer(BaseSubscriber<String> sub, Map<String,String> params);
    }
    public interface  View extends BaseView{
        void getIntentValue();
        void initRecycler();
        void initRecyclerImg();
        void getAnswers();
        void confirmAnswer();
        void getAnswersSuccess(AnswersBean bean);
        void confirmAnswerSuccess();
    }
    abstract class Presenter extends  BasePresenter<AskQuestionDetailsContract.View>{
        abstract void getAnswers(Map<String,String> params);
        abstract void confirmAnswer(Map<String,String> params);
    }
}
