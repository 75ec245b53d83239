/* Stand-in for the Tencent live player SDK (not served here): only what this app calls. */
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Plays a URL with the platform MediaPlayer and reports to its listener: PLAY_EVT_PLAY_LOADING
 * while buffering, PLAY_EVT_PLAY_BEGIN when playing starts, PLAY_EVT_PLAY_PROGRESS each second
 * (EVT_PLAY_PROGRESS and EVT_PLAY_DURATION in seconds), PLAY_EVT_PLAY_END at the end and
 * PLAY_ERR_NET_DISCONNECT when the source fails. startPlay returns 0 once the source is accepted.
 */
public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    public static final int PLAY_TYPE_LOCAL_VIDEO = 6;

    private static final int PROGRESS_INTERVAL = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private TXCloudVideoView playerView;
    private ITXLivePlayListener listener;
    private TXLivePlayConfig config;
    private boolean hardwareDecode;
    private int renderRotation;
    private int renderMode;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared) {
                Bundle param = new Bundle();
                param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, mediaPlayer.getCurrentPosition() / 1000);
                param.putInt(TXLiveConstants.EVT_PLAY_DURATION, mediaPlayer.getDuration() / 1000);
                notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public TXLivePlayer(Context context) {
    }

    /**
     * Always returns the fixed array {1, 0, 0, 0} instead of the version of a real player build.
     */
    public static int[] getSDKVersion() {
        return new int[]{1, 0, 0, 0};
    }

    /**
     * The view is only stored. The MediaPlayer is never given its surface, so no picture appears,
     * whereas the real player renders into this view.
     */
    public void setPlayerView(TXCloudVideoView playerView) {
        this.playerView = playerView;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    /**
     * Only records the choice and always answers true. The real player switches to hardware
     * decoding and can answer false where the device can't.
     */
    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    /**
     * Rotation and render mode, like the config above, are only stored and change nothing here,
     * unlike the real player.
     */
    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    /**
     * playType is ignored. MediaPlayer works out the format from the URL, while the real player
     * uses the type to choose its protocol.
     */
    public int startPlay(String playUrl, int playType) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        stopPlay(true);
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(playUrl);
        } catch (Exception e) {
            player.release();
            return -1;
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
                notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, description("play begin"));
                handler.post(progressTask);
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_LOADING, description("loading"));
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, description("play begin"));
                }
                return false;
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progressTask);
                notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_END, description("play end"));
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                handler.removeCallbacks(progressTask);
                notifyEvent(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, description("play error " + what + "," + extra));
                return true;
            }
        });
        mediaPlayer = player;
        prepared = false;
        player.prepareAsync();
        notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_LOADING, description("loading"));
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        return 0;
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressTask);
        }
    }

    public void resume() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
        }
    }

    /**
     * @param time position in seconds
     */
    public int seek(int time) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(time * 1000);
        }
        return 0;
    }

    private Bundle description(String text) {
        Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, text);
        return param;
    }

    private void notifyEvent(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(event, param);
        }
    }
}
