/*
 * Turns fans-screen events into request maps and turns the responses into view callbacks.
 * onDataListener fires two independent requests, the getMyCareAbout list and the getCareAboutMe
 * fans list, which may complete in either order. Each success parses the JSON string with fastjson
 * into a bean and passes it to the view, and any error message is shown as a toast. Follow toggles
 * go through careaboutBlog and end in careAboutSuccess.
 */
package com.mitavio.xinglinmedia.fragment.mine.fans;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.FansBean;
import com.mitavio.xinglinmedia.bean.MyCareAboutBean;

import java.util.HashMap;
import java.util.Map;

public class FansPresenter extends FansContract.Presenter{
    private FansModel model;

    public FansPresenter() {
        model = new FansModel();
    }

    @Override
    protected void onStart() {
        // Builds the adapter through getIntValue before any response can arrive.
        getView().getIntValue();
    }

    @Override
    void onDataListener(String uid) {
        // Both requests share one map that holds only the uid key.
        Map<String,String > map = new HashMap<>();
        map.put("uid",uid);
        getMyCareAbout(map);
        getCareAboutMe(map);
    }

    @Override
    void onCareAboutBlogListener(String uid, String careaboutuid, String careabout) {
        // Map values are sent exactly as given; FansFragment.onCare supplies the row's careID as
        // uid.
        Map<String,String > map = new HashMap<>();
        map.put("uid",uid);
        map.put("careaboutuid",careaboutuid);
        map.put("careabout",careabout);
        careaboutBlog(map);
    }


    @Override
    void getMyCareAbout(Map<String, String> map) {
        model.getMyCareAbout(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                MyCareAboutBean myCareAboutBean=JSON.parseObject(s,MyCareAboutBean.class);
                // The view is looked up again at delivery time rather than captured when the
                // request starts.
                FansPresenter.this.getView().getMyCareSuccess(myCareAboutBean);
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
                // The fans bean goes straight to the view, which decides between the list and the
                // empty state.
                FansPresenter.this.getView().getFansSuccess(fansBean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void careaboutBlog(Map<String, String> map) {
        model.careaboutBlog(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // The response body is ignored; any success makes the view toggle the tapped row.
                FansPresenter.this.getView().careAboutSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

}
