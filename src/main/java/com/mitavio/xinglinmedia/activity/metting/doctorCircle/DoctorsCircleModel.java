/*
 * Runs the network requests behind the doctor circle screen. getDepartmentlist fires the
 * all-departments and user-department requests in parallel on the io scheduler and zips their
 * bodies, once both arrive, into one DataObject that is delivered to the subscriber on the Android
 * main thread. upDataUserList sends a single request to the user-department endpoint and passes
 * its raw reply through.
 */
package com.mitavio.xinglinmedia.activity.metting.doctorCircle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class DoctorsCircleModel implements DoctorsCircleContract.Model {

    @Override
    public void getDepartmentlist(BaseSubscriber<DoctorsCircleContract.DataObject> subscriber,Map<String,String> map,Map<String,String> map2) {
        // Caching is off, so every load hits the network.
        Flowable<String> departmentlist = new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getDepartmentlist(PostMessageUtils.postMap(map));

        Flowable<String> myDepartmentlist = new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getBlogDepartment(PostMessageUtils.postMap(map2));

        // zip emits only when both requests have answered, pairing their first bodies; if either
        // fails, the subscriber gets the error and no DataObject.
        Flowable.zip(departmentlist.subscribeOn(Schedulers.io()), myDepartmentlist.subscribeOn(Schedulers.io()), new BiFunction<String, String, DoctorsCircleContract.DataObject>() {
            @Override
            public DoctorsCircleContract.DataObject apply(String departmentList, String myDepartmentList) throws Exception {
                // Both bodies are decoded with getFromBASE64 before being parsed as JSON.
                departmentList = PostMessageUtils.getFromBASE64(departmentList);
                myDepartmentList = PostMessageUtils.getFromBASE64(myDepartmentList);
                JSONObject departmentObject = JSON.parseObject(departmentList);
                String central = departmentObject.getString("DepartmentList");
                List<DepartmentListBean> departmentListBeen = null;
                // A missing or empty "DepartmentList" field leaves departmentList null.
                if(central!=null&&!central.equals("")) {
                    departmentListBeen = JSON.parseArray(central, DepartmentListBean.class);
                }
                JSONObject object = JSON.parseObject(myDepartmentList);
                // The "list" field is kept as a string, and the presenter splits it into ids.
                String myList = object.getString("list");
                DoctorsCircleContract.DataObject dataObject = new DoctorsCircleContract.DataObject();
                dataObject.departmentList = departmentListBeen;
                dataObject.myDepartmentIds = myList;
                return dataObject;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void upDataUserList(BaseSubscriber<String> subscriber,Map<String,String> map) {
        // Uses the same getBlogDepartment endpoint as the second load request, carrying the map
        // the activity fills with uid and departmentids.
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid()
                .createService(ApiService.class)
                .getBlogDepartment(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}
