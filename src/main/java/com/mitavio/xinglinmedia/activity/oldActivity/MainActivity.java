/*
 * Hosts the app's main screen: a bottom tab bar that swaps three lazily created fragments inside
 * linear_content, and a left drawer showing the signed-in account with logout, about and
 * cache-clearing actions. init builds the fragment manager before opening tab 1, because
 * setChioceItem needs that manager. Every onResume checks storage and phone-state permissions,
 * re-reads the stored account JSON to refresh the drawer, and logs into the chat server with
 * credentials derived from the device id. The activity itself is the login callback, and onError
 * creates the chat account and retries. A broadcast receiver lets other components hide or show
 * the bottom bar.
 */
package com.mitavio.xinglinmedia.activity.oldActivity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.core.utils.ActivityCollector;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.about.AboutActivity;
import com.mitavio.xinglinmedia.application.App;
import com.mitavio.xinglinmedia.bean.AccountInfo;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.VersionInfo;
import com.mitavio.xinglinmedia.fragment.doctorsCircle.DoctorsCircleFragment;
import com.mitavio.xinglinmedia.fragment.homePage.ordinaryDoctor.HomePageFragment;
import com.mitavio.xinglinmedia.fragment.information.InformationFragment;
import com.mitavio.xinglinmedia.fragment.mine.MineFragment;
import com.mitavio.xinglinmedia.fragment.oldFragment.XlSummaryFragment;
import com.mitavio.xinglinmedia.util.CacheManagerUtils;
import com.mitavio.xinglinmedia.util.LogUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.Util;
import com.mitavio.xinglinmedia.view.pop.PopupWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EMCallBack so that chat-server logins started in onResume and onError report back to
 * onSuccess, onError and onProgress on this same instance.
 */
public class MainActivity extends BaseActivity implements EMCallBack {


    @BindView(R.id.tv_tab_protrea)
    TextView tvTabProtrea;
    @BindView(R.id.iv_tab_xinglin)
    ImageView ivTabXinglin;
    @BindView(R.id.tv_tab_zixun)
    TextView tvTabZixun;
    @BindView(R.id.linear_bottombar)
    LinearLayout linearBottombar;
    @BindView(R.id.linear_content)
    LinearLayout linearContent;
    @BindView(R.id.iv_avator)
    RoundedImageView ivAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.iv_memu_control)
    RoundedImageView ivMemuControl;
    /**
     * Parsed from the "account_info" preference on each onResume where that preference is
     * non-empty; logout empties the preference but does not reset this field.
     */
    private AccountInfo mAccountInfo;
    @BindView(R.id.rel_memu_control)
    RelativeLayout relMemuControl;
    @BindView(R.id.view_status_main)
    View viewStatusMain;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_bg_xldh)
    ImageView ivBgXldh;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
     * the first press is always more than 2000 ms after it.
     */
    private long exitTime = 0;
    private FragmentManager fragmentManager;
    /**
     * Each tab fragment stays null until setChioceItem first opens its tab, and is then reused
     * through show and hide rather than recreated.
     */
    private InformationFragment informationFragment;
    private DoctorsCircleFragment unionInfoFragment;
    private XlSummaryFragment xlSummaryFragment;
    private MineFragment mineFragment;
    private HomePageFragment homePageFragment;
    private UMShareAPI mUMShareAPI;
    /**
     * Device id read on each onResume; the chat user name and password are both built from it, and
     * onError reuses it for its retry.
     */
    private String imei;
    /**
     * Shared chat client taken from the App singleton; onResume logs in through it, so init must
     * have set it first.
     */
    private EMClient mEMClient;
    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        hiddenTitleBar();
        List<String>list=new ArrayList<>();
        for (int i = 0; i <100 ; i++) {
            list.add("");
        }
        // Must be assigned before setChioceItem, which opens its transaction on this manager.
        fragmentManager = getSupportFragmentManager();
        // Starts on tab 1 (DoctorsCircleFragment), so the drawer toggle is made visible to match;
        // choosing tab 0 or 2 hides it again.
        setChioceItem(1);
        relMemuControl.setVisibility(View.VISIBLE);
        mUMShareAPI = UMShareAPI.get(this);
        // Other components send these two plain action broadcasts to hide or restore the bottom
        // bar, the center tab image and its background; the receiver is unregistered in onDestroy.
        IntentFilter filter=new IntentFilter();
        filter.addAction("actionGone");
        filter.addAction("actionVisible");
        registerReceiver(mBroadcastReceiver,filter);
        mEMClient = App.getInstance().mEMClient;
    }
    private BroadcastReceiver mBroadcastReceiver=new  BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("actionGone")){
                ivTabXinglin.setVisibility(View.GONE);
                linearBottombar.setVisibility(View.GONE);
                ivBgXldh.setVisibility(View.GONE);
            }else if (intent.getAction().equals("actionVisible")){
                ivTabXinglin.setVisibility(View.VISIBLE);
                linearBottombar.setVisibility(View.VISIBLE);
                ivBgXldh.setVisibility(View.VISIBLE);
            }

        }
    };
    /**
     * 1  联道
     * 0  首页
     * 2  我的
     *
     * @param index
     */
    public void setChioceItem(int index) {
        // Hides every created tab fragment before adding or showing the chosen one, so exactly one
        // tab fragment is visible after commit; an index outside 0 to 2 leaves all of them hidden.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (index) {
            case 1:

                // The first visit creates and adds the fragment; later visits show the retained
                // instance, keeping its state.
                if (unionInfoFragment == null) {
                    unionInfoFragment = new DoctorsCircleFragment();
                    fragmentTransaction.add(R.id.linear_content, unionInfoFragment);
                } else {
                    fragmentTransaction.show(unionInfoFragment);
                }
                // Selection flags keep the tab views in step with the visible fragment:
                // tvTabProtrea for index 0, ivTabXinglin for 1, tvTabZixun for 2.
                tvTabProtrea.setSelected(false);

                ivTabXinglin.setSelected(true);
                tvTabZixun.setSelected(false);
                break;


            case 0:

                if (homePageFragment == null) {
                    homePageFragment = new HomePageFragment();
                    fragmentTransaction.add(R.id.linear_content, homePageFragment);
                } else {
                    fragmentTransaction.show(homePageFragment);
                }
                tvTabProtrea.setSelected(true);
                ivTabXinglin.setSelected(false);
                tvTabZixun.setSelected(false);
                break;


            case 2:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    fragmentTransaction.add(R.id.linear_content, mineFragment);
                } else {
                    fragmentTransaction.show(mineFragment);
                }
                tvTabProtrea.setSelected(false);

                ivTabXinglin.setSelected(false);
                tvTabZixun.setSelected(true);

                break;

        }
        // commit() schedules the transaction on the main thread rather than running it
        // immediately.
        fragmentTransaction.commit();
    }

    /**
     * Hides only fragments that have been created; a null field was never added, so there is
     * nothing to hide.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (null != informationFragment) {
            fragmentTransaction.hide(informationFragment);
        }
        if (null != unionInfoFragment) {
            fragmentTransaction.hide(unionInfoFragment);
        }
        if (null != xlSummaryFragment) {
            fragmentTransaction.hide(xlSummaryFragment);
        }
        if (null != mineFragment) {
            fragmentTransaction.hide(mineFragment);
        }
        if (null!=homePageFragment){
            fragmentTransaction.hide(homePageFragment);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without all three permissions the system dialog is requested instead of the version
        // check; since this runs on every resume, returning from that dialog checks again.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        if (!EasyPermissions.hasPermissions(MainActivity.this, perms)) {
            EasyPermissions.requestPermissions(MainActivity.this, "授权", 123, perms);

        }else {
            checkVersionCode();
        }
        // Re-read on each resume; it feeds both the log line and the chat credentials used below.
        imei = Util.getDeviceId(this);
        LogUtil.y("#imei##"+imei);
        // An empty stored value means logged out; logout in onViewClicked writes exactly that
        // empty string.
        String jsonAccountInfo = (String) SharePreferenceUtil.get(mContext, "account_info","");
        if (!TextUtils.isEmpty(jsonAccountInfo)){
            LogUtil.y("已登录");
            mAccountInfo = JSON.parseObject(jsonAccountInfo, AccountInfo.class);
            // The same avatar URL is loaded twice: once into the drawer avatar as is, and once
            // into the drawer toggle with a listener that resizes that view.
            GlideApp.with(this).load(mAccountInfo.getProfile_image_url()).into(ivAvator);
            GlideApp.with(this)
                    .load(mAccountInfo.getProfile_image_url())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Guards against the bound view field being null when the asynchronous
                            // load finishes.
                            if (ivMemuControl != null) {
                                if (ivMemuControl.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                    ivMemuControl.setScaleType(ImageView.ScaleType.FIT_XY);
                                }
                                ViewGroup.LayoutParams params = ivMemuControl.getLayoutParams();
                                // Keeps the image's aspect ratio at the view's current content
                                // width: for a 100 px content width and a 200 x 300 drawable,
                                // scale is 0.5 and vh is 150, to which the vertical padding is
                                // added.
                                int vw = ivMemuControl.getWidth() - ivMemuControl.getPaddingLeft() - ivMemuControl.getPaddingRight();
                                float scale = (float) vw / (float) resource.getIntrinsicWidth();
                                int vh = Math.round(resource.getIntrinsicHeight() * scale);
                                params.height = vh + ivMemuControl.getPaddingTop() + ivMemuControl.getPaddingBottom();
                                ivMemuControl.setLayoutParams(params);
                            }
                            // Returning false lets Glide still put the drawable into the target
                            // view.
                            return false;
                        }
                    })
                    .into(ivMemuControl);
            tvName.setText(mAccountInfo.getName());
            tvLoginOut.setVisibility(View.VISIBLE);
        }else {
            // The visibility of tvLoginOut doubles as the logged-in flag that the avatar click
            // checks.
            tvLoginOut.setVisibility(View.GONE);
        }

        // Runs on every resume whether or not an app account is stored; the result arrives in
        // onSuccess or onError on this activity.
        mEMClient.login("android"+imei, "pwd"+imei, MainActivity.this);

    }

    /**
     * Enqueues the version-info request on an OkHttp worker thread, so both callbacks run off the
     * main thread.
     */
    private void checkVersionCode() {
        Request.Builder requestBuilder = new Request.Builder()
                .url("http://api.media.example/api/versioninfo?os=android");
       Request request= requestBuilder.build();
        Call mCall = new OkHttpClient().newCall(request);
        mCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            }
        });
    }
    /**
     * Compares the server's new version number, parsed from the JSON text in msg.obj, with this
     * package's versionCode; any parse or lookup failure is caught and only printed.
     */
    private Handler mHandler=new Handler(){
      @Override
      public void handleMessage(Message msg) {
          try {
              VersionInfo versionInfo = JSON.parseObject(msg.obj.toString(), VersionInfo.class);
              // M_NewVersion must be a decimal integer string such as "42"; a non-numeric value
              // throws NumberFormatException into the catch below.
              int versionCode = Integer.parseInt(versionInfo.getM_NewVersion());
              PackageManager pm = mContext.getPackageManager();
              PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
              int currentVersionCode = pi.versionCode;
              if (versionCode>currentVersionCode){
                  Integer.parseInt(versionInfo.getM_MinVersion());
              }
          } catch (Exception e) {
              e.printStackTrace();
          }

      }
  };


    /**
     * Tabs 0 and 2 hide the drawer toggle and tab 1 shows it, so the toggle is visible only while
     * tab 1 is selected.
     */
    @OnClick({R.id.tv_tab_protrea, R.id.tv_tab_zixun, R.id.iv_tab_xinglin, R.id.iv_memu_control, R.id.tv_login_out, R.id.iv_avator, R.id.tv_about, R.id.tv_clear_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_protrea:
                relMemuControl.setVisibility(View.GONE);
                setChioceItem(0);
                break;
            case R.id.tv_tab_zixun:
                relMemuControl.setVisibility(View.GONE);
                setChioceItem(2);
                break;
            case R.id.iv_tab_xinglin:
                relMemuControl.setVisibility(View.VISIBLE);
                setChioceItem(1);
                break;
            case R.id.iv_memu_control:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            // Clears the two account preferences so the next onResume sees no account, resets the
            // drawer views to their logged-out defaults, and revokes the third-party authorization
            // for the platform stored under key_platform_auth.
            case R.id.tv_login_out:
                String platformAuth = (String) SharePreferenceUtil.get(mContext, "key_platform_auth", "");
                SHARE_MEDIA platform = SHARE_MEDIA.convertToEmun(platformAuth);
                SharePreferenceUtil.put(mContext, "account_info", "");
                SharePreferenceUtil.put(mContext, "m_UID", "");
                tvLoginOut.setVisibility(View.GONE);
                ivAvator.setImageResource(R.mipmap.icon_member_default);
                tvName.setText("点击头像登录");
                ivMemuControl.setImageResource(R.mipmap.icon_xlsummary_member);
                showToast("退出登录成功");
                mUMShareAPI.deleteOauth(this, platform, null);
                break;
            case R.id.iv_avator:
                // A hidden logout button means no account was loaded, so the avatar opens login
                // instead.
                if (tvLoginOut.getVisibility() == View.GONE) {
                    //去登录
                    openActivity(LoginActivity.class);
                } else {
                    showToast("您已登录");
                }
                break;
            case R.id.tv_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.tv_clear_cache:
                popupClearCache();
                break;
        }
    }

    /**
     * If computing the size throws, the default "0B" stands, so a failure shows the
     * nothing-to-clear prompt.
     */
    private void popupClearCache() {
        String cacheSize = "0B";
        try {
            cacheSize = CacheManagerUtils.getTotalCacheSize(mContext);
        } catch (Exception e) {

        }
        // Relies on the size string being exactly "0B" when there is nothing cached.
        if (cacheSize.equals("0B")) {
            popupPrompt("无需清除缓存!");
        } else {
            PopupWindow mPopupWindow = new PopupWindow(this);
            SpannableStringBuilder mSpannableStringBuilder = Util.getSpannableText("当前已缓存", cacheSize, ",确认清除？", Color.parseColor("#FF0000"), Color.parseColor("#333333"));
            mPopupWindow.getTvContent().setText(mSpannableStringBuilder);
            mPopupWindow.getTvOk().setText("确认");
            mPopupWindow.getTvCancel().setText("取消");
            // Copied into an effectively final local because the click listener below captures it.
            String finalCacheSize = cacheSize;
            mPopupWindow.getTvOk().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!finalCacheSize.equals("0B")) {
                        CacheManagerUtils.clearAllCache(mContext);
                    }
                    mPopupWindow.dismiss();
                }
            });
            mPopupWindow.getTvCancel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            // Anchored on the drawer layout so the dialog appears centered over the whole screen.
            mPopupWindow.showPopupWindow(drawerLayout, Gravity.CENTER);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit: a press at 10000 ms sets exitTime and shows the
        // hint, and a second press at 11500 ms gives 1500, which is not above 2000, so the app
        // closes. Returning true consumes the key so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
                showToast("再按一次退出程序");
            } else {
                finish();
                // Removes every tracked activity before System.exit ends the process, so no other
                // screen stays open.
                ActivityCollector.removeAll();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each release here pairs with a registration or creation in init, so init must have run
        // before the activity is destroyed.
        unregisterReceiver(mBroadcastReceiver);
        mUMShareAPI.release();
        // Passing null drops every pending message and callback so handleMessage cannot run after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSuccess() {
        LogUtil.y("android用户登录聊天服务器成功！");
    }

    @Override
    public void onError(int code, String error) {
        LogUtil.y(code+"android用户登录聊天服务器失败！"+error);
        try {
            mEMClient.createAccount("android"+imei,"pwd"+imei);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        mEMClient.login("android"+imei, "pwd"+imei, MainActivity.this);
    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
