/*
 * Drives the blog detail screen: it asks the model for the post, further reply pages, a thumb or a
 * new reply, and hands the parsed results to the view. Responses carry a "user" JSON object keyed
 * by user id, and the post and each reply get their author by looking up their M_UID there. The
 * replyBeans list is the state shared between the first load and later pages. getBlogDetail
 * replaces it, getReply inserts each page at its top or bottom, and after each change the whole
 * list is pushed to the view again.
 */
package com.mitavio.xinglinmedia.activity.metting.circleInfo;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.ArticleBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CirclesInfoPresenter extends CirclesInfoContract.Presenter {
    private CirclesInfoModel model = new CirclesInfoModel();
    /**
     * Replies currently shown; the same list object is handed to the view on every update, so
     * later pages grow it in place.
     */
    private List<ArticleBean.ReplyBean> replyBeans = new ArrayList<>();

    @Override
    protected void onStart() {
        // Both recycler views are set up before getIntentValue runs, so anything it starts finds
        // them ready.
        getView().initRecyclerImg();
        getView().initRecyclerReply();
        getView().getIntentValue();
    }

    @Override
    void getBlogDetail(Map<String, String> map) {
        model.getBlogDetail(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                try {
                    ArticleBean bean = JSON.parseObject(s.toString(), ArticleBean.class);
                    List<ArticleBean.ReplyBean> listBeans = bean.getReply();
                    ArticleBean.BlogBean blogBean = bean.getBlog();

                    // The "user" member maps user ids to user records; the post's author is the
                    // entry under its M_UID, parsed into a UserBean.
                    String user = new JSONObject(s).optString("user");
                    JSONObject jsonObject1 = new JSONObject(user);
                    String blog = jsonObject1.optString(blogBean.getM_UID());
                    ArticleBean.BlogBean.UserBean blogUserBean = JSON.parseObject(blog.toString(), ArticleBean.BlogBean.UserBean.class);
                    blogBean.setUserBean(blogUserBean);

                    // The held list is replaced only when the post has replies; with none,
                    // replyBeans keeps what it held and that is what gets shown.
                    if (listBeans != null && listBeans.size() > 0) {
                        for (int i = 0; i < listBeans.size(); i++) {
                            ArticleBean.ReplyBean bean1 = listBeans.get(i);
                            String uid = bean1.getM_UID();
                            String userbean = jsonObject1.optString(uid);
                            ArticleBean.ReplyBean.UserBean userBean = JSON.parseObject(userbean.toString(), ArticleBean.ReplyBean.UserBean.class);
                            listBeans.get(i).setUserBean(userBean);
                        }
                        replyBeans = listBeans;
                    }

                    getView().getBlogDetailSuccess(blogBean);
                    getView().getReplySuccess(replyBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void getReply(Map<String, String> map) {
        // Decides where the page goes in the replies held.
        String s1 = map.get("cmp");
        model.getReply(new BaseObserver<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                try {
                    // Only the "reply" array and the "user" id map are read; each reply gets its
                    // author the same way as in getBlogDetail.
                    String reply = new JSONObject(s).optString("reply");
                    List<ArticleBean.ReplyBean> listBeans = JSON.parseArray(reply.toString(), ArticleBean.ReplyBean.class);
                    if (listBeans != null) {
                        if (listBeans.size() > 0) {
                            String user = new JSONObject(s).optString("user");
                            JSONObject jsonObject1 = new JSONObject(user);
                            for (int i = 0; i < listBeans.size(); i++) {
                                ArticleBean.ReplyBean bean1 = listBeans.get(i);
                                String uid = bean1.getM_UID();
                                String userbean = jsonObject1.optString(uid);
                                ArticleBean.ReplyBean.UserBean userBean = JSON.parseObject(userbean.toString(), ArticleBean.ReplyBean.UserBean.class);
                                listBeans.get(i).setUserBean(userBean);
                            }
                            // A newer page ("great") is reversed and put above the replies held;
                            // an older page goes below them in the order of the response.
                            if ("great".equals(s1)) {
                                // For example, with [A, B] held and a "great" page [C, D], the
                                // list becomes [D, C, A, B]; any other cmp gives [A, B, C, D].
                                Collections.reverse(listBeans);
                                replyBeans.addAll(0, listBeans);
                            } else {
                                replyBeans.addAll(listBeans);
                            }
                            getView().getReplySuccess(replyBeans);
                        } else {
                            // An empty page leaves the list untouched and only shows a toast,
                            // while a null parse result does nothing at all.
                            ToastUtils.show("没有更多回复了");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map, getProvider());
    }

    @Override
    void thumbBlog(Map<String, String> map) {
        model.thumbBlog(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // The response body is not read; any success just tells the view the thumb went
                // through.
                getView().thumbBlogSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void replyBlog(Map<String, String> map) {
        model.replyBlog(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // As with thumbBlog, the body is ignored and success only notifies the view.
                getView().replyBlogSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
