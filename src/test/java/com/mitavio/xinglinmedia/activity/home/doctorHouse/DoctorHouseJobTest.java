/*
 * Checks the famous-doctor list. Two doctors load between the refresh header and the load-more
 * footer, and a tap opens the doctor. An empty next page and a repeated refresh leave the list as
 * it was, and a refused refresh request still closes the header.
 */
package com.mitavio.xinglinmedia.activity.home.doctorHouse;

import static com.mitavio.xinglinmedia.fragment.newfFragment.home.HomeJobTest.row;
import static org.junit.Assert.assertEquals;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.doctorInfo.DoctorAskActivity;
import com.mitavio.xinglinmedia.activity.metting.circles.CirclesJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class DoctorHouseJobTest {

    @Test
    public void famousDoctorsOpenTheTappedDoctorAndAnEmptyNextPageSaysNoMore() {
        Jobs.start();
        DoctorHouseActivity screen = Robolectric.buildActivity(DoctorHouseActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        // the list's refresh header and load-more footer sit around the two doctors
        Jobs.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("李秀梅", text(row(list, 1), R.id.tv_name));
        assertEquals("王建国", text(row(list, 2), R.id.tv_name));
        // Row 2 is the second doctor; adapter row 0 is the header, so doctor rows start at 1.
        Intent next = tapToOpen(row(list, 2));
        assertEquals(DoctorAskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("doctor_id"));

        // The next page is empty, so loading more only shows the toast.
        screen.onLoadMore();
        Jobs.await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        screen.onRefresh();
        Jobs.settle();
        // A refresh replaces the list rather than appending to it, so the count stays 4.
        assertEquals(4, list.getAdapter().getItemCount());

        // a pull that the server refuses stops the refresh header
        StandInServer.refuseNext("famousdoctor/run");
        CirclesJobTest.pull(list, 600);
        Jobs.await(() -> "服务器繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, row(list, 0).getLayoutParams().height);
    }
}
