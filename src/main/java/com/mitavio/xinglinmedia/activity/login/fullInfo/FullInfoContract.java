/*
 * Declares the three roles of the profile-completion screen. The model issues the upload,
 * profile-save, list and login requests, each delivering a raw string to a BaseSubscriber. The
 * presenter turns those strings into beans and calls back the view, whose methods split into user
 * actions (pickers, submit) and result callbacks.
 */
package com.mitavio.xinglinmedia.activity.login.fullInfo;

import android.widget.ImageView;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.LoginBean;
import com.mitavio.xinglinmedia.bean.PositionListBean;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface FullInfoContract {
    interface Model {
        /**
         * DataStream is a multipart image part, and the presenter passes null when it was given no
         * file.
         */
        void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream);

        void userSetting(BaseSubscriber<String> subscriber, Map<String, String> map);

        void getDepartmentlist(BaseSubscriber<String> subscriber, Map<String, String> map);

        void login(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    interface View extends BaseView {
        void getIntentValues();

        void selectImage(int index);

        void loadImage(Object object, ImageView imageView);

        void selectUserSex(String sex);

        void initAdapter();

        void departmentPop();

        void jobPop();

        void upLoadImageSuccess(ImageBean imageBean);

        void upLoadUserInformation();

        void getData();

        void getDepartmentlist(List<DepartmentListBean> departmentBeans, List<PositionListBean> positionBeans);

        void upUserinfoSuccess();

        void loginSucc(LoginBean loginBean);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void upload(File file);

        abstract void userSetting(Map<String, String> map);

        abstract void getDepartmentlist(Map<String, String> map);

        /**
         * Logs in only when next is true and the phone and password pass validation.
         */
        abstract void loginListener(boolean next, String phone, String password);

        abstract void login(Map<String, String> map);
    }

}
