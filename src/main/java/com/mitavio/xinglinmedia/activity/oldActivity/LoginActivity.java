/*
 * Drives social login: tapping the WeChat, Weibo or QQ icon checks that the client app is
 * installed, shows a progress dialog and asks the UMeng share SDK for the user's profile.
 * umAuthListener copies that profile into an AccountInfo, saves it to shared preferences and posts
 * it to "/reg/". The server reply is handled by done or error. On success the returned uid is
 * stored and the activity logs into the Hyphenate chat server, acting as its own EMCallBack. The
 * failure paths use mPlatform, which is set in onComplete, to clear the platform authorization.
 */
package com.mitavio.xinglinmedia.activity.oldActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.application.App;
import com.mitavio.xinglinmedia.bean.AccountInfo;
import com.mitavio.xinglinmedia.util.LogUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity implements EMCallBack {
    @BindView(R.id.rel_titlebar_login)
    RelativeLayout relTitlebarLogin;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_titlebar_content)
    TextView tvTitlebarContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private ProgressDialog mProgressDialog;
    private UMShareAPI mUMShareAPI;
    /**
     * Platform of the last completed authorization, passed to deleteOauth when registration fails.
     */
    private SHARE_MEDIA mPlatform;
    private AccountInfo mAccountInfo;
    private EMClient mEMClient;
    private String uid;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        hiddenTitleBar();
        tvXieyi.setText(Util.getSpannableText("登录即表示您同意", "《杏林大汇用户协议》", Color.parseColor("#eb6100")));

        // Shared by loginAuth, onActivityResult, onDestroy and the failure paths, so it must be
        // set before any click can arrive.
        mUMShareAPI = UMShareAPI.get(this);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("登录中,请稍后...");
        mProgressDialog.setCanceledOnTouchOutside(false);
        //环信对象
        mEMClient = App.getInstance().mEMClient;
    }


    @OnClick({R.id.iv_close, R.id.iv_weixin, R.id.iv_weibo, R.id.iv_qq, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_weixin:
                loginAuth(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_weibo:
                loginAuth(SHARE_MEDIA.SINA);
                break;
            case R.id.iv_qq:
                loginAuth(SHARE_MEDIA.QQ);
                break;
            // The agreement link opens WebActivity with key_page set to 1.
            case R.id.tv_xieyi:
                Bundle mBundle = new Bundle();
                mBundle.putInt("key_page", 1);
                openActivity(WebActivity.class, mBundle);
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    /**
     * 授权：登录
     */
    private void loginAuth(SHARE_MEDIA platform) {
        try {
            // If the app is missing, a toast names it and the method returns before the dialog is
            // shown, so nothing is left to dismiss.
            if (!mUMShareAPI.isInstall(this, platform)) {
                // WEIXIN_CIRCLE and QZONE are accepted here too, though onViewClicked only passes
                // WEIXIN, SINA and QQ.
                if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    showToast("未安装微信应用");
                }
                if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                    showToast("未安装QQ应用");
                }
                if (platform.equals(SHARE_MEDIA.SINA)) {
                    showToast("未安装新浪微博应用");
                }
                return;
            }
        } catch (Exception e) {
            showToast("" + platform);
        }
        // The dialog stays up through authorization and registration. It is dismissed by the
        // listener's onError or onCancel, or by done or error after the server replies.
        mProgressDialog.show();
        mUMShareAPI.getPlatformInfo(this, platform, umAuthListener);
    }

    private final UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.y("######onStart#" + platform.toString());
        }

        /**
         * 授权回调
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            mPlatform = platform;
            // Each profile entry is copied into a JSONObject so fastjson can bind the keys onto
            // AccountInfo's properties.
            Set set = data.entrySet();
            Iterator iterator = set.iterator();
            JSONObject jo = new JSONObject();
            while (iterator.hasNext()) {
                Map.Entry mentry = (Map.Entry) iterator.next();
                String key = (String) mentry.getKey();
                String value = (String) mentry.getValue();
                jo.put(key, value);
            }
            LogUtil.y("######授权成功######################");
            mAccountInfo = JSON.parseObject(jo.toString(), AccountInfo.class);

            // Maps the platform to the server's openid type. For example, QQ gives "2", and any
            // platform not listed keeps "-1".
            String type = "-1";
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                type = "1";
            } else if (platform.equals(SHARE_MEDIA.QQ)) {
                type = "2";
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                type = "3";
            }
            // Saves the platform name and the serialized account before registering, so both are
            // stored even if registration later fails.
            SharePreferenceUtil.put(mContext, "key_platform_auth", platform.toString());
            SharePreferenceUtil.put(mContext, "account_info", JSON.toJSONString(mAccountInfo));
            requestRegister(type);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtil.y(platform.toString() + "#action#" + action + "####onError#" + t.toString());
            mProgressDialog.dismiss();
            showToast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtil.y(platform.toString() + "#action#" + action + "####onCancel#");
            mProgressDialog.dismiss();
            showToast("授权取消");
        }
    };

    /**
     * 注册用户
     *
     * @param type openId类型 1微信用户，2QQ用户，3新浪微博用户
     */
    private void requestRegister(String type) {
        // mAccountInfo was assigned in onComplete just before this call, so it holds the profile
        // being registered.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("openid", mAccountInfo.getOpenid());
        params.put("name", mAccountInfo.getName());
        params.put("iconurl", mAccountInfo.getIconurl());
        params.put("gender", mAccountInfo.getGender());
        request(0, "/reg/", params, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the UMeng SDK can finish the authorization it started and report to
        // umAuthListener.
        mUMShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUMShareAPI.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, any chat session is logged out, so the
        // login in done starts from a signed-out state.
        EMClient.getInstance().logout(true);
    }

    @Override
    public void done(String msg, int what, String response) {
        LogUtil.y("######json##" + response);
        JSONObject joResponse = JSON.parseObject(response);
        mProgressDialog.dismiss();
        // Only ret 1 counts as a successful registration; any other value takes the failure
        // branch.
        final int ret = joResponse.getInteger("ret");
        uid = joResponse.getString("uid");
        if (ret == 1) {
            LogUtil.y("##ret######" + ret + "######uid#" + uid);
            SharePreferenceUtil.put(mContext, "m_UID", uid);
            // Chat credentials come from the device id: an id of 123 gives user "android123" and
            // password "pwd123".
            String imei = Util.getDeviceId(this);
            //登录环信服务器
            mEMClient.login("android" + imei, "pwd" + imei, this);
            // The activity finishes right after starting the asynchronous chat login; its
            // callbacks still run on this instance.
            finish();
        } else {
            showToast("登录失败，服务器数据有误");
            LogUtil.y("登录失败");
            // Clears the stored authorization so the next tap asks the user to authorize again.
            mUMShareAPI.deleteOauth(this, mPlatform, null);
        }
    }

    @Override
    public void error(String msg, int what, String response) {
        super.error(msg, what, response);
        mProgressDialog.dismiss();
        showToast("登录失败，请重新登录");
        // Same cleanup as a rejected registration: the dialog is dismissed and the authorization
        // is cleared.
        mUMShareAPI.deleteOauth(this, mPlatform, null);
    }

    @Override
    public void onSuccess() {
        LogUtil.y("android用户登录聊天服务器成功！");
    }

    @Override
    public void onError(int code, String error) {
        // Rebuilds the same device-based credentials used in done.
        String imei = Util.getDeviceId(this);
        LogUtil.y(code + "android用户登录聊天服务器失败！" + error);
        try {
            // A failed chat login is treated as a missing account. The account is created, and if
            // creation throws, the stack trace is printed and login is retried anyway.
            mEMClient.createAccount("android" + imei, "pwd" + imei);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        // Passes this as the callback again, so a further failure comes back to this method.
        mEMClient.login("android" + imei, "pwd" + imei, this);

    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
