/*
 * Plays one recorded consultation video from a URL passed in the intent, with play/pause, seeking,
 * a loading spinner and top and bottom bars that slide away on tap. mPlayType starts as the live
 * type, so the first onResume calls startPlayRtmp. That call switches it to the MP4 on-demand
 * type, and later resumes and pauses only resume or pause the player. The player reports state
 * through onPlayEvent: progress events drive the seek bar, and stop or error events reset the play
 * flags so the next tap restarts playback. A background thread grabs a frame of the video, and
 * mHandler shows it as the background image on the main thread. onDestroy stops the player, clears
 * the handler and interrupts the thread.
 */
package com.mitavio.xinglinmedia.activity.mine.appointment.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.baseActivity.BasePresenter;
import com.example.core.utils.ToastUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.mitavio.xinglinmedia.R;

import java.util.HashMap;

/**
 * 视频直播回放
 */

public class RecordVideoActivity extends BaseActivity implements ITXLivePlayListener {
    @BindView(R.id.img_loading)
    ImageView imgLoading;
    @BindView(R.id.video_view)
    TXCloudVideoView mPlayerView;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_play_start)
    TextView tvPlayStart;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.img_play_bg)
    ImageView imgPlayBg;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;


    private String playUrl;    // 播放地址
    private String title;      // 标题
    @BindView(R.id.tv_title1)
    TextView tvTitle;
    /**
     * Created once in initView and set to null in onDestroy; the null checks elsewhere guard calls
     * made after destruction.
     */
    private TXLivePlayer mLivePlayer = null;

    private int mCurrentRenderMode;     // 当前渲染模式
    private int mCurrentRenderRotation;

    /**
     * Starting at the live type makes the first onResume go down the startPlayRtmp branch.
     */
    private int mPlayType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;        // type 设置

    /**
     * Time of the last seek release or accepted progress update; onPlayEvent skips progress events
     * within 500 ms of it.
     */
    private long mTrackingTouchTS = 0;  // 用于记录Seek的过程
    /**
     * True while the user drags the seek bar, so player progress does not move the thumb under the
     * finger.
     */
    private boolean mStartSeek = false;

    /**
     * True when the user has paused; onResume checks it so that returning to the screen keeps a
     * user pause.
     */
    private boolean mVideoPause  = false;  // 视频暂停
    /**
     * False after the player stops or fails, so the next tap on the play area restarts playback
     * instead of pausing.
     */
    private boolean mVideoPlay = true;   // 视频是否可以开始播放




    @Override
    protected void initView() {
        // 隐藏标题栏
        setTitleBarVisibility(View.GONE);
        // 获取视频地址和标题
        playUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        seekbar.setOnSeekBarChangeListener(seekBarChangeListener);
        // playUrl must be set before thread.start(), because the thread reads it to fetch the
        // frame.
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(this);
        }
        mLivePlayer.setRenderMode(mCurrentRenderMode);  // 设置画面渲染模式
        mPlayerView.disableLog(true);
        thread.start();


    }

    /**
     * Adds the keep-screen-on flag while the layout is being set up, so the screen stays awake
     * during playback.
     */
    @Override
    protected int getLayoutResId() {
        // 防止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        return R.layout.activity_record_video;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    private boolean startPlayRtmp() {
        boolean bIsPlay = false;
        // Every start plays the URL as an MP4 on-demand stream, which makes later onResume and
        // onPause calls use resume and pause.
        mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
        int txLiveSDKVersion[] = TXLivePlayer.getSDKVersion();
        if (txLiveSDKVersion != null &&txLiveSDKVersion.length >= 4) {

        }
        imgPlay.setImageResource(R.mipmap.icon_record_video_pause);

        mLivePlayer.setPlayerView(mPlayerView);
        mLivePlayer.setPlayListener(this);

        // 关闭硬件解码
        mLivePlayer.enableHardwareDecode(false);
        mLivePlayer.setRenderRotation(mCurrentRenderRotation);
        mLivePlayer.setRenderMode(mCurrentRenderMode);

        // startPlay returns 0 on success; any other result puts the start icon back and shows no
        // spinner.
        int result = mLivePlayer.startPlay(playUrl, mPlayType);
        if (result != 0) {
            imgPlay.setImageResource(R.mipmap.icon_record_video_start);
        } else {
            startLoadingAnimation();
            bIsPlay = true;
        }
        return bIsPlay;
    }

    private void stopPlayRtmp() {
        imgPlay.setImageResource(R.mipmap.icon_record_video_start);
        stopLoadingAnimation();
        if (mLivePlayer != null) {
            // The listener is removed before stopping, so no more events reach onPlayEvent after a
            // stop.
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }

    public void startLoadingAnimation() {
        imgLoading.setAlpha(100);
        imgLoading.setVisibility(View.VISIBLE);
        // Spins the loading icon about its own centre, one turn every 2000 ms, repeating until
        // stopLoadingAnimation hides it.
        RotateAnimation anim = new RotateAnimation(0, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setFillAfter(true);
        anim.setDuration(2000);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setRepeatCount(-1);
        imgLoading.startAnimation(anim);
    }

    private void stopLoadingAnimation() {
        imgLoading.setVisibility(View.GONE);
        imgLoading.setAlpha(0);
    }


    @Override
    public void onPlayEvent(int event, Bundle param) {
        try {
            // Event 2004 hides the spinner, 2005 carries progress and duration, -2301 and 2006
            // stop playback, and 2007 shows the spinner again.
            if (event == 2004) {
                stopLoadingAnimation();
            } else if (event == 2005) {
                // Progress updates are dropped while the user drags, so the thumb stays under the
                // finger.
                if (mStartSeek) {
                    return;
                }
                int progress = param.getInt("EVT_PLAY_PROGRESS");
                int duration = param.getInt("EVT_PLAY_DURATION");

                // Because this time is also stored on each accepted update, progress updates reach
                // the UI at most about every 500 ms.
                long curTS = System.currentTimeMillis();
                // 避免滑动进度条松开的瞬间可能出现滑动条瞬间跳到上一个位置
                if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                    return;
                }
                mTrackingTouchTS = curTS;

                seekbar.setProgress(progress);
                // Progress and duration are in seconds, e.g. 125 shows "02:05".
                tvPlayStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
                tvDuration.setText(String.format("%02d:%02d", duration / 60, duration % 60));
                seekbar.setMax(duration);
            } else if (event == -2301 || event == 2006) {
                stopPlayRtmp();
                mVideoPlay = false;
                mVideoPause = false;
            } else if (event == 2007) {
                startLoadingAnimation();
            }
            // Negative events are failures: -2301 gets a retry message, and the others show the
            // player's own description.
            if (event < 0) {
                if (-2301 == event) {
                    ToastUtils.show("网络状况不佳，请点击重试");
                } else {
                    Toast.makeText(getApplicationContext(), param.getString("EVT_DESCRIPTION"), Toast.LENGTH_SHORT).show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // After the first start the type is MP4, so coming back only resumes, and only when the
        // user had not paused.
        if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4 || mPlayType == TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO) {
            if (mLivePlayer != null && !mVideoPause) {
                mLivePlayer.resume();
            }
        } else {
            startPlayRtmp();
        }
        if (mPlayerView != null) {
            mPlayerView.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause here leaves mVideoPause alone, so onResume can tell a system pause from a user
        // pause.
        if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4 || mPlayType == TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO) {
            if (mLivePlayer != null) {
                mLivePlayer.pause();
            }
        } else {
            stopPlayRtmp();
        }

        if (mPlayerView != null) {
            mPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁播放器
        if (mLivePlayer != null) {
            // The player is stopped before the view is destroyed, then both are set to null.
            mLivePlayer.stopPlay(true);
            mLivePlayer = null;
        }
        // 销毁mPlayerView
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
            mPlayerView = null;
        }

        // 销毁handler
        if (mHandler != null) {
            // Drops a pending frame message so the handler cannot set an image after destruction.
            mHandler.removeMessages(1);
            mHandler = null;
        }
        // 关闭线程
        if (thread != null) {
            thread.interrupt();
        }
    }

    @OnClick({R.id.video_view, R.id.img_back, R.id.fram_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fram_play:
                //  开始播放/回放
                onPlayListener();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.video_view:
                isShowTop();
                break;
        }
    }

    /**
     * 处理播放事件
     */
    private void onPlayListener() {
        showPlayBg();
        // While playable, a tap toggles pause and resume and swaps the icon; after a stop, a tap
        // starts playback again.
        if (mVideoPlay) {
            if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4 || mPlayType == TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO) {
                if (mVideoPause) {
                    mLivePlayer.resume();
                    imgPlay.setImageResource(R.mipmap.icon_record_video_pause);
                } else {
                    mLivePlayer.pause();
                    imgPlay.setImageResource(R.mipmap.icon_record_video_start);
                }
                mVideoPause = !mVideoPause;
            } else {
                stopPlayRtmp();
                mVideoPlay = !mVideoPlay;
            }
        } else {
            // Restarting sets mVideoPlay back to true, so the next tap pauses again.
            startPlayRtmp();
            mVideoPlay = !mVideoPlay;
        }
    }

    /**
     * 中心播放按钮的变化
     */
    private void showPlayBg() {
        imgPlayBg.setVisibility(View.VISIBLE);
        // Grows the centre play icon from 1x to 4x around its centre over 200 ms, then hides it
        // when the animation ends.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 4.0f, 1.0f, 4.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        imgPlayBg.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgPlayBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private Bitmap bitmap = null;

    // 后台读取视频首帧作为背景图
    Thread thread = new Thread(new Runnable() {

        @Override
        public void run() {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // Reads the frame from the first sync point at or after time 0; any failure is
                // only logged and no message is sent.
                retriever.setDataSource(playUrl, new HashMap());
                bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
                // Message 1 hands the bitmap to the main thread, since the image view cannot be
                // set from this thread.
                mHandler.sendEmptyMessage(1);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // release() declares IOException on newer SDKs.
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    });

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * sets the image there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            imgBg.setImageBitmap(bitmap);
        }
    };

    private boolean isTitleShow = true;   // 标题是否在显示

    private void isShowTop() {
        // Taps on the video are blocked until the animation ends, so a second tap cannot start a
        // clashing animation before isTitleShow flips.
        mPlayerView.setClickable(false);
        mPlayerView.setEnabled(false);
        float startAlpha = isTitleShow ? 1f : 0f;
        float endAlpha = isTitleShow ? 0f : 1f;
        // When shown, the top bar moves from 1 to -100 and fades to 0 while the bottom bar moves
        // to +100; when hidden, both run the other way.
        float startTransY1 = isTitleShow ? 1f : -100f;
        float endTransY1 = isTitleShow ? -100f : 1f;

        float startAlpha2 = isTitleShow ? 1f : 0f;
        float endAlpha2 = isTitleShow ? 0f : 1f;
        float startTransY2 = isTitleShow ? 1f : 100f;
        float endTransY2 = isTitleShow ? 100f : 1f;
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(
                ObjectAnimator.ofFloat(linTop, "translationY", startTransY1, endTransY1),
                ObjectAnimator.ofFloat(linTop, "alpha", startAlpha, endAlpha),
                ObjectAnimator.ofFloat(linBottom, "translationY", startTransY2, endTransY2),
                ObjectAnimator.ofFloat(linBottom, "alpha", startAlpha2, endAlpha2)
        );
        animSet.setDuration(150).setStartDelay(100);
        animSet.start();

        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mPlayerView.setClickable(true);
                mPlayerView.setEnabled(true);
                // The visibility flag flips only when the animation finishes.
                isTitleShow = !isTitleShow;
            }
        });
    }




    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean bFromUser) {
            tvPlayStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mStartSeek = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mLivePlayer != null) {
                // The progress value is in seconds, the same unit as the progress events, so it is
                // passed to seek as is.
                mLivePlayer.seek(seekBar.getProgress());
            }
            // Storing the release time makes onPlayEvent drop a progress event that could jump the
            // thumb back to the old position.
            mTrackingTouchTS = System.currentTimeMillis();
            mStartSeek = false;
        }
    };


}
