/*
 * Drives the home tab of MainActivity3 after Jobs.start. The first test waits for two news rows
 * and two banner pages, taps the second news row to open InfoNewsActivity with its link, and
 * checks that the visit count rises after the return. The second test taps the button grid to
 * check which search each button opens and that one button opens nothing. row lays out a list and
 * is shared with other screens' tests.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.text;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.search.doctor.SearchDoctorActivity;
import com.mitavio.xinglinmedia.activity.home.search.hospital.SearchHospitalActivity;
import com.mitavio.xinglinmedia.activity.information.news.InfoNewsActivity;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

/** The home tab's job, and what the tests of the screens it leads to share. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    /** Row i of a list, laid out as a tall screen shows it. */
    public static View row(RecyclerView list, int i) {
        // Laying out in a 1400×20000 area binds as many rows as fit, so the row at index i has a
        // view.
        list.measure(0, 0);
        list.layout(0, 0, 1400, 20000);
        return list.getChildAt(i);
    }

    @Test
    public void homeTabShowsItsBannersAndTheHealthNewsAndOpensTheTappedNews() {
        Jobs.start();
        MainActivity3 main = Robolectric.buildActivity(MainActivity3.class).setup().get();
        RecyclerView news = main.findViewById(R.id.recycler_normal);
        Jobs.await(() -> news.getAdapter().getItemCount() == 2);
        assertEquals("社区义诊活动：关爱老年人骨骼健康", text(row(news, 0), R.id.tv_title));
        assertEquals("秋冬季节心脑血管疾病预防要点", text(row(news, 1), R.id.tv_title));
        // The banner's first child is its ViewPager, whose adapter count is the number of banner
        // pages.
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        Jobs.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        Intent next = tapToOpen(row(news, 1));
        assertEquals(InfoNewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://news.example/web/newsdetail/?id=301", next.getStringExtra("web_kepu"));
        // back from the news, its visit count shows one more
        shadowOf(main).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals("1281次浏览", text(row(news, 1), R.id.tv_see));
    }

    @Test
    public void theButtonsOpenTheirDoctorSearchesAndTheUnopenedOnesSaySo() {
        Jobs.start();
        MainActivity3 main = Robolectric.buildActivity(MainActivity3.class).setup().get();
        RecyclerView buttons = main.findViewById(R.id.recycler_btn);
        // Button 3 opens the doctor search filtered by the title 名中医, and button 4 passes
        // m_allowconsult "1".
        Intent next = tapToOpen(row(buttons, 3));
        assertEquals(SearchDoctorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("名中医", next.getStringExtra("key_doctor_job_title"));
        assertEquals("1", tapToOpen(row(buttons, 4)).getStringExtra("m_allowconsult"));
        assertEquals(SearchHospitalActivity.class.getName(), tapToOpen(row(buttons, 1)).getComponent().getClassName());
        // A null result means tapping button 2 started no activity; it shows the 暂未开通 toast
        // instead.
        assertEquals(null, tapToOpen(row(buttons, 2)));
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
    }
}
