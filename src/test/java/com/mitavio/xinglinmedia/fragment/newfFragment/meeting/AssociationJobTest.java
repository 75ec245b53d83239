/*
 * Checks the 学会 tab of the main screen for a new logged-in user. Tapping a department opens its
 * circle page, and the circle heading opens the full circle list. The seeded meeting opens as a
 * web news page and a video opens its detail. The video rows parse their view counts without
 * logging a NumberFormatException. The expert booking entry appears only once the stored role
 * changes and the page resumes. Each test reaches the tab through one helper that waits for the
 * department list to load.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.meeting;

import static com.mitavio.xinglinmedia.activity.metting.circles.CirclesJobTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.information.news.InfoNewsActivity;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.activity.metting.circleList.CircleListActivity;
import com.mitavio.xinglinmedia.activity.metting.expertList.ExpertListActivity;
import com.mitavio.xinglinmedia.activity.oldActivity.XlSummaryDetailActivity;
import com.mitavio.xinglinmedia.activity.metting.circles.CirclesActivity;
import com.mitavio.xinglinmedia.bean.RecDepartmentBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AssociationJobTest {

    /** The 学会 tab of the main screen, as the user opens it. */
    private static Activity associationTab() {
        // Each call logs in a brand-new user, so role and history start out empty.
        return associationTab(Robolectric.buildActivity(MainActivity3.class, Jobs.login(Jobs.newUser(), "123456")).setup());
    }

    /**
     * Takes the controller, so a test can also pause and resume the same activity.
     */
    private static Activity associationTab(ActivityController<MainActivity3> main) {
        Activity activity = main.get();
        activity.findViewById(R.id.tab_information).performClick();
        // The department list exists only once the tab has inflated and holds rows only after
        // loading, so both are checked.
        Jobs.await(() -> activity.findViewById(R.id.recycler_ke_shi) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_ke_shi)).getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void tappingADepartmentOpensItsCircle() {
        Activity activity = associationTab();
        View first = item((RecyclerView) activity.findViewById(R.id.recycler_ke_shi), 0);
        assertEquals("心血管内科", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        Jobs.tap(first);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CirclesActivity.class.getName(), next.getComponent().getClassName());
        // The department record goes to the circle page as a serializable extra; the first seeded
        // one has id "1".
        assertEquals("1", ((RecDepartmentBean.DataBean) next.getSerializableExtra("RecDepartmentBean")).getM_DepartmentID());
    }

    @Test
    public void theCircleHeadingOpensAllCircles() {
        Activity activity = associationTab();
        Jobs.tap(activity.findViewById(R.id.tv_doctor_circle));
        assertEquals(CircleListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingAMeetingOpensItsPage() {
        Activity activity = associationTab();
        RecyclerView meetings = activity.findViewById(R.id.recycler_meeting);
        Jobs.await(() -> meetings.getAdapter().getItemCount() == 1);
        View meeting = item(meetings, 0);
        assertEquals("2024年浙江省心血管病学术年会", Jobs.text(meeting, R.id.tv_title));
        meeting.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoNewsActivity.class.getName(), next.getComponent().getClassName());
        // The meeting opens as a web page: its detail address and share title travel as extras.
        assertEquals("http://news.example/web/newsdetail/?id=305", next.getStringExtra("web_kepu"));
        assertEquals("2024年浙江省心血管病学术年会", next.getStringExtra("share_title"));
    }

    @Test
    public void tappingAVideoOpensItsDetail() {
        Activity activity = associationTab();
        RecyclerView videos = activity.findViewById(R.id.recycler_video);
        Jobs.await(() -> videos.getAdapter().getItemCount() == 2);
        View video = item(videos, 1);
        assertEquals("膝关节运动损伤的康复训练", Jobs.text(video, R.id.tv_title));
        video.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(XlSummaryDetailActivity.class.getName(), next.getComponent().getClassName());
        // The video detail gets only the video id, as a string extra.
        assertEquals("602", next.getStringExtra("key_Video_Id"));
    }

    /** Each video row reads its view count (visits and base count) without a parse failure logged. */
    @Test
    public void theVideoRowsReadTheirViewCounts() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Captures System.err while the list binds, since any parse failure is only printed there,
        // not thrown.
        System.setErr(new PrintStream(log, true));
        try {
            RecyclerView videos = associationTab().findViewById(R.id.recycler_video);
            Jobs.await(() -> videos.getAdapter().getItemCount() == 2);
            // Binding row 1 makes it read its view count.
            item(videos, 1);
        } finally {
            // Restored before the assert, so a failing assert reports through the normal error
            // stream.
            System.setErr(err);
        }
        assertFalse(log.toString(), log.toString().contains("NumberFormatException"));
    }

    /** The expert entry shows for doctors only, as the role stands when the page comes back. */
    @Test
    public void aDoctorBooksExpertsFromTheBanner() {
        ActivityController<MainActivity3> main = Robolectric.buildActivity(MainActivity3.class, Jobs.login(Jobs.newUser(), "123456")).setup();
        Activity activity = associationTab(main);
        // A new account is not a doctor, so the entry starts hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.lin_appointment).getVisibility());
        SharePreferenceUtil.put(activity, "role", "2000");
        // Storing the role changes nothing on screen by itself; pause and resume make the page
        // read it again.
        main.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_appointment).getVisibility());
        Jobs.tap(activity.findViewById(R.id.img_appointment));
        assertEquals(ExpertListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
