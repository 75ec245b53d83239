/*
 * Defines the company info View, which adds getIntentValue to BaseView, and an empty abstract
 * Presenter bound to it.
 */
package com.mitavio.xinglinmedia.activity.mail.companyInfo;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;

public interface CompanyInfoContract {
    interface View extends BaseView {


        void getIntentValue();
    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
