/*
 * Drives the booking screen: onStart asks the view for its intent values, which starts the first
 * slot query, and results come back through view callbacks. A slot query response is parsed with
 * fastjson, its slots are grouped by the date part of their start time, and the groups reach
 * initAdapter in the order their dates first appear. A booking request reports success to the view
 * and shows any error message as a toast.
 */
package com.mitavio.xinglinmedia.activity.doctorReservation;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseObserver;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.ReservationBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorReservationPresenter extends DoctorReservationContract.Presenter {
    private DoctorReservationModel model=new DoctorReservationModel();
    @Override
    protected void onStart() {
        getView().getIntentValue();
    }

    @Override
    void getReservationMessage(Map<String, String> map) {
        model.getReservationMessage(new BaseObserver<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String o) {
                Log.i("eee",o);
                // Parses the raw JSON body; slots come from getList and the header data from
                // getExpert.
                ReservationBean reservationBean = JSON.parseObject(o.toString(), ReservationBean.class);
                List<ReservationBean.ListBean> lists = reservationBean.getList();
                ReservationBean.ExpertBean bean=reservationBean.getExpert();
                try {
                    // HashMap keeps no order, so getNewList supplies the day order. Example: start
                    // times "D1 09:00", "D2 10:00", "D1 14:00" give groups [D1: first and third
                    // slot], [D2: second slot]. Any exception here, such as a null slot list or
                    // start time, is only printed, so initAdapter is not called and the view stays
                    // as it was.
                    Map<String, List<ReservationBean.ListBean>> allMap = groupBillingDataByExcpBatchCode(lists);
                    List<String> timeList = getNewList(lists);
                    List<List<ReservationBean.ListBean>> finalList = new ArrayList<>();
                    for (int i = 0; i < timeList.size(); i++) {
                        String timeOne = timeList.get(i);
                        List<ReservationBean.ListBean> beans = allMap.get(timeOne);
                        finalList.add(beans);
                    }
                    getView().initAdapter(bean, finalList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onErrorMessage(String s) {
                // Query failures are shown as a toast with the given message.
                ToastUtils.show(s);
            }
        }, map, getProvider());
    }
    @Override
    void reservationDoctor(Map<String, String> map) {
        model.reservationDoctor(new BaseSubscriber<String>(getViewOrEmpty(),getViewOrEmpty(),1) {
            @Override
            protected void onSuccess(String o) {
                // Success only forwards to reservationSuccess; the response text is not read.
                getView().reservationSuccess();
            }

            @Override
            protected void onErrorMessage(String s) {
                ToastUtils.show(s);
            }
        },map);
    }

    /**
     * 按开始时间的日期部分进行分组
     */
    private Map<String, List<ReservationBean.ListBean>> groupBillingDataByExcpBatchCode(List<ReservationBean.ListBean> billingList) throws Exception {
        Map<String, List<ReservationBean.ListBean>> retMap = new HashMap<String, List<ReservationBean.ListBean>>();
        try {
            for (ReservationBean.ListBean tmExcpNew : billingList) {
                // The day key is the text before the first space of M_StartDateTime; a value
                // without a space becomes its own key whole.
                String[] time = tmExcpNew.getM_StartDateTime().split(" ");
                if (retMap.containsKey(time[0])) {
                    retMap.get(time[0]).add(tmExcpNew);
                } else {
                    List<ReservationBean.ListBean> tmpList = new ArrayList<ReservationBean.ListBean>();
                    tmpList.add(tmExcpNew);
                    retMap.put(time[0], tmpList);
                }
            }
        } catch (Exception e) {
            // Wraps any failure, such as a null start time, with a message and keeps the cause.
            throw new Exception("数据进行分组时出现异常", e);
        }
        return retMap;
    }


    // 按出现顺序取出不重复的日期
    public List<String> getNewList(List<ReservationBean.ListBean> li) {
        // Keeps each day once, in first-appearance order, using the same split as the grouping, so
        // every key the caller looks up exists in the grouped map.
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < li.size(); i++) {
            String time = li.get(i).getM_StartDateTime().split(" ")[0];
            if (!list.contains(time)) {
                list.add(time);
            }
        }
        return list;
    }
}
