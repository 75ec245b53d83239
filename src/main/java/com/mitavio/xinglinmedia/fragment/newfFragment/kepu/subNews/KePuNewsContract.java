/*
 * Defines the three roles of the paged news list. The view reads its category id and receives a
 * parsed page, the presenter turns a category id and page number into a request map, and the model
 * sends that map to a subscriber.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.kepu.subNews;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.KePuDetailsBean;

import java.util.Map;

public interface KePuNewsContract {
    interface View extends BaseView {

        void getIntentValue();

        void initRecycler();

        void getMedicalConsultSuccess(KePuDetailsBean bean);
    }

    abstract class Presenter extends
            BasePresenter<KePuNewsContract.View> {

        abstract void getMedicalConsultListener(String cid, String page);

        abstract void getMedicalConsult(Map<String, String> map);

    }

    interface Model {
        void getMedicalConsult(BaseSubscriber<String> callback, Map<String, String> map);

    }
}
