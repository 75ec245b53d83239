/*
 * Plays a live room or its recording and hosts the room's chat. init reads the room id, video id,
 * live flag and banner from the intent, shows the banner and adds a type-2 ChatFragment. It then
 * registers the chat receiver and asks /liveroom/ for the stream address, which done passes to the
 * player. Messages typed in the chat arrive as broadcasts, are posted to /savecomment/ and are
 * echoed back to the chat list at once. The player and its view follow the activity's resume,
 * pause and destroy calls.
 */
package com.mitavio.xinglinmedia.activity.oldActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.AccountInfo;
import com.mitavio.xinglinmedia.bean.ChatBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.XlSummaryBanner;
import com.mitavio.xinglinmedia.fragment.detail.ChatFragment;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播间：轮播图进入，播放房间的直播（或回看）并显示聊天
 */
public class LivePlayActivity extends BaseActivity implements ITXLivePlayListener {

    @BindView(R.id.video_view)
    TXCloudVideoView mPlayerView;
    @BindView(R.id.img_video_bg)
    ImageView imgVideoBg;
    @BindView(R.id.tv_brief)
    TextView tvBrief;

    private TXLivePlayer mLivePlayer;
    private String videoId;
    private String roomId;
    private boolean isLived;

    @Override
    public int getContentViewId() {
        // Set while the layout id is fetched, so the screen stays on while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//防止休眠
        return R.layout.activity_live_play;
    }

    @Override
    protected void init() {
        Bundle mBundle = getIntent().getExtras();
        videoId = mBundle.getString("key_Video_Id");
        roomId = mBundle.getString("key_roomid");
        isLived = mBundle.getBoolean("key_islived");
        // The banner supplies the title, brief and background image; the background covers the
        // player until playback begins.
        XlSummaryBanner banner = (XlSummaryBanner) mBundle.getSerializable("key_banner_xldh");
        setTitleName(banner.getM_Title());
        tvBrief.setText(banner.getM_Brief());
        GlideApp.with(this).load(banner.getM_ImageAndroidUrl()).placeholder(R.mipmap.icon_empty_video)
                .error(R.mipmap.icon_empty_video).into(imgVideoBg);

        //  聊天：直播间的消息由本页发送
        ChatFragment chatFragment = new ChatFragment();
        Bundle bundleChat = new Bundle();
        // The chat is keyed by the room id, passed under key_Video_Id, and the same room id is
        // sent as vid when comments are saved.
        bundleChat.putString("key_Video_Id", roomId);
        bundleChat.putInt("key_chat_type", 2);
        chatFragment.setArguments(bundleChat);
        getSupportFragmentManager().beginTransaction().add(R.id.fram_chat, chatFragment).commit();
        // The receiver field is initialised when the object is built, so it exists here even
        // though it is declared further down; onDestroy unregisters it.
        registerReceiver(receiver, new IntentFilter("action_chat_send"));

        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mPlayerView);
        mLivePlayer.setPlayListener(this);
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("vid", videoId);
        // what 0 marks the room request; comment saves use what 1, and done returns early for
        // them.
        request(0, "/liveroom/", params, this);
    }

    @Override
    public void done(String msg, int what, String response) {
        super.done(msg, what, response);
        if (what != 0) {
            return;
        }
        // A malformed response is only logged, with no toast.
        try {
            JSONObject jo = JSON.parseObject(response);
            if (jo.getIntValue("ret") == 1) {
                //  key_islived：没有回看视频(-1)，播放直播流；否则播放回看
                mLivePlayer.startPlay(jo.getString("url"),
                        isLived ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_VOD_MP4);
            } else {
                showToast("直播未开始");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(String msg, int what, String response) {
        super.error(msg, what, response);
        // This toast appears for a failed comment save as well as for a failed room request, since
        // what is not checked.
        showToast("网络不给力");
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                imgVideoBg.setVisibility(View.GONE);
                break;
            // A dropped connection and a normal end are handled alike: the banner image comes back
            // and the end toast shows.
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                imgVideoBg.setVisibility(View.VISIBLE);
                showToast("直播已结束");
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    /**
     * ChatFragment(类型2)输入的内容广播到这里：发送到服务器，并立即显示在聊天列表中
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String content = intent.getStringExtra("key_chat_content");
            // The user id is read at each send and is an empty string when none is stored.
            String uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
            Map<String, String> params = new HashMap<>();
            params.put("uid", uid);
            params.put("vid", roomId);
            params.put("content", content);
            params.put("lastid", "0");
            request(1, "/savecomment/", params, LivePlayActivity.this);

            // The local echo is built without waiting for the server reply; name and avatar are
            // filled only when account_info holds stored JSON.
            ChatBean bean = new ChatBean();
            bean.setM_UID(uid);
            bean.setM_Content(content);
            String jsonAccountInfo = SharePreferenceUtil.get(mContext, "account_info", "").toString();
            if (!TextUtils.isEmpty(jsonAccountInfo)) {
                AccountInfo accountInfo = JSON.parseObject(jsonAccountInfo, AccountInfo.class);
                bean.setM_Name(accountInfo.getName());
                bean.setM_FaceImageUrl(accountInfo.getProfile_image_url());
            }
            Intent intentRefresh = new Intent("action_chat_refresh");
            intentRefresh.putExtra("key_chat_bean", bean);
            sendBroadcast(intentRefresh);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mLivePlayer.resume();
        mPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLivePlayer.pause();
        mPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        // The listener is removed before stopping, so no play events reach views being torn down.
        mLivePlayer.setPlayListener(null);
        mLivePlayer.stopPlay(true);
        mPlayerView.onDestroy();
        super.onDestroy();
    }
}
