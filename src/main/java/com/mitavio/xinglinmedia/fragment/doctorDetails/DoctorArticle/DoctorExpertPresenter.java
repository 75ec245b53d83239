/*
 * Loads one page of a doctor's articles through DoctorExpertModel and merges it into a list kept
 * across pages: page 1 empties it, later pages append. Each article is given its author's user
 * data, looked up by its uid in the reply's user object, before the list is handed to the view's
 * initAdapter. Error messages from the observer are shown as a toast.
 */
package com.mitavio.xinglinmedia.fragment.doctorDetails.DoctorArticle;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseObserver;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.BlogBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DoctorExpertPresenter extends DoctorExpertContract.Presenter {
    private DoctorExpertModel model;
    /**
     * Accumulated rows for every page loaded so far; the view receives this very object.
     */
    private List<BlogBean.ListBean> list;

    public DoctorExpertPresenter() {
        model = new DoctorExpertModel();
        list = new ArrayList<>();
    }

    @Override
    protected void onStart() {
    }

    @Override
    void getBlogList(Map<String, String> map) {
        // The observer gets getViewOrEmpty for both arguments and the request is tied to
        // getProvider, so the model can end it with the fragment.
        model.getBlogList(new BaseObserver<String>(getViewOrEmpty(),getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                try {
                    String pageIndex = map.get("pageindex");
                    BlogBean bean = JSON.parseObject(s.toString(), BlogBean.class);
                    List<BlogBean.ListBean> listBeans = bean.getList();
                    // The page number is read back from the request map; only "1" clears earlier
                    // pages.
                    if (pageIndex.equals("1")) {
                        list.clear();
                    }
                    if (listBeans != null && listBeans.size() != 0) {
                        //获取用户像相关的
                        String user = new JSONObject(s).getString("user");
                        // The reply's user field is itself a JSON object keyed by uid, each value
                        // a user record parsed into UserBean.
                        JSONObject userObject = new JSONObject(user);
                        for (int i = 0; i < listBeans.size(); i++) {
                            BlogBean.ListBean listBean = listBeans.get(i);
                            String uid = listBean.getM_UID();
                            // JSONObject.getString throws when a uid has no entry, and that is
                            // caught below, and the view is then given the list as it stands.
                            String userbean = userObject.getString(uid);
                            if (!userbean.equals("") || userbean != null) {
                                BlogBean.ListBean.UserBean userBean = JSON.parseObject(userbean.toString(), BlogBean.ListBean.UserBean.class);
                                listBeans.get(i).setUserBean(userBean);
                            }
                        }

                        // Only non-empty pages are appended; an empty page still reaches
                        // initAdapter with whatever was kept, e.g. an empty list after page 1.
                        list.addAll(listBeans);
                    }
                    getView().initAdapter(list);

                } catch (JSONException e) {
                    // The view still gets the list, but rows of this page are not added, since
                    // addAll comes after the loop.
                    e.printStackTrace();
                    getView().initAdapter(list);
                }
            }

            @Override
            protected void onErrorMessage(String errorMessage) {

                ToastUtils.show(errorMessage);

            }
        }, map, getProvider());
    }
}
