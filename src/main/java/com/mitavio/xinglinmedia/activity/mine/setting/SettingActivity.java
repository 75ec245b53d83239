/*
 * Runs the settings screen: it toggles a doctor's free picture-and-text consultation flag, checks
 * the server for a newer app version, shows contact popups for two services, opens the
 * password-change screen and logs out. Taps reach onViewClicked. The consult toggle goes through
 * SettingPresenter, and setAllowConsultSuccess flips the switch only after the request succeeds.
 * The version check runs on an OkHttp worker thread, which passes the JSON "param" string to
 * mHandler; mHandler compares version codes and starts UpdateAppUtils. getIntentValue is called
 * from the presenter's onStart and fills docID and the switch state from the intent extras.
 */
package com.mitavio.xinglinmedia.activity.mine.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.live.LiveRegister;
import com.mitavio.xinglinmedia.activity.login.changePwd.ChangePwdActivity;
import com.mitavio.xinglinmedia.bean.MessageEvent;
import com.mitavio.xinglinmedia.bean.VersionInfo;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.download.UpdateAppUtils;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {


    @BindView(R.id.frame_ask)
    FrameLayout frameAsk;
    @BindView(R.id.lin_pic_doctor)
    LinearLayout linPicDoctor;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.img_control)
    ImageView imgControl;
    /**
     * True only when the stored role is "2000" and the extra doctor_can_ask_free is true; it
     * decides whether the consult switch and the service rows are visible.
     */
    private boolean isCanAsk;
    /**
     * Taken from the extra "doctor_id" and sent with each toggle request; it stays null when the
     * AllowConsult extra is missing or empty.
     */
    private String docID;
    /**
     * Holds the value stored under the preference key "false"; logout compares it with "true" to
     * decide whether to also log out of LiveRegister.
     */
    private String isLiveLogin;
    private String role;

    @Override
    protected void initView() {
        setTitleName("设置");
        tvLoginOut.setSelected(true);
        // The default "" keeps this non-null, so the equals check at logout simply fails when the
        // key was never written.
        isLiveLogin = SharePreferenceUtil.get(mContext, "false", "").toString();
        role = SharePreferenceUtil.get(mContext, "role", "0").toString();
    }

    @Override
    public void getIntentValue() {
        // When AllowConsult is null or empty, this whole block is skipped: the consult views keep
        // their layout defaults and docID stays null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("AllowConsult"))) {
            boolean flag = getIntent().getBooleanExtra("doctor_can_ask_free", false);
            String allowConsult = getIntent().getStringExtra("AllowConsult");
            docID = getIntent().getStringExtra("doctor_id");
            //角色为2000且允许免费咨询时显示图文开关
            isCanAsk = SharePreferenceUtil.get(mContext, "role", "0").toString().equals("2000") && flag;
            frameAsk.setVisibility(isCanAsk ? View.VISIBLE : View.GONE);
            linPicDoctor.setVisibility(isCanAsk ? View.VISIBLE : View.GONE);
            // The switch shows as selected (allowed) only for "1"; "0" or any other value shows it
            // unselected.
            imgControl.setSelected("1".equals(allowConsult));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }


    @OnClick({R.id.img_control, R.id.tv_update, R.id.tv_change_pwd, R.id.tv_pic_ask, R.id.tv_doctor, R.id.tv_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_control:
                // The request asks for the opposite of the current state (selected sends "0",
                // unselected sends "1"); the switch is not flipped here, so a failed request
                // leaves it unchanged.
                mPresenter.setAllowConsultListener(docID, imgControl.isSelected() ? "0" : "1");
                break;
            case R.id.tv_update:
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
                // If any of the three permissions is missing, only the request with code 123 is
                // made and no check runs on this tap; the version check runs only when all three
                // are already granted.
                if (!EasyPermissions.hasPermissions(SettingActivity.this, perms)) {
                    EasyPermissions.requestPermissions(SettingActivity.this, "授权",
                            123, perms);
                } else {
                    checkVersionCode();
                }
                break;
            case R.id.tv_change_pwd:
                openActivity(ChangePwdActivity.class);
                break;
            case R.id.tv_pic_ask:
                showPicAskPop("图文咨询");
                break;
            case R.id.tv_doctor:
                showPicAskPop("家庭医生");
                break;
            case R.id.tv_login_out:
                popupLogout();
                break;
        }
    }

    //退出登陆pop
    public void popupLogout() {
        new PopNormalWindow.Builder(SettingActivity.this, new View(mContext))
                .setContentText("确定退出登录？")
                .setLeftText("取消")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        // A failure in the live-service logout is printed and the local logout
                        // still continues.
                        if (isLiveLogin.equals("true")) {
                            try {
                                LiveRegister.getInstance().LoginOut();//直播退出登陆
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Clears the session by writing empty strings, and sets the "false" key to
                        // "false" so that the next read of isLiveLogin is not "true".
                        SharePreferenceUtil.put(mContext, "m_UID", "");
                        SharePreferenceUtil.put(mContext, "uid", "");
                        SharePreferenceUtil.put(mContext, "password", "");
                        SharePreferenceUtil.put(mContext, "role", "");
                        SharePreferenceUtil.put(mContext, "m_UserType", "");
                        SharePreferenceUtil.put(mContext, "m_HospitalID", "");
                        SharePreferenceUtil.put(mContext, "m_DepartmentID", "");
                        SharePreferenceUtil.put(mContext, "false", "false");
                        // Subscribers elsewhere receive "unLogin" before this screen closes.
                        EventBus.getDefault().post(new MessageEvent("unLogin"));
                        finish();
                    }

                    @Override
                    public void onLeftClickListener() {

                    }
                }).build();
    }

    //检测版本
    @Override
    public void checkVersionCode() {
        String url = "https://api.example/api/versioninfo?os=android";

        Request.Builder requestBuilder = new Request.Builder().url(url);
        Request request = requestBuilder.build();
        Call mCall = new OkHttpClient().newCall(request);
        // enqueue runs the callback on an OkHttp worker thread, so the UI work is handed to
        // mHandler; onFailure is empty, so a network error shows the user nothing.
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String jsonBody = response.body().string().toString();
                    JSONObject joBody = JSON.parseObject(jsonBody);
                    // Only ret == 1 produces a message; any other result ends silently with no toast.
                    // A missing "ret" or an unparsable body is caught below and ends silently too.
                    if (joBody.getInteger("ret") == 1) {
                        Message message = new Message();
                        // The "param" value is passed on as a JSON string, and handleMessage
                        // parses it into VersionInfo.
                        message.obj = joBody.getString("param").toString();
                        mHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created with the no-argument Handler constructor during activity construction, so it is
     * bound to the main thread's Looper and handleMessage can show dialogs and toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                VersionInfo versionInfo = JSON.parseObject(msg.obj.toString(), VersionInfo.class);
                // M_NewVersion and M_MinVersion must be integer strings; a NumberFormatException
                // is caught at the end and nothing is shown.
                int versionCode = Integer.parseInt(versionInfo.getM_NewVersion());
                PackageManager pm = mContext.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
                int currentVersionCode = pi.versionCode;
                // When the server code is equal to or lower than the installed code, only the
                // "already latest" toast appears.
                if (versionCode > currentVersionCode) {
                    //是否强制更新
                    boolean isForced = false;
                    // The update is forced when the installed code is below the server minimum:
                    // installed 20 with minimum 25 is forced, while a minimum of 20 is not.
                    if (currentVersionCode < Integer.parseInt(versionInfo.getM_MinVersion())) {
                        isForced = true;
                    }
                    String versionCodeStr = versionCode + "";
                    StringBuilder sbr = new StringBuilder();
                    // The display name puts a dot after each digit and then drops the last one, so
                    // code 123 gives "1.2.3" and code 10 gives "1.0"; the string is never empty,
                    // so deleteCharAt always has a character to remove.
                    for (int i = 0; i < versionCodeStr.length(); i++) {
                        sbr.append(versionCodeStr.charAt(i) + ".");
                    }
                    sbr.deleteCharAt(sbr.length() - 1);
                    // The download URL and release notes come straight from the server's
                    // VersionInfo.
                    UpdateAppUtils
                            .from(SettingActivity.this)
                            .checkBy(1001)//更新检查方式
                            .serverVersionName(sbr.toString())//服务器端版本name
                            .serverVersionCode(versionCode)//服务器端的版本code
                            .apkPath(versionInfo.getM_Url())
                            .updateInfo(versionInfo.getM_Message())
                            .downloadBy(1004)
                            .isForce(isForced)
                            .update();
                } else {
                    ToastUtils.show("当前已是最新版本");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    //展示图文/家庭医生pop
    @Override
    public void showPicAskPop(String title) {
        String text = "开通" + title + "，请联系我们\r\n010—01000000000";
        new PopNormalWindow.Builder(SettingActivity.this, new View(mContext))
                .setContentText(text)
                .setLeftText("取消")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:010—00000000000");
                        intent.setData(data);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onLeftClickListener() {

                    }
                }).build();
    }

    @Override
    public void setAllowConsultSuccess() {
        // Flipping the current state gives the value that was requested, because onViewClicked
        // always sends the inverse of this same state.
        imgControl.setSelected(!imgControl.isSelected());
    }
}
