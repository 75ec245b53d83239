/*
 * Drives the settings screen's server work: on start it has the view read its intent extras, and a
 * consult toggle becomes a parameter map sent through NormalModel. On success the view flips its
 * switch; on error the message is shown as a toast.
 */
package com.mitavio.xinglinmedia.activity.mine.setting;

import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends SettingContract.Presenter {
    private NormalModel mModel = new NormalModel();

    @Override
    protected void onStart() {
        // The view's intent extras are read from this start hook, not from initView, so docID and
        // the switch state are set here.
        getView().getIntentValue();
    }

    //开始图文咨询的监听
    @Override
    void setAllowConsultListener(String docID, String allowType) {
        Map<String, String> map = new HashMap<>();
        map.put("c", "doctorinfo");
        map.put("f", "allowconsult");
        map.put("doctorid", docID);
        // allowType is the inverse of the switch's current state, chosen by the activity: "1" to
        // allow, "0" to disallow.
        map.put("allow", allowType);
        setAllowConsult(map);
    }

    //设置是否允许图文咨询
    @Override
    void setAllowConsult(Map<String, String> names) {
        mModel.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                getView().setAllowConsultSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                // On error the view's switch is left as it was, so it still shows the state the
                // server last confirmed.
                ToastUtils.show(errorMessage);
            }
        }, names);
    }
}
