/*
 * Connects CirclesActivity to CirclesModel. onStart drives the screen's startup, and each request
 * method passes the view's map to the model with a subscriber that parses or simply acknowledges
 * the reply and calls the matching View success method. Errors only show a toast, so the view is
 * not told and its lists stay as they are.
 */
package com.mitavio.xinglinmedia.activity.metting.circles;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.BlogBean2;

import java.util.Map;

public class CirclesPresenter extends CirclesContract.Presenter {
    private CirclesModel model = new CirclesModel();

    @Override
    protected void onStart() {
        getView().initRecyclerUp();
        getView().initRecyclerNormal();
        getView().getIntentValue();
        getView().getDataTop();
        getView().getData();
    }

    @Override
    void getBlog(Map<String, String> map) {
        // Parses the body with fastjson into BlogBean2; getBlogTop below calls the same model
        // method and differs only in sending the result to getDataTopSuccess.
        model.getBlog(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                BlogBean2 bean = JSON.parseObject(s.toString(), BlogBean2.class);
                getView().getDataSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void getBlogTop(Map<String, String> map) {
        model.getBlog(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                BlogBean2 bean = JSON.parseObject(s.toString(), BlogBean2.class);
                getView().getDataTopSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void thumbBlog(Map<String, String> map) {
        // Like and reply ignore the body and only signal success; they use the one-argument
        // subscriber constructor, unlike the two list requests.
        model.thumbBlog(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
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
                getView().replyBlogSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
