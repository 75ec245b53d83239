/*
 * Declares the rating screen's view callbacks, including initRecycler for the presenter to trigger
 * at start, and a presenter that sends a prepared evaluation map and reports success back.
 */
package com.mitavio.xinglinmedia.activity.mine.orderAsk.evaluateAsk;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

import java.util.Map;

public interface EvaluateAskContract {
    interface View extends BaseView {
        void initRecycler();

        void animShaking();

        void sendDoctorEvaluate();

        void sendDoctorEvaluateSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void sendDoctorEvaluate(Map<String, String> map);
    }
}
