/*
 * Follows user 101 through the API and takes that user's object from the follow list. It opens
 * DoctorExpertDetailsActivity with that object as the follow list passes it and checks the
 * profile, the pager page and the introduction. It then toggles the follow button twice and after
 * each tap confirms the label and the server's follow list. Last, a second screen built from the
 * same extra shows the user as followed.
 */
package com.mitavio.xinglinmedia.activity.doctorExpertDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.text;
import static testsupport.Jobs.uid;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mitavio.xinglinmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class DoctorExpertDetailsJobTest {

    @Test
    public void aFollowedExpertsPageOpensOnTheExpertsIntroductionAndTheFollowButtonTogglesTheFollow() throws Exception {
        Jobs.loggedIn();
        // A careabout value of "1" makes the follow, and blockingFirst waits for the reply, so the
        // list read next already holds it.
        api().careaboutBlog(Jobs.map("uid", uid(), "careaboutuid", "101", "careabout", "1")).blockingFirst();
        // The nested user object of the first follow entry is passed as a JSON string, the form
        // the screen reads from its userBean extra.
        String followed = reply(api().getMyCareAbout(Jobs.map("uid", uid()))).getJSONArray("list").getJSONObject(0)
                .getJSONObject("user").toString();
        // as the follow list opens an expert it lists
        Activity screen = Robolectric.buildActivity(DoctorExpertDetailsActivity.class,
                new Intent().putExtra("userBean", followed)).setup().get();
        Jobs.settle();
        View decor = screen.getWindow().getDecorView();
        assertEquals("王建国", text(decor, R.id.tv_user_name));
        assertEquals("省级名医", text(decor, R.id.tv_position));
        // Page 1 of the pager is the one that holds the introduction text checked next.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.doctor_expert_viewpaper)).getCurrentItem());
        assertEquals("从事心血管内科临床工作三十年，擅长高血压及冠心病的规范化治疗。", text(decor, R.id.content));
        assertTrue(screen.findViewById(R.id.app_bar).isShown());

        assertEquals("已关注", text(decor, R.id.tv_concern));
        Jobs.tap(screen.findViewById(R.id.tv_concern));
        // The unfollow request returns asynchronously, so the label is polled before the server
        // list is checked for zero entries.
        Jobs.await(() -> text(decor, R.id.tv_concern).equals("关注"));
        assertEquals(0, reply(api().getMyCareAbout(Jobs.map("uid", uid()))).getJSONArray("list").length());
        Jobs.tap(screen.findViewById(R.id.tv_concern));
        Jobs.await(() -> text(decor, R.id.tv_concern).equals("已关注"));
        // Following again recreates the entry for 101 on the server, not only the label.
        assertEquals("101", reply(api().getMyCareAbout(Jobs.map("uid", uid()))).getJSONArray("list").getJSONObject(0)
                .getString("m_CareAboutUID"));
        Activity again = Robolectric.buildActivity(DoctorExpertDetailsActivity.class,
                new Intent().putExtra("userBean", followed)).setup().get();
        Jobs.await(() -> text(again.getWindow().getDecorView(), R.id.tv_concern).equals("已关注"));
    }
}
