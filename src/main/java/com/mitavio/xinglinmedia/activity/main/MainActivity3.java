/*
 * Hosts a five-tab main screen. Each tab view maps by position to one of five fragments that
 * FragmentHelper swaps inside ll_content, and an intent extra chooses the first page. Each resume
 * asks once for storage and phone-state permissions. checkVersionCode fetches version JSON over
 * OkHttp, and a main-thread Handler compares it with the installed versionCode before starting
 * UpdateAppUtils. EventBus messages reload the stored uid and drive presenter calls for the
 * profile and push-token binding, and presenter callbacks record results in SharedPreferences.
 */
package com.mitavio.xinglinmedia.activity.main;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ActivityCollector;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.MessageEvent;
import com.mitavio.xinglinmedia.bean.MineBean;
import com.mitavio.xinglinmedia.bean.VersionInfo;
import com.mitavio.xinglinmedia.fragment.newfFragment.home.HomeFragment;
import com.mitavio.xinglinmedia.fragment.newfFragment.kepu.KePuFragment;
import com.mitavio.xinglinmedia.fragment.newfFragment.mail.MailFragment;
import com.mitavio.xinglinmedia.fragment.newfFragment.meeting.MedicalAssociationFragment;
import com.mitavio.xinglinmedia.fragment.newfFragment.mine.MineFragment;
import com.mitavio.xinglinmedia.util.FragmentHelper;
import com.mitavio.xinglinmedia.util.LogUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.download.UpdateAppUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity3 extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.ll_content)
    FrameLayout llContent;
    @BindView(R.id.tab_main)
    TextView tabMain;
    @BindView(R.id.tab_information)
    TextView tabInformation;
    @BindView(R.id.tab_circle)
    TextView tabCircle;
    /**
     * All five ids, this one included, must exist in the layout from getLayoutResId, or binding
     * fails.
     */
    @BindView(R.id.tab_shop)
    TextView tabShop;
    @BindView(R.id.tab_mine)
    TextView tabMine;
    /**
     * Time in milliseconds of the last back press that only showed the toast. Its 0 start puts the
     * first press in the toast branch.
     */
    private long exitTime = 0;
    private FragmentManager fragmentManager;
    private FragmentHelper helper;
    /**
     * Position i must match mTabBtns[i]; for example, button 3 (tab_shop) shows MailFragment.
     */
    private Fragment[] fragments = new Fragment[]{new HomeFragment(), new KePuFragment(), new MedicalAssociationFragment(),new MailFragment(), new MineFragment()};
    private int selectedTab = 0;
    /**
     * When empty, getUserData makes no request. It is reloaded from preferences when an EventBus
     * message arrives.
     */
    private String uid;
    private String userType;

    @Override
    protected void initView() {
        setTitleBarVisibility(View.GONE);
        userType = SharePreferenceUtil.get(mContext, "m_UserType", "").toString();
        fragmentManager = getSupportFragmentManager();
        // Must exist before initBundle, which switches fragments through it.
        helper = FragmentHelper.createFragmentNavigator(fragmentManager, R.id.ll_content, fragments);
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        //注册EventBus
        EventBus.getDefault().register(this);
        mTabBtns = new View[]{
                findViewById(R.id.tab_main),
                findViewById(R.id.tab_circle),
                findViewById(R.id.tab_information),
                findViewById(R.id.tab_shop),
                findViewById(R.id.tab_mine)
        };
        for (int i = 0; i < mTabBtns.length; i++) {
            // The anonymous listener needs a final copy of the loop index.
            final int index = i;
            mTabBtns[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSwitchFragment(index);
                }
            });
        }
        initBundle();
    }

    /**
     * Reads the "tab_main" extra, which defaults to 0. Value 3 switches from fragment 0 to 3 and
     * marks tab_shop, value 4 switches to 4 and marks tab_mine, and anything else only marks the
     * first tab. perIndex takes the same value, so the next switch uses it as the previous index.
     */
    private void initBundle() {
        selectedTab = getIntent().getIntExtra("tab_main", 0);
        perIndex = getIntent().getIntExtra("tab_main", 0);
        if (selectedTab == 3) {
            helper.switchFragment(3, 0);
            setTabSelected(tabShop);
            selectedTab = 0;
        } else if (selectedTab == 4){
            helper.switchFragment(4, 0);
            setTabSelected(tabMine);
            selectedTab = 0;
        }else {
            setTabSelected(tabMain);
        }
    }

    /**
     * Index shown last, handed to switchFragment as the previous index.
     */
    private int perIndex;
    /**
     * Keeps the permission dialog to one request per activity instance.
     */
    private boolean permsRequested;

    @Override
    protected void onResume() {
        super.onResume();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        // If permissions are already granted or were requested before, resuming does nothing more.
        if (!EasyPermissions.hasPermissions(this, perms) && !permsRequested) {
            permsRequested = true;
            EasyPermissions.requestPermissions(this, "授权", 123, perms);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main2;
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    private View[] mTabBtns;

    /**
     * fragment 切换
     */
    public void onSwitchFragment(int index) {
        // Example: on tab 0, clicking position 4 calls switchFragment(4, 0), marks tab_mine and
        // sets perIndex to 4.
        helper.switchFragment(index, perIndex);
        setTabSelected(mTabBtns[index]);
        perIndex = index;
    }

    /**
     * Deselects all five tabs before selecting one, so only one shows as active, then animates it.
     */
    public void setTabSelected(View tv) {
        tabMain.setSelected(false);
        tabInformation.setSelected(false);
        tabCircle.setSelected(false);
        tabShop.setSelected(false);
        tabMine.setSelected(false);
        tv.setSelected(true);
        overAnim(tv);
    }

    /**
     * Scales the view from 80% to full size on both axes over 200 ms.
     */
    private void overAnim(View view) {
        ObjectAnimator mObjAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f);
        ObjectAnimator mObjAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f);
        ObjectAnimator mObjTranslationY = ObjectAnimator.ofFloat(view, "translationY", 0f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(mObjAnimatorX, mObjAnimatorY, mObjTranslationY);
        set.setDuration(200);
        set.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two presses within 2000 ms exit. For example, presses at t=1000 and t=2500 exit,
            // while presses at t=1000 and t=3500 just show the toast twice.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
                ToastUtils.show("再按一次退出程序");
            } else {
                finish();
                ActivityCollector.removeAll();
                System.exit(0);
            }
            // The back key is consumed in both branches.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Network failures are ignored in onFailure, so no update prompt appears.
     */
    private void checkVersionCode() {
        Request.Builder requestBuilder = new Request.Builder().url("http://versionapi.example/api/versioninfo?os=android");
        Request request = requestBuilder.build();
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        Call mCall = httpBuilder.build().newCall(request);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A bad body, a missing "ret" or "param", or a parse error is caught and printed,
                // so nothing is posted.
                try {
                    String jsonBody = response.body().string().toString();
                    JSONObject joBody = JSON.parseObject(jsonBody);
                    if (joBody.getInteger("ret") == 1) {
                        Message message = new Message();
                        message.obj = joBody.getString("param").toString();
                        // onResponse runs on an OkHttp worker thread, so the "param" JSON goes
                        // through mHandler to reach the UI thread.
                        mHandler.sendMessage(message);
                        LogUtil.y("#####版本更新#######" + message.obj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Attached to the main looper because it is created with the activity. Any failure while
     * parsing or reading package info is caught, and no dialog appears.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {

                VersionInfo versionInfo = JSON.parseObject(msg.obj.toString(), VersionInfo.class);
                int versionCode = Integer.parseInt(versionInfo.getM_NewVersion());
                PackageManager pm = mContext.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
                int currentVersionCode = pi.versionCode;
                // An update is offered only when the server code exceeds the installed one. It is
                // forced when the installed code is below m_MinVersion; for example, installed 100
                // with minimum 101 is forced, while installed 101 is optional.
                if (versionCode > currentVersionCode) {
                    boolean isForced = false;
                    if (currentVersionCode < Integer.parseInt(versionInfo.getM_MinVersion())) {
                        isForced = true;
                    }

                    // turn the version code into a dotted version name, e.g. 123 -> 1.2.3
                    String versionCodeStr = versionCode + "";
                    StringBuilder sbr = new StringBuilder();
                    for (int i = 0; i < versionCodeStr.length(); i++) {
                        sbr.append(versionCodeStr.charAt(i) + ".");
                    }
                    // Removes the trailing dot, so "7.0." becomes "7.0".
                    sbr.deleteCharAt(sbr.length() - 1);

                    UpdateAppUtils.from(MainActivity3.this)
                            .checkBy(1001)
                            .serverVersionName(sbr.toString())
                            .serverVersionCode(versionCode)
                            .apkPath(versionInfo.getM_Url())
                            .updateInfo(versionInfo.getM_Message())
                            .downloadBy(1004)
                            .isForce(isForced)
                            .update();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A null bean changes nothing. Otherwise the uid is saved under both "m_UID" and "uid", along
     * with the other profile fields.
     */
    @Override
    public void getUserInfoSuccess(MineBean bean) {
        if (null != bean) {
            SharePreferenceUtil.put(mContext, "m_UID", bean.getM_UID());
            SharePreferenceUtil.put(mContext, "uid", bean.getM_UID());
            SharePreferenceUtil.put(mContext, "m_UserType", bean.getM_UserType());
            SharePreferenceUtil.put(mContext, "m_HospitalID", bean.getM_HospitalID());
            SharePreferenceUtil.put(mContext, "m_DepartmentID", bean.getM_DepartmentID());
            SharePreferenceUtil.put(mContext, "m_UserName", bean.getM_Name());
            SharePreferenceUtil.put(mContext, "m_UserImage", bean.getM_Photo());
        }

    }

    /**
     * Does nothing without a uid. Otherwise it asks the presenter for the profile and then tries
     * the token binding.
     */
    @Override
    public void getUserData() {
        if (!TextUtils.isEmpty(uid)) {
            Map<String, String> userMap = new HashMap<>();
            userMap.put("uid", uid);
            mPresenter.getUserInfo(userMap);
            bindToken(uid);
        }
    }

    /**
     * Returns at once when "umtoken" is not stored. With a null or empty uid the request is always
     * sent. With a uid it is sent only while "bindToken" is empty, so after bind() no further
     * requests go out until unBind().
     */
    @Override
    public void bindToken(String uid) {
        String umToken = SharePreferenceUtil.get(mContext, "umtoken", "").toString();
        String isBindToken = SharePreferenceUtil.get(mContext, "bindToken", "").toString();
        if (umToken.equals("") || umToken == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("umtoken", umToken);
        if (uid == null || uid.equals("")) {
            mPresenter.bindToken(map);
        } else {
            if (isBindToken.equals("") || isBindToken == null) {
                mPresenter.bindToken(map);
            }
        }
    }

    /**
     * Records the flag that stops bindToken from repeating for a set uid.
     */
    @Override
    public void bind() {
        SharePreferenceUtil.put(mContext, "bindToken", "1");
    }

    /**
     * Clearing the flag lets the next bindToken call with a uid send the request again.
     */
    @Override
    public void unBind() {
        SharePreferenceUtil.put(mContext, "bindToken", "");
    }

    /**
     * msg is not used; a fixed network toast is shown.
     */
    @Override
    public void showPrompt(String msg) {
        ToastUtils.show("网络状况不佳");
    }

    /**
     * Delivered on the main thread. "UPDATE_USER" reloads the uid and refreshes the profile and
     * binding. "unLogin" passes null to bindToken, which sends a request without a uid and skips
     * the flag check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(MessageEvent eventBus) {
        String message = eventBus.getMessage();
        if (message.equals("UPDATE_USER")) {
            uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
            getUserData();
        } else if (message.equals("unLogin")) {
            uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
            bindToken(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
