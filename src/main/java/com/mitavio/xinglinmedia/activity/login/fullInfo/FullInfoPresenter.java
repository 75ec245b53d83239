/*
 * Connects the view's requests to the model and turns each string response into beans with
 * fastjson before calling back the view. On start it asks the view, in order, to read its intent
 * values, request the lists and set up its adapter. Each request's error message is shown as a
 * toast. The success chain runs from upload to upLoadImageSuccess, from profile save to
 * upUserinfoSuccess, and from login to loginSucc.
 */
package com.mitavio.xinglinmedia.activity.login.fullInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.activity.login.LoginUtils;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.LoginBean;
import com.mitavio.xinglinmedia.bean.PositionListBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FullInfoPresenter extends FullInfoContract.Presenter {

    private FullInfoModel model = new FullInfoModel();
    private List<DepartmentListBean> departmentBeans = new ArrayList<>();

    @Override
    protected void onStart() {
        getView().getIntentValues();
        getView().getData();
        getView().initAdapter();
    }

    @Override
    void upload(File file) {
        // With a null file the part stays null, and the request is still sent with it.
        MultipartBody.Part DataStream = null;
        if (file != null) {
            RequestBody phoneStream = RequestBody.create(MediaType.parse("image/*"), file);
            DataStream = MultipartBody.Part.createFormData("imgfile", file.getName(), phoneStream);
        }
        model.getUploadImage(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String member) {
                ImageBean imageBean = JSON.parseObject(member.toString(), ImageBean.class);
                getView().upLoadImageSuccess(imageBean);
            }

            @Override
            protected void onErrorMessage(String msg) {
                ToastUtils.show(msg);
            }
        }, DataStream);

    }

    @Override
    void userSetting(Map<String, String> map) {
        model.userSetting(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String member) {
                getView().upUserinfoSuccess();
            }

            @Override
            protected void onErrorMessage(String msg) {
                ToastUtils.show(msg);
            }
        }, map);
    }

    @Override
    void getDepartmentlist(Map<String, String> map) {
        departmentBeans.clear();
        model.getDepartmentlist(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String member) {
                JSONObject resp = JSON.parseObject(member);
                String respStr = resp.getString("DepartmentList");
                String positionStr = resp.getString("PositionList");
                // If either list is missing or empty in the response, the view is not called and
                // keeps whatever lists it had.
                if (respStr == null || respStr.equals("")) {
                    return;
                }
                if (positionStr == null || positionStr.equals("")) {
                    return;
                }
                List<DepartmentListBean> listBean = JSON.parseArray(respStr, DepartmentListBean.class);
                List<PositionListBean> positoinBean = JSON.parseArray(positionStr, PositionListBean.class);
                getView().getDepartmentlist(listBean, positoinBean);
            }

            @Override
            protected void onErrorMessage(String msg) {
                ToastUtils.show(msg);
            }
        }, map);
    }


    @Override
    void loginListener(boolean next, String name, String pwd) {
        // With next false or an invalid phone or password, nothing is sent and no message is
        // shown.
        if (next && LoginUtils.checkPhone(name) && LoginUtils.checkUPwd(pwd)) {
            Map<String, String> map = new HashMap<>();
            map.put("uname", name);
            map.put("upwd", pwd);
            login(map);
        }

    }

    @Override
    void login(Map<String, String> map) {
        model.login(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty()) {
            @Override
            protected void onSuccess(String member) {
                // The whole response string is parsed into a LoginBean and passed on.
                LoginBean loginBean = JSON.parseObject(member.toString(), LoginBean.class);
                getView().loginSucc(loginBean);
            }

            @Override
            protected void onErrorMessage(String msg) {
                ToastUtils.show(msg);
            }
        }, map);
    }
}
