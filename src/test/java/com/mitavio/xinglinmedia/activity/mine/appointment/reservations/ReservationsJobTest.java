/*
 * Tests the screen listing who booked one of an expert's slots. The first test books a free slot
 * through the API as a named user and opens the bookers screen the way the expert's appointment
 * list would. A row without a case only toasts; after a case is uploaded, the same booker opens
 * UploadReservationActivity with the slot ID and time range. The second test builds bookings in
 * memory relative to now and checks the consultation button for the date "今天". It opens
 * LiveActivity with only the bookings whose end is still ahead, toasts when none is, and sends the
 * user to LoginActivity when the preference under key "false" is "false".
 */
package com.mitavio.xinglinmedia.activity.mine.appointment.reservations;

import static com.mitavio.xinglinmedia.activity.mine.MineScreens.screen;
import static com.mitavio.xinglinmedia.activity.mine.MineScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.tapToOpen;
import static testsupport.Jobs.uid;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.core.network.PostMessageUtils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.reservationInformation.UploadReservationActivity;
import com.mitavio.xinglinmedia.bean.AppointmentExpertBean;

import com.example.livelibrary.model.ExpertUserInfo;
import com.mitavio.xinglinmedia.activity.live.LiveActivity;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class ReservationsJobTest {

    /** An expert's bookers of one slot, as his appointment list hands them on. */
    private static ReservationsActivity open(String expert, String slotStart) {
        // Fetches the expert's reservation list, decodes the Base64 reply with getFromBASE64 and
        // parses it with fastjson into the same bean the screen expects.
        AppointmentExpertBean bean = JSON.parseObject(PostMessageUtils.getFromBASE64(api().reservationMeList(
                Jobs.map("uid", expert)).blockingFirst()), AppointmentExpertBean.class);
        // Keeps only bookings that start exactly at slotStart, so the screen sees a single slot's
        // bookers.
        bean.getList().removeIf(b -> !b.getM_StartDateTime().equals(slotStart));
        // The date extra is the first 10 characters of the start time, that is its yyyy-MM-dd
        // part.
        return Robolectric.buildActivity(ReservationsActivity.class, new Intent().putExtra("date", slotStart.substring(0, 10))
                .putExtra("appointment_expert", bean).putExtra("startTime", slotStart)).setup().get();
    }

    @Test
    public void aBookerWithACaseOpensTheCaseAndOneWithoutSaysSo() throws Exception {
        Jobs.loggedIn();
        // Gives the user a name so the booker row can be found by its text.
        reply(api().userSetting(Jobs.map("uid", uid(), "name", "赵六")));
        JSONObject slot = null;
        // Scans the slots of both experts and keeps the first whose m_RequestUID is "0". The
        // ternary leaves slot untouched once it is set, so later matches do not replace it. If
        // none matches, slot stays null and the next line throws.
        for (String expert : new String[]{"101", "102"}) {
            JSONArray slots = reply(api().getReservationMessage(Jobs.map("expertid", expert))).getJSONArray("list");
            for (int i = 0; i < slots.length(); i++) {
                slot = slot == null && slots.getJSONObject(i).getString("m_RequestUID").equals("0") ? slots.getJSONObject(i) : slot;
            }
        }
        String expert = slot.getString("m_ExpertUID");
        String timeId = slot.getString("m_ID");
        // Books the found slot for the logged-in user.
        reply(api().reservationDoctor(Jobs.map("uid", uid(), "timeid", timeId)));

        ReservationsActivity bookers = open(expert, slot.getString("m_StartDateTime"));
        // One booking gives "1人预约".
        assertEquals("1人预约", ((TextView) bookers.findViewById(R.id.tv_num)).getText().toString());
        // With a plain date extra the consultation button is hidden; the second test shows it with
        // "今天".
        assertEquals(View.GONE, bookers.findViewById(R.id.tv_consultation).getVisibility());
        RecyclerView recycler = bookers.findViewById(R.id.recycler);
        Jobs.await(() -> shows(recycler, "赵六"));
        shadowOf(bookers).clearNextStartedActivities();
        recycler.getChildAt(0).performClick();
        // No case has been uploaded yet, so the click only toasts and starts no activity.
        assertEquals("对方暂时没有填写病例", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bookers).getNextStartedActivity());

        // A new screen is opened after the upload, because the first one holds the list fetched
        // before it.
        reply(api().uploadMedicalRecord(Jobs.map("timeid", timeId, "brief", "头晕", "treatment", "复查", "reportimages", "")));
        ReservationsActivity again = open(expert, slot.getString("m_StartDateTime"));
        RecyclerView rows = again.findViewById(R.id.recycler);
        Jobs.await(() -> shows(rows, "查看病例"));
        rows.getChildAt(0).performClick();
        Intent record = shadowOf(again).getNextStartedActivity();
        assertEquals(UploadReservationActivity.class.getName(), screen(record));
        assertEquals(timeId, record.getStringExtra("timeid"));
        // substring(11, 16) is the HH:mm part of each timestamp. A slot running 09:00:00 to
        // 09:30:00 is expected as "09:00-09:30".
        assertEquals(slot.getString("m_StartDateTime").substring(11, 16) + "-" + slot.getString("m_EndDateTime").substring(11, 16),
                record.getStringExtra("time"));
    }

    /**
     * Builds a booking that starts now and ends endsIn ms from now; a negative endsIn gives one
     * that has already ended. endsIn also forms the ID and the phone "139" + endsIn, so
     * booking(3600000) has the phone "1393600000".
     */
    private static AppointmentExpertBean.ListBean booking(long endsIn) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        AppointmentExpertBean.ListBean b = new AppointmentExpertBean.ListBean();
        b.setM_ID(String.valueOf(endsIn));
        b.setM_StartDateTime(format.format(new Date()));
        b.setM_EndDateTime(format.format(new Date(System.currentTimeMillis() + endsIn)));
        AppointmentExpertBean.ListBean.MDoctorBean doctor = new AppointmentExpertBean.ListBean.MDoctorBean();
        doctor.setM_Mobile("139" + endsIn);
        doctor.setM_Name("赵六");
        b.setM_Doctor(doctor);
        return b;
    }

    @Test
    public void todaysConsultationOpensTheLiveRoomOnlyForBookingsStillOpenAndALiveLogin() {
        Jobs.loggedIn();
        AppointmentExpertBean bean = new AppointmentExpertBean();
        // One booking ends in an hour; the other ended a minute ago.
        bean.setList(new ArrayList<>(Arrays.asList(booking(3600000), booking(-60000))));
        Intent extras = new Intent().putExtra("date", "今天").putExtra("appointment_expert", bean)
                .putExtra("startTime", bean.getList().get(0).getM_StartDateTime());
        ReservationsActivity today = Robolectric.buildActivity(ReservationsActivity.class, extras).setup().get();
        assertEquals(View.VISIBLE, today.findViewById(R.id.tv_consultation).getVisibility());
        Intent live = tapToOpen(today.findViewById(R.id.tv_consultation));
        assertEquals(LiveActivity.class.getName(), screen(live));
        List<?> open = (List<?>) live.getSerializableExtra("userPhone");
        // Only the booking still open is passed on, so the list has size 1 and holds its phone.
        assertEquals(1, open.size());
        assertEquals("1393600000", ((ExpertUserInfo.ListBean) open.get(0)).getPhoneNum());

        bean.setList(new ArrayList<>(Arrays.asList(booking(-60000))));
        // With only the ended booking left, the tap starts nothing and shows the past-time toast.
        assertNull(tapToOpen(Robolectric.buildActivity(ReservationsActivity.class, extras).setup().get().findViewById(R.id.tv_consultation)));
        assertEquals("预约时间已过", ShadowToast.getTextOfLatestToast());

        // With "false" stored under key "false", the tap opens the login screen and asks the user
        // to log in again.
        SharePreferenceUtil.put(Jobs.app(), "false", "false");
        assertEquals(LoginActivity.class.getName(), screen(tapToOpen(Robolectric.buildActivity(ReservationsActivity.class, extras).setup().get()
                .findViewById(R.id.tv_consultation))));
        assertEquals("视频交流更新，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
