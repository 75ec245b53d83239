/*
 * Fetches one page of department posts through the model and parses it with fastjson. It attaches
 * each post's author from the response's "user" object, keyed by the post's UID. Posts from all
 * pages are collected in one list owned here, and the view gets the whole list after each
 * response. Page "1" clears the list first, so a refresh replaces it while later pages append.
 */
package com.mitavio.xinglinmedia.activity.metting.doctorCircle.one;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.BlogBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorsCirclePresenter extends DoctorsCircleContract.Presenter {
    private DoctorsCircleModel model;
    /**
     * The same instance goes to the view on every response, so the view and this presenter share
     * one list.
     */
    private List<BlogBean.ListBean> list;

    public DoctorsCirclePresenter() {
        model = new DoctorsCircleModel();
        list = new ArrayList<>();
    }

    @Override
    protected void onStart() {
        getView().getData();
    }

    @Override
    void getBlog(final Map<String, String> map) {
        model.getBlog(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                try {
                    // Read from the map the request was built from, so each response is handled by
                    // its own page number: "1" clears the list, and "3" appends to it.
                    String pageindex = map.get("pageindex");
                    BlogBean bean = JSON.parseObject(s.toString(), BlogBean.class);
                    List<BlogBean.ListBean> listBeans = bean.getList();
                    if (pageindex.equals("1")) {
                        list.clear();
                    }
                    if (listBeans != null) {
                        if (listBeans.size() == 0) {
                            // An empty page adds nothing, and the view still gets the list
                            // unchanged below.
                            ToastUtils.show("已经是最后一页了");
                        } else {
                            // The "user" field is itself parsed as a JSON object whose keys are
                            // user ids. getString throws JSONException if a post's UID has no
                            // entry, and the catch below then runs.
                            JSONObject jsonObject = new JSONObject(s);
                            String user = jsonObject.getString("user");
                            JSONObject jsonObject1 = new JSONObject(user);
                            for (int i = 0; i < listBeans.size(); i++) {
                                BlogBean.ListBean bean1 = listBeans.get(i);
                                String uid = bean1.getM_UID();
                                String userbean = jsonObject1.getString(uid);
                                if (!userbean.equals("") || userbean != null) {
                                    BlogBean.ListBean.UserBean userBean = JSON.parseObject(userbean.toString(), BlogBean.ListBean.UserBean.class);
                                    listBeans.get(i).setUserBean(userBean);
                                }
                            }
                            // Appended only after every post on the page has its author attached,
                            // so a failed lookup leaves the whole page out.
                            list.addAll(listBeans);
                        }
                    }
                    getView().initAdapter(list);
                } catch (JSONException e) {
                    // When parsing fails the view is still given the list as it now stands,
                    // so the screen matches the data a page-one refresh has already cleared.
                    e.printStackTrace();
                    getView().initAdapter(list);
                }
            }

            @Override
            protected void onErrorMessage(String msgInfo) {
                // On a request error only the message is shown; the view's list is not updated.
                ToastUtils.show(msgInfo);
            }
        }, map);
    }
}
