/*
 * Builds request maps from a uid, sends them through a MineModel, and turns each raw JSON reply
 * into the value its View callback expects. User info is parsed with fastjson into three bean
 * types at once, and cash into a BalanceBean. The two message replies are read with org.json down
 * to one boolean each. On failure, each request's error handler shows the message as a toast.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mine;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.BalanceBean;
import com.mitavio.xinglinmedia.bean.MineCompanyBean;
import com.mitavio.xinglinmedia.bean.MineHospitalBean;
import com.mitavio.xinglinmedia.bean.MineUserBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */

public class MinePresenter extends MineContract.Presenter {
    /**
     * One model instance serves all four requests.
     */
    private MineModel model = new MineModel();

    @Override
    protected void onStart() {

    }

    @Override
    void onUserInfoListener(String uid) {
        Map<String, String> map = new HashMap<>();
        // The user-info and unread-count requests share one Model call and differ only in these
        // "c" and "f" values.
        map.put("c", "userinfo");
        map.put("f", "Run");
        map.put("uid", uid);
        getUserInfo(map);
    }

    @Override
    void onSystemMessageListener(String uid) {
        Map<String, String> map = new HashMap<>();
        // The system message and cash requests carry only the uid.
        map.put("uid", uid);
        getSystemMessage(map);
    }

    @Override
    void onAccountCashListener(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        getAccountCash(map);
    }

    @Override
    void getMessageSizeListener(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("c", "sysmessage");
        map.put("f", "unread");
        map.put("uid", uid);
        getMessageSize(map);
    }

    @Override
    void getUserInfo(Map<String, String> parms) {
        model.getUserInfo(new BaseSubscriber<String>(this.getViewOrEmpty(), this.getViewOrEmpty()) {
            @Override
            protected void onSuccess(String json) {
                // The same reply is parsed once per bean type, because the role that decides which
                // bean the fragment reads is inside the reply itself.
                MineUserBean bean = JSON.parseObject(json, MineUserBean.class);
                MineHospitalBean hospitalBean = JSON.parseObject(json, MineHospitalBean.class);
                MineCompanyBean companyBean = JSON.parseObject(json, MineCompanyBean.class);
                getView().getUserInfoSuccess(bean, hospitalBean, companyBean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                // A failed request only shows its error text as a toast.
                ToastUtils.show(errorMessage);
            }
        }, parms);
    }

    @Override
    void getSystemMessage(Map<String, String> parms) {
        model.getSystemMessage(new BaseSubscriber<String>(this.getViewOrEmpty(), this.getViewOrEmpty()) {
            @Override
            protected void onSuccess(String json) {
                // A null or empty reply is ignored, with no callback. Any newmsgnum other than "0"
                // counts as new: "3" gives true and "0" gives false. A missing key throws
                // JSONException, which is only printed.
                if (json != null && !json.equals("")) {
                    try {
                        JSONObject obj = new JSONObject(json);
                        String newnum = obj.getString("newmsgnum");
                        boolean isNewMessage = !"0".equals(newnum);
                        getView().getSystemMessageSuccess(isNewMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, parms);
    }

    @Override
    void getAccountCash(Map<String, String> parms) {
        model.getAccountCash(new BaseSubscriber<String>(this.getViewOrEmpty(), this.getViewOrEmpty()) {
            @Override
            protected void onSuccess(String json) {
                BalanceBean bean = JSON.parseObject(json, BalanceBean.class);
                getView().getAccountCashSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, parms);
    }

    @Override
    void getMessageSize(Map<String, String> parms) {
        model.getMessageSize(new BaseSubscriber<String>(this.getViewOrEmpty(), this.getViewOrEmpty()) {
            @Override
            protected void onSuccess(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    // Example: count 2 gives true and lights the message icon, and 0 gives false;
                    // a missing or unparsable count is caught, and the icon is left as it was.
                    int count = obj.getInt("count");
                    getView().getMessageSizeSuccess(count != 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, parms);
    }
}
