/*
 * Sends the identity choice through a NormalModel's sendOrGetInterface3 call, telling the view on
 * success and showing the error message as a toast on failure; onStart does no work.
 */
package com.mitavio.xinglinmedia.activity.mine.userTypeChoose;

import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;

import java.util.Map;

/**
 * 身份选择p层
 */

public class UserTypeChoosePresenter extends UserTypeChooseContract.Presenter {
    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {

    }

    @Override
    void setUserType(Map<String, String> params) {
        // The response body is not read; any successful response triggers setUserTypeSuccess.
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String t) {
                getView().setUserTypeSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, params);
    }
}
