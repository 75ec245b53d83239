/*
 * Registers media info for the audio URL with ShadowMediaPlayer so the player can prepare it. It
 * then checks that the screen shows the formatted duration, shows the pause icon while playing,
 * and swaps to the start icon after a tap on img_play.
 */
package com.mitavio.xinglinmedia.activity.mine.appointment.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.tap;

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
public class RecordAudioJobTest {

    @Test
    public void theAudioPlaysAndATapPausesIt() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://pic.ibaotu.com/00/20/97/888piC7D888piCh4q.mp3"),
                new ShadowMediaPlayer.MediaInfo(65000, 0));
        RecordAudioActivity audio = Robolectric.buildActivity(RecordAudioActivity.class).setup().get();
        // idle(2000) lets preparation and the duration update run before tv_duration is read.
        Jobs.idle(2000);
        assertEquals("01:05", ((TextView) audio.findViewById(R.id.tv_duration)).getText().toString());
        ImageView play = audio.findViewById(R.id.img_play);
        // getCreatedFromResId names the drawable resource, so the icon is compared by resource ID
        // rather than by pixels.
        assertEquals(R.mipmap.icon_record_audio_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        tap(audio.findViewById(R.id.img_play));
        assertEquals(R.mipmap.icon_record_audio_start, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
