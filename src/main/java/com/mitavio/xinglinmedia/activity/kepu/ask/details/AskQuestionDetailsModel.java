/*
 * Sends the question-details requests to the server and passes each raw response to the given
 * subscriber.
 */
package com.mitavio.xinglinmedia.activity.kepu.ask.details;

import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.rxManager.HttpTransformer;
import com.mitavio.xinglinmedia.apiService.ApiService;

import java.util.Map;

public class AskQuestionDetailsModel implements AskQuestionDetailsContract.Model{
    @Override
    public void getAnswers(BaseSubscriber<String> sub, Map<String, String> params) {
        // Builds a service with caching off and posts the parameter map through postMap to
        // sendOrGetInterface3. It applies io2MainSchedulers and hands the String response to the
        // subscriber; a new service is built on every call.
        new NetWorkFactory2.Builder().setCache(false).bulid().createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(params))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(sub);
    }

    @Override
    public void confirmAnswer(BaseSubscriber<String> sub, Map<String, String> params) {
        // Follows the same call path as getAnswers; only the parameters differ, with the activity
        // setting f to adopt instead of Run.
        new NetWorkFactory2.Builder().setCache(false).bulid().createService(ApiService.class)
                .sendOrGetInterface3(PostMessageUtils.postMap(params))
                .compose(HttpTransformer.io2MainSchedulers())
                .subscribe(sub);
    }

}
