/*
 * Drives the department screen. On start it has the view build its list and then read its intent,
 * which triggers the doctor request. getDoctors sends the given query through NormalModel, parses
 * the JSON reply into a RecommendDoctorBean for the view, and shows any error message as a toast.
 */
package com.mitavio.xinglinmedia.activity.home.keShi;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.RecommendDoctorBean;

import java.util.Map;

public class KeShiSubPresenter extends KeShiSubiContract.Presenter {

    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {
        // initRecycler runs first so the adapter is ready before getIntentValue starts the doctor
        // request.
        getView().initRecycler();
        getView().getIntentValue();//获取医院信息
    }

    @Override
    void getDoctors(Map<String, String> params) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String t) {

                // The raw reply text is logged before it is parsed.
                Log.e("lxx","32---"+t);
                // fastjson returns null for null or empty text; getDoctorsSuccess treats a null
                // bean as an empty result.
                RecommendDoctorBean recommendDoctorBean = JSON.parseObject(t, RecommendDoctorBean.class);
                getView().getDoctorsSuccess(recommendDoctorBean);
            }

            @Override
            protected void onErrorMessage(String msg) {
                ToastUtils.show(msg);
            }
        }, params);
    }

}
