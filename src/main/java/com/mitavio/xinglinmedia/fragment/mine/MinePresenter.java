/*
 * Loads the data for the user's "mine" page through MineModel and pushes the results to the view.
 * Each listener method wraps a uid into a request map and calls the matching request method. That
 * method gives the model a BaseSubscriber. On success the subscriber turns the raw response string
 * into what the view expects. On error it shows the message as a toast and does not call the view.
 */
package com.mitavio.xinglinmedia.fragment.mine;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.BalanceBean;
import com.mitavio.xinglinmedia.bean.MineBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePresenter extends MineContract.Presenter {


    /**
     * Created once in the constructor and shared by all three requests.
     */
    private MineModel model;

    public MinePresenter() {
        model = new MineModel();
    }

    @Override
    protected void onStart() {
    }

    @Override
    public void onUserInfoListener(String uid) {
        // Builds a one-entry map under the key "uid", which is the full parameter set sent for
        // this request; the other two listeners build the same map.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        getUserInfo(map);
    }

    @Override
    public void onSystemMessageListener(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        getSystemMessage(map);
    }

    @Override
    public void onAccountCashListener(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        getAccountCash(map);
    }

    @Override
    public void getUserInfo(Map<String, String> map) {
        // The subscriber takes the view twice. On success fastjson maps the raw string onto
        // MineBean and hands it to the view; errors only raise a toast.
        model.getUserInfo(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                MineBean bean = JSON.parseObject(s, MineBean.class);
                getView().getUserInfoSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void getSystemMessage(Map<String, String> map) {
        model.getSystemMessage(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // A null or empty body is ignored, so the view gets no callback. Otherwise
                // newmsgnum decides the flag: "0" gives false and any other value, such as "3",
                // gives true. A missing field or malformed JSON is printed, and the view is again
                // left uncalled.
                if (s != null && !s.equals("")){
                    try {
                        JSONObject object = new JSONObject(s);
                        String newsNum=object.getString("newmsgnum");
                        getView().getSystemMessageSuccess("0".equals(newsNum) ? false : true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void getAccountCash(Map<String, String> map) {
        model.getAccountCash(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                BalanceBean bean = JSON.parseObject(s, BalanceBean.class);
                getView().getAccountCashSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
