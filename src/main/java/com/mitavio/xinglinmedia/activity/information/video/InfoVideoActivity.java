/*
 * Plays one fixed video-on-demand URL in a TXCloudVideoView with a seek bar and time labels, above
 * a two-tab pager of introduction and case fragments. initView calls initData, which wires the
 * seek bar and creates the TXLivePlayer, and the presenter's onStart builds the tabs and the
 * pager. Playback starts in onResume and stops in onPause. The player reports back through
 * onPlayEvent, which drives the time labels and the seek bar.
 */
package com.mitavio.xinglinmedia.activity.information.video;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.InforIndicatorAdapter;
import com.mitavio.xinglinmedia.adapter.NormalPagerAdapter;
import com.mitavio.xinglinmedia.fragment.information.illnessCase.CaseFragment;
import com.mitavio.xinglinmedia.fragment.information.introduction.IntroduceFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 视频播放界面
 */
public class InfoVideoActivity extends BaseActivity<InfoVideoPresenter> implements InfoVideoContract.View,
        ITXLivePlayListener {
    private CaseFragment caseFragment;
    private IntroduceFragment introduceFragment;

    private NormalPagerAdapter mAdapter;

    @BindView(R.id.txvv_play_view)
    TXCloudVideoView txvvPlayerView;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_play_cur)
    TextView tvCur;
    @BindView(R.id.tv_play_total)
    TextView tvTotal;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;

    private TXLivePlayer mTxlpPlayer;
    /**
     * Tab labels in page order; they must stay in the same order as the fragments added in
     * initViewPager, since the indicator and the pager share one index.
     */
    private String[] titles = {"简介", "病例"};
    /**
     * Each non-progress player event appends one CRLF-terminated line here through addLog; this
     * class never resets it.
     */
    private String mStrLog = "";

    private String playUrl = "http://vod.example/" +
            "videos/sample/v.f20.mp4";

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so playback is started again after each pause; initData must
        // already have built mTxlpPlayer, or this throws NullPointerException.
        mTxlpPlayer.setPlayListener(this);
        mTxlpPlayer.startPlay(playUrl, 4);//开始播放（点播 MP4）
    }

    @Override
    protected void initView() {
        setTitleBarVisibility(View.GONE);
        initData();
    }

    @Override
    protected int getLayoutResId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams
                .FLAG_KEEP_SCREEN_ON);//防止休眠
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return R.layout.activity_information_video;
    }

    @Override
    protected InfoVideoPresenter initPresenter() {
        return new InfoVideoPresenter();
    }

    @Override
    public void initData() {
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires both for user drags and for the setProgress call in onPlayEvent, and
                // treats progress as seconds: 125 becomes 02:05, and past 99 minutes %02d simply
                // widens, so 6000 gives 100:00.
                tvCur.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mTxlpPlayer != null) {
                    // Seeks only once the drag ends, so the player is not moved on every
                    // intermediate value; the progress uses the same units as the duration that
                    // onPlayEvent sets as the bar's max.
                    mTxlpPlayer.seek(seekBar.getProgress());
                }
            }
        });

        mTxlpPlayer = new TXLivePlayer(this);
        mTxlpPlayer.setPlayerView(txvvPlayerView);
        //设置播放参数
        TXLivePlayConfig mTXPlayConfig = new TXLivePlayConfig();
        mTxlpPlayer.setConfig(mTXPlayConfig);

        // 1：按分辨率适配
        mTxlpPlayer.setRenderMode(1);

    }

    @Override
    public void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new InforIndicatorAdapter(mContext, viewPager, titles, true));
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    public void initViewPager() {
        mAdapter = new NormalPagerAdapter(getSupportFragmentManager());
        // initFragment must have run first, or both fields are still null when they are added;
        // page 0 is IntroduceFragment and page 1 is CaseFragment.
        mAdapter.addFragment(introduceFragment);
        mAdapter.addFragment(caseFragment);
        viewPager.setAdapter(mAdapter);
    }

    @Override
    public void initFragment() {
        introduceFragment = new IntroduceFragment();
        caseFragment = new CaseFragment();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mTxlpPlayer.stopPlay(false); // true 代表清除最后一帧画面
        // Releases the video view after playback stops; onResume later calls startPlay again on
        // the same player and view.
        txvvPlayerView.onDestroy();
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // 2005：播放进度事件
        if (2005 == event) {
            // Only progress events update the UI, and they return early; both ints also set the
            // seek bar's range, so a duration of 300 makes the bar span 0 to 300 and the total
            // label read 05:00.
            int progress = param.getInt("EVT_PLAY_PROGRESS");
            int duration = param.getInt("EVT_PLAY_DURATION");

            tvCur.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            tvTotal.setText(String.format("%02d:%02d", duration / 60, duration % 60));
            sbProgress.setMax(duration);
            sbProgress.setProgress(progress);
            return;
        }

        // Every other event is only logged, and its description text is appended to mStrLog.
        String msg = param.getString("EVT_DESCRIPTION");

        Log.e("lxx", "onPlayEvent->event: " + event + "|" + msg);
        addLog("event:" + event + "|" + msg);
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    /**
     * 记录log
     */
    private void addLog(String strInfo) {
        mStrLog = mStrLog + strInfo + "\r\n";
    }


}
