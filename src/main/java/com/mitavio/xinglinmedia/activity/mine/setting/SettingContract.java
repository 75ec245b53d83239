/*
 * Pairs the settings view callbacks with a presenter that builds the consult-permission request in
 * setAllowConsultListener and sends it through setAllowConsult, whose success calls
 * setAllowConsultSuccess.
 */
package com.mitavio.xinglinmedia.activity.mine.setting;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

import java.util.Map;

public interface SettingContract {
    interface View extends BaseView {
        void getIntentValue();

        void checkVersionCode();

        void showPicAskPop(String title);

        void setAllowConsultSuccess();

    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void setAllowConsultListener(String docId, String allowType);

        abstract void setAllowConsult(Map<String, String> names);
    }
}
