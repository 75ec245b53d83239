/*
 * Defines the three parts of the personal information settings screen: View callbacks that the
 * screen implements, a Presenter that UserSettingPresenter extends, and a Model that
 * UserSettingModel implements. Data flows from View actions into Presenter methods that take
 * request maps or a file. From there it goes to Model calls that hand raw response strings to a
 * BaseSubscriber, and back to View success callbacks such as upLoadImageSuccess or
 * getDepartmentlist.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.user;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.bean.DoctorPositionBean;
import com.mitavio.xinglinmedia.bean.ImageBean;
import com.mitavio.xinglinmedia.bean.MineUserBean;
import com.mitavio.xinglinmedia.bean.PositionListBean;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 *个人信息设置契约
 */
public interface UserSettingContract {

    /**
     * Implemented by the screen; UserSettingPresenter calls backButton and getData in onStart and
     * invokes the success callbacks below from its network subscribers.
     */
    interface View extends BaseView {


        /**
         * 初始化电话咨询时间选择的recyclerView
         */
        void initRecyclerTime();

        /**
         * 选择图片
         *
         * @param position
         */
        void selectImage(int position);

        /**
         * 点击向用户信息提交
         */
        void upLoadUserInformation();

        /**
         * 为imageView加载图片
         *
         * @param path
         * @param imageView
         */
        void loadImage(Object path, ImageView imageView);

        /**
         * 将背景删除按钮显示出来
         */
        void disPlayImageBackView(int position);

        /**
         * 初始化用户信息数据
         */
        void initUser();

        /**
         * 初始化会诊时间选择列表
         *
         * @param mineUserBean
         */
        void initAskTime(MineUserBean.DataBean mineUserBean);

        //点击用户性别选择
        void selectUserSex();



        //回调看用户信息是否完善（基本信息）
        boolean checkBasicMessage();



        //设置专长字符串
        String getSpecialityStr();

        //设置荣誉字符串
        String getHonorStr();

        //初始化证书图片字符串
        String initCertifcateStr();

        //点击展示上传头像或个人相册方式弹出框
        void showUploadPop();

        void rightUploadPop();

        //初始化数据适配
        void initAdapter();

        //获取网络数据
        void getData();

        //返回按钮
        void backButton();

        //从网络获取科室列表的回调
        void getDepartmentlist(List<DepartmentListBean> bean, List<PositionListBean> positionListBeans);

        //科室绑定
        void departmentPop();

        //职务弹框绑定
        void jobPop();


        //展示管理擅长疾病的标签
        void showTagPopIll();

        //获取职务标签列表
        void showTagPopZhiWu();

        //初始化标签数据

        void initTagIll(List<String> bean);

        //初始化职务标签

        void initTagZhiWu(List<String> bean);

        //展示标签删除
        void showTagIllDelete(int recyclerViewAdapterPosition);

        void showTagZhiWuDelete(int i);


        /**
         * 根据弹窗点击后的数据展示内容设置位置展示
         *
         * @param tv
         */
        void showTimePop(TextView tv);

        //修改用户信息
        void uploadUserInfoSuccess();

        //获取资质认证字段信息成功
        void getDoctorPositionSuccess(DoctorPositionBean bean);

        //用户信息或头像修改成功
        void upUserinfoSuccess();

        //设置专长、荣誉、个人介绍为必填项
        void setRightTxtType();

        //上传图片成功
        void upLoadImageSuccess(ImageBean bean);

    }

    /**
     * 个人信息设置的p层，充当绑定层
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * Sends the file as a multipart image part; the parsed result comes back through
         * View.upLoadImageSuccess.
         */
        abstract void upload(File file);

        /**
         * Both userSetting and chuserphoto report success through the same View.upUserinfoSuccess
         * callback, so the callback alone does not tell the view which request finished.
         */
        abstract void userSetting(Map<String, String> map);


        /**
         * Results reach View.getDepartmentlist only when the response carries both a non-empty
         * department list and a non-empty position list.
         */
        abstract void getDepartmentlist(Map<String, String> map);

        abstract void chuserphoto(Map<String, String> map);

        //修改资质认证
        abstract void uploadUserInfo(Map<String, String> params);

        //获取资质认证需要填写的字段信息
        abstract void getDoctorPosition(Map<String, String> params);

        //发起获取资质认证字段信息的请求
        abstract void getDoctorPositionListener();

    }

    /**
     * Every method takes a BaseSubscriber<String> that receives the raw response body; parsing
     * into beans happens in the presenter, not here.
     */
    public interface Model {
        /**
         * DataStream is the multipart form part that the presenter builds under the field name
         * imgfile.
         */
        void getUploadImage(BaseSubscriber<String> subscriber, MultipartBody.Part DataStream);

        /**
         * The implementation passes the map through PostMessageUtils.postMap before sending it.
         */
        void userSetting(BaseSubscriber<String> subscriber, Map<String, String> map);

        void getDepartmentlist(BaseSubscriber<String> subscriber, Map<String, String> map);

        void chuserphoto(BaseSubscriber<String> subscriber, Map<String, String> map);
        //修改资质认证
        void uploadUserInfo(BaseSubscriber<String> subscriber, Map<String, String> params);
        //获取资质认证需要填写的字段信息
        void getDoctorPosition(BaseSubscriber<String> subscriber, Map<String, String> params);
    }


}
