/*
 * Tests the appointment list screen in two ways: against the live backend, and with rows handed
 * straight to its two fragments. book reserves a real slot for the logged-in account and returns
 * that slot's JSON. withRows builds the screen for a fresh login and gives the same parsed
 * AppointmentBean to both the pending and the finished fragment, so each fragment's own time
 * filter decides where a row appears. row lays a list out and reads from its first child only, so
 * the assertions check the top row of each list.
 */
package com.mitavio.xinglinmedia.fragment.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.doctorExpertDetails.DoctorExpertDetailsActivity;
import com.mitavio.xinglinmedia.activity.live.LiveActivity;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.activity.mail.service.ServiceProductJobTest;
import com.mitavio.xinglinmedia.activity.mine.MineJobs;
import com.mitavio.xinglinmedia.activity.mine.MineScreens;
import com.mitavio.xinglinmedia.activity.mine.appointment.AppointmentListActivity;
import com.mitavio.xinglinmedia.activity.mine.appointment.result.VideoResultActivity;
import com.mitavio.xinglinmedia.activity.reservationInformation.UploadReservationActivity;
import com.mitavio.xinglinmedia.apiService.ApiService;
import com.mitavio.xinglinmedia.bean.AppointmentBean;
import com.mitavio.xinglinmedia.fragment.appointment.finished.AppointmentFinishedFragment;
import com.mitavio.xinglinmedia.fragment.appointment.unfinish.AppointmentUnFinishFragment;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class AppointmentJobTest {

    /** Books the logged-in account a free slot of one of the experts, as the reservation screen does. */
    public static JSONObject book(String... experts) throws Exception {
        ApiService api = Jobs.api();
        for (String expert : experts) {
            // The experts are tried in argument order; each reply's list holds that expert's slots
            // as seen by the current user.
            JSONArray slots = Jobs.reply(api.getReservationMessage(Jobs.map("expertid", expert, "uid", Jobs.uid()))).getJSONArray("list");
            for (int i = 0; i < slots.length(); i++) {
                // A slot whose m_RequestUID is "0" is taken as free; the first such slot of the
                // first expert that has one is booked.
                if (slots.getJSONObject(i).getString("m_RequestUID").equals("0")) {
                    // blockingFirst waits for the reservation call to finish, so callers see the
                    // booking in place as soon as book returns.
                    api.reservationDoctor(Jobs.map("uid", Jobs.uid(), "timeid", slots.getJSONObject(i).getString("m_ID"))).blockingFirst();
                    return slots.getJSONObject(i);
                }
            }
        }
        // Reached only when no listed expert has a slot with m_RequestUID "0".
        throw new AssertionError("no free slot");
    }

    static View row(RecyclerView list, int id) {
        // measure(0, 0) passes unspecified measure specs, and the fixed 1000 x 4000 layout then
        // places the rows so that child 0 is the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(0).findViewById(id);
    }

    /**
     * fromNow is in milliseconds and may be negative: time(3600000) is an hour ahead and
     * time(-7200000) is two hours back, both in the server's date-time format.
     */
    static String time(long fromNow) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + fromNow));
    }

    @Test
    public void bookedAppointmentWaitsOnThePendingTabWithItsCaseWhoseExpertCanBeFollowed() throws Exception {
        Jobs.loggedIn();
        // Tries expert 101 first and then 102; the returned slot's m_ExpertUID shows which one was
        // booked, and later checks branch on it.
        JSONObject booked = book("101", "102");
        String slot = booked.getString("m_ID");
        FragmentActivity a = Robolectric.buildActivity(AppointmentListActivity.class).setup().get();
        RecyclerView list = ServiceProductJobTest.page(a, AppointmentUnFinishFragment.class, 1);
        String expert = ((TextView) row(list, R.id.tv_name)).getText().toString();
        // Either expert name is accepted, depending on which expert had the free slot.
        assertTrue(expert, expert.equals("王建国") || expert.equals("李秀梅"));

        Jobs.tap(row(list, R.id.tv_case));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UploadReservationActivity.class.getName(), next.getComponent().getClassName());
        // The case button opens the reservation form in edit mode for the booked slot's id.
        assertEquals(slot, next.getStringExtra("timeid"));
        assertTrue(next.getBooleanExtra("editstatus", false));

        // the case's doctor row opens the expert, who can be followed and shows the expert's brief
        Intent details = Jobs.tapToOpen(Robolectric.buildActivity(UploadReservationActivity.class, next).setup().get()
                .findViewById(R.id.rel_doctor_details));
        FragmentActivity page = Robolectric.buildActivity(DoctorExpertDetailsActivity.class, details).setup().get();
        Jobs.settle();
        // The expected brief depends on which expert was booked.
        String brief = booked.getString("m_ExpertUID").equals("101") ? "从事心血管内科临床工作三十年" : "擅长胃肠镜诊疗";
        assertTrue(Jobs.text(page.getWindow().getDecorView(), R.id.content).startsWith(brief));
        Jobs.tap(page.findViewById(R.id.tv_concern));
        // Following is asynchronous, so the test waits until the button text turns to 已关注 before
        // reading the follow list.
        Jobs.await(() -> Jobs.text(page.getWindow().getDecorView(), R.id.tv_concern).equals("已关注"));
        assertEquals(booked.getString("m_ExpertUID"), Jobs.reply(Jobs.api().getMyCareAbout(Jobs.map("uid", Jobs.uid())))
                .getJSONArray("list").getJSONObject(0).getString("m_CareAboutUID"));
    }

    /** The appointment screen of a new account, its lists given these rows as the server would. */
    static FragmentActivity withRows(String... rows) {
        Jobs.loggedIn();
        FragmentActivity a = Robolectric.buildActivity(AppointmentListActivity.class).setup().get();
        Jobs.settle();
        StringBuilder list = new StringBuilder();
        // rows is read in triples of start, end and expert name; each row's m_ID and video name
        // come from the triple's starting index, so the first row gets id 0 and video v0.
        for (int i = 0; i < rows.length; i += 3) {
            list.append(i == 0 ? "" : ",").append("{\"m_ID\":\"").append(i).append("\",\"m_StartDateTime\":\"").append(rows[i])
                    .append("\",\"m_EndDateTime\":\"").append(rows[i + 1]).append("\",\"m_Video\":\"v").append(i)
                    .append("\",\"m_Expert\":{\"m_Name\":\"").append(rows[i + 2]).append("\",\"m_Mobile\":\"13800000101\"}}");
        }
        AppointmentBean bean = JSON.parseObject("{\"list\":[" + list + "]}", AppointmentBean.class);
        ((AppointmentUnFinishFragment) ServiceProductJobTest.fragment(a, AppointmentUnFinishFragment.class)).getMyReservationListSuccess(bean);
        ((AppointmentFinishedFragment) ServiceProductJobTest.fragment(a, AppointmentFinishedFragment.class)).getMyReservationListSuccess(bean);
        return a;
    }

    static RecyclerView list(FragmentActivity a, Class<?> page, int id) {
        return ServiceProductJobTest.view(a, page).findViewById(id);
    }

    @Test
    public void pendingAppointmentEntersTheVideoConsultation() {
        // Starts now and ends in an hour, so the row is pending and the consultation can be
        // entered.
        FragmentActivity a = withRows(time(0), time(3600000), "王建国");
        Jobs.tap(row(list(a, AppointmentUnFinishFragment.class, R.id.recycler), R.id.tv_consultation));
        Intent live = shadowOf(a).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("13800000101", live.getStringExtra("expertPhone"));
    }

    @Test
    public void endedAppointmentsMoveToTheFinishedTabAndCannotBeEntered() {
        // The first row ended an hour ago and lands on the finished tab; the second started now
        // and ends in 10 s, so it stays pending.
        FragmentActivity a = withRows(time(-7200000), time(-3600000), "王建国", time(0), time(10000), "李秀梅");
        RecyclerView pending = list(a, AppointmentUnFinishFragment.class, R.id.recycler);
        RecyclerView ended = list(a, AppointmentFinishedFragment.class, R.id.recycler2);
        assertEquals(1, pending.getAdapter().getItemCount());
        assertEquals("李秀梅", ((TextView) row(pending, R.id.tv_name)).getText().toString());
        assertEquals(1, ended.getAdapter().getItemCount());
        Jobs.tap(row(ended, R.id.tv_video));
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoResultActivity.class.getName(), video.getComponent().getClassName());
        // v0 is the video of the first row, the one that has ended.
        assertEquals("v0", video.getStringExtra("video"));

        // less than 20 s left
        Jobs.tap(row(pending, R.id.tv_consultation));
        assertEquals("预约时间已过无法进入", ShadowToast.getTextOfLatestToast());
        // cancelling is by phone
        Jobs.tap(row(pending, R.id.tv_cancel));
        // Cancelling opens a popup window rather than calling the API.
        assertTrue(shadowOf(Jobs.app()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theSeededDoctorReachesTheRecordingsOfAFinishedAppointmentFromMine() {
        Jobs.login("13800000103", "123456");
        // The screen is opened with the intent the Mine page uses for its appointment-list entry.
        FragmentActivity a = Robolectric.buildActivity(AppointmentListActivity.class, MineJobs.fromMine("2000", R.id.lin_appointment_list)).setup().get();
        // The finished list is filled from the server, so the test waits until it holds the single
        // finished appointment.
        Jobs.await(() -> list(a, AppointmentFinishedFragment.class, R.id.recycler2).getAdapter().getItemCount() == 1);
        Jobs.tap(row(list(a, AppointmentFinishedFragment.class, R.id.recycler2), R.id.tv_video));
        RecyclerView recordings = Robolectric.buildActivity(VideoResultActivity.class, shadowOf(a).getNextStartedActivity()).setup().get()
                .findViewById(R.id.recycler);
        Jobs.await(() -> MineScreens.shows(recordings, "与李秀梅专家的交流视频2"));
    }

    @Test
    public void withoutTheVideoLoginTheConsultationAsksToLogInAgain() {
        Jobs.loggedIn();
        // Stores an empty value under the preference key "false", which sends the consultation tap
        // down the re-login path.
        SharePreferenceUtil.put(Jobs.app(), "false", "");
        FragmentActivity a = Robolectric.buildActivity(AppointmentListActivity.class).setup().get();
        Jobs.settle();
        ((AppointmentUnFinishFragment) ServiceProductJobTest.fragment(a, AppointmentUnFinishFragment.class)).getMyReservationListSuccess(
                JSON.parseObject("{\"list\":[{\"m_ID\":\"1\",\"m_StartDateTime\":\"" + time(0) + "\",\"m_EndDateTime\":\"" + time(3600000)
                        + "\",\"m_Expert\":{\"m_Name\":\"王建国\"}}]}", AppointmentBean.class));
        Jobs.tap(row(list(a, AppointmentUnFinishFragment.class, R.id.recycler), R.id.tv_consultation));
        assertEquals("视频交流更新，请重新登录", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the tap starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
