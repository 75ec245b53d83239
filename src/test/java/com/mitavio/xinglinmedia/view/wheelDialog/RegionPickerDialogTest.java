/*
 * Checks RegionPickerDialog's linked province, city and district wheels and its title-bar buttons
 * inside a Robolectric activity. turn taps a wheel row and draws the dialog repeatedly so the
 * scroll settles before the next step. The indices and names handed to the OK listener show which
 * rows ended up selected.
 */
package com.mitavio.xinglinmedia.view.wheelDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testsupport.Jobs.idle;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.mitavio.xinglinmedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegionPickerDialogTest {

    /** Taps the row `rows` below the middle of a wheel and lets the dialog's frames run. */
    private static void turn(Dialog dialog, int wheelId, int rows) {
        View wheel = dialog.findViewById(wheelId);
        // The wheel is treated as seven rows: on a 700 px wheel, rows 2 gives 350 + 200 = 550 px.
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        // Down and up land at one point, 50 ms apart, with no move between them.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        View decor = dialog.getWindow().getDecorView();
        // The bitmap needs the decor laid out, since a zero size is rejected.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms move the clock 640 ms, drawing each one so the wheel's scroll
        // advances.
        for (int i = 0; i < 40; i++) {
            idle(16);
            decor.draw(canvas);
        }
    }

    @Test
    public void turningTheProvinceRestartsItsCitiesAndOkAnswersTheThreeNames() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final List<String> answer = new ArrayList<>();
        RegionPickerDialog dialog = new RegionPickerDialog.Builder(host).setOnRegionSelectedListener(
                new RegionPickerDialog.OnTitlebarClickListener() {
                    @Override
                    public void onTitlebarOkClickListener(int pIndex, int cIndex, int qIndex, String provice, String city, String district) {
                        answer.add(pIndex + "" + cIndex + qIndex + provice + city + district);
                    }
                }).create();
        dialog.show();
        // Lets the dialog lay out so the wheels have a height before turn reads it.
        idle(100);
        // Turning the district first shows that a province change resets it: after the province
        // moves to row 2, city and district are back at row 0.
        turn(dialog, R.id.wheel_district, 2);
        turn(dialog, R.id.wheel_province, 2);
        // A district turn of 1 after that gives indices 2, 0, 1 in the answer.
        turn(dialog, R.id.wheel_district, 1);
        dialog.findViewById(R.id.dialog_titlebar_ok).performClick();
        assertEquals("[201河北省石家庄市桥西区]", answer.toString());
        // OK hands over the indices and names and closes the dialog.
        assertFalse(dialog.isShowing());

        // With no listener set, cancel still closes the dialog.
        dialog = new RegionPickerDialog.Builder(host).create();
        dialog.show();
        dialog.findViewById(R.id.dialog_titlebar_cancel).performClick();
        // Reads the state back through the latest dialog, which is the one just cancelled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
