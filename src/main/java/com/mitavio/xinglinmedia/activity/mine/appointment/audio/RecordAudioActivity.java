/*
 * Plays one fixed audio URL through TXLivePlayer, with a play/pause image, a seek bar and labels
 * for elapsed and total time. Playback starts in onResume: mPlayType is 0 at first, so
 * startPlayRtmp runs and sets it to 4. After that, onPause and onResume pause and resume the
 * player instead of restarting it. Player events drive the seek bar and labels, and end of
 * playback or a lost connection stops the player and clears the play flags so the next tap
 * restarts it. While the user drags the seek bar, progress events are ignored until release, when
 * the player seeks.
 */
package com.mitavio.xinglinmedia.activity.mine.appointment.audio;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.baseActivity.BasePresenter;
import com.example.core.utils.ToastUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.mitavio.xinglinmedia.R;

public class RecordAudioActivity extends BaseActivity implements ITXLivePlayListener {

    @BindView(R.id.img_play)
    ImageView imgPlay;//播放或暂停
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_play_start)
    TextView tvPlayStart;//开始
    @BindView(R.id.tv_duration)
    TextView tvDuration;//总长


    /**
     * Created in initView and dropped in onDestroy; the play and seek handlers check it for null
     * because of that.
     */
    private TXLivePlayer mLivePlayer = null;
    /**
     * Passed to setRenderMode in startPlayRtmp, replacing the full-fill mode set in initView.
     */
    private int mCurrentRenderMode = 1;
    private int mCurrentRenderRotation = 0;
    /**
     * Stays 0 until the first start, then 4; the values 2, 3, 4 and 6 choose pause/resume over
     * stop/restart.
     */
    private int mPlayType = 0;
    /**
     * Time of the last progress update or seek release; progress events within 500 ms of it are
     * dropped. Example: seek released at 10000 ms, an event at 10300 is ignored, one at 10600
     * updates the bar and becomes the new stamp.
     */
    private long mTrackingTouchTS = 0;
    private boolean mStartSeek = false;
    /**
     * mVideoPause is true while the user has paused; mVideoPlay turns false after a stop or end,
     * so the next tap starts playback again.
     */
    private boolean mVideoPause = false;
    private boolean mVideoPlay = true;
    @BindView(R.id.video_view)
    TXCloudVideoView mPlayerView;
    private String playUrl = "http://pic.ibaotu.com/00/20/97/888piC7D888piCh4q.mp3";

    @Override
    protected void initView() {
        setTitleName("录制的音频名称");
        seekbar.setOnSeekBarChangeListener(seekBarChangeListener);
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(this);
        }
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mPlayerView.disableLog(true);
    }

    @Override
    protected int getLayoutResId() {
        // Keeps the screen on while this activity is shown; set here because the base class asks
        // for the layout during creation.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_record_audio;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }


    /**
     * Binds the view and listener again on every start, because stopPlayRtmp detaches the
     * listener. It returns true only when startPlay returns 0; on any other result the icon goes
     * back to the start image.
     */
    private boolean startPlayRtmp() {

        mPlayType = 4;
        int[] ver = TXLivePlayer.getSDKVersion();
        if (ver != null && ver.length >= 4) {
        }
        imgPlay.setImageResource(R.mipmap.icon_record_audio_pause);


        mLivePlayer.setPlayerView(mPlayerView);
        mLivePlayer.setPlayListener(this);
        mLivePlayer.enableHardwareDecode(false);
        mLivePlayer.setRenderRotation(mCurrentRenderRotation);
        mLivePlayer.setRenderMode(mCurrentRenderMode);

        int result = mLivePlayer.startPlay(playUrl, mPlayType);
        boolean playing = false;
        if (result != 0) {
            imgPlay.setImageResource(R.mipmap.icon_record_audio_start);
        } else {
            playing = true;
        }
        return playing;
    }

    /**
     * Shows the start icon and detaches the listener before stopping, so this session's events no
     * longer reach the activity.
     */
    private void stopPlayRtmp() {
        imgPlay.setImageResource(R.mipmap.icon_record_audio_start);
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }


    @Override
    public void onPlayEvent(int event, Bundle param) {
        try {
            switch (event) {
                case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                    // While the thumb is being dragged, progress events must not move it back.
                    if (mStartSeek) return;
                    int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                    int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                    long curTS = System.currentTimeMillis();
                    if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                        return;
                    }
                    mTrackingTouchTS = curTS;
                    seekbar.setProgress(progress);
                    // Values are treated as seconds and formatted mm:ss; for example 125 gives
                    // "02:05". The bar's max is the duration, so the bar also counts in seconds.
                    tvPlayStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
                    tvDuration.setText(String.format("%02d:%02d", duration / 60, duration % 60));
                    seekbar.setMax(duration);
                    break;
                case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                // Both cases stop playback; clearing mVideoPlay makes the next tap start anew, and
                // clearing mVideoPause keeps the new playback from counting as paused.
                case TXLiveConstants.PLAY_EVT_PLAY_END:
                    stopPlayRtmp();
                    mVideoPlay = false;
                    mVideoPause = false;
                    break;
                default:
                    break;
            }

            // Event codes below zero are handled as errors: a lost connection gets a fixed retry
            // hint, any other error shows the description from the event bundle.
            if (event < 0) {
                if (TXLiveConstants.PLAY_ERR_NET_DISCONNECT == event) {
                    ToastUtils.show("网络状况不佳，请点击重试");
                } else {
                    Toast.makeText(getApplicationContext(), param.getString(TXLiveConstants.EVT_DESCRIPTION), Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            // Any exception from event handling, such as a missing bundle, is printed and does not
            // crash the activity.
            e.printStackTrace();
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 点播/本地播放类型可恢复，其余重新开始播放
        if (mPlayType == 2 || mPlayType == 3 || mPlayType == 4 || mPlayType == 6) {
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

        // Mirrors onResume: resumable types only pause, so playback continues from the same point
        // later.
        if (mPlayType == 2 || mPlayType == 3 || mPlayType == 4 || mPlayType == 6) {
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
        // Stops playback and drops both references so no player outlives the activity.
        super.onDestroy();

        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
            mLivePlayer = null;
        }
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
            mPlayerView = null;
        }

    }


    @OnClick(R.id.img_play)
    public void onViewClicked() {
        onPlayListener();
    }


    /**
     * Tap handling: while playing with a resumable type, it toggles pause and resume; with any
     * other type it stops; once playback has stopped or ended, it starts again.
     */
    private void onPlayListener() {
        if (mVideoPlay) {
            if (mPlayType == 2 || mPlayType == 3 || mPlayType == 4 || mPlayType == 6) {
                if (mVideoPause) {
                    mLivePlayer.resume();
                    imgPlay.setImageResource(R.mipmap.icon_record_audio_pause);
                } else {
                    mLivePlayer.pause();
                    imgPlay.setImageResource(R.mipmap.icon_record_audio_start);
                }
                mVideoPause = !mVideoPause;
            } else {
                stopPlayRtmp();
                mVideoPlay = !mVideoPlay;
            }
        } else {
            startPlayRtmp();
            mVideoPlay = !mVideoPlay;
        }
    }

    /**
     * Drives seeking: dragging sets mStartSeek so progress events are ignored, and releasing seeks
     * the player.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean bFromUser) {
            // Updates the elapsed label during drags as well, because progress events are ignored
            // while the thumb moves.
            tvPlayStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mStartSeek = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mLivePlayer != null) {
                // Seeks to the bar position, which is in seconds like the progress events.
                mLivePlayer.seek(seekBar.getProgress());
            }
            // Stamping the time makes progress events within the next 500 ms be dropped, so the
            // thumb does not jump back before the seek takes effect.
            mTrackingTouchTS = System.currentTimeMillis();
            mStartSeek = false;
        }
    };
}
