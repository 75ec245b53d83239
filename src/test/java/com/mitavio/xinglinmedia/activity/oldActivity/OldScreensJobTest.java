/*
 * Covers older screens the program still opens: the video detail page, the hospital page it links
 * to, a live room's chat and a web page. video opens a detail page and waits until its hospital
 * title view exists and pending work has settled, so that no reply from one test lands in the
 * next. standsOut walks up the view tree to the nearest solid colour background and compares its
 * luminance with the text colour.
 */
package com.mitavio.xinglinmedia.activity.oldActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.tap;
import static testsupport.Jobs.text;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.XlSummaryBanner;
import com.mitavio.xinglinmedia.view.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testsupport.Jobs;

/** The older screens that the program still opens: video detail, hospital detail, web page. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensJobTest {

    /**
     * A video's page, as the association tab's video list opens it, once its chat's comments have come too
     * (none is left in flight to land in the next test).
     */
    private static XlSummaryDetailActivity video(String id) {
        Jobs.start();
        XlSummaryDetailActivity activity = Robolectric.buildActivity(XlSummaryDetailActivity.class,
                new Intent().putExtra("key_Video_Id", id)).setup().get();
        // The wait ends once the hospital title view can be found, and settle then lets the chat's
        // comments arrive as well.
        Jobs.await(() -> activity.findViewById(R.id.tv_title_hosp) != null);
        Jobs.settle();
        return activity;
    }

    @Test
    public void aVideoShowsItsIntroductionAndChat() {
        XlSummaryDetailActivity activity = video("601");
        View page = activity.getWindow().getDecorView();
        assertEquals("3200次播放", text(page, R.id.tv_watch_count_lan));
        assertEquals("杭州市第一人民医院", text(page, R.id.tv_title_hosp));
        assertEquals("王建国", text(page, R.id.tv_doctors));
        // For video 601 the case section is expected to be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.lin_case).getVisibility());
        tap(activity.findViewById(R.id.tv_chat));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.tv_chat).isSelected());
    }

    @Test
    public void pausingAndResumingAVideo() {
        // the host's media player knows the stored video as a one-minute clip
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://vod.example/602.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        XlSummaryDetailActivity activity = video("602");
        // Playback starts on its own, as the selected play button shows. Pausing clears that state
        // and shows the pause overlay, and tapping the overlay resumes playback.
        assertTrue(activity.findViewById(R.id.img_play).isSelected());
        tap(activity.findViewById(R.id.img_play));
        assertEquals(false, activity.findViewById(R.id.img_play).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_pause).getVisibility());
        tap(activity.findViewById(R.id.img_pause));
        assertTrue(activity.findViewById(R.id.img_play).isSelected());
        assertEquals(View.GONE, activity.findViewById(R.id.img_pause).getVisibility());
    }

    @Test
    public void theHospitalOfAVideoOpensInFull() {
        XlSummaryDetailActivity activity = video("601");
        View brief = activity.findViewById(R.id.tv_detail_hosp_normal);
        // The link is whichever brief view is visible, the short one if shown and otherwise the
        // full one, so the test holds in either layout.
        tap(brief.getVisibility() == View.VISIBLE ? brief : activity.findViewById(R.id.tv_detail_hosp));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HospitalDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity hospital = Robolectric.buildActivity(HospitalDetailActivity.class, next).setup().get();
        assertEquals("杭州市第一人民医院", text(hospital.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("集医疗、教学、科研于一体的综合性医院。", text(hospital.getWindow().getDecorView(), R.id.tv_hospital_info));
    }

    @Test
    public void aMessageSentInALiveRoomShowsReadablyInItsChat() {
        Jobs.loggedIn();
        XlSummaryBanner banner = new XlSummaryBanner();
        banner.setM_Title("名医健康大讲堂");
        Bundle bundle = new Bundle();
        bundle.putString("key_Video_Id", "601");
        bundle.putString("key_roomid", "601");
        bundle.putSerializable("key_banner_xldh", banner);
        // The live screen reads the video id, the room id and the banner from the bundle keys set
        // above.
        Activity live = Robolectric.buildActivity(LivePlayActivity.class, new Intent().putExtras(bundle)).setup().get();
        ((EditText) live.findViewById(R.id.edit_chat)).setText("王主任讲得好");
        TextView send = live.findViewById(R.id.tv_send);
        // The send button's text must contrast with its background before sending, and the sent
        // message must also be readable in its chat row.
        assertTrue(standsOut(send));
        tap(send);
        RecyclerView chat = live.findViewById(R.id.recycler_view);
        // The chat has exactly one row once the sent message appears.
        Jobs.await(() -> chat.getAdapter().getItemCount() == 1);
        chat.measure(0, 0);
        chat.layout(0, 0, 1000, 1000);
        TextView content = chat.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("王主任讲得好", content.getText().toString());
        assertTrue(standsOut(content));
    }

    /** Whether the text's colour stands out from the nearest solid background behind it, its own or a parent's. */
    private static boolean standsOut(TextView text) {
        View behind = text;
        // Starts at the text view itself and climbs through its parents until one has a
        // ColorDrawable background, which is the nearest solid colour behind the text.
        while (!(behind.getBackground() instanceof ColorDrawable)) {
            behind = (View) behind.getParent();
        }
        int back = ((ColorDrawable) behind.getBackground()).getColor();
        // Color.luminance ranges from 0 to 1, so a gap above 0.5 needs, for example, white text at
        // 1.0 on a background with luminance below 0.5.
        return Math.abs(Color.luminance(text.getCurrentTextColor()) - Color.luminance(back)) > 0.5f;
    }

    @Test
    public void theAgreementPageLoadsItsAddress() {
        Bundle bundle = new Bundle();
        bundle.putString("key_url", "http://api.example/web/agreement");
        Activity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtras(bundle)).setup().get();
        // Both the title and the web view's last loaded address are checked, and the address must
        // equal the key_url extra exactly.
        assertEquals("协议详情", text(web.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("http://api.example/web/agreement",
                shadowOf(((ProgressWebView) web.findViewById(R.id.webview)).getWebView()).getLastLoadedUrl());
    }
}
