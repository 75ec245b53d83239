/*
 * Connects the doctor circle view to its model. On start it asks the view to load; when the zipped
 * department result arrives, it splits the user's id string into integers, divides all departments
 * into followed and other lists, and sorts the followed list into the id string's order before
 * handing both lists to the view. Errors from either request are shown as toasts.
 */
package com.mitavio.xinglinmedia.activity.metting.doctorCircle;

import android.util.Log;

import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DoctorsCirclePresenter extends DoctorsCircleContract.Presenter {

        private DoctorsCircleModel model = new DoctorsCircleModel();

    @Override
    protected void onStart() {

        // The view decides whether to request or to show the error page based on connectivity.
        getView().getData();
    }

    @Override
    void getDepartmentlist(Map<String,String> map,Map<String,String> map2) {
        model.getDepartmentlist(new BaseSubscriber<DoctorsCircleContract.DataObject>(getViewOrEmpty(),getViewOrEmpty()) {
            @Override
            protected void onSuccess(DoctorsCircleContract.DataObject dataObject) {
                                String myDepartmentIds = dataObject.myDepartmentIds;
                // A null id string gives no ids, and empty parts are skipped. Every other part
                // must parse as an integer.
                String[] stringList = myDepartmentIds == null ? new String[0] : myDepartmentIds.split(",");
                // Ids stay in the order the server listed them; DepartmentComparer relies on that
                // order.
                List<Integer> sDefTagList = new ArrayList<>();
                for (int i = 0; i < stringList.length; i++) {
                    if (stringList[i].isEmpty()) {
                        continue;
                    }
                    sDefTagList.add(Integer.valueOf(stringList[i]));
                }
                List<DepartmentListBean> list = new ArrayList<>();
                List<DepartmentListBean> list2 = new ArrayList<>();
                // Partitions every department; for example, ids "5,2" and departments 1, 2, 5 give
                // list [2, 5] and list2 [1].
                for (DepartmentListBean bean:dataObject.departmentList){
                    if (sDefTagList.contains(Integer.valueOf(bean.getM_DepartmentID()))) {
                        list.add(bean);
                    }else {
                        list2.add(bean);
                    }
                }

                // Reorders the followed list to match the id string, turning [2, 5] into [5, 2] in
                // the example above.
                Collections.sort(list, new DepartmentComparer(sDefTagList));
                getView().initDepartmentList(list,list2);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map,map2);

    }

    @Override
    void upDataUserList(Map<String,String> map) {
model.upDataUserList(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1) {
    @Override
    protected void onSuccess(String s) {
        // The update reply is only logged under the tag "eee".
        Log.i("eee",s);
    }

    @Override
    protected void onErrorMessage(String errorMessage) {
        ToastUtils.show(errorMessage);
    }
},map);
    }
}
