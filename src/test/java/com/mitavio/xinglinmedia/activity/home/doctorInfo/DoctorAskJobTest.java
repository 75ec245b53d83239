/*
 * Checks DoctorAskActivity, the doctor screen. The open helper, which the full-profile test also
 * uses, waits until the doctor's name shows and returns the decor view for lookups. The tests
 * cover the default free consult, a type chosen from the button list that changes what the consult
 * button opens, and the week grid of sitting times.
 */
package com.mitavio.xinglinmedia.activity.home.doctorInfo;

import static com.mitavio.xinglinmedia.fragment.newfFragment.home.HomeJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.Jobs.tap;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.text;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.ask.free.AskFreeActivity;
import com.mitavio.xinglinmedia.activity.home.ask.pay.AskPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class DoctorAskJobTest {

    /** The doctor's screen once the doctor has loaded. */
    public static View open(String doctorId, String name) {
        Activity screen = Robolectric.buildActivity(DoctorAskActivity.class,
                new Intent().putExtra("doctor_id", doctorId)).setup().get();
        View decor = screen.getWindow().getDecorView();
        Jobs.await(() -> name.equals(text(decor, R.id.tv_name)));
        return decor;
    }

    /**
     * Taps the row at the given position in the type list and returns the consult button's new
     * label; position 1 of doctor 201 gives "30金币/次".
     */
    private static String consultAs(View screen, int type) {
        tap(row((RecyclerView) screen.findViewById(R.id.recycler_btn), type));
        return text(screen, R.id.tv_consult);
    }

    @Test
    public void freeConsultOfTheShownDoctorOpensTheConsultForm() {
        Jobs.loggedIn();
        View screen = open("201", "王建国");
        assertEquals("杭州市第一人民医院", text(screen, R.id.tv_hospital));
        // Before any type is chosen, the button offers the free consult.
        assertEquals("免费咨询", text(screen, R.id.tv_consult));
        Intent next = tapToOpen(screen.findViewById(R.id.tv_consult));
        assertEquals(AskFreeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("userId"));
        assertEquals("201", next.getStringExtra("doctor_id"));
        assertEquals("王建国", next.getStringExtra("doctor_name"));
    }

    @Test
    public void theChosenConsultTypeDecidesWhatTheConsultButtonOpens() {
        Jobs.loggedIn();
        View screen = open("201", "王建国");
        assertEquals("30金币/次", consultAs(screen, 1));
        Intent next = tapToOpen(screen.findViewById(R.id.tv_consult));
        assertEquals(AskPayActivity.class.getName(), next.getComponent().getClassName());
        // The price on the button goes out as "pay_balance", along with the hospital shown on the
        // screen.
        assertEquals("30", next.getStringExtra("pay_balance"));
        assertEquals("杭州市第一人民医院", next.getStringExtra("doctor_hospital"));
        assertEquals("暂未开通", consultAs(screen, 2));
        // A null intent means a type that reads "暂未开通" opens no screen.
        assertNull(tapToOpen(screen.findViewById(R.id.tv_consult)));

        View other = open("203", "陈志强");
        // Doctor 203 has no paid consult, so the same position 1 reads as not open.
        assertEquals("暂未开通", consultAs(other, 1));
        assertNull(tapToOpen(other.findViewById(R.id.tv_consult)));
    }

    @Test
    public void theWeekGridShowsWhenAndWhereTheDoctorSits() {
        // The week grid is checked without logging in.
        Jobs.start();
        View screen = open("201", "王建国");
        RecyclerView week = screen.findViewById(R.id.recycler_date);
        // Positions 0 and 10 are sitting sessions and position 1 is an empty cell.
        assertEquals("坐诊", text(row(week, 0), R.id.tv_date));
        assertEquals("", text(row(week, 1), R.id.tv_date));
        assertEquals("坐诊", text(row(week, 10), R.id.tv_date));
        tap(row(week, 10));
        // Tapping a sitting cell shows its period and hours, for example "下午 13:30-16:30", and the
        // hospital.
        assertEquals("下午 13:30-16:30", text(screen, R.id.tv_time));
        assertEquals("杭州市第一人民医院", text(screen, R.id.tv_time_info));
        tap(row(week, 1));
        // An empty cell hides the time line and puts "暂无坐诊" in the info line.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_time).getVisibility());
        assertEquals("暂无坐诊", text(screen, R.id.tv_time_info));
    }
}
