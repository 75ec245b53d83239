/*
 * Tests sending a medical record for a booked expert appointment. book reserves the first free
 * slot of expert 101 for a user; send logs in, books, takes m_Expert from the user's first
 * reservation, opens the upload screen in edit mode, adds the given number of report pictures,
 * fills the summary and treatment and taps send. record reads the slot's medicalrecord back from
 * the server. Three reports get the record stored and the screen closed; with two, the screen
 * stays open and the record is JSON null.
 */
package com.mitavio.xinglinmedia.activity.reservationInformation;

import static com.mitavio.xinglinmedia.fragment.newfFragment.home.HomeJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testsupport.Jobs.api;
import static testsupport.Jobs.reply;
import static testsupport.Jobs.tap;
import static testsupport.Jobs.text;
import static testsupport.Jobs.uid;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.mitavio.xinglinmedia.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class UploadReservationJobTest {

    /** Books a free slot of expert 101 for the user uid; returns the slot's id. */
    public static String book(String uid) throws Exception {
        // The slot list is read before booking; an m_RequestUID of "0" marks a free slot.
        JSONArray slots = reply(api().getReservationMessage(Jobs.map("expertid", "101", "uid", uid))).getJSONArray("list");
        int i = 0;
        // Stops at the first free slot; if none is free, getJSONObject runs past the end of the
        // array and throws a JSONException.
        while (!slots.getJSONObject(i).getString("m_RequestUID").equals("0")) {
            i++;
        }
        reply(api().reservationDoctor(Jobs.map("uid", uid, "timeid", slots.getJSONObject(i).getString("m_ID"))));
        return slots.getJSONObject(i).getString("m_ID");
    }

    /** Books a slot and opens it as the booker's appointment list does, then adds the reports and texts and sends. */
    private static UploadReservationActivity send(int reports) throws Exception {
        Jobs.loggedIn();
        String slot = book(uid());
        // The first entry of the user's reservation list is taken as the one just booked, and its
        // m_Expert goes to the screen as "userbean".
        JSONArray mine = reply(api().getMyReservationList(Jobs.map("uid", uid()))).getJSONArray("list");
        UploadReservationActivity screen = Robolectric.buildActivity(UploadReservationActivity.class, new Intent()
                .putExtra("timeid", slot).putExtra("userbean", mine.getJSONObject(0).getString("m_Expert"))
                .putExtra("editstatus", true)).setup().get();
        RecyclerView grid = screen.findViewById(R.id.upload_rec);
        for (int n = 0; n < reports; n++) {
            // After n reports the grid holds n + 1 cells, with the add tile last at index n, so
            // row n is the tile to tap; for n = 0 that is one cell, tapped at row 0. The copy into
            // cells gives the lambda an effectively final value.
            int cells = n + 1;
            Jobs.await(() -> grid.getAdapter().getItemCount() == cells);
            tap(row(grid, n).findViewById(R.id.upload_image));
            File file = new File(Jobs.app().getCacheDir(), "report" + n + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The last byte is n, so every report file has different content.
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) n});
            }
            // the photo picker's answer; the next report is picked while this one's upload is on its way
            screen.takeSuccess(TResult.of(TImage.of(file.getPath())));
        }
        // All overlapping uploads are settled before the texts are filled and the record is sent.
        Jobs.settle();
        ((EditText) screen.findViewById(R.id.edit_case_summary)).setText("反复胸痛三月");
        ((EditText) screen.findViewById(R.id.edit_clinical_treatment)).setText("冠心病，药物治疗");
        tap(screen.findViewById(R.id.tv_right));
        return screen;
    }

    private static Object record(UploadReservationActivity screen) throws Exception {
        // The record is looked up by the timeid extra the screen was opened with.
        return reply(api().getMedicalRecord(Jobs.map("timeid", screen.getIntent().getStringExtra("timeid")))).get("medicalrecord");
    }

    @Test
    public void theBookerUploadsThePatientsRecordWithThreeReports() throws Exception {
        UploadReservationActivity screen = send(3);
        assertEquals("王建国", text(screen.getWindow().getDecorView(), R.id.tv_doctor_name));
        assertEquals("省级名医", text(screen.getWindow().getDecorView(), R.id.tv_expert_name));
        Jobs.await(screen::isFinishing);
        // The success toast is read only after the screen has finished.
        assertEquals("上传成功!", ShadowToast.getTextOfLatestToast());
        JSONObject record = (JSONObject) record(screen);
        assertEquals("反复胸痛三月", record.getString("m_Brief"));
        assertEquals("冠心病，药物治疗", record.getString("m_Treatment"));
        assertEquals(3, record.getJSONArray("m_Images").length());
    }

    @Test
    public void fewerThanThreeReportsKeepTheRecordFromBeingSent() throws Exception {
        UploadReservationActivity screen = send(2);
        Jobs.settle();
        assertFalse(screen.isFinishing());
        // JSONObject.NULL means the server holds no record for the slot, so the send with two
        // reports never went out.
        assertEquals(JSONObject.NULL, record(screen));
    }
}
