/*
 * Connects the doctor page to DoctorDetailsModel. On start it installs the app bar listener and
 * requests the follow status. The follow-list response is parsed into whether the displayed doctor
 * appears in it, and a successful follow request tells the view to flip its flag.
 */
package com.mitavio.xinglinmedia.activity.DoctorDetails;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.CareAboutBean;

import java.util.Map;

public class DoctorDetailsPresenter extends DoctorDetailsContract.Presenter {

    private DoctorDetailsModel model;

    public DoctorDetailsPresenter() {
        this.model = new DoctorDetailsModel();
    }

    @Override
    protected void onStart() {
        // The scroll listener is attached first, then getData starts the status request.
        getView().appBarScoll();
        getView().getData();
    }


    /**
     * 我关注的接口
     */
    @Override
    void myCareAbout(Map<String, String> params, String clickuid) {

        model.myCareAbout(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String bean) {
                // Parses the raw response with fastjson into CareAboutBean.
                CareAboutBean careAboutBean = JSON.parseObject(bean.toString(), CareAboutBean.class);
                // Counts entries whose M_CareAboutUID equals clickuid; with ids ["5","9"] and
                // clickuid "9", count is 1, so isCare is true.
                int count = 0;
                for (int i = 0; i < careAboutBean.getList().size(); i++) {
                    String averageId = careAboutBean.getList().get(i).getM_CareAboutUID();
                    if (averageId.equals(clickuid)) {
                        count++;
                    }
                }
                boolean isCare;
                if (count > 0) {
                    isCare = true;
                } else {
                    isCare = false;
                }
                getView().isCareAbout(isCare);
            }

            @Override
            protected void onErrorMessage(String msg) {
                // Errors only show a toast; the view gets no status callback.
                ToastUtils.show(msg);
            }
        }, params);
    }

    /**
     * 关注的接口
     */
    @Override
    void careaboutBlog(Map<String, String> params) {

        model.careaboutBlog(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String bean) {
                // The response body is ignored; the view toggles its local flag and queries the
                // status again.
                getView().careAboutSuccess();
            }

            @Override
            protected void onErrorMessage(String msg) {
                ToastUtils.show(msg);
            }
        }, params);
    }

}
