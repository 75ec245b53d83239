/*
 * Declares the app's HTTP calls for Retrofit: every method sends a POST to a path relative to the
 * Retrofit instance's base URL and returns the response body as a String for the caller to parse.
 * Apart from uploadUserImg, each one sends its Map entries as application/x-www-form-urlencoded
 * fields. uploadUserImg sends one multipart part, whose name and file name must be set on the
 * MultipartBody.Part because the annotation gives none. Results are RxJava 2 Flowable or
 * Observable streams, and no request is sent until one is subscribed. Several paths are declared
 * twice: sysmsg, getblog and departmentlist.
 */
package com.mitavio.xinglinmedia.apiService;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 后台接口收集类
 */
public interface ApiService {

    /**
     * 支持用户注册
     */
    @FormUrlEncoded
    @POST("register")
    Flowable<String> register(@FieldMap Map<String, String> params);


    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("login")
    Flowable<String> login(@FieldMap Map<String, String> params);

    /**
     * 发送或者接收验证码
     */
    @FormUrlEncoded
    @POST("sendsmsverfycode")
    Flowable<String> sendSmsVerificationCode(@FieldMap Map<String, String> params);

    /**
     * 手机号是否已存在
     */
    @FormUrlEncoded
    @POST("mobileexists")
    Flowable<String> getMobileExists(@FieldMap Map<String, String> params);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("resetpwd")
    Flowable<String> resetPassword(@FieldMap Map<String, String> params);

    /**
     * 改密码
     */
    @FormUrlEncoded
    @POST("chpwd")
    Flowable<String> changePwd(@FieldMap Map<String, String> params);

    /**
     * 拿用户信息
     */
    @FormUrlEncoded
    @POST("getuserinfo")
    Flowable<String> getUserInfo(@FieldMap Map<String, String> params);

    /**
     * 提交、修改用户信息
     */
    @FormUrlEncoded
    @POST("appenddoctorinfo")
    Flowable<String> userSetting(@FieldMap Map<String, String> params);

    /**
     * 发送多媒体  图片 路径/uploadimage，提交图片 multipart/form-data type
     */
    @Multipart
    @POST("uploadimage")
    Flowable<String> uploadUserImg(@Part MultipartBody.Part file);

    /**
     * 修改用户头像
     */
    @FormUrlEncoded
    @POST("chuserphoto")
    Flowable<String> chuserphoto(@FieldMap Map<String, String> params);

    /**
     * 支持uid 直接登录
     */
    @FormUrlEncoded
    @POST("loginbyuid")
    Flowable<String> loginByUid(@FieldMap Map<String, String> params);

    /**
     * 获取普通用户首页 /expertlist
     */
    @FormUrlEncoded
    @POST("expertlist")
    Flowable<String> getNormalHomePage(@FieldMap Map<String, String> params);

    /**
     * 专家预约 /expertdetail
     */
    @FormUrlEncoded
    @POST("expertdetail")
    Observable<String> getReservationMessage(@FieldMap Map<String, String> params);

    /**
     * 预约 /reservation
     */
    @FormUrlEncoded
    @POST("reservation")
    Flowable<String> reservationDoctor(@FieldMap Map<String, String> params);

    //消息

    /**
     * 消息通知 /sysmsg
     */
    @FormUrlEncoded
    @POST("sysmsg")
    Flowable<String> getSysMsg(@FieldMap Map<String, String> params);
    /**
     * Posts to the same sysmsg path as getSysMsg and differs only in returning an Observable,
     * which has no backpressure support. With a String body the stream emits one value and
     * completes, or it signals an HttpException when the reply is not 2xx.
     */
    @FormUrlEncoded
    @POST("sysmsg")
    Observable<String> getSysMsgList(@FieldMap Map<String, String> params);
    /**
     * Sends its map as form fields to bindumtoken; Retrofit rejects a null key or a null value in
     * the map with an IllegalArgumentException when the request is built.
     */
    @FormUrlEncoded
    @POST("bindumtoken")
    Observable<String> bindNmtoken(@FieldMap Map<String, String> params);

    /**
     * 关注我的 /careaboutme
     */
    @FormUrlEncoded
    @POST("careaboutme")
    Flowable<String> getCareAboutMe(@FieldMap Map<String, String> params);

    /**
     * 我关注的 /mycareabout
     */
    @FormUrlEncoded
    @POST("mycareabout")
    Flowable<String> getMyCareAbout(@FieldMap Map<String, String> params);

    /**
     * 我的收藏 /myfavorite
     */
    @FormUrlEncoded
    @POST("myfavorite")
    Flowable<String> getMyFavourite(@FieldMap Map<String, String> params);

    /**
     * 我的预约   /myreservationlist
     */
    @FormUrlEncoded
    @POST("myreservationlist")
    Flowable<String> getMyReservationList(@FieldMap Map<String, String> params);

    /**
     * 预约我的      /reservationmelist
     */
    @FormUrlEncoded
    @POST("reservationmelist")
    Flowable<String> reservationMeList(@FieldMap Map<String, String> params);

    /**
     * 关于我的微博  /getblog
     */
    @FormUrlEncoded
    @POST("getblog")
    Flowable<String> getBlog(@FieldMap Map<String, String> params);
    /**
     * Observable form of getBlog on the same getblog path. A separate method is needed because
     * Retrofit fixes the stream type for each declared method by its return type.
     */
    @FormUrlEncoded
    @POST("getblog")
    Observable<String> getBlog2(@FieldMap Map<String, String> params);

    /**
     * 频道  /departmentlist
     */
    @FormUrlEncoded
    @POST("departmentlist")
    Flowable<String> getDepartmentList(@FieldMap Map<String, String> params);
    /**
     * Posts to getnewslist and, like the other Observable methods here, emits the body once per
     * subscription, so subscribing twice sends the request twice.
     */
    @FormUrlEncoded
    @POST("getnewslist")
    Observable<String> getNewsList(@FieldMap Map<String, String> params);
    /**
     * 头像  /myblogdepartment
     */
    @FormUrlEncoded
    @POST("myblogdepartment")
    Flowable<String> getBlogDepartment(@FieldMap Map<String, String> params);

    /**
     * 发送微博  /sendblog
     */
    @FormUrlEncoded
    @POST("sendblog")
    Flowable<String> sendBlog(@FieldMap Map<String, String> params);

    /**
     * 关注博客 /careaboutblog
     */
    @FormUrlEncoded
    @POST("careaboutblog")
    Flowable<String> careaboutBlog(@FieldMap Map<String, String> params);

    /**
     * 收藏博客 /favoriteblog
     */
    @FormUrlEncoded
    @POST("favoriteblog")
    Flowable<String> favoriteBlog(@FieldMap Map<String, String> params);

    /**
     * 点赞博客 /thumbblog
     */
    @FormUrlEncoded
    @POST("thumbblog")
    Flowable<String> thumbBlog(@FieldMap Map<String, String> params);

    /**
     * 微博详情 /blogdetail
     */
    @FormUrlEncoded
    @POST("blogdetail")
    Flowable<String> getBlogDetail(@FieldMap Map<String, String> params);
    /**
     * Posts to getreply and passes the body on as an unparsed String, so turning it into objects
     * is left to the subscriber.
     */
    @FormUrlEncoded
    @POST("getreply")
    Observable<String> getReply(@FieldMap Map<String, String> params);

    /**
     * 上传病历 /uploadmedicalrecord
     */
    @FormUrlEncoded
    @POST("uploadmedicalrecord")
    Flowable<String> uploadMedicalRecord(@FieldMap Map<String, String> params);

    /**
     * 病历列表 /getmedicalrecord
     */
    @FormUrlEncoded
    @POST("getmedicalrecord")
    Flowable<String> getMedicalRecord(@FieldMap Map<String, String> params);

    /**
     * 删除收藏 /deletefavorite
     */
    @FormUrlEncoded
    @POST("deletefavorite")
    Flowable<String> delMyFavourite(@FieldMap Map<String, String> params);


    /**
     * 删除微博  /deleteblog
     */
    @FormUrlEncoded
    @POST("deleteblog")
    Flowable<String> deleteBlog(@FieldMap Map<String, String> params);

    /**
     * 微博回复  /replyblog
     */
    @FormUrlEncoded
    @POST("replyblog")
    Flowable<String> replyBlog(@FieldMap Map<String, String> params);

    /**
     *  通知消息 /getnotify
     */
    @FormUrlEncoded
    @POST("getnotify")
    Flowable<String> getNotify(@FieldMap Map<String, String> params);

    /**
     * 意见反馈 /feedback
     */

    @FormUrlEncoded
    @POST("feedback")
    Flowable<String> feedBack(@FieldMap Map<String, String> params);

    /**
     * 提现 /getaccountcash
     */
    @FormUrlEncoded
    @POST("getaccountcash")
    Flowable<String> getAccountCash(@FieldMap Map<String, String> params);

    /**
     * 收益   /getaccountlog
     */
    @FormUrlEncoded
    @POST("getaccountlog")
    Flowable<String> getAccuntLog(@FieldMap Map<String, String> params);

    /**
     * 科室列接口 /departmentlist
     */
    @FormUrlEncoded
    @POST("departmentlist")
    Flowable<String> getDepartmentlist(@FieldMap Map<String, String> params);

    /**
     * 在线充值   /createrechargeorder
     */
    @FormUrlEncoded
    @POST("createrechargeorder")
    Flowable<String> createRechargeOrder(@FieldMap Map<String, String> params);

    /**
     * 请求apiv3的接口
     */
    @FormUrlEncoded
    @POST("apiv3")
    Flowable<String> sendOrGetInterface3(@FieldMap Map<String, String> params);
    /**
     * 请求充值结果的接口
     */
    @FormUrlEncoded
    @POST("getrechargeorderstate")
    Flowable<String> getRechargeOrderState(@FieldMap Map<String, String> params);

}
