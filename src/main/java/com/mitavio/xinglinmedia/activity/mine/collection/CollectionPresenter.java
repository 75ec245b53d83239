/*
 * Links the favourites view to CollectionModel. On start it builds the list and then loads data. A
 * fetched JSON string is parsed into a CollectionBean for the view, and a delete success is passed
 * straight through. Errors on either call are shown as a toast.
 */
package com.mitavio.xinglinmedia.activity.mine.collection;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.CollectionBean;

import java.util.Map;

public class CollectionPresenter extends CollectionContract.Presenter {
    private CollectionModel model = new CollectionModel();

    @Override
    protected void onStart() {
        // The order matters: initData's response calls the adapter, which initRecycler creates.
        getView().initRecycler();
        getView().initData();
    }

    /* 获取我的收藏 */
    @Override
    void getMyFavourite(Map<String, String> map) {
        model.getMyFavourite(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // The response string is parsed with fastjson into CollectionBean before being
                // given to the view.
                CollectionBean bean = JSON.parseObject(s.toString(), CollectionBean.class);
                getView().getMyFavouriteSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                // Only a toast is shown; the view is not told, so its current state stays as it
                // was.
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    /* 删除我的收藏 */
    @Override
    void delMyFavourite(Map<String, String> map) {
        model.delMyFavourite(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                getView().delMyFavouriteSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
