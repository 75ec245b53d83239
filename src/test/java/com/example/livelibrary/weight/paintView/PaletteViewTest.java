/*
 * Draws one stroke by touch on a laid-out PaletteView and checks the JSON the listener receives.
 * It then feeds a second stroke in through moveToPoint, drawPathByPoint and drawOver. The canvas
 * stays non-empty after undo and empties only once undoOther has run.
 */
package com.example.livelibrary.weight.paintView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.alibaba.fastjson.JSON;
import com.example.livelibrary.model.PathPointBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaletteViewTest {

    /**
     * Dispatches straight to onTouchEvent with down and event times of 0 and no meta state, so the
     * view needs no window.
     */
    private static void touch(PaletteView view, int action, float x, float y) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void ownStrokesAreSentAndUndoneApartFromTheOtherSides() {
        PaletteView palette = new PaletteView(RuntimeEnvironment.getApplication(), null);
        // The layout size is what the stroke JSON reports as "400" by "300".
        palette.layout(0, 0, 400, 300);
        List<String> sent = new ArrayList<>();
        palette.setOnPaletteViewListener(sent::add);

        touch(palette, MotionEvent.ACTION_DOWN, 10, 20);
        touch(palette, MotionEvent.ACTION_MOVE, 30, 40);
        touch(palette, MotionEvent.ACTION_UP, 50, 60);
        // Down, move and up each add a point, so the list holds 3 and index 2 is the up point,
        // with x written as a float string.
        PathPointBean stroke = JSON.parseObject(sent.get(0), PathPointBean.class);
        assertEquals("400", stroke.getWidth());
        assertEquals("300", stroke.getHeight());
        assertEquals(3, stroke.getPointList().size());
        assertEquals("50.0", stroke.getPointList().get(2).getPointX());

        palette.moveToPoint(5, 5);
        palette.drawPathByPoint(80, 80, true);
        palette.drawOver(true);
        palette.undo();
        assertFalse(palette.isCanvasEmpty());
        palette.undo();
        palette.undoOther();
        assertTrue(palette.isCanvasEmpty());
        // The stroke fed in through the drawing calls never reached the listener, so only the
        // touch stroke was sent.
        assertEquals(1, sent.size());
    }
}
