/*
 * Runs a two-party video consultation room on the Tencent iLive SDK and lets either side show and
 * annotate shared medical records. onCreate binds the views, builds the helpers, reads the
 * appointment from the intent and enters the room. enterRoomComplete then starts a heartbeat and
 * links to the other side, either at once or when CountDownDayView reaches the start time. The
 * link callbacks start CountDownMSView, which runs until the end time. For userType "1000" a list
 * of appointments is used from the front, one entry at a time. Three record popups, chosen by
 * popIndex 0, 1 and 2, send local drawing and scrolling to expertPhone as one-to-one custom
 * commands while isShareing is set, and the share* callbacks replay the other side's actions onto
 * the same popups.
 */
package com.mitavio.xinglinmedia.activity.live;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.core.utils.ScreenUtils;
import com.example.core.utils.ToastUtil;
import com.example.core.utils.ToastUtils;
import com.example.livelibrary.model.CurLiveInfo;
import com.example.livelibrary.model.ExpertUserInfo;
import com.example.livelibrary.model.LiveInfoJson;
import com.example.livelibrary.model.MemberID;
import com.example.livelibrary.model.MySelfInfo;
import com.example.livelibrary.model.PathPointBean;
import com.example.livelibrary.model.RoomInfoJson;
import com.example.livelibrary.model.VideoShareEntity;
import com.example.livelibrary.presenters.GetLinkSignHelper;
import com.example.livelibrary.presenters.LiveHelper;
import com.example.livelibrary.presenters.LiveListViewHelper;
import com.example.livelibrary.presenters.baseServer.UserServerHelper;
import com.example.livelibrary.presenters.viewinterface.GetLinkSigView;
import com.example.livelibrary.presenters.viewinterface.LiveListView;
import com.example.livelibrary.presenters.viewinterface.LiveView;
import com.example.livelibrary.ui.BaseActivity;
import com.example.livelibrary.utils.LogConstants;
import com.example.livelibrary.utils.SxbLog;
import com.example.livelibrary.utils.TimeUtil;
import com.example.livelibrary.utils.UIUtils;
import com.example.livelibrary.weight.countDown.CountDownDayView;
import com.example.livelibrary.weight.countDown.CountDownMSView;
import com.example.livelibrary.weight.pop.PopCountDownNormal;
import com.example.livelibrary.weight.pop.PopPictureNormal;
import com.example.livelibrary.weight.pop.PopTextNormal;
import com.google.gson.Gson;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;
import com.tencent.av.TIMAvManager;
import com.tencent.av.sdk.AVAudioCtrl;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRecordOption;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.data.ILivePushRes;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.ilivesdk.view.AVVideoView;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVText;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.MedicalRecordBean;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LiveActivity extends BaseActivity implements LiveView, View.OnClickListener, LiveListView, GetLinkSigView
        , CountDownDayView.OnCountDownDayListener, CountDownMSView.OnCountDownMSListener, LiveContract.View
        , PopCountDownNormal.OnPopTimeCountDownListener {
    private static final String TAG = LiveActivity.class.getSimpleName();
    /**
     * Video container, registered with ILVLiveManager in initView. Index 0 is the large main view,
     * and indices 1 to 9 are the small views that MyAvView wires up once they exist.
     */
    private AVRootView mRootView;

    /**
     * Fetches the link signature after a link request is accepted; the result comes back in
     * onGetSignRsp.
     */
    private GetLinkSignHelper mLinkHelper;

    /**
     * Loads the room list page when the user flings to change rooms; the result arrives in
     * showRoomList.
     */
    private LiveListViewHelper mLiveListHelper;
    /**
     * Main presenter for entering and leaving the room, link requests, recording, the microphone
     * and role changes. Created in initNetWorkHelper, which must run before anything here calls
     * it.
     */
    private LiveHelper mLiveHelper;
    /**
     * Daemon timer created only when the room is entered successfully, and cancelled in onDestroy.
     */
    private Timer mHearBeatTimer;
    private HeartBeatTask mHeartBeatTask;

    /**
     * Used as the what code of the Message that showInviteView builds for each accepted
     * invitation.
     */
    private static final int TIMEOUT_INVITE = 2;

    /**
     * The view fields below are bound in initView, and onClick dispatches on their ids.
     */
    private TextView BtnBack;
    private TextView recordBtn;
    /**
     * Opens and closes the fan of three buttons held in tvMenus.
     */
    private TextView tvMenu;
    private TextView BtnMic;
    private FrameLayout mHostCtrView;
    private TextView vmemberFullscreenBtn;
    private TextView vmemberSmallscreenBtn;
    private TextView switchCamera;
    private TextView normalBtn;
    /**
     * Bound to the same view id as hostFenbianlv, so both fields refer to one view.
     */
    private TextView HostFenbian;
    private TextView hostFenbianlv;
    /**
     * The three quality options, stacked above hostFenbianlv by showDefinition.
     */
    private TextView tvGaoqing;
    private TextView tvBiaoqing;
    private TextView tvLiuchang;
    /**
     * Button that folds the three record buttons below in and out through showMedicalSummary.
     */
    private TextView medicalRecords;
    private TextView medicalPic;
    private TextView medicalMethod;
    private TextView medicalSummary;
    /**
     * Taps on the two bottom frames and on the host control layout fold away any open button
     * group.
     */
    private FrameLayout framBottomBingli;
    private FrameLayout framBottomShipin;
    private RelativeLayout relRoot;
    private LinearLayout linTop;

    /**
     * Holds the identifier of the video currently in the main view. It is set on create, after a
     * room switch and after a tap swaps a small view into the main slot.
     */
    private String backGroundId;
    /**
     * Request code passed with the runtime permission request.
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0;
    // 是否已经在房间内
    private boolean bInAvRoom = false;
    // 是否向上滑动
    private boolean bSlideUp = false;
    /**
     * Gate for switchRoom. It becomes true once the room is entered, and again when the chosen
     * room entry is null.
     */
    private boolean bReadyToChange = false;
    private String userName;
    private String userImage;
    /**
     * Role names for changeRole, indexed 0 to 2 in the same order as the high, standard and smooth
     * options. values is used at id status 1 and guestValues otherwise.
     */
    private String[] values = {"HD", "SD", "LD"};
    private String[] guestValues = {"HDGuest", "SDGuest", "LDGuest"};
    /**
     * Direction flags for the three toggle animations. true means the group is open, so the next
     * call closes it. Callers set a flag to true to force a close, and the flag is flipped when
     * the animation ends.
     */
    private boolean isMenuOpen;
    private boolean isFenbianlvOpen;
    private boolean isRecordOpen;
    /**
     * Buttons in the right-hand fan, in the order mic, switch camera, fullscreen. The position in
     * this list sets each button's angle in showRightMenuAnim.
     */
    private List<TextView> tvMenus = new ArrayList<>();
    /**
     * Set from the current room number when recording starts, then passed to notifyNewRecordInfo.
     */
    private String filename = "";
    // 录制状态
    private boolean mRecord = false;
    /**
     * True while a linked consultation countdown is running. It is cleared when the countdown
     * ends, on unlink and on exit.
     */
    private boolean isLink = false;
    /**
     * The other side's id. It is the target of link requests and of every one-to-one custom
     * command sent from this class.
     */
    private String expertPhone;
    /**
     * Time window and id of the current appointment. timeId is also the key for the medical record
     * request and part of the recording file name.
     */
    private String endTime;
    private String startTime;
    private String timeId;
    /**
     * Set to "unLink" by userManuallyUnlink when the other side hangs up. liveExportCountDown uses
     * a non-empty value to choose the next appointment, then clears it. onTimeAllowListener clears
     * it too.
     */
    private String unLinkString = "";
    private boolean isMedicalSummaryOpen;
    /**
     * True only on the side that started the share. Only that side saves a screenshot in
     * shareTakeScreenshotSharePaintPre.
     */
    private boolean isSharer = false;
    /**
     * While true, local drawing, colour, scroll, undo and clear actions are forwarded to
     * expertPhone.
     */
    private boolean isShareing = false;
    // 病历资料病历摘要
    private PopTextNormal popTextNormalData;
    // 病历资料处理方法
    private PopTextNormal popTextNormalMethod;
    // 病历资料图片资料
    private PopPictureNormal popPictureNormal;
    /**
     * Stays null until getMedicalRecordSuccess delivers a record, and is replaced on every later
     * fetch. The popups open only when it is non-null.
     */
    private MedicalRecordBean medicalRecordBean;
    /**
     * Index of the enlarged picture as a string, with "-1" meaning none. It is sent with share
     * start and restored on the receiving side.
     */
    private String picSelectPosition = "-1";
    private int paintColor = -1;
    /**
     * Last scroll offset of a text popup, as a string, with "-1" meaning unset. It is passed to
     * new text popups and resent when a share starts.
     */
    private String offsetY = "-1";
    /**
     * Which record popup is active: -1 none, 0 summary, 1 treatment, 2 pictures. Back handling and
     * the screenshot prompts branch on it.
     */
    private int popIndex = -1;
    /**
     * Count of accepted invitations, checked together with the free view index in showInviteView.
     */
    private int inviteViewCount = 0;
    // 0病历摘要，1处理方法，2图片资料
    private String indexType;
    /**
     * Appointment list passed in by the intent when userType is "1000". Entry 0 is the current
     * appointment, and finished entries are removed from the front.
     */
    private List<ExpertUserInfo.ListBean> userPhone;
    private TextView roomId;
    private TextView tvUserName;
    private ImageView ivUserImage;
    private CountDownDayView countDayView;
    private CountDownMSView countMsView;
    private String otherSideImage;
    private String otherSideName;
    /**
     * Read from the intent. The value "1000" selects the appointment list mode. The extra must be
     * present, because equals is called on it directly.
     */
    private String userType;
    /**
     * Fetches the medical record for a timeId and reports it to getMedicalRecordSuccess.
     */
    private LivePresenter mPresenter;

    /**
     * The calls run in a required order. requestWindowFeature must come before setContentView.
     * initView must come before getIntentValue, which uses recordBtn and countDayView.
     * initNetWorkHelper must come before getIntentValue and startEnterRoom, because both use the
     * helpers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live);
        // The permission request is asynchronous, so setup continues without waiting for the
        // user's answer.
        checkPermission();
        initView();
        initNetWorkHelper();
        getIntentValue();
        backGroundId = CurLiveInfo.getHostID();
        // Enters the room for the current appointment id. The outcome arrives in
        // enterRoomComplete.
        mLiveHelper.startEnterRoom(timeId);
    }

    /**
     * android 6.0 以上需要动态申请权限
     */
    private void checkPermission() {
        // Collects only the permissions not yet granted. Nothing is requested below API 23 or when
        // all four are already granted.
        List<String> permissionsList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED)) {
                permissionsList.add(Manifest.permission.CAMERA);
            }
            if ((checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED)) {
                permissionsList.add(Manifest.permission.RECORD_AUDIO);
            }
            if ((checkSelfPermission(Manifest.permission.WAKE_LOCK)
                    != PackageManager.PERMISSION_GRANTED)) {
                permissionsList.add(Manifest.permission.WAKE_LOCK);
            }
            if ((checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS)
                    != PackageManager.PERMISSION_GRANTED)) {
                permissionsList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
            }
            if (permissionsList.size() != 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_PHONE_PERMISSIONS);
            }
        }
    }

    /**
     * Binds every view, attaches the click handlers and configures the video container's
     * small-view layout from dimension resources.
     */
    private void initView() {
        relRoot = (RelativeLayout) findViewById(R.id.rel_root);
        linTop = (LinearLayout) findViewById(R.id.lin_top);
        framBottomBingli = (FrameLayout) findViewById(R.id.fram_bottom_bingli);
        framBottomShipin = (FrameLayout) findViewById(R.id.fram_bottom_shipin);
        mHostCtrView = (FrameLayout) findViewById(R.id.host_bottom_layout);
        vmemberFullscreenBtn = (TextView) findViewById(R.id.vmember_fullscreen_btn);
        vmemberSmallscreenBtn = (TextView) findViewById(R.id.tv_small_screen);
        switchCamera = (TextView) findViewById(R.id.host_switch_cam);
        BtnMic = (TextView) findViewById(R.id.host_mic_btn);
        tvMenu = (TextView) findViewById(R.id.tv_menu);
        BtnBack = (TextView) findViewById(R.id.btn_back);
        hostFenbianlv = (TextView) findViewById(R.id.host_fenbian);
        tvGaoqing = (TextView) findViewById(R.id.host_gaoqing);
        tvBiaoqing = (TextView) findViewById(R.id.host_biaoqing);
        tvLiuchang = (TextView) findViewById(R.id.host_liuchang);
        medicalRecords = (TextView) findViewById(R.id.medical_records);
        medicalPic = (TextView) findViewById(R.id.medical_pic);
        medicalMethod = (TextView) findViewById(R.id.medical_method);
        medicalSummary = (TextView) findViewById(R.id.medical_summary);
        countDayView = (CountDownDayView) findViewById(R.id.count_day_view);
        countMsView = (CountDownMSView) findViewById(R.id.count_ms_view);
        countMsView.setListener(this);
        roomId = (TextView) findViewById(R.id.tv_room);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        ivUserImage = (ImageView) findViewById(R.id.iv_user_image);
        // The order of these three additions sets their fan angles: 18, 54 and 90 degrees.
        tvMenus.add(BtnMic);
        tvMenus.add(switchCamera);
        tvMenus.add(vmemberFullscreenBtn);
        HostFenbian = (TextView) findViewById(R.id.host_fenbian);
        recordBtn = (TextView) findViewById(R.id.record_btns);
        // At id status 1 the control layout is shown and the camera, record and mic buttons get
        // click handlers. Otherwise the whole layout is hidden.
        if (MySelfInfo.getInstance().getIdStatus() == 1) {
            mHostCtrView.setVisibility(View.VISIBLE);
            findViewById(R.id.host_switch_cam).setOnClickListener(this);
            recordBtn.setOnClickListener(this);
            BtnMic.setOnClickListener(this);
        } else {
            mHostCtrView.setVisibility(View.GONE);
        }
        HostFenbian.setOnClickListener(this);
        BtnBack.setOnClickListener(this);
        vmemberFullscreenBtn.setOnClickListener(this);
        vmemberSmallscreenBtn.setOnClickListener(this);
        switchCamera.setOnClickListener(this);
        tvMenu.setOnClickListener(this);
        hostFenbianlv.setOnClickListener(this);
        tvGaoqing.setOnClickListener(this);
        tvBiaoqing.setOnClickListener(this);
        tvLiuchang.setOnClickListener(this);
        medicalRecords.setOnClickListener(this);
        medicalPic.setOnClickListener(this);
        medicalSummary.setOnClickListener(this);
        medicalMethod.setOnClickListener(this);
        framBottomBingli.setOnClickListener(this);
        framBottomShipin.setOnClickListener(this);
        mHostCtrView.setOnClickListener(this);
        mRootView = (AVRootView) findViewById(R.id.av_root_view);
        // Gives the SDK this container to render the local and remote video into.
        ILVLiveManager.getInstance().setAvVideoView(mRootView);
        mRootView.setLocalFullScreen(false);

        mRootView.setBackground(R.mipmap.renderback);
        mRootView.setGravity(2);
        mRootView.setSubMarginY(getResources().getDimensionPixelSize(R.dimen.small_area_margin_top));
        mRootView.setSubMarginX(getResources().getDimensionPixelSize(R.dimen.small_area_marginright));
        mRootView.setSubPadding(getResources().getDimensionPixelSize(R.dimen.small_area_marginbetween));
        mRootView.setSubWidth(getResources().getDimensionPixelSize(R.dimen.small_area_width));
        mRootView.setSubHeight(getResources().getDimensionPixelSize(R.dimen.small_area_height));

        // The small views do not exist yet at this point, so their gestures are installed from
        // this callback.
        mRootView.setSubCreatedListener(new MyAvView());
    }


    /**
     * Each helper gets this activity as its view callback, so their results come back through the
     * interface methods below.
     */
    private void initNetWorkHelper() {
        mLiveHelper = new LiveHelper(this, this);
        mLiveListHelper = new LiveListViewHelper(this);
        mLinkHelper = new GetLinkSignHelper(this);
        mPresenter = new LivePresenter(this);
    }

    /**
     * Reads the appointment from one of two intent layouts. With userType "1000" it comes from
     * entry 0 of a serialized list, which must be non-empty. Otherwise it comes from separate
     * string extras.
     */
    private void getIntentValue() {
        userType = getIntent().getStringExtra("userType");
        if (userType.equals("1000")) {
            userPhone = (List<ExpertUserInfo.ListBean>) getIntent().getSerializableExtra("userPhone");
            expertPhone = userPhone.get(0).getPhoneNum().toString();
            endTime = userPhone.get(0).getEndTime().toString();
            startTime = userPhone.get(0).getStartTime().toString();
            timeId = userPhone.get(0).getTimeId().toString();
            otherSideName = userPhone.get(0).getDoctorUserName().toString();
            otherSideImage = userPhone.get(0).getDoctorUserImage().toString();
            // Relies on initView having run first to find recordBtn.
            recordBtn.setVisibility(View.GONE);
        } else {
            expertPhone = getIntent().getStringExtra("expertPhone");
            endTime = getIntent().getStringExtra("endTime");
            startTime = getIntent().getStringExtra("startTime");
            timeId = getIntent().getStringExtra("timeId");
            otherSideName = getIntent().getStringExtra("otherSideName");
            otherSideImage = getIntent().getStringExtra("otherSideImage");
        }
        userName = getIntent().getStringExtra("userName");
        userImage = getIntent().getStringExtra("userImage");
        // Requests the medical record of the active appointment. It arrives later through
        // getMedicalRecordSuccess.
        getMedicalRecordBean(timeId);
        // getMillisecondMinus(now, t) gives the milliseconds left until t, as its use with endTime
        // and the 20 s check below shows. A result of zero or more means the start is now or still
        // ahead, so the start countdown is shown. For example, a start 90 s away gives 90000.
        if (TimeUtil.getMillisecondMinus(TimeUtil.getCurrentTimeNow(), startTime) >= 0) {
            countDayView.setVisibility(View.VISIBLE);
            countDayView.initTime(startTime);
            countDayView.onStartAnimation();
        }
        // The listener is attached even when the countdown is hidden. onCountDownDayEndListener
        // handles the moment the start time is reached.
        countDayView.setListener(this);
    }

    /**
     * Asynchronous. Until the reply arrives, medicalRecordBean still holds the previous record, or
     * null.
     */
    private void getMedicalRecordBean(String timeId) {
        Map<String, String> map = new HashMap<>();
        map.put("timeid", timeId);
        mPresenter.getMedicalRecord(map);
    }


    /**
     * Forwards the activity lifecycle so the room manager can resume its video and audio.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ILiveRoomManager.getInstance().onResume();
    }

    /**
     * Pauses the room manager while the activity is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ILiveRoomManager.getInstance().onPause();
    }


    /**
     * The main view is shown, the in-room flags are set and the local identity is displayed
     * whether or not entry succeeded. Only the steps inside isSucc depend on success.
     */
    @Override
    public void enterRoomComplete(int id_status, boolean isSucc) {
        mRootView.getViewByIndex(0).setVisibility(View.VISIBLE);
        bInAvRoom = true;
        bReadyToChange = true;
        linkSuccessUpdateUser(userName, userImage);

        if (isSucc) {
            mHearBeatTimer = new Timer(true);
            mHeartBeatTask = new HeartBeatTask();
            // First heartbeat after 100 ms, then one every 5000 ms.
            mHearBeatTimer.schedule(mHeartBeatTask, 100, 5000);
            // A negative value means the start time has already passed, so linking starts now
            // instead of waiting for the start countdown. The "1000" side first sends the online
            // command to expertPhone, while the other side sends the link request directly.
            if (TimeUtil.getMillisecondMinus(TimeUtil.getCurrentTimeNow(), startTime) < 0) {
                if (userType.equals("1000")) {
                    sendOnlineCmdMessage(expertPhone);
                } else {
                    mLiveHelper.sendLinkReq(expertPhone);
                }
            }
            // At id status 1 an audio data callback is registered, and the "living" flag in the
            // "data" preferences is set to true. quiteRoomComplete clears that flag.
            if (id_status == 1) {
                // 注册音频数据回调
                ILiveSDK.getInstance().getAvAudioCtrl().registAudioDataCallbackWithByteBuffer(6,
                        new AVAudioCtrl.RegistAudioDataCompleteCallbackWithByteBuffer() {
                            @Override
                            public int onComplete(AVAudioCtrl.AudioFrameWithByteBuffer audioFrame, int dataSource) {
                                return 0;
                            }
                        });
                SxbLog.i(TAG, "createlive enterRoomComplete isSucc" + isSucc);
                SharedPreferences preferences = getSharedPreferences("data",
                        MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("living", true);
                editor.apply();
            } else {
                changeCtrlView(false);
                mLiveHelper.sendGroupCmd(1, "");
            }
        }
    }

    /**
     * When the start countdown ends, only the side whose userType is not "1000" sends the link
     * request.
     */
    @Override
    public void onCountDownDayEndListener() {
        if (userType.equals("1000")) {

        } else {
            mLiveHelper.sendLinkReq(expertPhone);
        }
    }

    /**
     * 会诊倒计时结束
     */
    @Override
    public void onCountDownEndListener() {
        // Sends "timeEnd" to the other side through closeLink and unlinks before the next
        // appointment is chosen.
        isLink = false;
        closeLink("timeEnd");
        if (userType.equals("1000")) {
            // With another appointment left, the finished entry 0 is dropped and the new entry 0
            // is loaded. For example, three entries become two. If the new start is still ahead,
            // the local identity is shown and the start countdown restarts. If it has passed, the
            // next doctor is shown and pinged with the online command.
            if (userPhone.size() > 1) {
                // 每次结束会诊将之前保存的时间信息移出集合
                userPhone.remove(0);
                expertPhone = userPhone.get(0).getPhoneNum().toString();
                endTime = userPhone.get(0).getEndTime().toString();
                startTime = userPhone.get(0).getStartTime().toString();
                timeId = userPhone.get(0).getTimeId().toString();
                otherSideName = userPhone.get(0).getDoctorUserName().toString();
                otherSideImage = userPhone.get(0).getDoctorUserImage().toString();
                if (TimeUtil.getMillisecondMinus(TimeUtil.getCurrentTimeNow(), startTime) >= 0) {
                    linkSuccessUpdateUser(userName, userImage);
                    countDayView.initTime(startTime);
                    countDayView.onStartAnimation();
                } else {
                    linkSuccessUpdateUser(otherSideName, otherSideImage);
                    sendOnlineCmdMessage(expertPhone);
                }
                // Fetches the record for the appointment just loaded.
                getMedicalRecordBean(timeId);
            } else {
                // 没有后续预约
                linkSuccessUpdateUser(userName, userImage);
                // This was the last appointment, so the user is asked whether to leave the room.
                popReservation();
            }
        } else {
            linkSuccessUpdateUser(userName, userImage);
            popReservation();
        }
    }

    /**
     * Sends endOrQuite as the text of custom command 4000 to expertPhone, with no callback, then
     * unlinks. The callers pass "timeEnd" when the countdown ends and "" when the user leaves.
     */
    private void closeLink(String endOrQuite) {
        ILVCustomCmd cmd = new ILVCustomCmd(ILVText.ILVTextType.eC2CMsg, expertPhone, endOrQuite, 4000);
        ILVLiveManager.getInstance().sendCustomCmd(cmd, null);
        mLiveHelper.unlinkRoom();
    }

    @Override
    public void expertOnline(String userid) {
        // 收到回复发起连接
        mLiveHelper.sendLinkReq(userid);
    }

    /**
     * Starts the consultation countdown on the link side. After a hang-up by the other side,
     * flagged by unLinkString, it first chooses the appointment. If entry 0 ends within 20 s and
     * another exists, entry 0 is dropped. Otherwise the fields are reloaded from entry 0. For
     * example, an end 15000 ms away is within the 20000 limit and moves to the next entry. This
     * branch reads userPhone directly.
     */
    @Override
    public void liveExportCountDown() {
        isLink = true;
        if (!unLinkString.equals("")) {
            if (userPhone != null && userPhone.size() > 1){
                // The start countdown animation is closed only when a later appointment exists.
                // Its timer is cancelled in every case.
                countDayView.closeAnimation();
            }
            countDayView.cancal();
            long millisecondMinus = TimeUtil.getMillisecondMinus(TimeUtil.getCurrentTimeNow(), userPhone.get(0).getEndTime().toString());
            if ((millisecondMinus) <= 20000) {
                // 剩余预约时间不足20s，切换到下一个预约
                if (userPhone != null && userPhone.size() > 1) {
                    userPhone.remove(0);
                    expertPhone = userPhone.get(0).getPhoneNum().toString();
                    endTime = userPhone.get(0).getEndTime().toString();
                    startTime = userPhone.get(0).getStartTime().toString();
                    timeId = userPhone.get(0).getTimeId().toString();
                    otherSideName = userPhone.get(0).getDoctorUserName().toString();
                    otherSideImage = userPhone.get(0).getDoctorUserImage().toString();
                    getMedicalRecordBean(timeId);
                }
            } else {
                expertPhone = userPhone.get(0).getPhoneNum().toString();
                endTime = userPhone.get(0).getEndTime().toString();
                startTime = userPhone.get(0).getStartTime().toString();
                timeId = userPhone.get(0).getTimeId().toString();
                otherSideName = userPhone.get(0).getDoctorUserName().toString();
                otherSideImage = userPhone.get(0).getDoctorUserImage().toString();
                getMedicalRecordBean(timeId);
            }
            // Clears the hang-up flag so the next link does not pick an appointment again.
            unLinkString = "";
        }
        linkSuccessUpdateUser(otherSideName, otherSideImage);
        if (countMsView != null) {
            // Stops any countdown still running before a new one starts.
            countMsView.cancalTimer();
        }
        // Milliseconds left until endTime. For example, an end ten minutes away gives 600000, and
        // that value drives the countdown view.
        long endRemainingTime = TimeUtil.getMillisecondMinus(TimeUtil.getCurrentTimeNow(), endTime);
        countMsView.start(endRemainingTime);
    }

    /**
     * Same countdown start as liveExportCountDown, but without choosing an appointment.
     */
    @Override
    public void liveDoctorCountDown() {
        isLink = true;
        linkSuccessUpdateUser(otherSideName, otherSideImage);
        if (countMsView != null) {
            countMsView.cancalTimer();
        }
        long endRemainingTime = TimeUtil.getMillisecondMinus(TimeUtil.getCurrentTimeNow(), endTime);
        countMsView.start(endRemainingTime);
    }


    /**
     * 更新显示的姓名、头像
     */
    private void linkSuccessUpdateUser(String otherSideName, String otherSideImage) {
        otherSideName = ((otherSideName == null) ? "暂无姓名" : otherSideName);
        otherSideImage = ((otherSideImage == null) ? "" : otherSideImage);
        tvUserName.setText(otherSideName);
        GlideApp.with(this)
                .load("http://api.example/image/?img=" + otherSideImage)
                .centerCrop()
                .error(R.mipmap.image_full_info_man_pre)
                .into(ivUserImage);
    }

    /**
     * An empty unLink value resets the link display and goes through userManuallyUnlink. In either
     * case the room is then left. Nothing happens when the countdown view is null.
     */
    @Override
    public void unLinkRoom(String unLink) {
        if (countMsView != null) {
            if (unLink.equals("")){
                isLink = false;
                linkSuccessUpdateUser(userName, userImage);
                countMsView.close();
                countMsView.cancalTimer();
                userManuallyUnlink();
            }
            quiteLiveByPurpose();
        }
    }

    /**
     * Handles a hang-up by the other side. In list mode with more than one entry, the start
     * countdown is pointed at entry 1, and entry 1's fields and record are preloaded. Entry 0 is
     * not removed, and liveExportCountDown later decides whether to drop it. In every other case a
     * toast says the other side hung up and the activity finishes.
     */
    private void userManuallyUnlink() {
        // 主动挂断，标记状态
        unLinkString = "unLink";
        long millisecondMinus = TimeUtil.getMillisecondMinus(TimeUtil.getCurrentTimeNow(), endTime);
        if (userType != null){
            if (userType.equals("1000")){
                // 分两种情况，有其他时间约定和无
                if (userPhone.size() > 1){
                    if (userPhone != null){
                        String nextDoctorTime = userPhone.get(1).getStartTime();
                        countDayView.initTime(nextDoctorTime);
                        countDayView.onStartAnimation();
                    expertPhone = userPhone.get(1).getPhoneNum().toString();
                    endTime = userPhone.get(1).getEndTime().toString();
                    startTime = userPhone.get(1).getStartTime().toString();
                    timeId = userPhone.get(1).getTimeId().toString();
                    otherSideName = userPhone.get(1).getDoctorUserName().toString();
                    otherSideImage = userPhone.get(1).getDoctorUserImage().toString();
                    getMedicalRecordBean(timeId);
                    }
                }else {
                    ToastUtils.show("对方已挂断视频通话");
                    finish();
                }
            }else {
                ToastUtils.show("对方已挂断视频通话");
                finish();
            }
        }
    }

    @Override
    public void onTimeEndListener() {

    }


    /**
     * Clears the hang-up flag and sends the link request again when an expert id is known.
     */
    @Override
    public void onTimeAllowListener() {
        if (expertPhone != null){
            unLinkString = "";
            mLiveHelper.sendLinkReq(expertPhone);
        }
    }

    /**
     * A request is accepted automatically only at id status 1. Every other status refuses it.
     */
    @Override
    public void linkRoomReq(final String userid, String user_name) {
        if (MySelfInfo.getInstance().getIdStatus() == 1) {
            // 主播自动接受连线请求
            mLiveHelper.acceptLink(userid);
        } else {
            mLiveHelper.refuseLink(userid);
        }
    }

    /**
     * Back press handles an active share first, asking whether to stop it and close the popup.
     * Otherwise popIndex decides. With -1 the exit flow starts. With 0, 1 or 2 the popup closes at
     * once when its canvas is empty, or a save-screenshot prompt appears. The checks run in
     * sequence, but a branch that sets popIndex to -1 keeps the later ones from matching.
     */
    @Override
    public void onBackPressed() {
        // 共享停止病历资料popwindow关闭
        if (isShareing){
            stopVideoShareData(true);
        }else {
            if (popIndex == -1){
                closeLinkOrActivity();
            }
            if (popIndex == 0){
                if (popTextNormalData.isCanvasEmpty()){
                    popIndex = -1;
                    popTextNormalData.close();
                }else {
                    shareTakeScreenshotShareNor();
                }
            }
            if (popIndex == 1){
                if (popTextNormalMethod.isCanvasEmpty()){
                    popIndex = -1;
                    popTextNormalMethod.close();
                }else{
                    shareTakeScreenshotShareNor();
                }
            }
            if (popIndex == 2){
                if (popPictureNormal.isCanvasEmpty()){
                    popIndex = -1;
                    popPictureNormal.close();
                }else {
                    shareTakeScreenshotShareNor();
                }
            }
        }
    }

    /**
     * When a user is linked, a confirmation is shown. Confirming notifies the other side with
     * closeLink(""), resets the display, leaves the room and finishes. With no link, the room is
     * left and quiteRoomComplete finishes the activity; if the room was never entered, the
     * activity finishes at once.
     */
    private void closeLinkOrActivity() {
        if (ILVLiveManager.getInstance().getCurrentLinkedUserArray().size() > 0) {
            new PopNormalWindow.Builder(this, mRootView)
                    .setContentText("退出视频交流")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                        @Override
                        public void onRightClickListener() {
                            if (bInAvRoom) {
                                closeLink("");
                                linkSuccessUpdateUser(userName, userImage);
                                countMsView.close();
                                countMsView.cancalTimer();
                                isLink = false;
                                quiteLiveByPurpose();
                            }
                            // Runs even when the room was never entered, so confirming always
                            // closes the screen.
                            finish();
                        }

                        @Override
                        public void onLeftClickListener() {

                        }
                    })
                    .build();
        } else {
            if (bInAvRoom) {
                quiteLiveByPurpose();
            } else {
                finish();
            }
        }
    }

    /**
     * Second step of linking: accepting leads to the signature request, then onGetSignRsp, then
     * linkRoom.
     */
    @Override
    public void linkRoomAccept(String id, String strRoomId) {
        // 获取签名
        mLinkHelper.getLinkSign(id, strRoomId);
    }


    /**
     * Completes the link with the signature returned for this user and room.
     */
    @Override
    public void onGetSignRsp(String id, String roomid, String sign) {
        SxbLog.d(TAG, "onGetSignRsp->" + "id:" + id + ", room:" + roomid);
        mLiveHelper.linkRoom(id, roomid, sign);
    }

    /**
     * Stores the fetched record. Popups that are already open keep the text they were built with.
     */
    @Override
    public void getMedicalRecordSuccess(MedicalRecordBean medicalRecordBean) {
        this.medicalRecordBean = medicalRecordBean;
    }

    /**
     * Shown after the last appointment ends. Confirming leaves the room, or finishes when not in
     * it. Cancelling leaves the room open.
     */
    private void popReservation() {
        new PopNormalWindow.Builder(this, mRootView)
                .setContentText("今日预约已结束，是否退出房间")
                .setLeftText("取消")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        if (bInAvRoom) {
                            quiteLiveByPurpose();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onLeftClickListener() {

                    }
                })
                .build();
    }

    /**
     * At id status 1, custom group command 2 is sent first. The room is left and the push stopped
     * only when that send succeeds, so an error leaves this side in the room. Other statuses leave
     * at once.
     */
    private void quiteLiveByPurpose() {
        if (MySelfInfo.getInstance().getIdStatus() == 1) {
            ILVCustomCmd cmd = new ILVCustomCmd();
            cmd.setCmd(2);
            cmd.setType(ILVText.ILVTextType.eGroupMsg);
            ILVLiveManager.getInstance().sendCustomCmd(cmd, new ILiveCallBack<TIMMessage>() {
                @Override
                public void onSuccess(TIMMessage data) {
                    if (mLiveHelper != null) {
                        callExitRoom();
                        mLiveHelper.stopPush();
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });
        } else {
            callExitRoom();
        }
        // Runs right away, without waiting for the send callback above.
        ILVLiveManager.getInstance().unlinkRoom(null);
    }

    /**
     * The outcome arrives in quiteRoomComplete.
     */
    private void callExitRoom() {
        mLiveHelper.startExitRoom();
    }

    @Override
    public void quiteRoomComplete(final int id_status, boolean succ, final LiveInfoJson liveinfo) {
        // The report runs on its own thread so the network call does not block the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                UserServerHelper.getInstance().reportMe(MySelfInfo.getInstance().getIdStatus(), 1);
            }
        }.start();

        // At id status 1, the "living" flag set on entry is cleared before finishing. Other
        // statuses simply finish, whatever succ is.
        if (MySelfInfo.getInstance().getIdStatus() == 1) {
            if (getBaseContext() != null) {
                SxbLog.d(TAG, LogConstants.ACTION_HOST_QUIT_ROOM + LogConstants.DIV + MySelfInfo.getInstance().getId() + LogConstants.DIV + "quite room callback" + LogConstants.DIV + LogConstants.STATUS.SUCCEED + LogConstants.DIV + "id status " + id_status);
                SharedPreferences preferences = getSharedPreferences("data",
                        MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("living", false);
                editor.apply();
                finish();
            }
        } else {
            finish();
        }
        bInAvRoom = false;
    }

    /**
     * Ignored once the activity is finishing or destroyed. The room is paused while the message is
     * shown.
     */
    @Override
    public void forceQuitRoom(String strMessage) {
        if (!isDestroyed() && !isFinishing()) {
            ILiveRoomManager.getInstance().onPause();
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.str_tips_title)
                    .setMessage(strMessage)
                    .setPositiveButton(R.string.btn_sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancelling, rather than dismissing, triggers the cancel listener
                            // below. A back press on the dialog takes the same path, so every way
                            // out of it leaves the room.
                            dialogInterface.cancel();
                        }
                    })
                    .create();
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    callExitRoom();
                }
            });
            alertDialog.show();
        }
    }

    @Override
    public void memberJoin(String id, String name) {
        SxbLog.d(TAG, LogConstants.ACTION_VIEWER_ENTER_ROOM + LogConstants.DIV + MySelfInfo.getInstance().getId() + LogConstants.DIV + "on member join" + LogConstants.DIV + "join room " + id);
    }

    /**
     * Raises the shared like count by one.
     */
    @Override
    public void refreshThumbUp() {
        CurLiveInfo.setAdmires(CurLiveInfo.getAdmires() + 1);
    }

    /**
     * Returns false when no free view index exists (-1) or when index plus the accepted
     * invitations exceeds 3. For example, index 2 with one accepted invitation gives 3 and passes,
     * but with two it gives 4 and is rejected. On success it sends C2C command 2049 to the invitee
     * and counts the invitation.
     */
    @Override
    public boolean showInviteView(String id) {
        SxbLog.d(TAG, LogConstants.ACTION_VIEWER_SHOW + LogConstants.DIV + MySelfInfo.getInstance().getId() + LogConstants.DIV + "invite up show" + LogConstants.DIV + "id " + id);
        int index = mRootView.findValidViewIndex();
        if (index == -1) {
            Toast.makeText(this, "the invitation's upper limit is 3", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (index + inviteViewCount > 3) {
            Toast.makeText(this, "the invitation's upper limit is 3", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            mLiveHelper.sendC2CCmd(2049, "", id);
            inviteViewCount++;
            Message msg = new Message();
            msg.what = TIMEOUT_INVITE;
            msg.obj = id;
            return true;
        }
    }

    /**
     * At id status 1, group command 2050 is sent and that user's view is closed. Other statuses
     * take down their own video instead.
     */
    @Override
    public void cancelMemberView(String id) {
        Log.i("eee", "123");
        if (MySelfInfo.getInstance().getIdStatus() == 1) {
            mLiveHelper.sendGroupCmd(2050, id);
            mRootView.closeUserView(id, 1, true);
        } else {
            SxbLog.d(TAG, LogConstants.ACTION_VIEWER_UNSHOW + LogConstants.DIV + MySelfInfo.getInstance().getId() + LogConstants.DIV + "start unShow" + LogConstants.DIV + "id " + id);
            mLiveHelper.downMemberVideo();
            changeCtrlView(false);
        }
    }


    @Override
    public void onClick(View view) {
        // A group is treated as open when one of its buttons has non-zero alpha. Setting the
        // group's flag to true before calling its toggle makes the animation close it.
        switch (view.getId()) {
            // 背景部分
            case R.id.fram_bottom_bingli:
            case R.id.fram_bottom_shipin:
            case R.id.host_bottom_layout:
                if (medicalPic.getAlpha() != 0){
                    isMedicalSummaryOpen = true;
                    showMedicalSummary();
                }
                if (tvGaoqing.getAlpha() != 0){
                    isFenbianlvOpen = true;
                    showDefinition();
                }
                if (BtnMic.getAlpha() != 0){
                    isMenuOpen = true;
                    showRightMenuAnim();
                }
                break;

            case R.id.host_switch_cam://摄像头
                isMenuOpen = true;
                showRightMenuAnim();
                // Camera ids alternate between 0 and 1, so 1 - current switches sides. For
                // example, 0 becomes 1.
                ILiveRoomManager.getInstance().switchCamera(1 - ILiveRoomManager.getInstance().getCurCameraId());
                break;
            case R.id.host_mic_btn://关闭麦克风
                isMenuOpen = true;
                showRightMenuAnim();
                // The icon is chosen from the state before toggleMic. A mic that is on shows the
                // off icon and is then switched off.
                if (mLiveHelper.isMicOn()) {
                    BtnMic.setBackgroundResource(R.mipmap.icon_voice_nor);
                } else {
                    BtnMic.setBackgroundResource(R.mipmap.icon_voice_pre);
                }
                mLiveHelper.toggleMic();
                break;
            case R.id.btn_back://返回
                closeLinkOrActivity();
                break;
            case R.id.host_fenbian://分辨率
                if (BtnMic.getAlpha() != 0){
                    isMenuOpen = true;
                    showRightMenuAnim();
                }
                if (medicalPic.getAlpha() != 0){
                    isMedicalSummaryOpen = true;
                    showMedicalSummary();
                }
                // Called without forcing the flag, so a tap opens the quality list when it is
                // closed and closes it when it is open.
                showDefinition();
                break;
            // Fullscreen hides every control and header, leaving only the small-screen button that
            // restores them.
            case R.id.vmember_fullscreen_btn:
                isMenuOpen = true;
                showRightMenuAnim();
                vmemberSmallscreenBtn.setVisibility(View.VISIBLE);
                for (int i = 0; i < tvMenus.size(); i++) {
                    tvMenus.get(i).setVisibility(View.GONE);
                }
                tvMenu.setVisibility(View.GONE);
                recordBtn.setVisibility(View.GONE);
                linTop.setVisibility(View.GONE);
                framBottomShipin.setVisibility(View.GONE);
                framBottomBingli.setVisibility(View.GONE);
                break;
            case R.id.tv_small_screen:
                vmemberSmallscreenBtn.setVisibility(View.GONE);
                for (int i = 0; i < tvMenus.size(); i++) {
                    tvMenus.get(i).setVisibility(View.VISIBLE);
                }
                tvMenu.setVisibility(View.VISIBLE);
                // The record button is restored only when userType is not "1000", matching the way
                // getIntentValue hides it.
                if (!(userType.equals("1000"))){
                    recordBtn.setVisibility(View.VISIBLE);
                }
                linTop.setVisibility(View.VISIBLE);
                framBottomShipin.setVisibility(View.VISIBLE);
                framBottomBingli.setVisibility(View.VISIBLE);
                break;
            case R.id.record_btns://录制
                if (medicalPic.getAlpha() != 0){
                    isMedicalSummaryOpen = true;
                    showMedicalSummary();
                }
                if (tvGaoqing.getAlpha() != 0){
                    isFenbianlvOpen = true;
                    showDefinition();
                }
                if (BtnMic.getAlpha() != 0){
                    isMenuOpen = true;
                    showRightMenuAnim();
                }
                // mRecord changes only in the record callbacks, not here. The file name is "sxb_",
                // the user id, "_" and timeId, for example "sxb_u1_42".
                if (!mRecord) {
                    ILiveRecordOption option = new ILiveRecordOption();
                    // 录制文件
                    filename = "" + CurLiveInfo.getRoomNum();
                    option.fileName("sxb_" + ILiveLoginManager.getInstance().getMyUserId() + "_" + timeId);
                    option.classId(123);
                    option.recordType(TIMAvManager.RecordType.VIDEO);
                    mLiveHelper.startRecord(option);
                    mLiveHelper.notifyNewRecordInfo(filename);
                    recordBtn.setBackgroundResource(R.mipmap.icon_video_pause);
                } else {
                    recordBtn.setBackgroundResource(R.mipmap.icon_video);
                    ToastUtil.showToastCenter(this, "录制已保存成功");
                    mLiveHelper.stopRecord();
                }
                break;
            case R.id.medical_records://病例
                // The open button groups are folded first. A toast appears instead when no record
                // has arrived yet.
                if (medicalRecordBean != null) {
                    if (tvGaoqing.getAlpha() != 0){
                        isFenbianlvOpen = true;
                        showDefinition();
                    }
                    if (BtnMic.getAlpha() != 0){
                        isMenuOpen = true;
                        showRightMenuAnim();
                    }
                    showMedicalSummary();
                } else {
                    ToastUtil.showToastCenter(this, "暂无病例");
                }
                break;
            // Each quality option closes the list, changes the role for the current id status and
            // updates the label.
            case R.id.host_gaoqing:
                isFenbianlvOpen = true;
                showDefinition();
                if (MySelfInfo.getInstance().getIdStatus() == 1) {
                    mLiveHelper.changeRole(values[0]);
                } else {
                    mLiveHelper.changeRole(guestValues[0]);
                }
                hostFenbianlv.setText("高清");
                break;
            case R.id.host_biaoqing:
                isFenbianlvOpen = true;
                showDefinition();
                if (MySelfInfo.getInstance().getIdStatus() == 1) {
                    mLiveHelper.changeRole(values[1]);
                } else {
                    mLiveHelper.changeRole(guestValues[1]);
                }
                hostFenbianlv.setText("标清");
                break;
            case R.id.host_liuchang:
                isFenbianlvOpen = true;
                showDefinition();
                if (MySelfInfo.getInstance().getIdStatus() == 1) {
                    mLiveHelper.changeRole(values[2]);
                } else {
                    mLiveHelper.changeRole(guestValues[2]);
                }
                hostFenbianlv.setText("流畅");
                break;
            case R.id.medical_summary:
                showMedicalData();
                break;
            case R.id.medical_method:
                showMedicalMethod();
                break;
            case R.id.medical_pic:
                showMedicalPic();
                break;
            case R.id.tv_menu:
                if (tvGaoqing.getAlpha() != 0){
                    isFenbianlvOpen = true;
                    showDefinition();
                }
                if (medicalPic.getAlpha() != 0){
                    isMedicalSummaryOpen = true;
                    showMedicalSummary();
                }
                showRightMenuAnim();
                break;
            default:
                break;
        }
    }


    @Override
    public void changeCtrlView(boolean videoMember) {
        if (MySelfInfo.getInstance().getIdStatus() == 1) {

        }
    }

    /**
     * 录制回调
     *
     * @param isSucc 操作是否成功
     */
    @Override
    public void startRecordCallback(boolean isSucc) {
        // mRecord becomes true whatever isSucc is. stopRecordCallback clears it only when the stop
        // succeeds.
        mRecord = true;
    }

    @Override
    public void stopRecordCallback(boolean isSucc, List<String> files) {
        if (isSucc) {
            mRecord = false;
        }
    }

    /**
     * 切换直播间数据结果回调
     *
     * @param reqinfo  标准请求返回字段
     * @param livelist 获取房间列表成功后的房间集合存储
     */
    @Override
    public void showRoomList(UserServerHelper.RequestBackInfo reqinfo, ArrayList<RoomInfoJson> livelist) {
        if (reqinfo.getErrorCode() != 0) {
            Toast.makeText(this, "error" + reqinfo.getErrorCode() + " info " + reqinfo.getErrorInfo(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (livelist == null || livelist.size() == 0) {// 列表为空
            SxbLog.d(TAG, "showRoomList->there room list is empty");
            return;
        }
        int index = 0;
        for (int i = 0; i < livelist.size(); i++) {
            if (livelist.get(i).getInfo().getRoomnum() == CurLiveInfo.getRoomNum()) {
                index = i + 1;
                break;
            }
        }

        // 上滑取上一个房间，取模防止下标越界
        if (bSlideUp) {
            index -= 2;
        }

        RoomInfoJson info = livelist.get((index + livelist.size()) % livelist.size());
        if (info != null) {
            // Joins the chosen room at id status 0, copying its host and counters into CurLiveInfo
            // before the switch.
            MySelfInfo.getInstance().setIdStatus(0);
            MySelfInfo.getInstance().setJoinRoomWay(false);
            CurLiveInfo.setHostID(info.getHostId());
            CurLiveInfo.setHostName("");
            CurLiveInfo.setHostAvator("");
            CurLiveInfo.setRoomNum(info.getInfo().getRoomnum());
            CurLiveInfo.setMembers(info.getInfo().getMemsize());
            CurLiveInfo.setAdmires(info.getInfo().getThumbup());
            backGroundId = CurLiveInfo.getHostID();
            mLiveHelper.switchRoom();
        } else {
            bReadyToChange = true;
        }
    }

    /**
     * 上下滑切换直播间
     */
    private void switchRoom() {
        if (bReadyToChange) {
            mLiveListHelper.getPageData();
        }

    }

    /**
     * 右侧隐藏按钮动画
     */
    private void showRightMenuAnim() {
        tvMenu.setClickable(false);
        tvMenu.setEnabled(false);
        for (int i = 0; i < tvMenus.size(); i++) {
            AnimatorSet animatorSet = new AnimatorSet();
            double pivotX = (-Math.cos(Math.PI / 10 * (i * 2 + 1)));
            double pivotY = (-Math.sin(Math.PI / 10 * (i * 2 + 1)));
            double transX = pivotX * UIUtils.dp2px(80, this);
            double transY = pivotY * UIUtils.dp2px(80, this);
            ObjectAnimator translationX = ObjectAnimator.ofFloat(tvMenus.get(i), "translationX", isMenuOpen ? (float) transX : (float) (transX * 0.25), isMenuOpen ? (float) (transX * 0.25) : (float) transX);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(tvMenus.get(i), "translationY", isMenuOpen ? (float) transY : (float) (transY * 0.25), isMenuOpen ? (float) (transY * 0.25) : (float) transY);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(tvMenus.get(i), "alpha", isMenuOpen ? 1.0f : 0.0f, isMenuOpen ? 0.0f : 1.0f);
            // The record button moves up by one and a half of its own height while the fan is
            // open, and back when it closes.
            ObjectAnimator recordAlpha = ObjectAnimator.ofFloat(recordBtn, "translationY", isMenuOpen ? (float) (-recordBtn.getHeight() * 1.5) : 0f, isMenuOpen ? 0f : (float) (-recordBtn.getHeight() * 1.5));
            animatorSet.playTogether(translationX, translationY, alpha, recordAlpha);
            animatorSet.setDuration(150).setStartDelay(100);
            animatorSet.start();
            // Every button's animation flips isMenuOpen when it ends. With three buttons that is
            // three flips, a net single flip, so the result depends on the list size being odd.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isMenuOpen = !isMenuOpen;
                    tvMenu.setClickable(true);
                    tvMenu.setEnabled(true);
                }
            });
        }
    }

    /**
     * 病历资料按钮展开/收起动画
     */
    private void showMedicalSummary() {
        medicalRecords.setClickable(false);
        medicalRecords.setEnabled(false);

        float alphaStart = isMedicalSummaryOpen ? 1.0f : 0.0f;
        float alphaEnd = isMedicalSummaryOpen ? 0.0f : 1.0f;
        float transY1Start = isMedicalSummaryOpen ? -hostFenbianlv.getHeight() : 0f;
        float transY1End = isMedicalSummaryOpen ? 0f : -hostFenbianlv.getHeight();
        float transY2Start = isMedicalSummaryOpen ? -hostFenbianlv.getHeight() * 2 : 0f;
        float transY2End = isMedicalSummaryOpen ? 0f : -hostFenbianlv.getHeight() * 2;
        float transY3Start = isMedicalSummaryOpen ? -hostFenbianlv.getHeight() * 3 : 0f;
        float transY3End = isMedicalSummaryOpen ? 0f : -hostFenbianlv.getHeight() * 3;

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translationY1 = ObjectAnimator.ofFloat(medicalPic, "translationY", transY1Start, transY1End);
        ObjectAnimator translationY2 = ObjectAnimator.ofFloat(medicalMethod, "translationY", transY2Start, transY2End);
        ObjectAnimator translationY3 = ObjectAnimator.ofFloat(medicalSummary, "translationY", transY3Start, transY3End);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(medicalPic, "alpha", alphaStart, alphaEnd);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(medicalMethod, "alpha", alphaStart, alphaEnd);
        ObjectAnimator alpha3 = ObjectAnimator.ofFloat(medicalSummary, "alpha", alphaStart, alphaEnd);
        animatorSet.playTogether(translationY1, translationY2, translationY3, alpha1, alpha2, alpha3);
        animatorSet.setDuration(150).setStartDelay(100);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                medicalRecords.setClickable(true);
                medicalRecords.setEnabled(true);
                isMedicalSummaryOpen = !isMedicalSummaryOpen;
            }

        });
    }

    /**
     * 分辨率选项展开/收起动画
     */
    private void showDefinition() {
        // 右侧分辨率抬起
        hostFenbianlv.setClickable(false);
        hostFenbianlv.setEnabled(false);

        float alphaStart = isFenbianlvOpen ? 1.0f : 0.0f;
        float alphaEnd = isFenbianlvOpen ? 0.0f : 1.0f;
        float transY1Start = isFenbianlvOpen ? -hostFenbianlv.getHeight() : 0f;
        float transY1End = isFenbianlvOpen ? 0f : -hostFenbianlv.getHeight();
        float transY2Start = isFenbianlvOpen ? -hostFenbianlv.getHeight() * 2 : 0f;
        float transY2End = isFenbianlvOpen ? 0f : -hostFenbianlv.getHeight() * 2;
        float transY3Start = isFenbianlvOpen ? -hostFenbianlv.getHeight() * 3 : 0f;
        float transY3End = isFenbianlvOpen ? 0f : -hostFenbianlv.getHeight() * 3;

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translationY1 = ObjectAnimator.ofFloat(tvGaoqing, "translationY", transY1Start, transY1End);
        ObjectAnimator translationY2 = ObjectAnimator.ofFloat(tvBiaoqing, "translationY", transY2Start, transY2End);
        ObjectAnimator translationY3 = ObjectAnimator.ofFloat(tvLiuchang, "translationY", transY3Start, transY3End);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(tvGaoqing, "alpha", alphaStart, alphaEnd);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(tvBiaoqing, "alpha", alphaStart, alphaEnd);
        ObjectAnimator alpha3 = ObjectAnimator.ofFloat(tvLiuchang, "alpha", alphaStart, alphaEnd);
        animatorSet.playTogether(translationY1, translationY2, translationY3, alpha1, alpha2, alpha3);
        animatorSet.setDuration(150).setStartDelay(100);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hostFenbianlv.setClickable(true);
                hostFenbianlv.setEnabled(true);
                isFenbianlvOpen = !isFenbianlvOpen;
            }

        });
    }

    /**
     * 展开电子病历资料
     */
    private void showMedicalData() {
        isMedicalSummaryOpen = true;
        showMedicalSummary();
        if (medicalRecordBean != null) {
            popIndex = 0;
            popTextNormalData = new PopTextNormal(medicalSummary, this, medicalRecordBean.getMedicalrecord().getM_Brief(), "病历摘要", offsetY);
            popTextNormalData.show();
            popTextNormalData.setListener(new PopTextNormal.PopTextNormalListener() {
                @Override
                public void onVideoShareListener() {
                    isShareing = true;
                    isSharer = true;
                    startVideoShareData("0");
                }

                @Override
                public void onUnVideoShareListener() {
                    stopVideoShareData(false);
                }

                @Override
                public void onPaintSelectListener(int paintColor) {
                    // Keeps the colour even when not sharing. It is forwarded as a decimal string.
                    LiveActivity.this.paintColor = paintColor;
                    if (isShareing) {
                        videoSharePaintColor(paintColor + "");
                    }
                }

                @Override
                public void onPaintActionUpListener(String str) {
                    if (isShareing) {
                        sendPaintLocation(str);
                    }
                }

                @Override
                public void onScrollEndListener(String scrollY) {
                    // Saved so the next popup or share start can restore the same scroll position.
                    offsetY = scrollY;
                    if (isShareing) {
                        slideTextOffset(scrollY);
                    }
                }

                @Override
                public void onPaintRubberClickListener() {
                    if (isShareing) {
                        xlRecordFallBack();
                    }
                }

                @Override
                public void onPaintClearClickListener() {
                    if (isShareing) {
                        clearScreen();
                    }
                }

                @Override
                public void paintCloseMethodListener() {
                    // With a drawing present, a receiver in an active share closes the board
                    // without a prompt. The starter, or anyone outside a share, is asked whether
                    // to save a screenshot.
                    if (!popTextNormalData.isCanvasEmpty()) {
                        if (isShareing) {
                            if (isSharer) {// 是发起者
                                shareTakeScreenshotSharePaintNor();
                            } else {// 不是发起者
                                popTextNormalData.paintCloseMethod();
                            }
                        } else {// 不是在共享
                            shareTakeScreenshotSharePaintNor();
                        }
                    } else {// 画板为空，关闭画板不提示保存截图
                        popTextNormalData.paintCloseMethod();
                    }
                }

                @Override
                public void onCancelClickListener() {
                    // 关闭popwindow
                    if (isShareing) {// 正在共享，提示退出共享
                        // During a share, closing first asks whether to stop sharing. Otherwise a
                        // drawing triggers the save prompt, and an empty canvas closes the popup
                        // at once and resets popIndex and the offset.
                        stopVideoShareData(true);
                    } else {// 共享已经结束
                        if (!popTextNormalData.isCanvasEmpty()) {
                            shareTakeScreenshotShareNor();
                        } else {
                            offsetY = "-1";
                            popIndex = -1;
                            popTextNormalData.close();
                        }
                    }
                }
            });
        } else if (medicalRecordBean == null || TextUtils.isEmpty(medicalRecordBean.getMedicalrecord().getM_Brief())) {
            ToastUtil.showToastCenter(this, "暂无病历资料");
        }
    }

    /**
     * 展开电子病历资料
     */
    private void showMedicalMethod() {
        isMedicalSummaryOpen = true;
        showMedicalSummary();
        if (medicalRecordBean != null) {
            popIndex = 1;
            popTextNormalMethod = new PopTextNormal(medicalSummary, this, medicalRecordBean.getMedicalrecord().getM_Treatment(), "处理方法", offsetY);
            popTextNormalMethod.show();
            popTextNormalMethod.setListener(new PopTextNormal.PopTextNormalListener() {
                @Override
                public void onVideoShareListener() {
                    isShareing = true;
                    isSharer = true;
                    startVideoShareData("1");
                }

                @Override
                public void onUnVideoShareListener() {
                    // 关闭共享通道，清空画板，隐藏所有
                    stopVideoShareData(false);
                }

                @Override
                public void onPaintSelectListener(int paintColor) {
                    LiveActivity.this.paintColor = paintColor;
                    if (isShareing) {
                        videoSharePaintColor(paintColor + "");
                    }
                }

                @Override
                public void onPaintActionUpListener(String str) {
                    if (isShareing) {
                        sendPaintLocation(str);
                    }
                }

                @Override
                public void onScrollEndListener(String scrollY) {
                    offsetY = scrollY;
                    if (isShareing) {
                        slideTextOffset(scrollY);
                    }
                }

                @Override
                public void onPaintRubberClickListener() {
                    if (isShareing) {
                        xlRecordFallBack();
                    }
                }

                @Override
                public void onPaintClearClickListener() {
                    if (isShareing) {
                        clearScreen();
                    }
                }

                @Override
                public void paintCloseMethodListener() {
                    if (!popTextNormalMethod.isCanvasEmpty()) {
                        if (isShareing) {
                            if (isSharer) {// 是发起者
                                shareTakeScreenshotSharePaintNor();
                            } else {// 不是发起者
                                popTextNormalMethod.paintCloseMethod();
                            }
                        } else {// 不是在共享
                            shareTakeScreenshotSharePaintNor();
                        }
                    } else {// 画板为空，关闭画板不提示保存截图
                        popTextNormalMethod.paintCloseMethod();
                    }
                }

                @Override
                public void onCancelClickListener() {
                    if (isShareing) {// 正在共享，提示退出共享
                        stopVideoShareData(true);
                    } else {// 共享已经结束
                        if (!popTextNormalMethod.isCanvasEmpty()) {
                            shareTakeScreenshotShareNor();
                        } else {
                            popTextNormalMethod.close();
                            popIndex = -1;
                            offsetY = "-1";
                        }
                    }
                }
            });
        } else if (medicalRecordBean == null || TextUtils.isEmpty(medicalRecordBean.getMedicalrecord().getM_Treatment())) {
            ToastUtil.showToastCenter(this, "暂无处理方法");
        }
    }

    /**
     * 展开电子病历资料
     */
    private void showMedicalPic() {
        isMedicalSummaryOpen = true;
        showMedicalSummary();
        if (medicalRecordBean != null) {
            popIndex = 2;
            List<String> list = new ArrayList<>();
            for (int i = 0; i < medicalRecordBean.getMedicalrecord().getM_Images().size(); i++) {
                list.add(medicalRecordBean.getMedicalrecord().getM_Images().get(i).getM_URL());
            }
            popPictureNormal = new PopPictureNormal(medicalPic, this, list, "图片资料");
            popPictureNormal.show();
            popPictureNormal.setListener(new PopPictureNormal.PopPictureNormalListener() {
                @Override
                public void onVideoShareListener() {
                    isShareing = true;
                    isSharer = true;
                    startVideoShareData("2");
                }

                @Override
                public void onUnVideoShareListener() {
                    stopVideoShareData(false);
                }

                @Override
                public void onPaintSelectListener(int paintColor) {
                    LiveActivity.this.paintColor = paintColor;
                    if (isShareing) {
                        videoSharePaintColor(paintColor + "");
                    }
                }

                @Override
                public void onPictureItemClickedListener(String position) {
                    // Remembers the chosen picture, opens its drawing board and, while sharing,
                    // sends its position with command 6400.
                    picSelectPosition = position;
                    popPictureNormal.onPaintOpenMethod();
                    if (isShareing) {
                        showMedicalPicChoose(position);
                    }
                }

                @Override
                public void onPictureCloseListener() {
                    // With a drawing present, the save prompt handles closing. Otherwise the big
                    // picture is hidden, and the other side is told while sharing. The position is
                    // reset right away, before the prompt is answered.
                    if (!popPictureNormal.isCanvasEmpty()) {
                        shareTakeScreenshotShareNor();
                    } else {
                        shareHideMedicalPic();
                        if (isShareing) {
                            hideMedicalPicChoose();
                        }
                    }
                    picSelectPosition = "-1";
                }

                @Override
                public void onPaintActionUpListener(String str) {
                    if (isShareing) {
                        sendPaintLocation(str);
                    }
                }

                @Override
                public void onPaintRubberClickListener() {
                    if (isShareing) {
                        xlRecordFallBack();
                    }
                }

                @Override
                public void onPaintClearClickListener() {
                    if (isShareing) {
                        clearScreen();
                    }
                }

                @Override
                public void paintCloseMethodListener() {
                    // Unlike the text popups, any drawing triggers the save prompt, whatever the
                    // share role.
                    if (!popPictureNormal.isCanvasEmpty()) {
                        shareTakeScreenshotSharePaintNor();
                    } else {// 画板为空，关闭画板不提示保存截图
                        popPictureNormal.paintCloseMethod();
                    }
                }

                @Override
                public void onCancelClickListener() {
                    // Outside a share, the popup closes without checking its canvas.
                    if (isShareing) {// 正在共享，提示退出共享
                        stopVideoShareData(true);
                    } else {// 共享已经结束
                        popIndex = -1;
                        popPictureNormal.close();
                    }
                }
            });
        } else if (medicalRecordBean == null || medicalRecordBean.getMedicalrecord().getM_Images().isEmpty()) {
            ToastUtil.showToastCenter(this, "暂无图片资料");
        }
    }

    /**
     * 共享显示电子病历资料
     */
    @Override
    public void shareShowMedical(String indexType) {
        isShareing = true;
        shareClearScreen();
        if (medicalPic.getAlpha() != 0){
            isMedicalSummaryOpen = true;
            showMedicalSummary();
        }
        if (tvGaoqing.getAlpha() != 0){
            isFenbianlvOpen = true;
            showDefinition();
        }
        if (BtnMic.getAlpha() != 0){
            isMenuOpen = true;
            showRightMenuAnim();
        }
        VideoShareEntity entity = JSON.parseObject(indexType, VideoShareEntity.class);
        String index = entity.getIndexType();
        picSelectPosition = entity.getBigImageIndex();
        this.indexType = index;
        if ("0".equals(index)) {// 表示病历摘要
            if (popIndex != 0) {
                showMedicalData();
            }else{
                popTextNormalData.scrollOffset("0");
            }
            popTextNormalData.openPaintView();
            if (popTextNormalMethod != null){
                popTextNormalMethod.close();
            }
            if (popPictureNormal != null){
                popPictureNormal.close();
            }
        }
        if ("1".equals(index)) {// 表示处理方法
            if (1 != popIndex) {
                showMedicalMethod();
            }else {
                popTextNormalMethod.scrollOffset("0");
            }
            popTextNormalMethod.openPaintView();
            if (popTextNormalData != null){
                popTextNormalData.close();
            }
            if (popPictureNormal != null){
                popPictureNormal.close();
            }
        }
        if ("2".equals(index)) {// 表示图片资料
            if (2 != popIndex) {
                showMedicalPic();
            }
            // Mirrors the starter's enlarged picture, or hides any big picture when the position
            // is "-1".
            if (!"-1".equals(picSelectPosition)) {
                // 打开单个图片
                shareOpenMedicalPic(picSelectPosition);
            } else {
                shareHideMedicalPic();
            }
            popPictureNormal.openPaintView();
            if (popTextNormalData != null){
                popTextNormalData.close();
            }
            if (popTextNormalMethod != null){
                popTextNormalMethod.close();
            }
        }
        ToastUtils.show("共享已开始");
    }

    /**
     * 共享切换画笔颜色
     *
     * @param paintColor
     */
    @Override
    public void shareChangePaintColor(String paintColor) {
        int color = 0;
        try {
            color = Integer.parseInt(paintColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (popTextNormalData != null) {
            popTextNormalData.changePaintColor(color);
        }
        if (popTextNormalMethod != null) {
            popTextNormalMethod.changePaintColor(color);
        }
        if (popPictureNormal != null) {
            popPictureNormal.changePaintColor(color);
        }
    }

    /**
     * 共享展开图片
     *
     * @param positionBigImage
     */
    @Override
    public void shareOpenMedicalPic(String positionBigImage) {
        popPictureNormal.onPaintOpenMethod();
        popPictureNormal.clearScreen();
        picSelectPosition = positionBigImage;
        int i = 0;
        try {
            i = Integer.parseInt(positionBigImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        popPictureNormal.openBigPic(i);
    }

    /**
     * 共享隐藏图片
     *
     */
    @Override
    public void shareHideMedicalPic() {
        picSelectPosition = "-1";
        popPictureNormal.closeBigPic();
        popPictureNormal.paintCloseMethod();
        popPictureNormal.setPicItemListener();
    }


    /**
     * 共享时按本机尺寸换算并画线
     *
     * @param pathStr
     */
    @Override
    public void shareGetPaintLocation(String pathStr) {
        // 绘图
        float widthSelf = com.example.core.utils.ScreenUtils.getScreenWidth();
        float heightSelf = ScreenUtils.getScreenHeight();
        Log.e("lxx", "1905-->" + widthSelf + "-->" + heightSelf);
        if (!TextUtils.isEmpty(indexType)) {
            if ("0".equals(indexType)) {
                popTextNormalData.openPaintView();
                if (popTextNormalData.getPaletteViewHeight() > 0) {
                    heightSelf = popTextNormalData.getPaletteViewHeight();
                }
                Log.e("lxx", "1913-->" + popTextNormalData.getPaletteViewHeight());
            }
            if ("1".equals(indexType)) {
                popTextNormalMethod.openPaintView();
                if (popTextNormalMethod.getPaletteViewHeight() > 0) {
                    heightSelf = popTextNormalMethod.getPaletteViewHeight();
                }
            }
            if ("2".equals(indexType)) {
                popPictureNormal.openPaintView();
                if (popPictureNormal.getPaletteViewHeight() > 0) {
                    heightSelf = popPictureNormal.getPaletteViewHeight();
                }
            }
        }
        // Bad JSON, a number that cannot be parsed or an empty point list throws, and the stroke
        // is dropped. A remote size of zero gives an infinite ratio, not an exception.
        try {
            PathPointBean pathPointBean = JSON.parseObject(pathStr, PathPointBean.class);
            float widthOther = Float.parseFloat(pathPointBean.getWidth());
            float heightOther = Float.parseFloat(pathPointBean.getHeight());
            float pointOtherX1 = Float.parseFloat(pathPointBean.getPointList().get(0).getPointX());
            float pointOtherY1 = Float.parseFloat(pathPointBean.getPointList().get(0).getPointY());
            // 宽高转换比
            float rateWidth = widthSelf / widthOther;
            float rateHeight = heightSelf / heightOther;
            float pointSelfX1 = rateWidth * pointOtherX1;
            float pointSelfY1 = rateHeight * pointOtherY1;
            Log.e("lxx", "1948->" + widthOther + "-->" + heightOther);
            Log.e("lxx", "1949-->" + rateWidth + "-->" + rateHeight);
            if (!TextUtils.isEmpty(indexType)) {
                if ("0".equals(indexType)) {
                    popTextNormalData.moveToPoint(pointSelfX1, pointSelfY1);
                    for (PathPointBean.PointListBean pointListBean : pathPointBean.getPointList()) {
                        popTextNormalData.drawPathByPoint(Float.parseFloat(pointListBean.getPointX()) * rateWidth,
                                Float.parseFloat(pointListBean.getPointY()) * rateHeight);
                    }
                    popTextNormalData.drawOver();
                }
                if ("1".equals(indexType)) {
                    popTextNormalMethod.moveToPoint(pointSelfX1, pointSelfY1);
                    for (PathPointBean.PointListBean pointListBean : pathPointBean.getPointList()) {
                        popTextNormalMethod.drawPathByPoint(Float.parseFloat(pointListBean.getPointX()) * rateWidth,
                                Float.parseFloat(pointListBean.getPointY()) * rateHeight);
                    }
                    popTextNormalMethod.drawOver();
                }
                if ("2".equals(indexType)) {
                    popPictureNormal.moveToPoint(pointSelfX1, pointSelfY1);
                    for (PathPointBean.PointListBean pointListBean : pathPointBean.getPointList()) {
                        float otherX = rateWidth * Float.parseFloat(pointListBean.getPointX());
                        float otherY = rateHeight * Float.parseFloat(pointListBean.getPointY());
                        popPictureNormal.drawPathByPoint(otherX, otherY);
                    }
                    popPictureNormal.drawOver();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("lxx", "1975-->" + e.toString());
        }
    }

    /**
     * 共享回退
     */
    @Override
    public void shareRecordFallBack() {
        if (popTextNormalData != null) {
            popTextNormalData.rubberClicked();
        }
        if (popTextNormalMethod != null) {
            popTextNormalMethod.rubberClicked();
        }
        if (popPictureNormal != null) {
            popPictureNormal.rubberClicked();
        }
    }

    /**
     * 共享清空
     */
    @Override
    public void shareClearScreen() {
        // Clears every popup that exists and resets each one's round state.
        if (popTextNormalData != null) {
            popTextNormalData.clearScreen();
            popTextNormalData.resetRound();
        }
        if (popTextNormalMethod != null) {
            popTextNormalMethod.clearScreen();
            popTextNormalMethod.resetRound();
        }
        if (popPictureNormal != null) {
            popPictureNormal.clearScreen();
            popPictureNormal.resetRound();
        }
    }


    /**
     * 共享停止
     */
    @Override
    public void shareStop() {
        // Ends the share on the receiving side without closing any popup. Only the picture popup
        // also closes its drawing board.
        isSharer = false;
        isShareing = false;
        if (popTextNormalData != null) {
            popTextNormalData.setShareTypeFalse();
        }
        if (popTextNormalMethod != null) {
            popTextNormalMethod.setShareTypeFalse();
        }
        if (popPictureNormal != null) {
            popPictureNormal.closePaintView();
            popPictureNormal.setShareTypeFalse();
        }
        ToastUtils.show("共享已结束");
    }

    /**
     * 共享病历资料
     *
     * @param indexType
     */
    private void startVideoShareData(String indexType) {
        ToastUtils.show("共享已开始");
        this.indexType = indexType;
        shareClearScreen();
        isShareing = true;
        // 发送共享开始消息
        VideoShareEntity entity = new VideoShareEntity();
        entity.setIndexType(indexType);
        entity.setBigImageIndex(picSelectPosition);
        Gson gson = new Gson();
        String json = gson.toJson(entity);
        startVideoShare(json);
        // 初始化滑动偏移尺寸
        if (!"-1".equals(offsetY)) {
            slideTextOffset(offsetY);
        }
    }

    /**
     * 关闭共享通道，清空画板，隐藏所有
     *
     * @param isCancelBtnClick
     */
    private void stopVideoShareData(boolean isCancelBtnClick) {
        new PopNormalWindow.Builder(this, mRootView)
                .setContentText("确认退出共享？")
                .setLeftText("取消")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        if (popTextNormalData != null) {
                            if (!popTextNormalData.isCanvasEmpty()) {
                                // The save picks its view by popIndex, not by the popup being
                                // handled in this block.
                                if (shareTakeScreenshotSharePaintPre()) {
                                    popTextNormalData.setShareTypeFalse();
                                    if (isCancelBtnClick) {
                                        popTextNormalData.close();
                                    }
                                }
                            } else {
                                popTextNormalData.setShareTypeFalse();
                                if (isCancelBtnClick) {
                                    popTextNormalData.close();
                                }
                            }
                        }
                        if (popTextNormalMethod != null) {
                            if (!popTextNormalMethod.isCanvasEmpty()) {
                                if (shareTakeScreenshotSharePaintPre()) {
                                    popTextNormalMethod.setShareTypeFalse();
                                    if (isCancelBtnClick) {
                                        popTextNormalMethod.close();
                                    }
                                }
                            } else {
                                popTextNormalMethod.setShareTypeFalse();
                                if (isCancelBtnClick) {
                                    popTextNormalMethod.close();
                                }
                            }
                        }
                        if (popPictureNormal != null) {
                            if (!popPictureNormal.isCanvasEmpty()) {
                                if (shareTakeScreenshotSharePaintPre()) {
                                    popPictureNormal.setShareTypeFalse();
                                    if (isCancelBtnClick) {
                                        popPictureNormal.close();
                                    }
                                }
                            } else {
                                popPictureNormal.setShareTypeFalse();
                                if (isCancelBtnClick) {
                                    popPictureNormal.close();
                                }
                            }
                        }
                        // 共享退出
                        stopVideoShare();
                        isShareing = false;
                        isSharer = false;
                        // Only a close-triggered stop also forgets the active popup and the scroll
                        // offset.
                        if (isCancelBtnClick) {
                            popIndex = -1;
                            offsetY = "-1";
                        }
                        ToastUtils.show("共享已结束");
                    }

                    @Override
                    public void onLeftClickListener() {
                        if (popTextNormalData != null) {
                            popTextNormalData.setShareTypeTrue();
                        }
                        if (popTextNormalMethod != null) {
                            popTextNormalMethod.setShareTypeTrue();
                        }
                        if (popPictureNormal != null) {
                            popPictureNormal.setShareTypeTrue();
                        }
                    }
                })
                .build();
    }

    /**
     * 共享获取滚动条偏移尺寸
     *
     * @param scrollY
     */
    @Override
    public void shareGetSlideOffset(String scrollY) {
        offsetY = scrollY;
        if ("0".equals(indexType)) {
            popTextNormalData.paintCloseMethod();
            popTextNormalData.scrollOffset(scrollY);
        }
        if ("1".equals(indexType)) {
            popTextNormalMethod.paintCloseMethod();
            popTextNormalMethod.scrollOffset(scrollY);
        }
    }

    /**
     * 共享关闭画板时保存截图
     */
    private boolean shareTakeScreenshotSharePaintPre() {
        if (isSharer) {
            // 共享发起人可以保存截图
            if (popIndex == 0) {
                return com.example.livelibrary.utils.ScreenUtils.saveBmp2Gallery(this,com.example.livelibrary.utils.ScreenUtils.loadBitmapFromView(popTextNormalData.getScreenShotView()));
            }
            if (popIndex == 1) {
                return com.example.livelibrary.utils.ScreenUtils.saveBmp2Gallery(this,com.example.livelibrary.utils.ScreenUtils.loadBitmapFromView(popTextNormalMethod.getScreenShotView()));
            }
            if (popIndex == 2) {
                return com.example.livelibrary.utils.ScreenUtils.saveBmp2Gallery(this,com.example.livelibrary.utils.ScreenUtils.loadBitmapFromView(popPictureNormal.getPaletteView()));
            }
        }
        return false;
    }

    /**
     * 关闭画板提示保存截图
     */
    private void shareTakeScreenshotSharePaintNor() {
        new PopNormalWindow.Builder(this, mRootView)
                .setContentText("是否保存截图")
                .setLeftText("取消")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        if (popIndex == 0) {
                            com.example.livelibrary.utils.ScreenUtils.saveBmp2Gallery(LiveActivity.this,com.example.livelibrary.utils.ScreenUtils.loadBitmapFromView(popTextNormalData.getScreenShotView()));
                            popTextNormalData.clearScreen();
                            popTextNormalData.paintCloseMethod();
                        }
                        if (popIndex == 1) {
                            com.example.livelibrary.utils.ScreenUtils.saveBmp2Gallery(LiveActivity.this,com.example.livelibrary.utils.ScreenUtils.loadBitmapFromView(popTextNormalMethod.getScreenShotView()));
                            popTextNormalMethod.clearScreen();
                            popTextNormalMethod.paintCloseMethod();
                        }
                        if (popIndex == 2) {
                            com.example.livelibrary.utils.ScreenUtils.saveBmp2Gallery(LiveActivity.this,com.example.livelibrary.utils.ScreenUtils.loadBitmapFromView(popPictureNormal.getPaletteView()));
                            popPictureNormal.clearScreen();
                            popPictureNormal.paintCloseMethod();
                        }
                    }

                    @Override
                    public void onLeftClickListener() {
                        if (popIndex == 0) {
                            popTextNormalData.clearScreen();
                            popTextNormalData.paintCloseMethod();
                        }
                        if (popIndex == 1) {
                            popTextNormalMethod.clearScreen();
                            popTextNormalMethod.paintCloseMethod();
                        }
                        if (popIndex == 2) {
                            popPictureNormal.clearScreen();
                            popPictureNormal.paintCloseMethod();
                        }
                    }
                })
                .build();
    }

    /**
     * 关闭popwindow提示截图并关闭
     */
    private void shareTakeScreenshotShareNor() {
        new PopNormalWindow.Builder(this, mRootView)
                .setContentText("是否保存截图")
                .setLeftText("取消")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        if (popIndex == 0) {
                            com.example.livelibrary.utils.ScreenUtils.saveBmp2Gallery(LiveActivity.this,com.example.livelibrary.utils.ScreenUtils.loadBitmapFromView(popTextNormalData.getScreenShotView()));
                            popTextNormalData.clearScreen();
                            popTextNormalData.close();
                            popIndex = -1;
                            offsetY = "-1";
                        }
                        if (popIndex == 1) {
                            com.example.livelibrary.utils.ScreenUtils.saveBmp2Gallery(LiveActivity.this,com.example.livelibrary.utils.ScreenUtils.loadBitmapFromView(popTextNormalMethod.getScreenShotView()));
                            popTextNormalMethod.clearScreen();
                            popTextNormalMethod.close();
                            popIndex = -1;
                            offsetY = "-1";
                        }
                        if (popIndex == 2) {
                            com.example.livelibrary.utils.ScreenUtils.saveBmp2Gallery(LiveActivity.this,com.example.livelibrary.utils.ScreenUtils.loadBitmapFromView(popPictureNormal.getPaletteView()));
                            popPictureNormal.clearScreen();
                            shareHideMedicalPic();
                            popPictureNormal.paintCloseMethod();
                            if (isShareing) {
                                hideMedicalPicChoose();
                            }
                        }
                    }

                    @Override
                    public void onLeftClickListener() {
                        if (popIndex == 0) {
                            popTextNormalData.clearScreen();
                            popTextNormalData.close();
                            popIndex = -1;
                            offsetY = "-1";
                        }
                        if (popIndex == 1) {
                            popTextNormalMethod.clearScreen();
                            popTextNormalMethod.close();
                            popIndex = -1;
                            offsetY = "-1";
                        }
                        if (popIndex == 2) {
                            popPictureNormal.clearScreen();
                            shareHideMedicalPic();
                            popPictureNormal.paintCloseMethod();
                            if (isShareing) {
                                hideMedicalPicChoose();
                            }
                        }
                    }
                })
                .build();
    }

    /**
     * 开始共享
     */
    @Override
    public void startVideoShare(String indexType) {
        ILVCustomCmd cmd = new ILVCustomCmd(ILVText.ILVTextType.eC2CMsg, expertPhone, indexType, 6000);
        ILVLiveManager.getInstance().sendCustomCmd(cmd, null);
    }

    /**
     * 发送共享确认信息
     */
    @Override
    public void confirmShareVideo() {
        ILVCustomCmd cmd = new ILVCustomCmd(ILVText.ILVTextType.eC2CMsg, expertPhone, "", 6200);
        ILVLiveManager.getInstance().sendCustomCmd(cmd, null);
    }

    /**
     * 关闭共享
     */
    @Override
    public void stopVideoShare() {
        ILVCustomCmd cmd = new ILVCustomCmd(ILVText.ILVTextType.eC2CMsg, expertPhone, "", 7000);
        ILVLiveManager.getInstance().sendCustomCmd(cmd, null);
    }

    /**
     * 共享画笔颜色
     *
     * @param paintColor
     */
    @Override
    public void videoSharePaintColor(String paintColor) {
        ILVCustomCmd cmd = new ILVCustomCmd(ILVText.ILVTextType.eC2CMsg, expertPhone, paintColor, 6300);
        ILVLiveManager.getInstance().sendCustomCmd(cmd, null);
    }

    /**
     * 共享显示病历资料二级图片
     *
     * @param position
     */
    @Override
    public void showMedicalPicChoose(String position) {
        ILVCustomCmd cmd = new ILVCustomCmd(ILVText.ILVTextType.eC2CMsg, expertPhone, position, 6400);
        ILVLiveManager.getInstance().sendCustomCmd(cmd, null);
    }

    /**
     * 共享隐藏病历资料二级图片
     */
    @Override
    public void hideMedicalPicChoose() {
        ILVCustomCmd cmd = new ILVCustomCmd(ILVText.ILVTextType.eC2CMsg, expertPhone, "", 6500);
        ILVLiveManager.getInstance().sendCustomCmd(cmd, null);
    }

    /**
     * 共享点坐标
     *
     * @param str
     */
    @Override
    public void sendPaintLocation(String str) {
        ILVCustomCmd cmd = new ILVCustomCmd(ILVText.ILVTextType.eC2CMsg, expertPhone, str, 6100);
        ILVLiveManager.getInstance().sendCustomCmd(cmd, null);
    }

    /**
     * 共享回退
     */
    @Override
    public void xlRecordFallBack() {
        ILVCustomCmd cmd = new ILVCustomCmd(ILVText.ILVTextType.eC2CMsg, expertPhone, "", 6800);
        ILVLiveManager.getInstance().sendCustomCmd(cmd, null);
    }

    /**
     * 共享清屏
     */
    @Override
    public void clearScreen() {
        ILVCustomCmd cmd = new ILVCustomCmd(ILVText.ILVTextType.eC2CMsg, expertPhone, "", 6900);
        ILVLiveManager.getInstance().sendCustomCmd(cmd, null);
    }

    /**
     * 共享滚动条偏移尺寸
     *
     * @param scrollY
     */
    @Override
    public void slideTextOffset(String scrollY) {
        ILVCustomCmd cmd = new ILVCustomCmd(ILVText.ILVTextType.eC2CMsg, expertPhone, scrollY, 6600);
        ILVLiveManager.getInstance().sendCustomCmd(cmd, null);
    }

    @Override
    public void pushStreamSucc(ILivePushRes streamRes) {

    }

    @Override
    public void stopStreamSucc() {

    }

    @Override
    public void cancelInviteView(String id) {

    }

    @Override
    public void showInviteDialog() {

    }

    @Override
    public void hideInviteDialog() {

    }

    @Override
    public void refreshText(String text, String name) {
        //刷新聊天内容
    }

    @Override
    public void hostLeave(String id, String name) {

    }

    @Override
    public void hostBack(String id, String name) {

    }

    @Override
    public void refreshMember(ArrayList<MemberID> membersid) {

    }

    /**
     * 自定义AV View监听器
     */
    private class MyAvView implements AVRootView.onSubViewCreatedListener {
        @Override
        public void onSubViewCreated() {
            for (int i = 1; i < 10; i++) {
                // A final copy per pass, so each tap handler swaps its own view index.
                final int index = i;
                AVVideoView avVideoView = mRootView.getViewByIndex(i);
                avVideoView.setRotate(false);
                avVideoView.setGestureListener(new GestureDetector.SimpleOnGestureListener(){
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        mRootView.swapVideoView(0, index);
                        backGroundId = mRootView.getViewByIndex(0).getIdentifier();
                        return super.onSingleTapConfirmed(e);
                    }
                });
            }

            mRootView.getViewByIndex(0).setRotate(false);
            mRootView.getViewByIndex(0).setBackground(R.mipmap.renderback);
            mRootView.getViewByIndex(0).setGestureListener(new GestureDetector.SimpleOnGestureListener() {
                                                               @Override
                                                               public boolean onFling(MotionEvent e1, MotionEvent e2,
                                                                                      float velocityX, float velocityY) {
                                                                   // At id status 1 flings are ignored and the room
                                                                   // never switches.
                                                                   if (MySelfInfo.getInstance().getIdStatus() == 1) {
                                                                       return false;
                                                                   }
                                                                   // More than 20 px of vertical travel with speed
                                                                   // above 10 sets the direction. For example, y going
                                                                   // from 800 to 500 is 300 up, so the previous room is
                                                                   // picked. A shorter fling keeps the last direction
                                                                   // but still calls switchRoom.
                                                                   if (e1.getY() - e2.getY() > 20 && Math.abs(velocityY) > 10) {
                                                                       bSlideUp = true;
                                                                   } else if (e2.getY() - e1.getY() > 20 && Math.abs(velocityY) > 10) {
                                                                       bSlideUp = false;
                                                                   }
                                                                   switchRoom();
                                                                   return false;
                                                               }
                                                           }
            );
        }
    }


    /**
     * 向指定用户发送在线命令消息
     *
     * @param text 对方用户id
     */
    private int sendOnlineCmdMessage(String text) {
        int ret = -1;
        ILVCustomCmd cmd = new ILVCustomCmd(ILVText.ILVTextType.eC2CMsg, text, "", 3000);
        if (cmd.getCmd() != -1) {
            TIMMessage Nmsg = new TIMMessage();
            TIMCustomElem elem = new TIMCustomElem();
            String jsonCmd = jasonToString(cmd.getCmd(), cmd.getParam());
            // Android's default charset is UTF-8, so the JSON goes out as UTF-8 bytes.
            elem.setData(jsonCmd.getBytes());
            elem.setDesc("");
            Nmsg.addElement(elem);

            ret = ILiveRoomManager.getInstance().sendC2COnlineMessage(cmd.getDestId(), Nmsg, new ILiveCallBack<TIMMessage>() {
                @Override
                public void onSuccess(TIMMessage data) {
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });
        }
        return ret;
    }

    /**
     * For example, command 3000 with "" gives an object with userAction 3000 and actionParam "". A
     * failed put is only printed, and whatever was built is returned.
     */
    private String jasonToString(int cmd, String param) {
        JSONObject json = new JSONObject();
        try {
            json.put("userAction", cmd);
            json.put("actionParam", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Stops the heartbeat and both countdowns, and resets the shared room counters so the next
     * room starts from zero.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHearBeatTimer != null) {
            mHearBeatTimer.cancel();
            mHearBeatTimer = null;
        }
        countMsView.cancalTimer();
        countDayView.cancal();
        inviteViewCount = 0;
        CurLiveInfo.setMembers(0);
        CurLiveInfo.setAdmires(0);
        CurLiveInfo.setCurrentRequestCount(0);
        mLiveHelper.onDestory();
    }

    /**
     * Runs on the timer thread every 5 s. It reports a heartbeat with role 1 when the user's own
     * id equals the current host id, and with the own id status otherwise, then refreshes the
     * member list.
     */
    private class HeartBeatTask extends TimerTask {
        @Override
        public void run() {
            String backid = CurLiveInfo.getHostID();
            SxbLog.i(TAG, "HeartBeatTask " + backid);
            if (!TextUtils.isEmpty(MySelfInfo.getInstance().getId())
                    && MySelfInfo.getInstance().getId().equals(CurLiveInfo.getHostID())) {
                UserServerHelper.getInstance().heartBeater(1);
            } else {
                UserServerHelper.getInstance().heartBeater(MySelfInfo.getInstance().getIdStatus());
            }
            mLiveHelper.pullMemberList();
        }
    }
}
