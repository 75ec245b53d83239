/*
 * Drives the app's own views and dialogs inside a Robolectric activity with native graphics, so
 * measuring and drawing give real sizes and wrapped text lines. show places a view at a fixed
 * width and lays it out, tap sends a down and an up at one height, and frames draws the window
 * repeatedly while moving the looper clock, which wheel scrolls need before they settle. Timed
 * behaviour is checked by advancing the main looper clock through Jobs.idle rather than waiting,
 * except for the live countdown, which polls with Jobs.await. Dialogs are reached through
 * ShadowDialog.getLatestDialog after they are built.
 */
package com.mitavio.xinglinmedia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.idle;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.Jobs;

/**
 * The app's own views and dialogs, hosted in an activity as the screens host them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewRulesTest {

    /**
     * One set-up activity per test method, since JUnit makes a new instance for each.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /** Puts v into the host at the given width and lays it out. */
    private <V extends View> V show(V v, int width) {
        // A new root on each call replaces the host's content, so only the view shown last stays
        // attached.
        FrameLayout root = new FrameLayout(host);
        root.addView(v, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        host.setContentView(root);
        // Advancing 100 ms lets the layout pass and posted work run, so width, height and
        // getLayout are ready when the test reads them.
        idle(100);
        return v;
    }

    /** A tap at y on a view: down and up at the same place. */
    static void tap(View v, float y) {
        // Both events share the down time t, the up comes 50 ms later, and both land on the
        // horizontal centre.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, y, 0));
    }

    /** Lets the window's frames run (scrolls settle while the view is drawn). */
    static void frames(View root) {
        // The bitmap takes the root's size, so the root must already be laid out;
        // Bitmap.createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms move the clock 640 ms, drawing each time so scrolls computed during
        // drawing advance.
        for (int i = 0; i < 40; i++) {
            idle(16);
            root.draw(canvas);
        }
    }

    /**
     * Reads the resource id the i-th star's drawable was made from; the bar must be a LinearLayout
     * whose children are ImageViews.
     */
    private static int star(View bar, int i) {
        return shadowOf(((ImageView) ((LinearLayout) bar).getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ratingBarLightsStarsUpToItsValueAndOnlyTakesClicksWhenClickable() {
        RatingBarView bar = show(new RatingBarView(host, null), 300);
        // A value of 3 lights indices 0 to 2, so index 2 is yellow and index 3 gray.
        bar.setBindObject(3);
        assertEquals(R.mipmap.icon_star_yellow, star(bar, 2));
        assertEquals(R.mipmap.icon_star_gray, star(bar, 3));
        // Clicking the fifth star lights it as well.
        bar.getChildAt(4).performClick();
        assertEquals(R.mipmap.icon_star_yellow, star(bar, 4));
        // With clicks turned off, clicking the first star leaves the value alone, so index 4 stays
        // lit.
        bar.setmClickable(false);
        bar.getChildAt(0).performClick();
        assertEquals(R.mipmap.icon_star_yellow, star(bar, 4));
    }

    /**
     * 40 numbered segments run far past four lines at 200 px, so folding is forced.
     */
    private static String longText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            sb.append("杏林医学资讯第").append(i).append("段。");
        }
        return sb.toString();
    }

    /**
     * Calls the last ClickableSpan directly, which is the toggle link after the text, then idles
     * so the rebuilt text is set.
     */
    private static void clickLink(TextView tv) {
        ClickableSpan[] spans = ((Spanned) tv.getText()).getSpans(0, tv.getText().length(), ClickableSpan.class);
        spans[spans.length - 1].onClick(tv);
        idle(50);
    }

    @Test
    public void longTextFoldsToItsLinesAndOpensAndClosesOnTheLink() {
        FolderTextView folder = show(new FolderTextView(host, null), 200);
        folder.setFoldLine(4);
        folder.setText(longText());
        idle(50);
        // Folded text ends with the ellipsis and the full-text link and fits within the fold line
        // count.
        assertTrue(folder.getText().toString().endsWith("...全文"));
        assertTrue(folder.getLayout().getLineCount() <= 4);
        clickLink(folder);
        // Expanded, the whole text is shown with the collapse link appended; a second click folds
        // it again.
        assertEquals(longText() + "收起", folder.getText().toString());
        clickLink(folder);
        assertTrue(folder.getText().toString().endsWith("...全文"));
        // Text that fits is left as it is, with no link added.
        folder.setText("短文");
        idle(50);
        assertEquals("短文", folder.getText().toString());

        ShowAllTextView all = show(new ShowAllTextView(host, null), 200);
        // A one-slot array lets the anonymous listener record the click.
        final boolean[] opened = {false};
        all.setMaxShowLines(3);
        // ShowAllTextView's link hands the click to the listener instead of expanding the text
        // itself.
        all.setMyText(longText());
        all.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View widget) {
                opened[0] = true;
            }
        });
        idle(50);
        assertTrue(all.getText().toString().endsWith("...全文"));
        assertTrue(all.getLayout().getLineCount() <= 3);
        clickLink(all);
        assertTrue(opened[0]);
        // The limit takes effect when setMyText is called, so the text is set again after raising
        // it; with no limit nothing is cut.
        all.setMaxShowLines(Integer.MAX_VALUE);
        all.setMyText(longText());
        idle(50);
        assertEquals(longText(), all.getText().toString());
    }

    @Test
    public void codeButtonCountsDownSixtySecondsThenComesBack() {
        TimerTextView timer = show(new TimerTextView(host, null), 300);
        // This text is what the button shows again once the count ends.
        timer.setText("获取验证码");
        timer.start();
        // Starting disables the button and shows 60 seconds at once.
        idle(10);
        assertFalse(timer.isEnabled());
        assertEquals("60s后重新获取", timer.getText().toString());
        // After 30000 ms of clock the count reads 30, one step per second.
        idle(30000);
        assertEquals("30s后重新获取", timer.getText().toString());
        // A second start mid-count does not restart it: 31000 ms later (61 s in total) it has
        // ended, where a restart would still read 29.
        timer.start();
        idle(31000);
        assertTrue(timer.isEnabled());
        assertEquals("获取验证码", timer.getText().toString());
    }

    /**
     * Only id and name are set, the two values the department dialog reports.
     */
    private static DepartmentListBean department(String id, String name) {
        DepartmentListBean bean = new DepartmentListBean();
        bean.setM_DepartmentID(id);
        bean.setM_DepartmentName(name);
        return bean;
    }

    @Test
    public void wheelPickIsWhatTheDialogAnswers() {
        List<DepartmentListBean> list = new ArrayList<>();
        list.add(department("d1", "内科"));
        list.add(department("d2", "外科"));
        list.add(department("d3", "儿科"));
        final List<String> answers = new ArrayList<>();
        // Position 9 is past the three rows, yet building still succeeds.
        new DepartmentDialog.Buidler(host).setList(list).setCurrentPosition(9)
                .setOnSelectItemListener(new DepartmentDialog.OnSelectItemListener() {
                    @Override
                    public void onSelectItemListener(int position, String text, String id) {
                        answers.add(position + text + id);
                    }
                }).build();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle(100);
        View decor = dialog.getWindow().getDecorView();
        WheelView wheel = (WheelView) dialog.findViewById(R.id.wheelview_single);
        // The test treats the wheel as seven equal rows, so one row is a seventh of its height.
        float row = wheel.getHeight() / 7f;
        // Tapping two rows below the centre asks the wheel to scroll that row to the middle.
        tap(wheel, wheel.getHeight() / 2f + 2 * row);
        // Running frames lets that scroll settle before OK reads the selection.
        frames(decor);
        dialog.findViewById(R.id.dialog_titlebar_ok).performClick();
        // One OK click leaves two answers, row 0 first and then row 2 from the tap, each as
        // position, name and id.
        assertEquals("[0内科d1, 2儿科d3]", answers.toString());
        // OK also dismisses the dialog.
        assertFalse(dialog.isShowing());

        // a drag of one row up and a pause before letting go stops on the next row
        new DepartmentDialog.Buidler(host).setList(list).setOnSelectItemListener(
                new DepartmentDialog.OnSelectItemListener() {
                    @Override
                    public void onSelectItemListener(int position, String text, String id) {
                        answers.add(position + text);
                    }
                }).build();
        dialog = ShadowDialog.getLatestDialog();
        idle(100);
        wheel = (WheelView) dialog.findViewById(R.id.wheelview_single);
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The finger moves 1.2 rows up and holds at that point until 560 ms before the release at
        // 600 ms; the check expects row 1.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y - row * 1.2f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 560, MotionEvent.ACTION_MOVE, 10, y - row * 1.2f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 10, y - row * 1.2f, 0));
        frames(dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.dialog_titlebar_ok).performClick();
        // Only position and name are recorded this time, so row 1 reads 1外科.
        assertEquals("1外科", answers.get(answers.size() - 1));
    }

    @Test
    public void actionSheetCallsTheTappedItemByItsNumberAndCloses() {
        final List<Integer> which = new ArrayList<>();
        ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int w) {
                which.add(w);
            }
        };
        // Items are numbered from 1 in the order they are added, so the second item reports 2.
        new ActionSheetDialog(host).builder().setCancelable(false)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Orange, listener)
                .addSheetItem("从相册中选取", ActionSheetDialog.SheetItemColor.Orange, listener).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout items = (LinearLayout) dialog.findViewById(R.id.lin_content);
        // Each item is a TextView child of lin_content, in the order added.
        assertEquals("从相册中选取", ((TextView) items.getChildAt(1)).getText().toString());
        items.getChildAt(1).performClick();
        assertEquals("[2]", which.toString());
        // Picking an item closes the sheet.
        assertFalse(dialog.isShowing());

        new ActionSheetDialog(host).builder().addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, listener).show();
        dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the sheet without calling the item listener, so the list still holds only
        // 2.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[2]", which.toString());
    }

    @Test
    public void clarityChoiceIsReportedAndTheChooserClosesByItselfAfterThreeSeconds() {
        final List<String> chosen = new ArrayList<>();
        DialogClarity.PopPlayerClarityListener listener = new DialogClarity.PopPlayerClarityListener() {
            @Override
            public void onHight() {
                chosen.add("high");
            }

            @Override
            public void onNormal() {
                chosen.add("normal");
            }
        };
        DialogClarity clarity = new DialogClarity(host);
        clarity.setOnPopPlayerClarityListener(listener);
        clarity.showDialog();
        // Choosing normal quality calls onNormal and closes the chooser.
        clarity.findViewById(R.id.tv_clarity_normal).performClick();
        assertEquals("[normal]", chosen.toString());
        assertFalse(clarity.isShowing());

        clarity = new DialogClarity(host);
        // No listener is set here; left alone, the chooser is still up at 2900 ms and gone by 3100
        // ms, so it closes itself at about three seconds.
        clarity.showDialog();
        idle(2900);
        assertTrue(clarity.isShowing());
        idle(200);
        assertFalse(clarity.isShowing());
    }

    @Test
    public void liveCountDownShowsItsDigitsAndEndsAfterZero() {
        PicCountDownTimerView countDown = show(new PicCountDownTimerView(host, null), 300);
        final boolean[] ended = {false};
        countDown.setOnTimeCountDownListener(new PicCountDownTimerView.OnTimeCountDownListener() {
            @Override
            public void timeEnd() {
                ended[0] = true;
            }
        });
        // Digits are numbered tens first: 34 minutes puts 3 in iv_fen1, and 12 hours puts 2 in
        // iv_hours2.
        countDown.setTime(12, 34, 1);
        assertEquals(3, ((TimeImageView) countDown.findViewById(R.id.iv_fen1)).getNum());
        assertEquals(2, ((TimeImageView) countDown.findViewById(R.id.iv_hours2)).getNum());
        // One second is left; await runs the main looper in real time for up to 30 s.
        countDown.setTime(0, 0, 1);
        countDown.start();
        // The seconds' ones digit reaches 0 before timeEnd fires, so the end comes only after zero
        // is shown.
        Jobs.await(() -> ((TimeImageView) countDown.findViewById(R.id.iv_miao2)).getNum() == 0);
        assertFalse(ended[0]);
        Jobs.await(() -> ended[0]);
        countDown.stop();
    }

    @Test
    public void loginFieldShowsThePasswordOnTheEyeAndClearsOnTheCross() {
        LoginEditText field = show(new LoginEditText(host), 300);
        // A password input type is set so the eye has masked text to reveal.
        field.getEdit().setInputType(android.text.InputType.TYPE_CLASS_TEXT
                | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        field.getEdit().setText("123456");
        View eye = field.findViewById(R.id.img_see);
        // The first click selects the eye and removes password masking; the second click restores
        // both.
        eye.performClick();
        assertTrue(eye.isSelected());
        assertFalse(field.getEdit().getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        eye.performClick();
        assertFalse(eye.isSelected());
        assertTrue(field.getEdit().getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        // The cross empties the field and, with the field empty, hides itself.
        field.getImgDel().performClick();
        assertEquals("", field.getEdit().getText().toString());
        assertEquals(View.GONE, field.getImgDel().getVisibility());
    }
}
