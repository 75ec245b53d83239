/*
 * Connects the views of the activity's layout to the activity's fields and sends clicks from
 * twelve views to the activity's single onViewClicked method. The constructor first lets the base
 * binding handle its own views. It then looks up each view by id in one root view and assigns it
 * to the activity. For clickable views it also keeps a private reference and attaches a debouncing
 * listener. unbind undoes this in reverse: it clears the activity's fields, detaches every
 * listener, then hands off to the base class. A second call to unbind fails fast.
 */
package com.mitavio.xinglinmedia.activity.oldActivity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.mitavio.xinglinmedia.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XlSummaryDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private XlSummaryDetailActivity target;

  /**
   * Private references to each clickable view, kept only so unbind can remove the listeners it
   * attached; they are separate from the activity's own fields.
   */
  private View tvBackView;
  private View videoViewView;
  private View imgOrientationView;
  private View imgLockScreenView;
  private View imgPlayView;
  private View imgPauseView;
  private View tvReplayView;
  private View tvIntroView;
  private View tvChatView;
  private View tvCaseView;
  private View linClarityView;
  private View imgShareView;

  @UiThread
  public XlSummaryDetailActivity_ViewBinding(XlSummaryDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity window rather than a sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XlSummaryDetailActivity_ViewBinding(final XlSummaryDetailActivity target, View source) {
    // The base binding runs first against the same root, so base-class views are assigned before
    // this class's views.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, so the
    // layout must contain every id listed here. The quoted text only names the field in that error
    // message.
    target.gestureVolumeLayout = Utils.findRequiredViewAsType(source, R.id.gesture_volume_layout, "field 'gestureVolumeLayout'", RelativeLayout.class);
    target.gestureBrightLayout = Utils.findRequiredViewAsType(source, R.id.gesture_bright_layout, "field 'gestureBrightLayout'", RelativeLayout.class);
    target.getureTvVolumePercentage = Utils.findRequiredViewAsType(source, R.id.geture_tv_volume_percentage, "field 'getureTvVolumePercentage'", TextView.class);
    target.getureTvBrightPercentage = Utils.findRequiredViewAsType(source, R.id.geture_tv_bright_percentage, "field 'getureTvBrightPercentage'", TextView.class);
    target.gestureIvPlayerVolume = Utils.findRequiredViewAsType(source, R.id.gesture_iv_player_volume, "field 'gestureIvPlayerVolume'", ImageView.class);
    target.gestureIvPlayerBright = Utils.findRequiredViewAsType(source, R.id.gesture_iv_player_bright, "field 'gestureIvPlayerBright'", ImageView.class);
    // One local is reused for every view that gets a click listener; it is overwritten before each
    // use.
    View view;
    // The view is found untyped first because it serves two purposes: it is cast for the
    // activity's field and kept here for the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Stored so unbind can call setOnClickListener(null) on exactly this view.
    tvBackView = view;
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
    // pending, so quick double taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same method, so onViewClicked must tell the views
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.tvWatchCountLan = Utils.findRequiredViewAsType(source, R.id.tv_watch_count_lan, "field 'tvWatchCountLan'", TextView.class);
    // The video view is both a bound field and a click target, so taps on the player surface also
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'mPlayerView' and method 'onViewClicked'");
    target.mPlayerView = Utils.castView(view, R.id.video_view, "field 'mPlayerView'", TXCloudVideoView.class);
    videoViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgVideoBg = Utils.findRequiredViewAsType(source, R.id.img_video_bg, "field 'imgVideoBg'", ImageView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.img_orientation, "field 'imgOrientation' and method 'onViewClicked'");
    target.imgOrientation = Utils.castView(view, R.id.img_orientation, "field 'imgOrientation'", ImageView.class);
    imgOrientationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_lock_screen, "field 'imgLockScreen' and method 'onViewClicked'");
    target.imgLockScreen = Utils.castView(view, R.id.img_lock_screen, "field 'imgLockScreen'", ImageView.class);
    imgLockScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linShare = Utils.findRequiredViewAsType(source, R.id.lin_share, "field 'linShare'", LinearLayout.class);
    target.linSeekbar = Utils.findRequiredViewAsType(source, R.id.lin_seekbar, "field 'linSeekbar'", LinearLayout.class);
    target.tvClarity = Utils.findRequiredViewAsType(source, R.id.tv_clarity, "field 'tvClarity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pause, "field 'imgPause' and method 'onViewClicked'");
    target.imgPause = Utils.castView(view, R.id.img_pause, "field 'imgPause'", ImageView.class);
    imgPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlayStart = Utils.findRequiredViewAsType(source, R.id.tv_play_start, "field 'tvPlayStart'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingImageView, "field 'mLoadingView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_replay, "field 'tvReplay' and method 'onViewClicked'");
    target.tvReplay = Utils.castView(view, R.id.tv_replay, "field 'tvReplay'", TextView.class);
    tvReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.linAll = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'linAll'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_intro, "field 'tvIntro' and method 'onViewClicked'");
    target.tvIntro = Utils.castView(view, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    tvIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIntro = Utils.findRequiredViewAsType(source, R.id.img_intro, "field 'imgIntro'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgChat = Utils.findRequiredViewAsType(source, R.id.img_chat, "field 'imgChat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_case, "field 'tvCase' and method 'onViewClicked'");
    target.tvCase = Utils.castView(view, R.id.tv_case, "field 'tvCase'", TextView.class);
    tvCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCase = Utils.findRequiredViewAsType(source, R.id.img_case, "field 'imgCase'", ImageView.class);
    target.linCase = Utils.findRequiredViewAsType(source, R.id.lin_case, "field 'linCase'", LinearLayout.class);
    // lin_clarity and img_share have no field on the activity. They are found only to attach the
    // click listener, and the reference here is the only one kept.
    view = Utils.findRequiredView(source, R.id.lin_clarity, "method 'onViewClicked'");
    linClarityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because no field is assigned for this view.
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled at once while the rest of the method still
    // clears the activity.
    XlSummaryDetailActivity target = this.target;
    // A second unbind, or an unbind after a failed clear, throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so code run after
    // unbind sees null instead of stale views.
    target.gestureVolumeLayout = null;
    target.gestureBrightLayout = null;
    target.getureTvVolumePercentage = null;
    target.getureTvBrightPercentage = null;
    target.gestureIvPlayerVolume = null;
    target.gestureIvPlayerBright = null;
    target.tvBack = null;
    target.tvWatchCountLan = null;
    target.mPlayerView = null;
    target.imgVideoBg = null;
    target.seekbar = null;
    target.imgOrientation = null;
    target.imgLockScreen = null;
    target.linShare = null;
    target.linSeekbar = null;
    target.tvClarity = null;
    target.imgPlay = null;
    target.imgPause = null;
    target.tvPlayStart = null;
    target.mLoadingView = null;
    target.tvReplay = null;
    target.tvDuration = null;
    target.linAll = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.tvIntro = null;
    target.imgIntro = null;
    target.tvChat = null;
    target.imgChat = null;
    target.tvCase = null;
    target.imgCase = null;
    target.linCase = null;

    // Listeners are removed before the references are dropped; otherwise each view would keep an
    // anonymous listener that still captures the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    videoViewView.setOnClickListener(null);
    videoViewView = null;
    imgOrientationView.setOnClickListener(null);
    imgOrientationView = null;
    imgLockScreenView.setOnClickListener(null);
    imgLockScreenView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    imgPauseView.setOnClickListener(null);
    imgPauseView = null;
    tvReplayView.setOnClickListener(null);
    tvReplayView = null;
    tvIntroView.setOnClickListener(null);
    tvIntroView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvCaseView.setOnClickListener(null);
    tvCaseView = null;
    linClarityView.setOnClickListener(null);
    linClarityView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;

    // The base class is cleared last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
