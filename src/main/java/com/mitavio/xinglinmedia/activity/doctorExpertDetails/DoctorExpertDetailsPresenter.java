/*
 * Carries the follow state of one expert between the view and the model. On start it asks the view
 * to install its app bar listener and load data. myCareAbout parses the returned follow list with
 * fastjson and reports to the view whether the expert appears in it; careaboutBlog only signals
 * success, leaving the view to flip its value and reload. Errors from either request are shown as
 * a toast.
 */
package com.mitavio.xinglinmedia.activity.doctorExpertDetails;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.CareAboutBean;

import java.util.Map;

public class  DoctorExpertDetailsPresenter extends DoctorExpertDetailsContract.Presenter {
    private DoctorExpertDetailsModel model = new DoctorExpertDetailsModel();

    @Override
    protected void onStart() {
        // The scroll listener is installed before the follow state is requested.
        getView().appBarScoll();
        getView().getData();
    }


    @Override
    void myCareAbout(Map<String, String> map, String clickuid) {
        model.myCareAbout(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                CareAboutBean careAboutBean = JSON.parseObject(s.toString(), CareAboutBean.class);
                int count = 0;
                // Counts list entries whose followed id equals clickuid; for a list holding A and
                // B with clickuid B, count ends at 1 and the view hears true.
                for (int i = 0; i < careAboutBean.getList().size(); i++) {
                    if (careAboutBean.getList().get(i).getM_CareAboutUID().equals(clickuid)) {
                        count++;
                    }
                }
                boolean isCare = false;
                if (count > 0) {
                    isCare = true;
                } else {
                    isCare = false;
                }
                getView().isCareAbout(isCare);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);

            }
        }, map);
    }

    @Override
    void careaboutBlog(Map<String, String> map) {
        model.careaboutBlog(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                // Success carries no parsed data; the view flips its stored value and then reloads
                // the follow list to refresh the button.
                getView().careAboutSuccess();

            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
