/*
 * Requests the expert list through the shared network factory with caching turned off, posting the
 * map converted by PostMessageUtils. It applies HttpTransformer.io2MainSchedulers and hands the
 * raw string response to the caller's subscriber.
 */
package com.mitavio.xinglinmedia.activity.metting.expertList;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class ExpertListModel implements ExpertListContract.Model {
    @Override
    public void getExpertList(BaseSubscriber<String> baseSubscriber, Map<String, String> map) {
        new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class).getNormalHomePage(PostMessageUtils.postMap(map))
                .compose(HttpTransformer.io2MainSchedulers()).subscribe(baseSubscriber);
    }
}
