/*
 * Declares the appeal screen's view callbacks and a presenter that sends a prepared parameter map
 * and reports back through sendConsultAppealSuccess.
 */
package com.mitavio.xinglinmedia.activity.mine.orderAsk.appeal;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

import java.util.Map;

public interface AppealContract {
    interface View extends BaseView {
        void getIntentValue(); //接收从上个页面传来的数据
        void sendConsultAppeal(); //发送医生申诉
        void sendConsultAppealSuccess(); //申诉发送成功
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void sendConsultAppeal(Map<String, String> map);
    }
}
