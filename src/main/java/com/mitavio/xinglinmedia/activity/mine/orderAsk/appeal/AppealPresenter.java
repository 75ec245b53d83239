/*
 * Sends an appeal request map through NormalModel. On a successful reply it tells the view to show
 * its success popup, and it shows any error message as a toast. It needs no startup work, so
 * onStart is empty.
 */
package com.mitavio.xinglinmedia.activity.mine.orderAsk.appeal;

import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;

import java.util.Map;

public class AppealPresenter extends AppealContract.Presenter {
    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {

    }

    @Override
    void sendConsultAppeal(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                getView().sendConsultAppealSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
