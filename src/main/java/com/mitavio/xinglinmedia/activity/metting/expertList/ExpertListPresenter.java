/*
 * Loads the department and expert lists for the stored user and hands them to the view. On start
 * it asks the view to build both lists, then reads the uid, wraps it in a map and sends it through
 * ExpertListModel. The JSON response is parsed with fastjson, and a placeholder department is put
 * in front of the department list before the view receives both lists. onErrorMessage does
 * nothing, so a failed request leaves the lists as they were.
 */
package com.mitavio.xinglinmedia.activity.metting.expertList;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.ExpertlistBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertListPresenter extends ExpertListContract.Presenter {
    private ExpertListModel model = new ExpertListModel();
    private Context mContext;

    @Override
    protected void onStart() {
        getView().initLeftRecycler();
        getView().initRightRecycler();

        // The uid falls back to an empty string when none is stored, and it is sent anyway.
        String uid = SharePreferenceUtil.get(getView().getContext(), "m_UID", "").toString();
        getExpertListListener(uid);
    }


    @Override
    void getExpertListListener(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        getExpertList(map);
    }

    @Override
    void getExpertList(Map<String, String> map) {
        model.getExpertList(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                ExpertlistBean bean = JSON.parseObject(s.toString(), ExpertlistBean.class);
                List<ExpertlistBean.DepartmentListBean> departmentListBean = bean.getDepartment_list();
                List<ExpertlistBean.ExpertListBean> expertListBeans = bean.getExpert_list();
                ExpertlistBean.DepartmentListBean b = new ExpertlistBean.DepartmentListBean();
                b.setM_DepartmentName("科室");
                // Inserted at index 0, which is why the activity selects index 1 first.
                departmentListBean.add(0,b);
                getView().getExpertListSuccess(departmentListBean,expertListBeans);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
            }
        }, map);
    }
}
