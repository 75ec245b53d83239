/*
 * Presenter for the add-department screen. On start it asks the view to apply its intent extras,
 * and on request it passes the view's map to NormalModel with a subscriber that reports the
 * outcome.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.add;

import android.util.Log;

import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;

import java.util.Map;

public class AddDepartmentPresenter extends AddDepartmentContract.Presenter {
    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {
        getView().getIntentValue();
    }

    @Override
    void addDepartment(Map<String, String> map) {
        // On success the raw response is only logged before the view is told to close; an error
        // message is shown as a toast and the screen stays open.
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String  t) {
                Log.e("lxx", "AddDepartmentPresenter-->" + t);
                getView().addDepartmentSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
