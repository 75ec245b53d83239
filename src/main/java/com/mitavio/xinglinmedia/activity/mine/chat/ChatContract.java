/*
 * Declares the chat screen's MVP roles. The model has three requests, each taking a subscriber and
 * a parameter map. The presenter pairs each request with a Listener method that takes plain
 * arguments, and the view offers result callbacks plus the setup and action methods that
 * ChatActivity implements.
 */
package com.mitavio.xinglinmedia.activity.mine.chat;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.DoctorChatBean;

import java.util.Map;

public interface ChatContract {

    interface Model {
        void getChatEnd(BaseSubscriber<String> subscriber, Map<String, String> map);

        void sendMessage(BaseSubscriber<String> subscriber, Map<String, String> map);

        void getMessage(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getChatEndListener(String uid, String consultID);

        abstract void getChatEnd(Map<String, String> map);

        /**
         * ChatActivity passes the signed-in uid as FromUID and the typed text as Body.
         */
        abstract void sendMessageListener(String FromUID, String consultID, String Body);

        abstract void sendMessage(Map<String, String> map);

        abstract void getMessageListener(String dialogID, String consultID);

        abstract void getMessage(Map<String, String> map);
    }

    interface View extends BaseView {
        void consultationOver();

        void chatEndSuccess();

        void sendMessageSuccess();

        void getMessageSuccess(DoctorChatBean doctorChatBean);

        void getIntentValue();

        void initRecycler();

        void upDataAdapter();

        void getMessage();

    }
}
