package com.mitavio.xinglinmedia.fragment.homePage.ordinaryDoctor;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.ExpertlistBean;
import com.mitavio.xinglinmedia.bean.NotifyBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePagePresenter extends HomePageContract.Presenter {
    private HomePageModel model = new HomePageModel();

    @Override
    protected void onStart() {
        // Order matters here. layoutMangerSetting must run before getData so that layoutManager
        // exists when initAdapter handles the response.
        getView().messageRightAnimation();
        getView().layoutMangerSetting();
        getView().getData();
    }

    /***
     * 获取数据
     * @param map map
     */
    @Override
    void getNormalHomePage(Map<String, String> map) {
        model.getNormalHomePage(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                ExpertlistBean bean = JSON.parseObject(s.toString(), ExpertlistBean.class);
                // A response without a department list is dropped and the views are left
                // unchanged.
                if (bean == null || bean.getDepartment_list() == null) {
                    return;
                }
                List<ExpertlistBean.DepartmentListBean> departmentListBean = bean.getDepartment_list();
                List<ExpertlistBean.ExpertListBean> expertListBeans = bean.getExpert_list();
                // This builds one expert list per department, in department order. A department
                // with no experts gets an empty list, keeping the indices aligned. A null expert
                // list with any departments throws in the inner loop.
                List<List<ExpertlistBean.ExpertListBean>> lists = new ArrayList<>();
                for (int i = 0; i < departmentListBean.size(); i++) {
                    List<ExpertlistBean.ExpertListBean> listBeans = new ArrayList<>();
                    String departmentId = departmentListBean.get(i).getM_DepartmentID();
                    for (int j = 0; j < expertListBeans.size(); j++) {
                        String departmentId2 = expertListBeans.get(j).getM_DepartmentID();
                        // Each department ID is compared with every expert's ID, so 3 departments
                        // and 10 experts make 30 comparisons. A null department ID throws
                        // NullPointerException.
                        if (departmentId.equals(departmentId2)) {
                            listBeans.add(expertListBeans.get(j));
                        }
                    }
                    lists.add(listBeans);
                }
                getView().initAdapter(departmentListBean, lists);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
            }
        }, map);
    }

    @Override
    void getNotify(Map<String, String> map) {
        model.getNotify(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // A null or empty body skips the marquee update.
                if (s != null && !s.equals("")) {
                    NotifyBean bean = JSON.parseObject(s.toString(), NotifyBean.class);
                    getView().marqueeViewSetting(bean);
                }
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
            }
        }, map);
    }

    @Override
    void getSysMsg(Map<String, String> map) {
        model.getSysMsg(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                if (s != null && !s.equals("")) {
                    try {
                        JSONObject object = new JSONObject(s);
                        // getString throws JSONException when "newmsgnum" is missing. The
                        // exception is caught and logged, and the message indicator keeps its
                        // state. A numeric value comes back as its text, for example "3".
                        String newsNum = object.getString("newmsgnum");
                        getView().setMessageSetting(newsNum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
            }
        }, map);
    }
}
