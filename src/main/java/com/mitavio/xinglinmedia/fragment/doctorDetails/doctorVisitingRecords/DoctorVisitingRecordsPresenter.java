/*
 * Parses the reservation-list response and keeps only past appointments before handing them to the
 * view. The model returns a JSON string, which fastjson turns into an ExpertResetvationBean. Each
 * record's start date is compared to today's date using the same "yyyy-MM-dd" pattern, and only
 * the earlier ones reach initAdapter. Errors are shown as toasts.
 */
package com.mitavio.xinglinmedia.fragment.doctorDetails.doctorVisitingRecords;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.ExpertResetvationBean;
import com.mitavio.xinglinmedia.util.TimeUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DoctorVisitingRecordsPresenter extends DoctorVisitingRecordsContract.Presenter {
    private DoctorVisitingRecordsModel model = new DoctorVisitingRecordsModel();


    @Override
    protected void onStart() {

    }

    @Override
    void reservationMeList(Map<String, String> map) {
        model.reservationMeList(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                ExpertResetvationBean expertResetvationBean = JSON.parseObject(s.toString(), ExpertResetvationBean.class);

                List<ExpertResetvationBean.ListBean> list = expertResetvationBean.getList();

                List<ExpertResetvationBean.ListBean> finalList=new ArrayList<>();
                try {

                    // Today and each record are converted with the same pattern, so both
                    // comparisons work at the same date granularity.
                    long nowTime=TimeUtil.stringToLong(TimeUtil.getCurrentTimeNow(), "yyyy-MM-dd");


                    for (int i = 0; i <list.size() ; i++) {
                          long endTime=TimeUtil.stringToLong(list.get(i).getM_StartDateTime(), "yyyy-MM-dd");

                          // Strictly earlier only: a record dated today gives nowTime == endTime
                          // and is dropped. A record from yesterday has a smaller endTime and is
                          // kept.
                          if (nowTime>endTime){


                              finalList.add(list.get(i));
                          }
                    }




                    getView().initAdapter(finalList);


                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                // Server or network errors only toast; the view is not updated.
                ToastUtils.show(errorMessage);
            }
        },map);
    }
}
