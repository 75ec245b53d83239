/*
 * Builds the video screen and checks its two tab labels. It then feeds a player progress event
 * straight to onPlayEvent, with no player running, and checks that the time labels and seek bar
 * follow.
 */
package com.mitavio.xinglinmedia.activity.information.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.mitavio.xinglinmedia.fragment.newfFragment.kepu.KePuJobTest.shown;

@RunWith(RobolectricTestRunner.class)
public class InfoVideoJobTest {

    @Test
    public void theVideoShowsItsTabsAndThePlayersProgressInMinutesAndSeconds() {
        InfoVideoActivity screen = Robolectric.buildActivity(InfoVideoActivity.class).setup().get();
        // shown() from KePuJobTest lists visible texts in brackets in order, so adjacent tabs read
        // as one string.
        assertTrue(shown(screen.getWindow().getDecorView()).contains("[简介][病例]"));

        Bundle progress = new Bundle();
        progress.putInt("EVT_PLAY_PROGRESS", 125);
        progress.putInt("EVT_PLAY_DURATION", 3725);
        // The bundle carries progress 125 and duration 3725 in seconds.
        screen.onPlayEvent(2005, progress);
        assertEquals("02:05", ((TextView) screen.findViewById(R.id.tv_play_cur)).getText().toString());
        // 125 s reads 02:05, and 3725 s is 62 min 5 s, read as 62:05, so minutes are not folded
        // into hours.
        assertEquals("62:05", ((TextView) screen.findViewById(R.id.tv_play_total)).getText().toString());
        SeekBar bar = screen.findViewById(R.id.sb_progress);
        // The seek bar takes the raw seconds: max 3725, progress 125.
        assertEquals(3725, bar.getMax());
        assertEquals(125, bar.getProgress());
    }
}
