/*
 * Pairs the order-consult presenter with its view. The Listener methods on the presenter build
 * request parameters and pass them to the Map-taking methods, and the view's Success and Fail
 * callbacks receive the results.
 */
package com.mitavio.xinglinmedia.activity.home.ask.order;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.mitavio.xinglinmedia.bean.RechargeComboBean;

import java.util.Map;

public interface OrderAskContract {

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Builds the parameters for the package list and calls getRechargeList.
         */
        abstract void getRechargeListListener();

        /**
         * Builds the payment parameters for one consult id and calls subMedicalConsult.
         */
        abstract void subMedicalConsultListener(String consultId);

        abstract void getRechargeList(Map<String, String> param);

        abstract void subMedicalConsult(Map<String, String> param);

        abstract void subMessageConsult(Map<String, String> param);

    }

    interface View extends BaseView {

        void initRecycler();

        void getRechargeListSuccess(RechargeComboBean bean);

        /**
         * Called after payment; the activity uses it to post the opening message.
         */
        void subMedicalConsultSuccess();

        void subMedicalConsultFail();

        void subMessageConsult();

        void subMessageConsultSuccess();

        void getIntentValue();
    }
}
