/*
 * Turns paged blog responses into one growing list of posts, each joined to its author.
 * getBlogList passes the map to the model. On success, fastjson parses the posts and org.json
 * reads the "user" object, each post gets its author attached, and the page is appended to the
 * list field. Page "1" clears the list first. The same list object goes to the view's initAdapter
 * every time, so the view and the presenter share it. An empty page only shows a toast and leaves
 * the list unchanged.
 */
package com.mitavio.xinglinmedia.fragment.doctorsCircleDetails;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.BlogBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleDetailsPresenter extends CircleDetailsContract.Presenter {
    private CircleDetailsModel model;
    /**
     * Grows across pages and is cleared only when the request's pageindex is "1".
     */
    private List<BlogBean.ListBean> list = new ArrayList<>();

    public CircleDetailsPresenter() {
        model = new CircleDetailsModel();
    }

    @Override
    protected void onStart() {
    }

    @Override
    void getBlogList(Map<String, String> map) {
        model.getBlogList(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                try {
                    // The page number is read back from the same map that was sent, which the
                    // anonymous subscriber captures, so each response is matched to its own
                    // request.
                    String pageIndex = map.get("pageindex");
                    BlogBean bean = JSON.parseObject(s.toString(), BlogBean.class);
                    List<BlogBean.ListBean> listBeans = bean.getList();
                    if (pageIndex.equals("1")) {
                        list.clear();
                    }
                    if (listBeans != null) {
                        if (listBeans.size() == 0) {
                            ToastUtils.show("已经是最后一页了");
                        } else {
                            JSONObject jsonObject = new JSONObject(s);
                            // The "user" object maps each post's UID to that author's JSON; a post
                            // whose UID is missing from it is left out.
                            String user = jsonObject.getString("user");
                            JSONObject userObject = new JSONObject(user);
                            for (int i = 0; i < listBeans.size(); i++) {
                                BlogBean.ListBean listItem = listBeans.get(i);
                                String uid = listItem.getM_UID();
                                // optString returns "" when the UID has no entry, and that sends
                                // the post to the removal branch.
                                String userbean = userObject.optString(uid);
                                if (!userbean.equals("")) {
                                    BlogBean.ListBean.UserBean userBean = JSON.parseObject(userbean.toString(), BlogBean.ListBean.UserBean.class);
                                    listBeans.get(i).setUserBean(userBean);
                                } else {
                                    // Decrementing i after the removal makes the loop check the
                                    // element that shifted into this slot. Removing index 2 of 5
                                    // makes the old index 3 the new index 2, which is examined
                                    // next.
                                    listBeans.remove(i--);
                                }
                            }
                            list.addAll(listBeans);
                        }
                    }
                    // The view is updated even for an empty or missing page, so it always receives
                    // the current accumulated list.
                    getView().initAdapter(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
