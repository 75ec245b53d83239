/*
 * Loads the recharge records for the signed-in user. onStart has the view build its list, then
 * reads the stored user id and requests list type "1". The JSON reply is parsed into PayRecordBean
 * and handed to the view, while failures only show a toast.
 */
package com.mitavio.xinglinmedia.activity.mine.balance.pay;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.example.core.utils.Util;
import com.mitavio.xinglinmedia.bean.PayRecordBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.HashMap;
import java.util.Map;

public class PayRecordPresenter extends PayRecordContract.Presenter {

    private PayRecordModel model = new PayRecordModel();

    @Override
    protected void onStart() {
        getView().initRecycler();

        // The id comes from the shared-preferences key "m_UID"; when that key is absent, the
        // default empty value is sent as uid.
        getAccountLogListener(SharePreferenceUtil.get(Util.getContext(), "m_UID", "").toString(),"1");
    }

    /**
     * @param uid  用戶id
     * @param type 列表类型，1为充值列表
     */
    @Override
    void getAccountLogListener(String uid, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("type", type);
        getAccountLog(map);
    }

    @Override
    void getAccountLog(Map<String, String> map) {
        model.getAccountLog(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // fastjson maps the reply onto PayRecordBean, and the view then reads its list.
                PayRecordBean payRecordBean = JSON.parseObject(s, PayRecordBean.class);
                getView().getAccountLogSuccess(payRecordBean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
