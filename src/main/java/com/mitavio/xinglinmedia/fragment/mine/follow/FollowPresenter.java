/*
 * Builds request maps for the follow screen and turns the responses into view callbacks.
 * onDataListener starts two independent requests, the getMyCareAbout list and the getCareAboutMe
 * fans list, which can finish in either order. Successes are parsed with fastjson and handed to
 * the view, and errors are shown as toasts. Unfollow requests go through getCareAboutBlog and end
 * in careAboutSuccess, which removes the tapped row.
 */
package com.mitavio.xinglinmedia.fragment.mine.follow;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.FansBean;
import com.mitavio.xinglinmedia.bean.MyCareAboutBean;

import java.util.HashMap;
import java.util.Map;

public class FollowPresenter extends FollowContract.Presenter{
    private FollowModel model;

    public FollowPresenter() {
        model = new FollowModel();
    }

    @Override
    protected void onStart() {
        // Calls getIntValue so the adapter exists before either response arrives.
        getView().getIntValue();
    }

    @Override
    public void onDataListener(String uid) {
        // One map holding only uid serves both requests.
        Map<String,String > map = new HashMap<>();
        map.put("uid",uid);
        getMyCareAbout(map);
        getCareAboutMe(map);
    }

    @Override
    public void onCareAboutBlogListener(String uid, String careaboutuid, String s) {
        // The careabout value comes from s, which FollowFragment.onCare always sets to "0".
        Map<String,String > map = new HashMap<>();
        map.put("uid",uid);
        map.put("careaboutuid",careaboutuid);
        map.put("careabout",s);
        getCareAboutBlog(map);
    }

    @Override
    void getMyCareAbout(Map<String, String> map) {
        model.getMyCareAbout(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                MyCareAboutBean myCareAboutBean=JSON.parseObject(s,MyCareAboutBean.class);
                // The view is fetched again when the response arrives instead of being captured
                // earlier.
                FollowPresenter.this.getView().getMyCareSuccess(myCareAboutBean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void getCareAboutMe(Map<String, String> map) {
        model.getCareAboutMe(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                FansBean fansBean=JSON.parseObject(s,FansBean.class);
                // The fans bean only updates the adapter through updataFans on the view side.
                FollowPresenter.this.getView().getFansSuccess(fansBean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void getCareAboutBlog(Map<String, String> map) {
        model.getCareAboutBlog(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(),1) {
            @Override
            protected void onSuccess(String s) {
                // The response body is not read; any success makes the fragment remove the row at
                // its stored position.
                FollowPresenter.this.getView().careAboutSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void careaboutBlog(Map<String, String> map) {
    }

}
