/*
 * Loads the department list on start and pushes it to the view. onStart first has the view build
 * its grid, then sends a fixed "blog"/"recdepartment" request through NormalModel. The response is
 * parsed with fastjson into a RecDepartmentBean and passed to the view.
 */
package com.mitavio.xinglinmedia.activity.metting.circleList;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.RecDepartmentBean;

import java.util.HashMap;
import java.util.Map;

public class CircleListPresenter extends CircleListContract.Presenter {
    private NormalModel model = new NormalModel();

    @Override
    protected void onStart() {
        // The grid must exist before the request, since the success callback fills its adapter.
        getView().initRecycler();
        getRecDepartmentListener();
    }

    @Override
    void getRecDepartmentListener() {
        Map<String, String> map = new HashMap<>();
        // These two values are the only parameters, so every load asks for the same list.
        map.put("c", "blog");
        map.put("f", "recdepartment");
        getRecDepartment(map);
    }

    @Override
    void getRecDepartment(Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // There is no try/catch here, so a body that fastjson cannot parse throws inside
                // onSuccess and the view is not updated.
                RecDepartmentBean bean = JSON.parseObject(s, RecDepartmentBean.class);
                getView().getRecDepartmentSuccess(bean);

            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                // On failure the error text is only toasted and the grid keeps its current
                // content.
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
