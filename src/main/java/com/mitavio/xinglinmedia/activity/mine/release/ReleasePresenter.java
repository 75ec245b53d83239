/*
 * Connects the post list screen to ReleaseModel. onStart sets up the recycler and issues the first
 * list request. List replies are parsed with fastjson into BlogBean2 and passed to
 * getBlogListSuccess. Delete replies call deleteSuccess without reading the body. Error messages
 * are shown as a toast and no view callback is made for them.
 */
package com.mitavio.xinglinmedia.activity.mine.release;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.BlogBean2;

import java.util.Map;

public class ReleasePresenter extends ReleaseContract.Presenter {
    private ReleaseModel model=new ReleaseModel();
    @Override
    protected void onStart() {
        getView().initRecycler();
        getView().getBlogList();
    }

    @Override
    void getBlogList(Map<String, String> map) {
        // getProvider is passed along so the model can end this request when the activity is
        // destroyed.
        model.getBlogList(new BaseObserver<String>(getViewOrEmpty(),getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                BlogBean2 bean= JSON.parseObject(s.toString(),BlogBean2.class);
                getView().getBlogListSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map,getProvider());
    }

    @Override
    void deleteBlog(Map<String, String> map) {
        model.deleteBlog(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1) {
            @Override
            protected void onSuccess(String s) {
                // The reply body is ignored; success alone tells the view to remove the row at its
                // stored position.
                getView().deleteSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }
}
