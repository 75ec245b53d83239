/*
 * Serves as the launch screen: it asks for storage, phone-state and location permissions, then
 * chooses where to go after a 1.5 second delay. With a saved uid and password it logs in through
 * the presenter, or skips the request when offline. It then signs into the live module with the
 * saved phone before opening the main screen. Missing credentials or a failed login open the login
 * screen instead. Denied permissions show a toast and close the activity.
 */
package com.mitavio.xinglinmedia.activity.launch;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtils;
import com.example.livelibrary.model.LiveUserEntity;
import com.gyf.barlibrary.ImmersionBar;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.live.LiveRegister;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.util.MD5ChangeUtil;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import qiu.niorgai.StatusBarCompat;

public class LaunchActivity extends BaseActivity<LaunchPresenter> implements LaunchContract.View  {
    /**
     * Holds the delayed switchActivity call posted from both initView and onPermissionsGranted.
     */
    private Handler mHandler = new Handler();
    private String text = "杏林大汇申请获取下列权限。";
    private int requestCode = 123 ;
    private long  delayMillis = 1500 ;

    @Override
    protected void initView() {
        setTitleBarVisibility(android.view.View.GONE);
        ImmersionBar.with(this).init();
        StatusBarCompat.translucentStatusBar(this); //设置状态栏透明
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // If any permission is missing, the switch waits for the grant callback, which posts the
        // same 1500 ms delay.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, text, requestCode, perms);
        } else {
            //已经授权
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    switchActivity();
                }
            }, delayMillis);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_launch;
    }

    @Override
    protected LaunchPresenter initPresenter() {
        return new LaunchPresenter();
    }

    @Override
    public void switchActivity() {
       // Each value is read with an empty default, so an absent uid or password leads to
       // loginFail.
       String uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString() ;
       String password = SharePreferenceUtil.get(mContext, "password", "").toString() ;
       String umToken = SharePreferenceUtil.get(mContext, "umtoken", "").toString() ;
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(password)) {
            // Offline with saved credentials counts as a successful login, so the server check is
            // skipped.
            if (!NetworkUtil.CheckConnection(mContext)) {
                loginSuccess();
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            // The key is the MD5 of the uid followed by the MD5 of the password. For uid "7" and
            // password "p" it is Md5_32("7" + Md5_32("p")).
            map.put("key", MD5ChangeUtil.Md5_32(uid+MD5ChangeUtil.Md5_32(password)));
            map.put("umtoken", umToken);
            mPresenter.loginByUid(map);
        } else {
            loginFail();
        }
    }
    @Override
    public void loginSuccess() {
        liveLogin() ;
    }

    @Override
    public void loginFail() {
        Bundle bundle = new Bundle() ;
        bundle.putString("launch","launch");
        openActivity(LoginActivity.class,bundle);
        finish();
    }

    private void liveLogin() {
        String phone = SharePreferenceUtil.get(mContext, "key_register_phone", "").toString();
        // An empty saved phone sends the user to the login screen, the same as missing
        // credentials.
        if (phone != null && !phone.equals("")) {
            if (!NetworkUtil.CheckConnection(mContext)) {
                openActivity(MainActivity3.class);
                finish();
                return;
            }
            LiveUserEntity userEntity = new LiveUserEntity(phone, "12345678", "HD");
            LiveRegister.getInstance().init(this,userEntity);
            LiveRegister.getInstance().setListener(new LiveRegister.LoginRegisterListener() {
                @Override
                public void onLoginSuccessListener() {
                    SharePreferenceUtil.put(mContext,"false","true");
                    openActivity(MainActivity3.class);
                    finish();
                }

                @Override
                public void onLoginFailListener(String moduleName, int errCode, String errMsg) {
                    // Only error code 10005 triggers registering the same user entity. Any other
                    // failure still opens the main screen.
                    if (errCode == 10005){
                        LiveRegister.getInstance().registerUser(userEntity);
                    } else {
                        openActivity(MainActivity3.class);
                        finish();
                    }
                }
            });
        }else{
            Bundle bundle = new Bundle() ;
            bundle.putString("launch","launch") ;
            openActivity(LoginActivity.class , bundle);
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switchActivity();
            }
        }, 1500);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //被禁止授权，提示后退出
        ToastUtils.show("授权才能使用");
        finish();
    }
    @Override
    protected void onDestroy() {
        // Clearing every queued callback stops a pending switchActivity from opening screens after
        // this activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
