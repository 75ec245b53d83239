/*
 * Robolectric tests of the app's pop-ups, each built through its Builder or constructor on a plain
 * AppCompatActivity. Every listener the tests pass in appends a tag to `heard`, and assertions
 * compare that list's order. `latest` returns the popup just shown and `click` taps a view inside
 * a popup. The wheel dialogs are found through ShadowDialog and turned one row by `nextRow`, which
 * taps below the middle row and then draws frames. Each test chains several pop-ups, so later
 * assertions often read only the last entry of `heard`.
 */
package com.mitavio.xinglinmedia.view.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Jobs.idle;
import static testsupport.Jobs.text;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.bean.DoctorPositionBean;
import com.mitavio.xinglinmedia.bean.ShareBean;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pop-ups' rules: what they show, what each button reports, and when they close.
 */
@RunWith(RobolectricTestRunner.class)
public class PopRulesTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own host activity,
     * decor view and empty `heard`.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final View parent = host.getWindow().getDecorView();
    private final List<String> heard = new ArrayList<>();

    private static PopupWindow latest() {
        idle(100);
        // The application shadow keeps the most recently shown popup window, so a call right after
        // a build returns the window that build showed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void click(PopupWindow pop, int id) {
        // The id is looked up inside the popup's own content view, not in the host's views.
        pop.getContentView().findViewById(id).performClick();
        idle(400);
    }

    /** Taps the wheel row below the middle one, and lets it settle there. */
    private static void nextRow(Dialog dialog, int wheelId) {
        idle(100);
        View wheel = dialog.findViewById(wheelId);
        // Worked example: a wheel 700 px high gives y = 350 + 100 = 450, a point one seventh of
        // the height below the centre.
        float y = wheel.getHeight() / 2f + wheel.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        View decor = dialog.getWindow().getDecorView();
        // The offscreen canvas is an ARGB bitmap the size of the dialog's decor. Forty 16 ms
        // steps, each drawing the decor into it, give the wheel about 640 ms of frames to settle.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            idle(16);
            decor.draw(canvas);
        }
    }

    /**
     * One shared listener records "left" and "right", so the check below can tell which button of
     * which prompt fired.
     */
    private PopNormalWindow.OnRightClickListener normalListener() {
        return new PopNormalWindow.OnRightClickListener() {
            @Override
            public void onLeftClickListener() {
                heard.add("left");
            }

            @Override
            public void onRightClickListener() {
                heard.add("right");
            }
        };
    }

    @Test
    public void promptsShowTheirTextAndCloseOnTheirButtons() {
        // Only the content text is set here, yet the right button still reads "去充值".
        new PopNormalWindow.Builder(host, parent).setContentText("确定删除？").setOnRightClickListener(normalListener()).build();
        PopupWindow pop = latest();
        assertEquals("确定删除？", text(pop.getContentView(), R.id.iv_content));
        assertEquals("去充值", text(pop.getContentView(), R.id.iv_right));
        // The cancel id is spelled iv_cancal in the layout. Tapping it closes the prompt and
        // reports "left".
        click(pop, R.id.iv_cancal);
        assertFalse(pop.isShowing());
        // A string resource id works as content text as well as a literal string.
        new PopNormalWindow.Builder(host, parent).setContentText(R.string.normal_text).setOnRightClickListener(normalListener()).build();
        pop = latest();
        assertEquals("普通医生", text(pop.getContentView(), R.id.iv_content));
        click(pop, R.id.iv_right);
        assertFalse(pop.isShowing());
        // "left" comes from the cancel tap on the first prompt, and "right" from the right button
        // on the second.
        assertEquals("[left, right]", heard.toString());
        // With no listener set, the right button leaves the prompt showing.
        new PopNormalWindow.Builder(host, parent).build();
        pop = latest();
        click(pop, R.id.iv_right);
        assertTrue(pop.isShowing());

        // An empty phone number hides the content line. The test still expects the left callback
        // to receive "010-12345678".
        new PopServiceWindow.Builder(host, parent).setPhoneNum("").setOnButtonClickListener(new PopServiceWindow.OnRightClickListener() {
            @Override
            public void onLeftClickListener(String phoneNum) {
                heard.add(phoneNum);
            }

            @Override
            public void onRightClickListener() {
                heard.add("call");
            }
        }).build();
        pop = latest();
        assertEquals(View.GONE, pop.getContentView().findViewById(R.id.iv_content).getVisibility());
        click(pop, R.id.iv_cancal);
        assertFalse(pop.isShowing());
        assertEquals("010-12345678", heard.get(heard.size() - 1));

        new PopAddTag.Builder(host, parent).setOnRightListener(new PopAddTag.onPopAddTagListener() {
            @Override
            public void onRightListener(String text) {
                heard.add("tag " + text);
            }
        }).build();
        pop = latest();
        // Submitting an empty tag shows a toast and keeps the popup open, and it reports nothing.
        click(pop, R.id.tv_submit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());
        ((EditText) pop.getContentView().findViewById(R.id.edit)).setText("高血压");
        click(pop, R.id.tv_submit);
        assertFalse(pop.isShowing());
        assertEquals("tag 高血压", heard.get(heard.size() - 1));

        // Two notes give the notes list exactly two rows.
        new PopReservationWindow.Builder(host, parent).setNotesList(Arrays.asList("带身份证", "提前十分钟"))
                .setListener(new PopReservationWindow.OnButtonClickListener() {
                    @Override
                    public void onButtonClickListener() {
                        heard.add("book");
                    }
                }).build();
        pop = latest();
        assertEquals(2, ((RecyclerView) pop.getContentView().findViewById(R.id.rec_notes)).getAdapter().getItemCount());
        click(pop, R.id.tv_carry_out);
        assertFalse(pop.isShowing());
        assertEquals("book", heard.get(heard.size() - 1));

        // The detail text is given as HTML and is expected to show without its tags.
        PopIntroduceDoctor intro = new PopIntroduceDoctor(host, "张医生", "", "<p>擅长&nbsp;心内科</p>");
        intro.showPopupWindow(parent, android.view.Gravity.CENTER);
        assertEquals("擅长 心内科", text(intro.getContentView(), R.id.tv_detail));
        // Showing the introduction dims the host window to alpha 0.5, and closing it brings the
        // alpha back to 1.
        assertEquals(0.5f, host.getWindow().getAttributes().alpha, 0);
        click(intro, R.id.img_cancel);
        assertEquals(1f, host.getWindow().getAttributes().alpha, 0);
    }

    @Test
    public void choicesReportWhatWasTappedAndClose() {
        // Only the WeChat button is tapped, so this popup adds "wx" to the record checked at the
        // end.
        new PopPayWindow.Builder(host, parent).setOnRightClickListener(new PopPayWindow.OnRightClickListener() {
            @Override
            public void onAliPayListener() {
                heard.add("ali");
            }

            @Override
            public void onWXPayListener() {
                heard.add("wx");
            }
        }).build();
        PopupWindow pop = latest();
        click(pop, R.id.tv_wx);
        assertFalse(pop.isShowing());

        // With setGender(true) the woman option has no background, and tapping it reports "woman".
        new PopGenderSelect.Builder(host, parent).setGender(true).setOnGenderSelectListener(new PopGenderSelect.OnGenderSelectListener() {
            @Override
            public void onTopClickListener() {
                heard.add("man");
            }

            @Override
            public void onBottomClickListener() {
                heard.add("woman");
            }
        }).build();
        pop = latest();
        assertEquals(null, pop.getContentView().findViewById(R.id.tv_woman).getBackground());
        click(pop, R.id.tv_woman);
        assertFalse(pop.isShowing());

        List<DoctorPositionBean.DataBean> jobs = new ArrayList<>();
        for (String name : new String[]{"主任医师", "副主任医师", "主治医师"}) {
            DoctorPositionBean.DataBean bean = new DoctorPositionBean.DataBean();
            bean.setM_PositionName(name);
            jobs.add(bean);
        }
        // Position 1 is drawn highlighted (#ffc13e) and the other rows in #333333. Tapping the
        // third row reports its position with its name, "2主治医师".
        new PopJobSelect.Builder(host, parent).setDatas(jobs).setPosition(1).setOnGenderSelectListener(new PopJobSelect.OnJobSelectListener() {
            @Override
            public void onItemClickListener(int position, DoctorPositionBean.DataBean bean) {
                heard.add(position + bean.getM_PositionName());
            }
        }).build();
        pop = latest();
        RecyclerView rows = (RecyclerView) pop.getContentView().findViewById(R.id.recycler);
        // With only three rows, all of them laid out, the child index equals the adapter position.
        assertEquals(Color.parseColor("#ffc13e"), ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), ((TextView) rows.getChildAt(2).findViewById(R.id.tv_name)).getCurrentTextColor());
        rows.getChildAt(2).performClick();
        assertFalse(pop.isShowing());

        new PopArcitleShareWindow(host, parent, new PopArcitleShareWindow.OnShareClickListener() {
            @Override
            public void onShareClickListener(int position, String content) {
                heard.add(position + content);
            }
        });
        // Row 5 of the share list reports "5复制链接" and closes the popup.
        pop = latest();
        ((RecyclerView) pop.getContentView().findViewById(R.id.rec_share)).getChildAt(5).performClick();
        assertFalse(pop.isShowing());

        PopVideoLandscapeInput input = new PopVideoLandscapeInput(host);
        input.setLandscapeInputListener(new PopVideoLandscapeInput.PopVideoLandscapeInputListener() {
            @Override
            public void onBarrage(ImageView imgBarrage) {
            }

            @Override
            public void onSmallScreen() {
                heard.add("small");
            }

            @Override
            public void onSend(String messgeStr) {
                heard.add("send " + messgeStr);
            }

            @Override
            public void onBack() {
            }

            @Override
            public void onRefresh() {
            }
        });
        input.showPopupWindow(parent, android.view.Gravity.BOTTOM);
        ((EditText) input.getContentView().findViewById(R.id.edit_input_lan)).setText("你好");
        // Sending reports the text but keeps the landscape input open. The orientation button
        // reports "small" and closes it.
        click(input, R.id.img_send_lan);
        assertTrue(input.isShowing());
        click(input, R.id.img_orientation_lan);
        assertFalse(input.isShowing());

        ShareBean share = new ShareBean();
        share.setContentUrl("http://api.example/article/7");
        new PopShareNormal(new View(host), host, share, UMShareAPI.get(host));
        pop = latest();
        // Copy puts the share's content URL on the clipboard and closes the popup. It reports
        // nothing to `heard`, so the final list holds six entries.
        click(pop, R.id.tv_popup_share_copy);
        assertEquals("http://api.example/article/7", ((ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(pop.isShowing());
        assertEquals("[wx, woman, 2主治医师, 5复制链接, send 你好, small]", heard.toString());
    }

    @Test
    public void wheelPickersAnswerTheirStartOrTheRowTurnedTo() {
        PopWeekSelect.OnSelectItemListener week = new PopWeekSelect.OnSelectItemListener() {
            @Override
            public void onSelectItemListener(int pos, String data) {
                heard.add("ok " + pos + data);
            }

            @Override
            public void onPopDismissListener(int pos, String data) {
                heard.add("gone " + pos + data);
            }
        };
        // The start position 5 is past the three days. One row turned still reports 1 and 星期二,
        // first to the OK listener and then to the dismiss listener.
        new PopWeekSelect.Builder(host).setData(Arrays.asList("星期一", "星期二", "星期三")).setCurrentPos(5)
                .setOnSelectItemListener(week).build();
        Dialog dialog = ShadowDialog.getLatestDialog();
        nextRow(dialog, R.id.wheelview_single);
        dialog.findViewById(R.id.dialog_titlebar_ok).performClick();
        idle(10);
        assertEquals("[ok 1星期二, gone 1星期二]", heard.toString());
        // Cancel reports the close once
        heard.clear();
        new PopWeekSelect.Builder(host).setData(Arrays.asList("星期一", "星期二")).setOnSelectItemListener(week).build();
        // Cancel reports only the dismiss, with the row the wheel stands on: 0, 星期一.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_titlebar_cancel).performClick();
        idle(10);
        assertEquals("[gone 0星期一]", heard.toString());

        new PopTimeSelect.Builder(host).setCurrentPosition(8, 5).setOnSelectItemListener(new PopTimeSelect.OnSelectItemListener() {
            @Override
            public void onSelectItemListener(String start, String end) {
                heard.add(start + ":" + end);
            }
        }).build();
        dialog = ShadowDialog.getLatestDialog();
        // With start positions 8 and 5 and no turning, the test expects OK to report "08" and
        // "04".
        dialog.findViewById(R.id.dialog_titlebar_ok).performClick();
        assertEquals("08:04", heard.get(heard.size() - 1));
        new PopTimeSelect.Builder(host).setOnSelectItemListener(new PopTimeSelect.OnSelectItemListener() {
            @Override
            public void onSelectItemListener(String start, String end) {
                heard.add(start + ":" + end);
            }
        }).build();
        dialog = ShadowDialog.getLatestDialog();
        // With no start positions set, turning only the second wheel one row gives "01:01".
        nextRow(dialog, R.id.wheelview_single2);
        dialog.findViewById(R.id.dialog_titlebar_ok).performClick();
        assertEquals("01:01", heard.get(heard.size() - 1));

        List<DepartmentListBean> ills = new ArrayList<>();
        for (String id : new String[]{"1", "2", "3"}) {
            DepartmentListBean bean = new DepartmentListBean();
            bean.setM_DepartmentID("d" + id);
            bean.setM_DepartmentName("病" + id);
            ills.add(bean);
        }
        new PopIllnessSelect.Builder(host).setList(ills).setCurrentPosition(1).setOnSelectItemListener(new PopIllnessSelect.OnSelectItemListener() {
            @Override
            public void onSelectItemListener(String text, int position, String id) {
                heard.add(text + position + id);
            }
        }).build();
        dialog = ShadowDialog.getLatestDialog();
        // Worked example: start row 1, one row turned gives row 2, so the report joins 病3, 2 and
        // d3 into "病32d3".
        nextRow(dialog, R.id.wheelview_single);
        dialog.findViewById(R.id.dialog_titlebar_ok).performClick();
        assertEquals("病32d3", heard.get(heard.size() - 1));
    }

    @Test
    public void balanceTopUpNeedsAnAmountAndReportsItWithThePayWay() {
        PopBalancePay pay = new PopBalancePay(parent, host);
        pay.setPayListener(new PopBalancePay.PayListener() {
            @Override
            public void onPay(String s, int payType) {
                heard.add(s + "/" + payType);
            }
        });
        PopupWindow pop = latest();
        // Choosing WeChat changes the pay type label. Finishing with no amount chosen leaves the
        // popup open and reports nothing.
        click(pop, R.id.tv_wx_pay);
        assertEquals("微信支付", text(pop.getContentView(), R.id.tv_pay_type));
        click(pop, R.id.tv_finish);
        assertTrue(pop.isShowing());
        RecyclerView amounts = (RecyclerView) pop.getContentView().findViewById(R.id.recycler);
        // The tapped amount's text turns white while the first amount stays #ff6000.
        amounts.getChildAt(2).performClick();
        idle(100);
        assertEquals(Color.WHITE, ((TextView) amounts.getChildAt(2).findViewById(R.id.tv_top)).getCurrentTextColor());
        assertEquals(Color.parseColor("#ff6000"), ((TextView) amounts.getChildAt(0).findViewById(R.id.tv_top)).getCurrentTextColor());
        assertEquals("1000元", ((TextView) amounts.getChildAt(2).findViewById(R.id.tv_top)).getText().toString());
        // Finishing now reports the amount and the pay way as "1000/1" and closes the popup.
        click(pop, R.id.tv_finish);
        assertEquals("[1000/1]", heard.toString());
        assertFalse(pop.isShowing());
    }
}
