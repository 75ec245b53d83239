/*
 * Covers the feedback form: a phone field, a body field, a photo grid fed by the photo picker's
 * success callback, and a submit button. The first test adds a real PNG through takeSuccess,
 * submits, and waits for the screen to finish with a success toast. The second test checks the
 * field rules without reaching the form's end.
 */
package com.mitavio.xinglinmedia.activity.mine.help.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testsupport.Jobs.tap;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.mitavio.xinglinmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class HelpWriteJobTest {

    /**
     * Sets both fields; the tests vary which one is empty or short.
     */
    private static void fill(HelpWriteActivity screen, String phone, String body) {
        ((EditText) screen.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.edit_input)).setText(body);
    }

    @Test
    public void feedbackWithAPhotoIsSentAndTheFormCloses() throws IOException {
        Jobs.start();
        HelpWriteActivity screen = Robolectric.buildActivity(HelpWriteActivity.class).setup().get();
        RecyclerView photos = screen.findViewById(R.id.recycler);
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 1000);
        // An empty grid holds a single add tile at child 0.
        photos.getChildAt(0).findViewById(R.id.upload_image).performClick();
        File file = new File(Jobs.app().getCacheDir(), "feedback.png");
        // An 8 by 8 PNG is written to the cache directory so the picker result points at a real
        // image file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        screen.takeSuccess(TResult.of(TImage.of(file.getPath())));
        // One photo raises the item count from the lone add tile to two.
        assertEquals(2, photos.getAdapter().getItemCount());
        Jobs.settle();

        fill(screen, "13912345678", "预约页面打不开");
        tap(screen.findViewById(R.id.tv_submit));
        // Success is seen first as the activity finishing, then as the toast text.
        Jobs.await(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitNeedsBothFieldsAndAnElevenDigitPhone() {
        HelpWriteActivity screen = Robolectric.buildActivity(HelpWriteActivity.class).setup().get();
        // With the body empty, submitting shows no toast at all.
        fill(screen, "13912345678", "");
        tap(screen.findViewById(R.id.tv_submit));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // Ten digits break the length rule, whose toast asks for an 11-digit number.
        fill(screen, "1391234567", "预约页面打不开");
        tap(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        // A rejected submit leaves the form open.
        assertFalse(screen.isFinishing());
    }
}
