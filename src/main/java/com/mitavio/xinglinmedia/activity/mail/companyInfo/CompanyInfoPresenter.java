/*
 * On start, has the view read its intent and fill the screen.
 */
package com.mitavio.xinglinmedia.activity.mail.companyInfo;

public class CompanyInfoPresenter extends CompanyInfoContract.Presenter{

    @Override
    protected void onStart() {
        getView().getIntentValue();

    }
}
