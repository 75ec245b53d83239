/*
 * Opens the recorded-videos screen with two comma-separated video URLs, an expert name and a
 * date-time, and checks that the header date gains a weekday. Each URL becomes a row titled with
 * the name and its 1-based position. Clicking the second row starts RecordVideoActivity with that
 * URL and the title without the number.
 */
package com.mitavio.xinglinmedia.activity.mine.appointment.result;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.screen;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.appointment.video.RecordVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class VideoResultJobTest {

    @Test
    public void eachRecordedVideoOpensInThePlayer() {
        // The "video" extra is split at commas, one row per URL, so two URLs give two rows.
        VideoResultActivity videos = Robolectric.buildActivity(VideoResultActivity.class, new Intent()
                .putExtra("video", "http://media.example/v1.mp4,http://media.example/v2.mp4").putExtra("name", "王建国")
                .putExtra("date", "2024-10-21 09:00:00")).setup().get();
        // The weekday is inserted between the date part and the time part.
        assertEquals("2024-10-21 周一 09:00:00", ((TextView) videos.findViewById(R.id.tv_date)).getText().toString());
        RecyclerView recycler = videos.findViewById(R.id.recycler);
        // Row titles end in the row's 1-based position, so the second URL's row ends in "2".
        Jobs.await(() -> shows(recycler, "与王建国专家的交流视频2"));
        shadowOf(videos).clearNextStartedActivities();
        recycler.getChildAt(1).performClick();
        Intent player = shadowOf(videos).getNextStartedActivity();
        assertEquals(RecordVideoActivity.class.getName(), screen(player));
        assertEquals("http://media.example/v2.mp4", player.getStringExtra("url"));
        // The title handed to the player leaves out the row number.
        assertEquals("与王建国专家的交流视频", player.getStringExtra("title"));
    }
}
