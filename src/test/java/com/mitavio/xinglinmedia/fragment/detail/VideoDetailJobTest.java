package com.mitavio.xinglinmedia.fragment.detail;

import static com.mitavio.xinglinmedia.fragment.newfFragment.home.HomeJobTest.row;
import static org.junit.Assert.assertEquals;
import static testsupport.Jobs.tap;
import static testsupport.Jobs.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.oldActivity.XlSummaryDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailJobTest {

    private ActivityController<XlSummaryDetailActivity> shown;

    /** The video screen as the video lists open it, once its introduction has loaded. */
    private View open() {
        shown = Robolectric.buildActivity(XlSummaryDetailActivity.class, new Intent().putExtra("key_Video_Id", "601")).setup();
        View screen = shown.get().getWindow().getDecorView();
        Jobs.await(() -> screen.findViewById(R.id.tv_doctors) != null && "王建国".equals(text(screen, R.id.tv_doctors)));
        return screen;
    }

    private static String lastComment(RecyclerView comments) {
        int n = comments.getAdapter().getItemCount();
        return n == 0 ? null : text(row(comments, n - 1), R.id.tv_content);
    }

    /** Closes the screen and lets its last comments reply land here, not in the next test's start. */
    @After
    public void close() {
        shown.pause().stop().destroy();
        Jobs.settle();
    }

    @Test
    public void theVideosIntroductionShowsItsHospitalAndDoctors() {
        Jobs.start();
        View screen = open();
        assertEquals("杭州市第一人民医院", text(screen, R.id.tv_hospital));
        assertEquals("杭州市第一人民医院", text(screen, R.id.tv_title_hosp));
    }

    @Test
    public void aSentCommentShowsInTheVideosComments() {
        Jobs.loggedIn();
        View screen = open();
        ((EditText) screen.findViewById(R.id.edit_chat)).setText("讲得很清楚，谢谢王主任");
        tap(screen.findViewById(R.id.tv_send));
        RecyclerView comments = screen.findViewById(R.id.fram_all).findViewById(R.id.recycler_view);
        // the comments refresh every 3 s (a list asked for before the send may land after it): time runs on while waiting
        Jobs.await(() -> {
            Jobs.idle(3000);
            return "讲得很清楚，谢谢王主任".equals(lastComment(comments));
        });
        assertEquals("", ((EditText) screen.findViewById(R.id.edit_chat)).getText().toString());
    }
}
