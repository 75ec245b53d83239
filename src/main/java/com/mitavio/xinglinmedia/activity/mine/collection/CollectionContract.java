/*
 * Ties the favourites screen together: the model sends raw requests to a subscriber, the presenter
 * turns responses into view calls, and the view shows the results. The presenter runs initRecycler
 * before initData.
 */
package com.mitavio.xinglinmedia.activity.mine.collection;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.CollectionBean;

import java.util.Map;

public interface CollectionContract {

    /**
     * Each call hands the raw response string to the given subscriber; the map holds the request
     * parameters.
     */
    interface Model {

        /* 删除我的收藏 */
        void delMyFavourite(BaseSubscriber<String> subscriber, Map<String, String> map);

        /* 获取我的收藏 */
        void getMyFavourite(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    abstract class Presenter extends BasePresenter<View> {

        /* 获取我的收藏 */
        abstract void getMyFavourite(Map<String, String> map);

        /* 删除我的收藏 */
        abstract void delMyFavourite(Map<String, String> map);
    }

    interface View extends BaseView {

        /* 获取我的收藏 */
        void getMyFavouriteSuccess(CollectionBean bean);

        /* 删除我的收藏 */
        void delMyFavouriteSuccess();

        void initData();

        void initRecycler();

    }

}
