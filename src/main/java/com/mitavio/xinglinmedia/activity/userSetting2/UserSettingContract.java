/*
 * Declares the three roles of the user setting screen. The Model holds network calls that report
 * String results to a BaseSubscriber. The Presenter is abstract and tied to this View type through
 * BasePresenter. The View declares the callbacks and dialogs the presenter drives. The Presenter's
 * abstract methods are package-private, so only classes in this package can implement or call
 * them.
 */
package com.mitavio.xinglinmedia.activity.userSetting2;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.PositionListBean;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface UserSettingContract {
    /**
     * Every call takes the subscriber that receives the reply. All of them except the image upload
     * also take a map of form fields.
     */
    interface Model {
        void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream);

        void userSetting(BaseSubscriber<String> subscriber, Map<String, String> map);

        void getDepartmentlist(BaseSubscriber<String> subscriber, Map<String, String> map);

        void chuserphoto(BaseSubscriber<String> subscriber, Map<String, String> map);

        void uploadUserInfo(BaseSubscriber<String> subscriber, Map<String, String> map);
    }

    abstract class Presenter extends BasePresenter<UserSettingContract.View> {
        abstract void upload(File file);

        abstract void userSetting(Map<String, String> map);

        abstract void getDepartmentlist(Map<String, String> map);

        abstract void chuserphoto(Map<String, String> map);

        abstract void uploadUserInfo(Map<String, String> map);
    }

    interface View extends BaseView {
        void initUser();

        /**
         * Receives only the parsed ImageBean. The reservation presenter's callback of the same
         * name is also passed the local file.
         */
        void upLoadImageSuccess(ImageBean bean);

        void upLoadUserInformation();

        void upUserinfoSuccess();

        void uploadUserInfoSuccess();

        void backButton();

        void initAdapter();

        void getData();

        /**
         * Delivers the department list and the position list together in one callback.
         */
        void getDepartmentlist(List<DepartmentListBean> departmentList, List<PositionListBean> positionList);

        void showTimePop(TextView textView);

        /**
         * Returns a String to the caller instead of updating the screen, as initZhiWuStr does too.
         */
        String initCertifcateStr();

        void showTagIllDelete(int position);

        void initTagIll(List<String> myLaberMap);

        void showTagZhiWuDelete(int position);

        void initTagZhiWu(List<String> myLaberMap);

        String initZhiWuStr();

        void loadImage(Object o, ImageView userSettingImage);

        void selectImage(int postion);

        void disPlayImageBackView(int postion);

        void initRecyclerTime();

        void departmentPop();

        void jobPop();

        void showUploadPop();

        void rightUploadPop();

        void selectUserSex();

        /**
         * Returns a boolean that reports whether the basic fields pass the view's check. Unlike
         * most View methods here, it returns a result instead of updating the screen.
         */
        boolean checkBasicMessage();

        void setRightTxtType();

        void showTagPopIll();

        void showTagPopZhiWu();

        boolean isUpdate();
    }
}
