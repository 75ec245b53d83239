/*
 * Checks the two actions of AboutActivity. The call row dials the number shown on screen, and the
 * agreement link opens WebActivity on the agreement page.
 */
package com.mitavio.xinglinmedia.activity.mine.about;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.screen;
import static org.junit.Assert.assertEquals;
import static testsupport.Jobs.tapToOpen;

import android.content.Intent;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.oldActivity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {

    @Test
    public void callDialsTheNumberShownBesideTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("当前版本1", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // The number is read from the screen rather than fixed, so the dial intent is checked
        // against whatever number the layout shows.
        String phone = ((TextView) about.findViewById(R.id.tv_phone)).getText().toString();
        Intent dial = tapToOpen(about.findViewById(R.id.lin_call));
        // ACTION_DIAL only fills in the dialer, so no call permission is involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void agreementOpensItsWebPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Intent web = tapToOpen(about.findViewById(R.id.tv_agreement));
        assertEquals(WebActivity.class.getName(), screen(web));
        // The page address is passed as the key_url string extra.
        assertEquals("http://api.example/web/agreement", web.getStringExtra("key_url"));
    }
}
