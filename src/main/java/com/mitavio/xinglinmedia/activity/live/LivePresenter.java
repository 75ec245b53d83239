/*
 * Bridges the live screen's view and LiveModel for the medical-record request. It sends the
 * caller's map, inspects the raw JSON reply, and either reports "no record" as null or parses the
 * whole reply into a MedicalRecordBean for the view. Errors are only toasted, and the view is not
 * called.
 */
package com.mitavio.xinglinmedia.activity.live;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.MedicalRecordBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePresenter extends LiveContract.Presenter {


    /**
     * Created together with the presenter, so each presenter owns its own model.
     */
    private LiveModel model=new LiveModel();
    private LiveContract.View view;

    public LivePresenter(LiveContract.View view) {
        this.view=view;
    }

    @Override
    void getMedicalRecord(Map<String,String> map) {
        model.getMedicalRecord(new BaseSubscriber<String>(null) {
            @Override
            protected void onSuccess(String s) {
                try {
                    // getString throws JSONException when the key is absent or the reply is not a
                    // JSON object. That lands in the catch below, so the view gets no callback at
                    // all in that case.
                    if(new JSONObject(s).getString("medicalrecord").equals("null")){//没有数据
                        view.getMedicalRecordSuccess(null);
                    }else {
                        // The entire reply, not just the medicalrecord field, is mapped onto the
                        // bean by fastjson.
                        MedicalRecordBean bean= JSON.parseObject(s.toString(),MedicalRecordBean.class);
                        view.getMedicalRecordSuccess(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            protected void onErrorMessage(String errorMessage) {
                // The view is not told about failures, so any loading state it shows stays as it
                // is.
                ToastUtils.show(errorMessage);
            }
        },map);
    }
}
