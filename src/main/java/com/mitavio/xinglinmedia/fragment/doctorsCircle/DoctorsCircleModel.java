/*
 * Loads the full department list and the user's own department string with two parallel requests,
 * and separately sends a single request to the blog-department endpoint. getDepartmentlist builds
 * both Flowables and zips them, so the combiner runs only once each response has arrived. The
 * combiner Base64-decodes and parses both responses. It passes a DataObject holding the parsed
 * departments in A and the raw "list" string in B to the subscriber on the Android main thread.
 * upDataUserList sends its map to getBlogDepartment and hands the raw response string to the
 * subscriber.
 */
package com.mitavio.xinglinmedia.fragment.doctorsCircle;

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
    @Override//获取科室列表
    public void getDepartmentlist(BaseSubscriber<DoctorsCircleContract.DataObject> subscriber, Map<String, String> map, Map<String, String> myMap) {
        Flowable<String> departmentlistService = new NetWorkFactory.Builder()
                .setCache(false)
                .bulid().createService(ApiService.class).getDepartmentlist(PostMessageUtils.postMap(map));
        Flowable<String> myDepartmentlistService = new NetWorkFactory.Builder()
                .setCache(false)
                .bulid().createService(ApiService.class).getBlogDepartment(PostMessageUtils.postMap(myMap));
        // Each source subscribes on the io scheduler, so the two requests run at the same time.
        // zip pairs their first emissions, and an error from either source ends the whole stream
        // with that error.
        Flowable.zip(departmentlistService.subscribeOn(Schedulers.io()),
                myDepartmentlistService.subscribeOn(Schedulers.io()),
                new BiFunction<String, String, DoctorsCircleContract.DataObject>() {
                    @Override
                    public DoctorsCircleContract.DataObject apply(String s, String myS) throws Exception {
                        // Both responses are Base64-encoded text and must be decoded before
                        // fastjson can parse them.
                        String departmentBASE64 = PostMessageUtils.getFromBASE64(s);
                        String myDepartmentBASE64 = PostMessageUtils.getFromBASE64(myS);
                        JSONObject resp = JSON.parseObject(departmentBASE64);
                        List<DepartmentListBean> listBean = null;
                        String respStr = resp.getString("DepartmentList");
                        // listBean stays null when "DepartmentList" is absent or empty, so A can
                        // be null.
                        if (respStr != null && !respStr.equals("")) {
                            listBean = JSON.parseArray(respStr, DepartmentListBean.class);
                        }

                        JSONObject myRep = JSON.parseObject(myDepartmentBASE64);
                        // The "list" value is kept as an unparsed string; the presenter splits it
                        // into IDs. It is null when the key is absent.
                        String myList = myRep.getString("list");

                        DoctorsCircleContract.DataObject object = new DoctorsCircleContract.DataObject();
                        object.A = listBean;
                        object.B = myList;

                        return object;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Uses the same getBlogDepartment endpoint as the second request above, but on its own and
     * without decoding.
     */
    @Override
    public void upDataUserList(BaseSubscriber<String> subscriber, Map<String, String> map) {
        new NetWorkFactory.Builder()
                .setCache(false)
                .bulid().createService(ApiService.class)
                .getBlogDepartment(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(subscriber);
    }
}
