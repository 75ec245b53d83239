/*
 * Presenter for the departments screen that divides the department list into the user's chosen
 * departments and the rest. On start it asks the view to load its data. When the zipped result
 * arrives, B is parsed into integer IDs and each department in A is placed by whether its ID is
 * among them. The chosen group is sorted with DepartmentComparer, which is given the ID list, and
 * both groups go to the view's initDepartmentList. upDataUserList only logs the raw response.
 * Errors from either call are shown as a toast.
 */
package com.mitavio.xinglinmedia.fragment.doctorsCircle;

import android.util.Log;

import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DoctorsCirclePresenter extends DoctorsCircleContract.Presenter {

    private DoctorsCircleModel model;

    /**
     * One model instance serves every request this presenter makes.
     */
    public DoctorsCirclePresenter() {
        model = new DoctorsCircleModel();
    }

    @Override
    protected void onStart() {
        // The view decides what to request; the presenter only triggers it.
        getView().getData();
    }

    @Override//获取科室列表
    void getDepartmentlist(Map<String, String> map, Map<String, String> myMap) {
        model.getDepartmentlist(new BaseSubscriber<DoctorsCircleContract.DataObject>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(DoctorsCircleContract.DataObject dataObject) {
                // B is treated as comma-separated integer IDs, for example "3,1,7"; empty entries
                // are skipped, while a null B or a non-numeric entry throws here.
                String[] stringList = dataObject.B.split(",");
                List<Integer> sDefTagList = new ArrayList<>();
                for (int i = 0; i < stringList.length; i++) {
                    if (stringList[i].isEmpty()) {
                        continue;
                    }
                    sDefTagList.add(Integer.valueOf(stringList[i]));
                }
                List<DepartmentListBean> list = new ArrayList<>();
                List<DepartmentListBean> unList = new ArrayList<>();
                for (DepartmentListBean u : dataObject.A) {
                    // Integer.valueOf produces an Integer, so List.contains matches the parsed IDs
                    // by value. With B "3,1,7", department 7 goes to list and department 5 goes to
                    // unList.
                    if (sDefTagList.contains(Integer.valueOf(u.getM_DepartmentID()))) {
                        list.add(u);
                    } else {
                        unList.add(u);
                    }
                }
                // Only the chosen list is sorted; unList keeps the order the server sent.
                Collections.sort(list, new DepartmentComparer(sDefTagList));
                getView().initDepartmentList(list, unList);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map, myMap);
    }

    @Override
    void upDataUserList(Map<String, String> map) {
        model.upDataUserList(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                Log.i("eee", s);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
