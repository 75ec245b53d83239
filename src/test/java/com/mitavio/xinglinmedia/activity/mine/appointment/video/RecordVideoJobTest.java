/*
 * Registers a 125-second media entry for the URL with ShadowMediaPlayer and opens the player with
 * url and title extras. It checks the title, the formatted duration, and that taps on the frame
 * toggle between the pause and start icons.
 */
package com.mitavio.xinglinmedia.activity.mine.appointment.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.tap;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class RecordVideoJobTest {

    @Test
    public void theVideoPlaysAndATapPausesIt() {
        String url = "http://media.example/v2.mp4";
        // 125000 ms with no preparation delay is 2 min 5 s, which is shown as "02:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
        RecordVideoActivity video = Robolectric.buildActivity(RecordVideoActivity.class, new Intent().putExtra("url", url)
                .putExtra("title", "与王建国专家的交流视频")).setup().get();
        // The title comes straight from the extra, so it is checked before the player has
        // prepared.
        assertEquals("与王建国专家的交流视频", ((TextView) video.findViewById(R.id.tv_title1)).getText().toString());
        // idle(2000) lets preparation and the duration update run before tv_duration is read.
        Jobs.idle(2000);
        assertEquals("02:05", ((TextView) video.findViewById(R.id.tv_duration)).getText().toString());
        ImageView play = video.findViewById(R.id.img_play);
        assertEquals(R.mipmap.icon_record_video_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        // Taps go to the frame fram_play, not the icon. A second tap brings back the pause icon,
        // so the handler toggles play and pause.
        tap(video.findViewById(R.id.fram_play));
        assertEquals(R.mipmap.icon_record_video_start, shadowOf(play.getDrawable()).getCreatedFromResId());
        tap(video.findViewById(R.id.fram_play));
        assertEquals(R.mipmap.icon_record_video_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
