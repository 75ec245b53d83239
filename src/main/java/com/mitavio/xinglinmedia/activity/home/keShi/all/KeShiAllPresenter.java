/*
 * Loads a hospital's department list. onStart has the view set up its list and read its intent,
 * and getIntentValue calls getDepartmentListener. That method builds the query for the given
 * hospital id and passes it to getDepartment, which sends it through NormalModel. The JSON reply
 * is parsed into a DepartmentsBean for the view, and errors are shown as a toast.
 */
package com.mitavio.xinglinmedia.activity.home.keShi.all;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.DepartmentsBean;

import java.util.HashMap;
import java.util.Map;

public class KeShiAllPresenter extends KeShiAllContract.Presenter {

    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {
        getView().initRecycler();
        getView().getIntentValue();//获取医院信息
    }

    /**
     * @param hid 医院id
     */
    @Override
    void getDepartmentListener(String hid) {
        Map<String, String> params = new HashMap<>();
        params.put("c", "hospitaldepartment");
        // This uses the same c value as the doctor query in KeShiSubActivity but with a different
        // f, and no depid is sent.
        params.put("f", "Run");
        params.put("hid", hid);
        getDepartment(params);
    }

    @Override
    void getDepartment(Map<String, String> params) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String t) {
                // The parsed bean goes straight to the view, which reads its data list.
                DepartmentsBean departmentsBean = JSON.parseObject(t, DepartmentsBean.class);
                getView().getDepartmentSuccess(departmentsBean);
            }

            @Override
            protected void onErrorMessage(String msg) {
                ToastUtils.show(msg);
            }
        }, params);

    }


}
