/*
 * Plays one recorded video with custom controls over three info pages below it. init prepares the
 * player and the pager listener, applies the portrait layout and requests /videodetail/. done
 * parses the result, builds the pages and starts the normal-quality URL. Player events drive the
 * loading, play, pause and replay views and the seek bar, while mVideoPause, mStartSeek, isLocked
 * and showControls decide what user taps and lifecycle calls do. Orientation changes resize the
 * player area through setLandscape, and a clarity switch restarts the other stream at the current
 * second.
 */
package com.mitavio.xinglinmedia.activity.oldActivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.UMShareAPI;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.NormalPagerAdapter;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.ShareBean;
import com.mitavio.xinglinmedia.bean.XlSummaryDetailBean;
import com.mitavio.xinglinmedia.fragment.detail.CaseFragment;
import com.mitavio.xinglinmedia.fragment.detail.ChatFragment;
import com.mitavio.xinglinmedia.fragment.detail.IntroduceFragment;
import com.mitavio.xinglinmedia.util.DensityUtils;
import com.mitavio.xinglinmedia.view.DialogClarity;
import com.mitavio.xinglinmedia.view.pop.PopShareLandscape;
import com.mitavio.xinglinmedia.view.pop.PopShareNormal;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频详情：播放器 + 简介/聊天/病例三页。视图由提交的 XlSummaryDetailActivity_ViewBinding 绑定。
 */
public class XlSummaryDetailActivity extends BaseActivity implements ITXLivePlayListener {

    RelativeLayout gestureVolumeLayout;
    RelativeLayout gestureBrightLayout;
    TextView getureTvVolumePercentage;
    TextView getureTvBrightPercentage;
    ImageView gestureIvPlayerVolume;
    ImageView gestureIvPlayerBright;
    TextView tvBack;
    TextView tvWatchCountLan;
    TXCloudVideoView mPlayerView;
    ImageView imgVideoBg;
    SeekBar seekbar;
    ImageView imgOrientation;
    ImageView imgLockScreen;
    LinearLayout linShare;
    LinearLayout linSeekbar;
    TextView tvClarity;
    ImageView imgPlay;
    ImageView imgPause;
    TextView tvPlayStart;
    ImageView mLoadingView;
    TextView tvReplay;
    TextView tvDuration;
    LinearLayout linAll;
    ViewPager viewPager;
    MagicIndicator magicIndicator;
    TextView tvIntro;
    ImageView imgIntro;
    TextView tvChat;
    ImageView imgChat;
    TextView tvCase;
    ImageView imgCase;
    LinearLayout linCase;

    private String videoId;
    private XlSummaryDetailBean mBean;
    private TXLivePlayer mLivePlayer;
    private UMShareAPI mUMShareAPI;
    /**
     * The stream startPlay opens; set from the detail response and replaced by changeClarity.
     */
    private String playUrl;
    private boolean isNormal = true;//普通清晰度
    /**
     * True only after the user pauses through pauseOrResume; startPlay clears it, and onResume
     * reads it to keep such a pause.
     */
    private boolean mVideoPause;
    /**
     * True while the seek bar is being dragged, so progress events do not move the thumb under the
     * finger.
     */
    private boolean mStartSeek;
    /**
     * Hides the overlay controls while set; leaving landscape clears it.
     */
    private boolean isLocked;
    /**
     * Toggled by tapping the video; the controls show only while this is true and isLocked is
     * false.
     */
    private boolean showControls = true;

    @Override
    public int getContentViewId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//防止休眠
        return R.layout.activity_xl_summary_detail;
    }

    @Override
    protected void init() {
        hiddenTitleBar();
        videoId = getIntent().getStringExtra("key_Video_Id");
        mUMShareAPI = UMShareAPI.get(this);
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mPlayerView);
        // The picture is scaled to fill the player view.
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        seekbar.setOnSeekBarChangeListener(seekBarChangeListener);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Applies the portrait layout first: a 210dp player area, the pages visible, and the lock
        // and watch count hidden.
        setLandscape(false);
        Map<String, String> params = new HashMap<>();
        params.put("vid", videoId);
        request(0, "/videodetail/", params, this);
    }

    @Override
    public void done(String msg, int what, String response) {
        super.done(msg, what, response);
        // Only the detail request is sent, so done does not check what; parse errors are logged
        // and leave the screen without pages.
        try {
            mBean = JSON.parseObject(response, XlSummaryDetailBean.class);
            if (mBean.getRet() != 1) {
                showToast("服务器返回数据有误");
                return;
            }
            tvWatchCountLan.setText(mBean.getM_VisitTimes() + "次播放");
            GlideApp.with(this).load(mBean.getM_ImageUrl()).placeholder(R.mipmap.icon_empty_video)
                    .error(R.mipmap.icon_empty_video).into(imgVideoBg);
            // The pages need mBean, so they are built only after a response with ret 1.
            initViewPager();
            playUrl = mBean.getM_VideoUrl();
            startPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(String msg, int what, String response) {
        super.error(msg, what, response);
        showToast("网络不给力");
    }

    private void initViewPager() {
        NormalPagerAdapter mAdapter = new NormalPagerAdapter(getSupportFragmentManager());
        Bundle bundleHospital = new Bundle();
        bundleHospital.putSerializable("m_Hospital", mBean);
        mAdapter.addFragment(newFragment(new IntroduceFragment(), bundleHospital));
        Bundle bundleChat = new Bundle();
        bundleChat.putString("key_Video_Id", videoId);
        bundleChat.putInt("key_chat_type", 1);
        mAdapter.addFragment(newFragment(new ChatFragment(), bundleChat));
        //  无病例时不显示病例页
        if (mBean.getM_IllnessCase() != 0 && mBean.getM_IllnessCase() != -100) {
            // This branch runs for any value other than 0 and -100; with either of those the pager
            // holds two pages and the case tab is hidden.
            Bundle bundleCase = new Bundle();
            bundleCase.putString("key_Video_Id", videoId);
            mAdapter.addFragment(newFragment(new CaseFragment(), bundleCase));
            linCase.setVisibility(View.VISIBLE);
        } else {
            linCase.setVisibility(View.GONE);
        }
        viewPager.setAdapter(mAdapter);
        // A limit of 2 keeps every page alive whichever one is shown, so pages are not rebuilt
        // when paging back and forth.
        viewPager.setOffscreenPageLimit(2);
        // The pager does not report its first page through onPageSelected, so the first tab is
        // marked by hand.
        selectTab(0);
    }

    private Fragment newFragment(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Marks only the tab whose index matches, selecting its text and showing its indicator;
     * INVISIBLE keeps the other indicators' space so the row does not shift.
     */
    private void selectTab(int position) {
        tvIntro.setSelected(position == 0);
        tvChat.setSelected(position == 1);
        tvCase.setSelected(position == 2);
        imgIntro.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        imgChat.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        imgCase.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    //-------------------------------------播放----------------------------------------

    private void startPlay() {
        // Each start puts the views in loading state: spinner shown, replay and pause overlays
        // hidden, play button marked as playing.
        mLivePlayer.setPlayListener(this);
        mLoadingView.setVisibility(View.VISIBLE);
        tvReplay.setVisibility(View.GONE);
        imgPause.setVisibility(View.GONE);
        imgPlay.setSelected(true);
        mVideoPause = false;
        // A non-zero result means the player did not accept the URL, so the loading state is
        // undone at once.
        if (mLivePlayer.startPlay(playUrl, TXLivePlayer.PLAY_TYPE_VOD_MP4) != 0) {
            mLoadingView.setVisibility(View.GONE);
            imgPlay.setSelected(false);
            showToast("视频地址有误");
        }
    }

    private void pauseOrResume() {
        if (mVideoPause) {
            mLivePlayer.resume();
        } else {
            mLivePlayer.pause();
        }
        // Flipped after the call, so imgPlay is selected while playing and the pause overlay shows
        // only while paused.
        mVideoPause = !mVideoPause;
        imgPlay.setSelected(!mVideoPause);
        imgPause.setVisibility(mVideoPause ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                mLoadingView.setVisibility(View.GONE);
                imgVideoBg.setVisibility(View.GONE);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                // While the user drags, player progress is ignored so it cannot pull the thumb
                // back.
                if (mStartSeek) return;
                // Progress and duration are whole seconds and serve directly as seek bar units.
                int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                seekbar.setMax(duration);
                seekbar.setProgress(progress);
                // Minutes are not wrapped into hours: 125 s shows 02:05 and 3725 s shows 62:05.
                tvPlayStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
                tvDuration.setText(String.format("%02d:%02d", duration / 60, duration % 60));
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                // Both a dropped connection and the end of the video stop the player and offer
                // replay; only the disconnect gets a toast.
                mLivePlayer.stopPlay(false);
                mLoadingView.setVisibility(View.GONE);
                imgPlay.setSelected(false);
                tvReplay.setVisibility(View.VISIBLE);
                if (TXLiveConstants.PLAY_ERR_NET_DISCONNECT == event) {
                    showToast("网络状况不佳，请点击重试");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Also runs for setProgress from play events, so this label follows both playback and
            // dragging.
            tvPlayStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mStartSeek = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The thumb position is a second count, so playback resumes at that second; the flag
            // is cleared afterwards so progress updates take over again.
            mLivePlayer.seek(seekBar.getProgress());
            mStartSeek = false;
        }
    };

    //-------------------------------------横竖屏----------------------------------------

    /**
     * 横屏时播放器铺满全屏，隐藏下方的三页内容
     */
    private void setLandscape(boolean landscape) {
        // The player's parent is resized: full height in landscape, 210dp converted to pixels in
        // portrait.
        ViewGroup.LayoutParams params = ((View) mPlayerView.getParent()).getLayoutParams();
        params.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtils.dp2px(210, mContext);
        ((View) mPlayerView.getParent()).setLayoutParams(params);
        linAll.setVisibility(landscape ? View.GONE : View.VISIBLE);
        tvWatchCountLan.setVisibility(landscape ? View.VISIBLE : View.GONE);
        imgLockScreen.setVisibility(landscape ? View.VISIBLE : View.GONE);
        imgOrientation.setSelected(landscape);
        if (landscape) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Returning to portrait drops the lock, so the controls can show again.
            isLocked = false;
            imgLockScreen.setSelected(false);
        }
        // Runs last so the visibility reflects the lock state just set.
        updateControls();
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each reported change reapplies the layout for the new orientation, including changes
        // caused by setRequestedOrientation below.
        setLandscape(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    private void updateControls() {
        // For example, a locked screen keeps the controls hidden even after a tap sets
        // showControls back to true.
        int visibility = showControls && !isLocked ? View.VISIBLE : View.GONE;
        linShare.setVisibility(visibility);
        linSeekbar.setVisibility(visibility);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait instead of closing the screen.
        if (isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            // Tapping the picture toggles the controls; while locked the toggle is recorded but
            // nothing shows.
            case R.id.video_view:
                showControls = !showControls;
                updateControls();
                break;
            case R.id.img_orientation:
                // Requests the opposite orientation; the layout itself changes when the new
                // configuration arrives, and the requested orientation stays fixed afterwards.
                setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.img_lock_screen:
                isLocked = !isLocked;
                imgLockScreen.setSelected(isLocked);
                updateControls();
                break;
            case R.id.img_play:
            case R.id.img_pause:
                // Play, pause, clarity and share do nothing until the detail response has been
                // parsed.
                if (mBean != null) {
                    pauseOrResume();
                }
                break;
            case R.id.tv_replay:
                // Replays from the start with the current playUrl, which after a clarity switch is
                // the chosen quality.
                startPlay();
                break;
            case R.id.tv_intro:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_chat:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_case:
                viewPager.setCurrentItem(2);
                break;
            case R.id.lin_clarity:
                if (mBean != null) {
                    showClarity();
                }
                break;
            case R.id.img_share:
                if (mBean != null) {
                    share();
                }
                break;
        }
    }

    private void showClarity() {
        DialogClarity dialogClarity = new DialogClarity(this);
        // The dialog is told the current orientation and quality; its two callbacks pass the HD or
        // normal URL to changeClarity.
        dialogClarity.setPortrait(!isLandscape());
        dialogClarity.setNormal(isNormal);
        dialogClarity.setOnPopPlayerClarityListener(new DialogClarity.PopPlayerClarityListener() {
            @Override
            public void onHight() {
                changeClarity(false, mBean.getM_VideoHDUrl(), "高清");
            }

            @Override
            public void onNormal() {
                changeClarity(true, mBean.getM_VideoUrl(), "标清");
            }
        });
        dialogClarity.showDialog();
    }

    /**
     * 切换清晰度后从当前进度继续播放
     */
    private void changeClarity(boolean normal, String url, String name) {
        // Choosing the quality already playing does nothing, so playback is not restarted.
        if (isNormal == normal) return;
        isNormal = normal;
        tvClarity.setText(name);
        // Read in seconds before stopping: at 90 s, a switch to HD starts the HD URL and seeks it
        // to 90.
        int progress = seekbar.getProgress();
        mLivePlayer.stopPlay(false);
        playUrl = url;
        startPlay();
        mLivePlayer.seek(progress);
    }

    private void share() {
        ShareBean bean = new ShareBean();
        bean.setTitle(mBean.getM_Title());
        bean.setContent(mBean.getM_SubTitle());
        bean.setContentUrl("http://api.media.example/web/videodetail?id=" + videoId);
        bean.setImgPath(mBean.getM_ImageUrl());
        // In landscape the share panel opens at the right of the player; in portrait the normal
        // share popup is used.
        if (isLandscape()) {
            new PopShareLandscape(this, bean, mUMShareAPI).showPopupWindowTop(mPlayerView, Gravity.RIGHT);
        } else {
            new PopShareNormal(new View(mContext), this, bean, mUMShareAPI).show();
        }
    }

    //-------------------------生命周期----------------------------------------

    @Override
    protected void onResume() {
        super.onResume();
        //  用户手动暂停的视频回到页面时保持暂停
        if (!mVideoPause) {
            mLivePlayer.resume();
        }
        mPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses every time but leaves mVideoPause alone, which lets onResume tell a lifecycle
        // pause from a user pause.
        mLivePlayer.pause();
        mPlayerView.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from share screens are passed on to the share API.
        mUMShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before stopping, so no event handler touches views during
        // teardown; the share API is released after the player.
        mLivePlayer.setPlayListener(null);
        mLivePlayer.stopPlay(true);
        mPlayerView.onDestroy();
        mUMShareAPI.release();
        super.onDestroy();
    }
}
