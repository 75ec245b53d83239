/*
 * Turns the fragment's list and delete requests into parameter maps and sends both through the
 * same NormalModel call. List responses are parsed with fastjson into MessageAskBean and handed to
 * the view. onStart asks the view to set up its recycler, which creates the adapter the success
 * callbacks later fill. Errors from either request are only shown as a toast.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mine.message.ask;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.NormalModel;
import com.mitavio.xinglinmedia.bean.MessageAskBean;

import java.util.HashMap;
import java.util.Map;

public class MessageAskPresenter extends MessageAskContract.Presenter {

    private NormalModel model=new NormalModel();

    @Override
    protected void onStart() {
        getView().initRecycler();
    }

    @Override
    void getMedicalConsultListener(String uid, String page) {
        Map<String,String > map=new HashMap<String, String>();
        // Listing and deleting share this "c" value and differ in "f" and in the extra keys sent
        // with it.
        map.put("c", "medicalconsult");
        map.put("f", "Run");
        map.put("uid", uid);
        map.put("page", page);
        getMedicalConsult(map);
    }

    @Override
    void delMedicalConsultListener(String consultId) {
        Map<String,String > map=new HashMap<String, String>();
        map.put("c", "medicalconsult");
        map.put("f", "delete");
        map.put("consultid", consultId);
        delMedicalConsult(map);
    }

    @Override
    void getMedicalConsult(final Map<String, String> map) {
        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1){

            @Override
            protected void onSuccess(String s) {
                // The fragment copes with a parsed bean whose data list is null by adding nothing.
                MessageAskBean bean= JSON.parseObject(s,MessageAskBean.class);
                getView().getMedicalConsultSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }

    @Override
    void delMedicalConsult(final Map<String, String> map) {

        model.sendOrGetInterface3(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1) {
            @Override
            protected void onSuccess(String s) {
                // The response body is not read; any success makes the view remove the row at its
                // stored position.
                getView().delMedicalConsultSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        },map);
    }
}
