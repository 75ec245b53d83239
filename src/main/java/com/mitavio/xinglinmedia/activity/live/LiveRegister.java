/*
 * Wraps the live-video library's LoginHelper behind one shared instance. init stores the activity
 * and user, requests missing runtime permissions, loads cached MySelfInfo, and then either does a
 * full username/password login or reuses the cached id and signature. The library calls loginSucc
 * or loginFail on this LoginView. On success, session details are written into CurLiveInfo and
 * MySelfInfo before the registered listener is notified. The two startActivity overloads then open
 * LiveActivity with user details as extras, using the activity saved by init.
 */
package com.mitavio.xinglinmedia.activity.live;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.example.livelibrary.model.CurLiveInfo;
import com.example.livelibrary.model.ExpertUserInfo;
import com.example.livelibrary.model.LiveUserEntity;
import com.example.livelibrary.model.MySelfInfo;
import com.example.livelibrary.model.OrdinaryUserInfo;
import com.example.livelibrary.presenters.LoginHelper;
import com.example.livelibrary.presenters.viewinterface.LoginView;
import com.example.livelibrary.utils.SxbLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveRegister implements LoginView {

    private static final String TAG = LiveRegister.class.getSimpleName();

    private LoginHelper mLoginHelper;
    private Activity mContext;
    private LiveUserEntity liveUserEntity;

    /**
     * Request code passed to requestPermissions. Nothing in this class handles the permission
     * result.
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0;

    /**
     * Read only when a login callback fires, so it must be set before the library reports back.
     * Otherwise the outcome is silently dropped.
     */
    private LoginRegisterListener listener;

    public void setListener(LoginRegisterListener listener) {
        this.listener = listener;
    }

    public interface  LoginRegisterListener{
        void onLoginSuccessListener();
        void onLoginFailListener(String module, int errCode, String errMsg);
    }

    private static LiveRegister instance = null;//声明单实例对象
    public LiveRegister() { }

    public static LiveRegister getInstance() {
        // 双重检查机制:在getInstance（）中做了两次null检查，确保了只有第一次调用单例的时候才会做同步，这样也是线程安全的，同时避免了每次都同步的性能损耗。
        if (instance == null) {
            synchronized (LiveRegister.class) {
                if (instance == null) {
                    instance = new LiveRegister();
                }
            }
        }
        return instance;
    }

    /**
     * Both fields are assigned before the null checks. A null argument therefore still overwrites
     * the previous context or user, and no helper is created, which leaves registerUser and
     * LoginOut without a usable helper.
     */
    public void init(Activity activity, LiveUserEntity liveUserEntity) {
        this.mContext=activity;
        this.liveUserEntity =liveUserEntity;
        if (mContext == null){
            return;
        }
        if (liveUserEntity==null){
            return;
        }
        // A new helper is created on every init and replaces the previous one without calling
        // onDestory on it.
        mLoginHelper = new LoginHelper(mContext, this);

        // Permissions are only requested, not awaited: login starts straight after, whatever the
        // user chooses.
        checkPermission(mContext);

        // Loads cached identity first, because needLogin decides from the cached id whether a full
        // login is needed.
        MySelfInfo.getInstance().getCache(mContext);
        if(needLogin()){
            mLoginHelper.standardLogin(liveUserEntity.getUserName(),liveUserEntity.getPassword());
        } else{
            SxbLog.i(TAG, "LoginActivity onCreate");
            mLoginHelper.iLiveLogin(MySelfInfo.getInstance().getId(), MySelfInfo.getInstance().getUserSig());
        }
    }

    ///普通用户
    public void startActivity(OrdinaryUserInfo ordinaryUserInfo){
        // Uses the activity from the last init, so calling this before init does nothing.
        if (mContext == null){
            return;
        }
        Intent intent=new Intent(mContext, LiveActivity.class);
        if (ordinaryUserInfo!=null){
            String userType = ordinaryUserInfo.getUserType();
            String userName = ordinaryUserInfo.getUserName();
            String userImage = ordinaryUserInfo.getUserImage();
            String startTime= ordinaryUserInfo.getStartTime();
            String expertPhone = ordinaryUserInfo.getExpertPhone();
            String endTime = ordinaryUserInfo.getEndTime();
            String timeId = ordinaryUserInfo.getTimeId();
            String exportUserName = ordinaryUserInfo.getExportUserName();
            String exportUserImage = ordinaryUserInfo.getExportUserImage();
            // Each extra is added only when non-null, so LiveActivity reads null for any missing
            // key.
            if (userType!=null){
                intent.putExtra("userType",userType);
            }
            if (expertPhone!=null){
                intent.putExtra("expertPhone",expertPhone);
            }
            if (endTime!=null){
                intent.putExtra("endTime",endTime);
            }
            if (userName!=null){
                intent.putExtra("userName",userName);
            }
            if (userImage!=null){
                intent.putExtra("userImage",userImage);
            }
            if (startTime!=null){
                intent.putExtra("startTime",startTime);
            }
            if (timeId!=null){
                intent.putExtra("timeId",timeId);
            }
            if (exportUserName!=null){
                // The expert's name and image go under otherSide keys, which the expert overload
                // does not set.
                intent.putExtra("otherSideName",exportUserName);
            }
            if (exportUserImage!=null){
                intent.putExtra("otherSideImage",exportUserImage);
            }
        }
        mContext.startActivity(intent);
    }
    ///专家
    public void startActivity(ExpertUserInfo expertUserInfo){
        if (mContext == null){
            return;
        }
        Intent intent=new Intent(mContext, LiveActivity.class);
        if (expertUserInfo!=null){
            String userType = expertUserInfo.getUserType();
            String userName = expertUserInfo.getUserName();
            String userImage = expertUserInfo.getUserImage();
            List<ExpertUserInfo.ListBean> listBeans = expertUserInfo.getListBeans();
            if (listBeans!=null){
                // The cast needs the list's runtime class to implement Serializable, or putExtra
                // fails with a ClassCastException.
                intent.putExtra("userPhone", (Serializable) listBeans);
            }
            if (userType!=null){
                intent.putExtra("userType",userType);
            }
            if (userName!=null){
                intent.putExtra("userName",userName);
            }
            if (userImage!=null){
                intent.putExtra("userImage",userImage);
            }
        }
        mContext.startActivity(intent);
    }
    public void registerUser(LiveUserEntity liveUserEntity){
        // mLoginHelper is set only by an init with non-null activity and user, so this must follow
        // such an init.
        mLoginHelper.standardRegister(liveUserEntity.getUserName(),liveUserEntity.getPassword());
    }

    public void LoginOut(){
        mLoginHelper.standardLogout(MySelfInfo.getInstance().getId());
    }

    public void unRegister(){
        if(mLoginHelper != null)mLoginHelper.onDestory();
    }


    /**
     * True only when no cached user id was loaded. An empty id still counts as logged in.
     */
    private boolean needLogin(){
        return MySelfInfo.getInstance().getId() == null;
    }


    @Override
    public void loginSucc() {
        // If no user was given to init, success is swallowed and the listener is not told.
        if (liveUserEntity==null){
            return;
        }
        // These static session values must be set before the listener runs, since listeners may
        // start the live screen straight away.
        CurLiveInfo.setCurRole(liveUserEntity.getRole());
        MySelfInfo.getInstance().setIdStatus(1);
        MySelfInfo.getInstance().setJoinRoomWay(true);
        CurLiveInfo.setTitle("直播间");
        CurLiveInfo.setHostID(MySelfInfo.getInstance().getId());
        CurLiveInfo.setRoomNum(MySelfInfo.getInstance().getMyRoomNum());
        SxbLog.i(TAG, "PerformanceTest  publish Live     " + SxbLog.getTime());
        if (listener!=null){
            listener.onLoginSuccessListener();
        }
    }

    @Override
    public void loginFail(String module,int errCode, String errMsg) {
        if (listener!=null){
            listener.onLoginFailListener( module, errCode, errMsg);
        }
    }

    /**
     * 获取权限
     *
     * @param context
     */
    private void checkPermission(Activity context) {
        List<String> permissionsList = new ArrayList<>();
        // Runtime permission checks apply only from Android M. On older versions nothing is
        // requested.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(android.Manifest.permission.READ_PHONE_STATE);
            if (context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.ACCESS_NETWORK_STATE);
            if (context.checkSelfPermission(Manifest.permission.CHANGE_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(Manifest.permission.CHANGE_NETWORK_STATE);
            // All missing permissions are requested in one dialog batch. If all are already
            // granted, no request is made.
            if (permissionsList.size() != 0) {
                context.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_PHONE_PERMISSIONS);

            }
        }
    }



}
