/*
 * Starts the rating screen by asking the view to build its star row, and sends an evaluation map
 * through NormalModel. On a successful reply the reply text is not read, and the view finishes
 * with its result code. Any error message is shown as a toast.
 */
package com.mitavio.xinglinmedia.activity.mine.orderAsk.evaluateAsk;

import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;

import java.util.Map;

public class EvaluateAskPresenter extends EvaluateAskContract.Presenter {
    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {
        getView().initRecycler();
    }

    @Override
    void sendDoctorEvaluate(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                getView().sendDoctorEvaluateSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
