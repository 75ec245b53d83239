/*
 * Fills in the doctor profile on FullInfoActivity, opened with the phone and password extras. The
 * first test waits for the department and title defaults, picks a sex, types name and hospital,
 * adds a certificate photo through takeSuccess and submits. It then reads the profile back through
 * Jobs.api().getUserInfo and checks each stored field and the saved user name. The second test
 * shows the order of checks on finish: sex, then name, then hospital.
 */
package com.mitavio.xinglinmedia.activity.login.fullInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.tap;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.LoginEditText;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class FullInfoJobTest {

    private static FullInfoActivity open(String phone) {
        return Robolectric.buildActivity(FullInfoActivity.class, new Intent()
                .putExtra("key_register_phone", phone).putExtra("key_register_password", "123456")).setup().get();
    }

    @Test
    public void filledInProfileWithACertificateIsSavedAndOpensTheMainScreen() throws Exception {
        String phone = Jobs.loggedIn();
        FullInfoActivity activity = open(phone);
        TextView department = activity.findViewById(R.id.tv_department);
        // The department default arrives asynchronously; waiting for its text makes the ids "1"
        // asserted later already chosen before submit.
        Jobs.await(() -> department.getText().toString().equals("心血管内科"));
        assertEquals("主任医师", ((TextView) activity.findViewById(R.id.tv_doc_type)).getText().toString());
        // Choosing lin_man is what stores m_Sex as "1" below.
        tap(activity.findViewById(R.id.lin_man));
        ((LoginEditText) activity.findViewById(R.id.edit_name)).getEdit().setText("周明");
        ((LoginEditText) activity.findViewById(R.id.edit_hospital)).getEdit().setText("市第一医院");

        RecyclerView certificates = activity.findViewById(R.id.rec_physician);
        // Measuring and laying out the list at 1000×400 makes RecyclerView create child views;
        // without it getChildAt(0) returns null.
        certificates.measure(0, 0);
        certificates.layout(0, 0, 1000, 400);
        certificates.getChildAt(0).findViewById(R.id.upload_image).performClick();
        File photo = new File(activity.getCacheDir(), "certificate.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 64×64 JPEG is written so the path handed to the activity points to a
            // decodable image.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // takeSuccess delivers the path as a picked photo, growing the certificate list from one
        // item to two.
        activity.takeSuccess(TResult.of(TImage.of(photo.getPath())));
        assertEquals(2, certificates.getAdapter().getItemCount());
        // Settling before tapping finish gives queued work time to run; the non-empty
        // m_Certificate below depends on the photo being taken up.
        Jobs.settle();
        tap(activity.findViewById(R.id.tv_finish));
        Jobs.await(activity::isFinishing);

        assertEquals(MainActivity3.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JSONObject user = Jobs.reply(Jobs.api().getUserInfo(Jobs.map("uid", Jobs.uid())));
        assertEquals("周明", user.getString("m_Name"));
        assertEquals("市第一医院", user.getString("m_HospitalName"));
        assertEquals("1", user.getString("m_Sex"));
        // Department and position ids of "1" match the defaults waited for above.
        assertEquals("1", user.getString("m_DepartmentID"));
        assertEquals("1", user.getString("m_PositionID"));
        assertFalse(user.getString("m_Certificate").isEmpty());
        assertEquals("周明", SharePreferenceUtil.get(Jobs.app(), "m_UserName", ""));
    }

    @Test
    public void asksForSexNameAndHospitalInTurn() {
        FullInfoActivity activity = open(Jobs.loggedIn());
        tap(activity.findViewById(R.id.tv_finish));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        tap(activity.findViewById(R.id.lin_woman));
        tap(activity.findViewById(R.id.tv_finish));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((LoginEditText) activity.findViewById(R.id.edit_name)).getEdit().setText("周明");
        tap(activity.findViewById(R.id.tv_finish));
        assertEquals("请输入医院", ShadowToast.getTextOfLatestToast());
    }
}
