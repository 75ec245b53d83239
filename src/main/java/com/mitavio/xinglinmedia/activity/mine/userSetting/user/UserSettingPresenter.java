/*
 * Drives the personal settings screen. onStart asks the view to set up its back button and load
 * data, then requests the qualification field list. Each request method hands a map or file to the
 * shared UserSettingModel together with an anonymous BaseSubscriber. On success it parses the
 * response string with fastjson where needed and calls the matching View callback; on failure it
 * shows the error message as a toast.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.bean.DoctorPositionBean;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.PositionListBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息设置p层
 */
public class UserSettingPresenter extends UserSettingContract.Presenter {
    /**
     * One model instance is reused for every request this presenter makes.
     */
    private UserSettingModel model = new UserSettingModel();
    private List<DepartmentListBean> departmentBeans = new ArrayList<>();

    @Override
    protected void onStart() {
        getView().backButton();
        getView().getData();// 获取网络数据
        // Starts the qualification field request right after the view setup calls; its result
        // arrives later through getDoctorPositionSuccess.
        getDoctorPositionListener();
    }

    @Override
    void getDoctorPositionListener() {
        Map<String, String> map = new HashMap<>();
        // These three keys make up the whole request; uploadUserInfo goes to the same endpoint
        // with a map built by the caller.
        map.put("c", "position");
        map.put("f", "Run");
        map.put("all", "0");
        getDoctorPosition(map);
    }

    @Override
    void upload(File file) {

        MultipartBody.Part photo = null;

        // The multipart part is built only for a non-null file; its form field is imgfile and its
        // file name is taken from the file itself.
        if (file != null) {
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
            photo = MultipartBody.Part.createFormData("imgfile", file.getName(), photoRequestBody);
        }

        model.getUploadImage(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                // The raw response is mapped straight onto ImageBean, and any field absent from
                // the JSON keeps its default value.
                ImageBean bean = JSON.parseObject(s.toString(), ImageBean.class);

                getView().upLoadImageSuccess(bean);

            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, photo);
    }

    @Override
    void userSetting(Map<String, String> map) {
        model.userSetting(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                getView().upUserinfoSuccess();

            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);

            }
        }, map);
    }

    @Override
    void getDepartmentlist(Map<String, String> map) {
        departmentBeans.clear();
        // Unlike the other requests, this subscriber is built with only the single view argument.
        model.getDepartmentlist(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String s) {
                JSONObject resp = JSON.parseObject(s);
                String respStr = resp.getString("DepartmentList");
                String positionStr = resp.getString("PositionList");

                // Both the DepartmentList and PositionList values must be present and non-empty.
                // For example, a response whose PositionList is empty reaches neither the view nor
                // a toast, so the screen gets no update.
                if (!(respStr == null || respStr.equals(""))) {
                    if (!(positionStr == null || positionStr.equals(""))) {
                        // Each value is itself a JSON array string and is parsed into its own bean
                        // list.
                        List<DepartmentListBean> listBean = JSON.parseArray(respStr, DepartmentListBean.class);
                        List<PositionListBean> positionBean = JSON.parseArray(positionStr, PositionListBean.class);

                        getView().getDepartmentlist(listBean, positionBean);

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
    void chuserphoto(Map<String, String> map) {
        model.chuserphoto(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                getView().upUserinfoSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void uploadUserInfo(Map<String, String> params) {
        model.uploadUserInfo(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                getView().uploadUserInfoSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, params);
    }

    @Override
    void getDoctorPosition(Map<String, String> params) {
        model.getDoctorPosition(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String s) {
                // The whole response string is parsed into one DoctorPositionBean before it
                // reaches the view.
                DoctorPositionBean bean = JSON.parseObject(s, DoctorPositionBean.class);
                getView().getDoctorPositionSuccess(bean);
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, params);
    }


}
