/*
 * Defines the three roles of the free-consultation screen: Model makes the network calls,
 * Presenter turns view requests into those calls, and View supplies form data and receives parsed
 * results. Each Model call reports its raw response text to a BaseSubscriber<String>.
 */
package com.mitavio.xinglinmedia.activity.home.ask.free;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.DoctorSpecialityBean;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.SubmitQuestionBean;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;

public interface AskFreeContract {
    interface Model {
        void getUploadImage(BaseSubscriber<String> observer, MultipartBody.Part part); /*图片上传*/
        void getDoctorSpeciality(BaseSubscriber<String> observer, Map<String, String> map);/*获取医生的擅长*/
        void subMedicalConsult(BaseSubscriber<String> observer, Map<String, String> map);/*提交问卷信息*/
        void subMessageConsult(BaseSubscriber<String> observer, Map<String, String> map);/*提交医生咨询信息*/

    }
    interface View extends BaseView {
        /**
         * Gets the local file with its result so the view can match the returned id to the right
         * grid slot.
         */
        void upLoadImageSuccess(ImageBean bean, File file);/*图片上传数据*/
        void getIntentValue();/*获取从医生咨询传递过来的的数据，并设备相关属性*/
        void initImgRecycler();/*初始化图片列表*/
        boolean checkInfo();/*信息的验证工作*/
        String initImages();/*图片的拼接工作*/
        void getDoctorSpeciality();/*获取医生的擅长*/
        void getDoctorSpecialitySuccess(DoctorSpecialityBean bean);/*获取医生的擅长成功*/
        void subMedicalConsult();/*提交被咨询用户的基本信息*/
        void subMedicalConsultSuccess(SubmitQuestionBean bean);/*提交被咨询用户的基本信息成功*/
        void subMessageConsultConsultSuccess();/*医生咨询成功*/
    }
    /**
     * The abstract methods are package-private, so only a presenter in this package can implement
     * them.
     */
    abstract class Presenter extends BasePresenter<View> {
        abstract void upload(File file);/*得到图片文件，发送网络请求的工作*/
        abstract void getDoctorSpeciality(Map<String, String> map);/*得到关于得到医生的擅长的网络请求*/
        abstract void subMedicalConsult(Map<String, String> map);/*得到关于提交信息的网络请求*/
        abstract void subMessageConsult(Map<String, String> map);/*得到关于咨询信息的网络请求*/
    }
}
