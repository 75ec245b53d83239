/*
 * Drives the article detail screen. It forwards each action's request map to ArticleDetailsModel,
 * turns the responses into view calls, and toasts any error message. The detail and reply
 * responses carry a "user" object keyed by M_UID; each item's entry is looked up there and
 * attached as a UserBean. replyBeans is shared by getBlogDetail and getReply, so every load adds
 * to the same list, and that list is handed to initAdapter each time.
 */
package com.mitavio.xinglinmedia.activity.articleDetails;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.ArticleBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDetailsPresenter extends ArticleDetailsContract.Presenter {
    private ArticleDetailsModel model;
    /**
     * Cleared only in one case in getReply, so it grows across loads. The view always receives
     * this same list instance.
     */
    private List<ArticleBean.ReplyBean> replyBeans;

    public ArticleDetailsPresenter() {
        model = new ArticleDetailsModel();
        replyBeans = new ArrayList<>();
    }

    @Override
    protected void onStart() {
        // Only asks the view for getData; no request is issued from here directly.
        getView().getData();
    }

    /**
     * 获取话题详情
     *
     * @param map
     */
    @Override
    void getBlogDetail(Map<String, String> map) {
        model.getBlogDetail(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                try {
                    // The response text is parsed twice: fastjson maps it into ArticleBean for the
                    // blog and the replies, and org.json reaches the raw "user" object.
                    ArticleBean articleBean = JSON.parseObject(s.toString(), ArticleBean.class);

                    List<ArticleBean.ReplyBean> listBeans = articleBean.getReply();
                    ArticleBean.BlogBean blogBean = articleBean.getBlog();
                    String user = new JSONObject(s).getString("user");
                    JSONObject jsonObject1 = new JSONObject(user);
                    String str = blogBean.getM_UID();
                    // Each author is found by using the M_UID as a key into "user". For M_UID "7"
                    // the object needs a "7" entry; otherwise getString throws JSONException, and
                    // the catch below skips both view updates.
                    String blog = jsonObject1.getString(str);//获取人
                    ArticleBean.BlogBean.UserBean userBean = JSON.parseObject(blog.toString(), ArticleBean.BlogBean.UserBean.class);
                    blogBean.setUserBean(userBean);
                    // With no replies, replyBeans is left as it was, but the topic and the list
                    // are still pushed to the view.
                    if (listBeans != null && listBeans.size() > 0) {
                        for (int i = 0; i < listBeans.size(); i++) {
                            ArticleBean.ReplyBean listBean = listBeans.get(i);
                            String uid = listBean.getM_UID();
                            String userbean = jsonObject1.getString(uid);//获取人
                            ArticleBean.ReplyBean.UserBean userBean1 = JSON.parseObject(userbean.toString(), ArticleBean.ReplyBean.UserBean.class);
                            listBeans.get(i).setUserBean(userBean1);
                        }
                        // Appends to whatever replyBeans already holds, so a second detail load
                        // adds its replies again.
                        replyBeans.addAll(listBeans);
                    }
                    getView().initTopBean(blogBean);
                    getView().initAdapter(replyBeans);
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

    /**
     * 获取更多回复
     *
     * @param map
     */
    @Override
    void getReply(Map<String, String> map) {
        // Read before the request and made final so the callback can use it. The map must contain
        // "cmp", because the value is compared with equals when the response arrives.
        final String cmp = map.get("cmp");
        model.getReply(new BaseObserver<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                try {
                    String reply = new JSONObject(s).getString("reply");
                    List<ArticleBean.ReplyBean> listBeans = JSON.parseArray(reply.toString(), ArticleBean.ReplyBean.class);
                    // A null list from parseArray ends the callback silently, without the no-more
                    // toast.
                    if (listBeans != null) {
                        if (listBeans.size() > 0) {
                            String user = new JSONObject(s).getString("user");
                            JSONObject jsonObject1 = new JSONObject(user);
                            for (int i = 0; i < listBeans.size(); i++) {
                                ArticleBean.ReplyBean listBean = listBeans.get(i);
                                String uid = listBean.getM_UID();
                                String userbean = jsonObject1.getString(uid);//获取人
                                ArticleBean.ReplyBean.UserBean userBean1 = JSON.parseObject(userbean.toString(), ArticleBean.ReplyBean.UserBean.class);
                                listBeans.get(i).setUserBean(userBean1);
                            }

                            // For "great", the list is first cleared when its head reply's
                            // M_BLogID is "无". Each new reply is then inserted at index 0, which
                            // reverses their order: receiving [a, b, c] on top of [x] gives [c, b,
                            // a, x].
                            if (cmp.equals("great")) {
                                if (!replyBeans.isEmpty() && replyBeans.get(0).getM_BLogID().equals("无")) {
                                    replyBeans.clear();
                                }
                                for (int i = 0; i < listBeans.size(); i++) {
                                    replyBeans.add(0, listBeans.get(i));
                                }
                                getView().initAdapter(replyBeans);
                            } else {
                                // Any other cmp value appends the page after the existing replies,
                                // in the order received.
                                replyBeans.addAll(listBeans);
                                getView().initAdapter(replyBeans);
                            }

                        } else {
                            // An empty page leaves the list and the adapter untouched.
                            ToastUtils.show("没有更多回复了");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map, getProvider());
    }

    /**
     * 收藏
     *
     * @param map
     */
    @Override
    void favoriteBlog(Map<String, String> map) {
        // No response data is passed on; the view only gets favoriteSuccess.
        model.favoriteBlog(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                getView().favoriteSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    /**
     * 关注
     *
     * @param map
     */
    @Override
    void careaboutBlog(Map<String, String> map) {
        model.careaboutBlog(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                getView().careAboutSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    /**
     * 删除
     *
     * @param map
     */
    @Override
    void deleteBlog(Map<String, String> map) {
        // Uses the three-argument BaseSubscriber constructor, the only call here that passes the
        // extra 1.
        model.deleteBlog(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                getView().deleteSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    /**
     * 点赞
     *
     * @param map
     */
    @Override
    void thumbBlog(Map<String, String> map) {
        model.thumbBlog(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // A successful thumb is only logged. The view gets no callback, so any change on
                // screen is left to the view.
                Log.i("eee", s);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    /**
     * 回复话题
     *
     * @param map
     */
    @Override
    void replyBlog(Map<String, String> map) {
        model.replyBlog(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // replySuccess receives no data from the response.
                getView().replySuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

}
