package com.mitavio.xinglinmedia.fragment.homePage.expertDoctor;

import com.alibaba.fastjson.JSON;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.ExpertResetvationBean;
import com.mitavio.xinglinmedia.bean.NotifyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageExpertPresenter extends HomePageExpertContract.Presenter {
    private HomePageExpertModel model;

    public HomePageExpertPresenter() {
        this.model = new HomePageExpertModel();
    }

    @Override
    protected void onStart() {
        getView().messageRightAnimation();
            getView().getData();
    }

    @Override
    void reservationMeList(Map<String, String> map) {
            model.reservationMeList(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
                @Override
                protected void onSuccess(String response) {
                    ExpertResetvationBean bean = JSON.parseObject(response.toString(), ExpertResetvationBean.class);
                    List<ExpertResetvationBean.ListBean> list = bean.getList();
                    try {
                        Map<String, List<ExpertResetvationBean.ListBean>> groupedMap = groupBillingDataByExcpBatchCode(list);
                        // 获取日期总记录
                        List<String> timeList = getNewList(list);
                        List<List<ExpertResetvationBean.ListBean>> finalList = new ArrayList<>();
                        for (int i = 0; i < timeList.size(); i++) {
                            String createTime = timeList.get(i);
                            List<ExpertResetvationBean.ListBean> group = groupedMap.get(createTime);
                            finalList.add(group);
                        }
                        getView().initAdapter(finalList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                protected void onErrorMessage(String errorMessage) {
                    ToastUtils.show(errorMessage);
                }
            }, map);
        }


    /**
     * 按预约开始日期分组
     */
    private Map<String, List<ExpertResetvationBean.ListBean>> groupBillingDataByExcpBatchCode(List<ExpertResetvationBean.ListBean> billingList) throws Exception {
        Map<String, List<ExpertResetvationBean.ListBean>> resultMap = new HashMap<>();

        try {
            for (ExpertResetvationBean.ListBean item : billingList) {
                String[] startTime = item.getM_StartDateTime().split(" ");
                if (resultMap.containsKey(startTime[0])) {
                    resultMap.get(startTime[0]).add(item);
                } else {
                    List<ExpertResetvationBean.ListBean> newList = new ArrayList<>();
                    newList.add(item);
                    resultMap.put(startTime[0], newList);
                }
            }
            return resultMap;
        } catch (Exception e) {
            throw new Exception("数据进行分组时出现异常", e);
        }
    }

    public List<String> getNewList(List<ExpertResetvationBean.ListBean> beans) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            String date = beans.get(i).getM_StartDateTime().split(" ")[0];
            if (!list.contains(date)) {
                list.add(date);
            }
        }
        return list;
    }

    @Override
    void getNotify(Map<String, String> map) {
            model.getNotify(new BaseSubscriber<String>(getViewOrEmpty()) {
                @Override
                protected void onSuccess(String response) {
                    if (response != null && !response.equals("")) {
                        NotifyBean bean = JSON.parseObject(response.toString(), NotifyBean.class);
                        getView().marqueeViewSetting(bean);
                    }
                }

                @Override
                protected void onErrorMessage(String errorMessage) {
                }
            }, map);
        }

    @Override
    void getSysMsg(Map<String, String> map) {
            model.getSysMsg(new BaseSubscriber<String>(getViewOrEmpty()) {
                @Override
                protected void onSuccess(String response) {
                    if (response != null && !response.equals("")) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String newsNum = jsonObject.getString("newmsgnum");
                            getView().setMessageSetting(newsNum);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                protected void onErrorMessage(String errorMessage) {
                }
            }, map);
        }
}
