/*
 * Backs the user settings screen by sending uploads and profile edits through UserSettingModel and
 * passing results back to the view. Each request method builds a BaseSubscriber whose onSuccess
 * calls a view callback and whose onErrorMessage shows the server's message as a toast. The view
 * is asked for its data when the presenter starts, so it can then call these methods. Image upload
 * returns an ImageBean. Profile, photo and user-info changes all end in the same upUserinfoSuccess
 * callback, so the view cannot tell from the callback which request finished.
 */
package com.mitavio.xinglinmedia.activity.userSetting2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.core.rxManager.BaseSubscriber;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.PositionListBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserSettingPresenter extends UserSettingContract.Presenter {


    /**
     * Every network call goes through this single model instance, which the presenter creates
     * itself.
     */
    private UserSettingModel model = new UserSettingModel();
    /**
     * Cleared at the start of each department request but not filled anywhere in this class.
     */
    private List<DepartmentListBean> departmentBeans = new ArrayList<>();

    @Override
    protected void onStart() {
        // The back button is set up before getData, so the view is ready before it starts asking
        // for data.
        getView().backButton();
        getView().getData();
    }

    @Override
    void upload(File file) {
        // When file is null, photo stays null and is still passed to the model, so the upload is
        // sent without an image part.
        MultipartBody.Part photo = null;
        if (file != null) {
            // The wildcard image type lets the same code send any image format, and the part is
            // named "imgfile" with the file's own name.
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
            photo = MultipartBody.Part.createFormData("imgfile", file.getName(), photoRequestBody);
        }
        model.getUploadImage(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {

            @Override
            protected void onSuccess(String result) {
                // The raw response string is parsed straight into an ImageBean, and the view
                // receives that bean.
                ImageBean bean = JSON.parseObject(result.toString(), ImageBean.class);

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
            protected void onSuccess(String result) {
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
        // Unlike the other requests, this subscriber is built with only the view argument.
        model.getDepartmentlist(new BaseSubscriber<String>(getViewOrEmpty()) {
            @Override
            protected void onSuccess(String result) {
                JSONObject resp = JSON.parseObject(result);

                String respStr = resp.getString("DepartmentList");
                String positionStr = resp.getString("PositionList");
                // The view is notified only when both arrays are present and non-empty. For
                // example, a response with a DepartmentList but no PositionList does nothing, with
                // no callback and no toast.
                if (respStr != null && !respStr.equals("") && positionStr != null && !positionStr.equals("")) {

                    // Both lists are parsed from their JSON strings and handed to the view
                    // together.
                    List<DepartmentListBean> listBean = JSON.parseArray(respStr, DepartmentListBean.class);
                    List<PositionListBean> positionBean = JSON.parseArray(positionStr, PositionListBean.class);
                    getView().getDepartmentlist(listBean, positionBean);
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
            protected void onSuccess(String result) {
                getView().upUserinfoSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }

    @Override
    void uploadUserInfo(Map<String, String> map) {
        model.uploadUserInfo(new BaseSubscriber<String>(getViewOrEmpty(), getViewOrEmpty(), 1) {
            @Override
            protected void onSuccess(String result) {
                getView().upUserinfoSuccess();
            }

            @Override
            protected void onErrorMessage(String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        }, map);
    }
}
