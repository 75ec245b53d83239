/*
 * Exercises the app's list adapters directly, without the screens that own them. Each test builds
 * an adapter and attaches it through list to a RecyclerView set as the content of a bare
 * AppCompatActivity. It then feeds the adapter beans parsed by fastjson from inline JSON and
 * inspects or clicks row views. Listener callbacks are recorded as strings in heard, so a single
 * assertEquals on heard.toString checks which callbacks fired, with what arguments and in what
 * order. row runs a fresh measure and layout on every call, so reads made after an adapter update
 * see rows that were bound again.
 */
package com.mitavio.xinglinmedia.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.livelibrary.model.ExpertUserInfo;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.AnswersBean;
import com.mitavio.xinglinmedia.bean.BlogBean2;
import com.mitavio.xinglinmedia.bean.ConsultQuestionBean;
import com.mitavio.xinglinmedia.bean.DoctorChatBean;
import com.mitavio.xinglinmedia.bean.ExpertResetvationBean;
import com.mitavio.xinglinmedia.bean.FamousDoctorBean;
import com.mitavio.xinglinmedia.bean.FansBean;
import com.mitavio.xinglinmedia.bean.KePuDetailsBean;
import com.mitavio.xinglinmedia.bean.MessageNoteBean;
import com.mitavio.xinglinmedia.bean.MyCareAboutBean;
import com.mitavio.xinglinmedia.bean.OrderAskListBean;
import com.mitavio.xinglinmedia.bean.RechargeComboBean;
import com.mitavio.xinglinmedia.bean.SubmitQuestionBean;
import com.mitavio.xinglinmedia.bean.ZuoZhenBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The adapters' rules: which row type an item gets, which buttons a state shows, what a tap
 * selects and reports, and what a new page adds.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own activity
     * and starts with an empty heard list.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    /**
     * A RecyclerView lays out nothing without a layout manager, and setContentView attaches it to
     * a window so that layout and clicks behave as on a screen.
     */
    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(adapter);
        host.setContentView(rv);
        return rv;
    }

    /** The view id of row pos (the row itself for 0), after the list has been laid out again. */
    private static View row(RecyclerView rv, int pos, int id) {
        // The exact 1000 x 20000 px size makes the viewport tall enough for every row of these
        // short lists to be bound, so findViewHolderForAdapterPosition finds a holder for each
        // position asked for.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        // pos is an adapter position, not a child index, so it still points at the right row after
        // items are inserted before it.
        View item = rv.findViewHolderForAdapterPosition(pos).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    private static String text(RecyclerView rv, int pos, int id) {
        return ((TextView) row(rv, pos, id)).getText().toString();
    }

    private static int type(RecyclerView rv, int pos) {
        // The layout pass binds the holder first; the view type is then read from that holder
        // rather than asked of the adapter.
        row(rv, pos, 0);
        return rv.findViewHolderForAdapterPosition(pos).getItemViewType();
    }

    /**
     * fastjson accepts the relaxed JSON used in these tests, with unquoted keys and single-quoted
     * strings.
     */
    private static <T> List<T> beans(Class<T> c, String json) {
        return JSON.parseArray(json, c);
    }

    @Test
    public void chatShowsTheCaseFirstMyMessagesRightAndTakesOnlyNewMessages() {
        // Stores "7" as the current user's m_UID; the adapter compares each message's M_UID
        // against it.
        SharePreferenceUtil.put(host, "m_UID", "7");
        DoctorChatAdapter adapter = new DoctorChatAdapter(host);
        RecyclerView rv = list(adapter);
        // The message from UID 7 (the current user) gets type 2 and the one from UID 9 gets type
        // 1, so the view type separates the user's own messages from the other side's.
        adapter.upData(beans(DoctorChatBean.DataBean.class, "[{M_DialogID:'1',M_UID:'7',M_Body:'我头疼'},{M_DialogID:'2',M_UID:'9'}]"));
        assertEquals(2, type(rv, 0));
        assertEquals(1, type(rv, 1));
        // Setting the case with upDataIll and the type with upDateType puts a case row at position
        // 0 with view type 0, and its tv_type reads 免费咨询 once the type is "1".
        adapter.upDataIll(JSON.parseObject("{name:'王一',M_Illness:'头疼'}", SubmitQuestionBean.DataBean.class));
        adapter.upDateType("1");
        // This batch repeats dialog 2, which is not added again; only dialog 3 is new, giving case
        // + 1 + 2 + 3 = 4 items, with the new own message at position 3 as type 2.
        adapter.upData(beans(DoctorChatBean.DataBean.class, "[{M_DialogID:'2',M_UID:'9'},{M_DialogID:'3',M_UID:'7',M_Body:'好些了'}]"));
        assertEquals(4, adapter.getItemCount());
        assertEquals(0, type(rv, 0));
        assertEquals("免费咨询", text(rv, 0, R.id.tv_type));
        assertEquals("我头疼", text(rv, 1, R.id.tv_body));
        assertEquals(2, type(rv, 3));
        assertEquals("好些了", text(rv, 3, R.id.tv_body));
        adapter.setListener(new DoctorChatAdapter.DoctorChatListener() {
            @Override
            public void gotoIllDetails() {
                heard.add("case");
            }
        });
        // The details button on the case row calls gotoIllDetails.
        row(rv, 0, R.id.tv_details).performClick();
        assertEquals("[case]", heard.toString());
        // refresh leaves a single item in the adapter.
        adapter.refresh();
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void noticeTypeChoosesWhatATapOpensAndUnreadNoticesAreMarked() {
        MessageNoteAdapter adapter = new MessageNoteAdapter(host);
        RecyclerView rv = list(adapter);
        // Four notices with types 2, 3, 3 and 1 and read flags 0, 1, 0 and 1; only the second
        // carries M_QuestionInfo.
        adapter.upData(beans(MessageNoteBean.MsgBean.class, "[{M_MessageID:'a',M_MessageType:'2',M_IsRead:0},"
                + "{M_MessageID:'b',M_MessageType:'3',M_IsRead:1,M_QuestionInfo:{M_Title:'问'}},"
                + "{M_MessageID:'c',M_MessageType:'3',M_IsRead:0},{M_MessageID:'d',M_MessageType:'1',M_IsRead:1}]"));
        adapter.setListener(new MessageNoteAdapter.MessageNoteListener() {
            @Override
            public void onItemSystem(String msgId, boolean isRead) {
                heard.add("system " + msgId + isRead);
            }

            @Override
            public void onItemAppointment(String msgId, boolean isRead, int pos) {
                heard.add("appointment " + msgId + isRead + pos);
            }

            @Override
            public void onItemQuestion(String msgId, boolean isRead, MessageNoteBean.MsgBean.MQuestionInfoBean bean, int pos) {
                heard.add("question " + msgId + isRead + bean.getM_Title() + pos);
            }
        });
        for (int i = 0; i < 4; i++) {
            row(rv, i, 0).performClick();
        }
        // Type 2 reports an appointment with its position, and type 3 with question info reports a
        // question with the bean and position. Type 3 without question info falls back to the
        // system callback, as type 1 does. isRead is true only where M_IsRead is 1.
        assertEquals("[appointment afalse0, question btrue问1, system cfalse, system dtrue]", heard.toString());
        // An unread notice shows its dot, while a read one hides it as INVISIBLE, keeping the
        // dot's space in the row.
        assertEquals(View.VISIBLE, row(rv, 0, R.id.v_unread).getVisibility());
        assertEquals(View.INVISIBLE, row(rv, 1, R.id.v_unread).getVisibility());
    }

    @Test
    public void consultOrderButtonsFollowItsStateAndPassTheOrderOn() {
        OrderAskListAdapter adapter = new OrderAskListAdapter();
        RecyclerView rv = list(adapter);
        // Three orders in states 0, 1 and 2; only the second has doctor info, and the evaluated
        // and appealed flags differ between rows 1 and 2.
        adapter.upData(beans(OrderAskListBean.DataBean.class, "[{M_State:'0',M_Coin:'30',M_ConsultID:'c1'},"
                + "{M_State:'1',M_Coin:'20',M_ConsultID:'c2',M_Type:'1',M_Evaluated:0,M_Appealed:1,M_DoctorInfo:{M_DoctorID:'d9',M_Name:'李医生'}},"
                + "{M_State:'2',M_ConsultID:'c3',M_Evaluated:1,M_Appealed:0}]"));
        adapter.setListener(new OrderAskListAdapter.OrderAskListener() {
            @Override
            public void onEvaluateItem(int pos, String docID, String docName, String consultID) {
                heard.add("evaluate " + pos + docID + docName + consultID);
            }

            @Override
            public void onAppealItem(int pos, String consultID, String type, String doctorName, String coin) {
                heard.add("appeal " + pos + consultID);
            }

            @Override
            public void onDialogItem(int pos, OrderAskListBean.DataBean bean) {
            }

            @Override
            public void onCancelItem(int pos) {
                heard.add("cancel " + pos);
            }

            @Override
            public void onPayItem(int pos, String money, String consultID, OrderAskListBean.DataBean bean) {
                heard.add("pay " + pos + money + consultID);
            }

            @Override
            public void onIllInfoItem(OrderAskListBean.DataBean bean) {
            }
        });
        int[] buttons = {R.id.tv_pay, R.id.tv_cancel, R.id.tv_evaluate, R.id.tv_appeal};
        // Each digit marks one button, in the order pay, cancel, evaluate, appeal. State 0 shows
        // pay and cancel. State 1, not yet evaluated but already appealed, shows evaluate only.
        // State 2, evaluated but not appealed, shows appeal only.
        String[] shown = {"1100", "0010", "0001"};
        for (int i = 0; i < 3; i++) {
            StringBuilder sb = new StringBuilder();
            for (int id : buttons) {
                sb.append(row(rv, i, id).getVisibility() == View.VISIBLE ? 1 : 0);
            }
            assertEquals(shown[i], sb.toString());
        }
        // M_Coin "30" is shown with the 金币 suffix.
        assertEquals("30金币", text(rv, 0, R.id.tv_coin));
        row(rv, 0, R.id.tv_pay).performClick();
        row(rv, 0, R.id.tv_cancel).performClick();
        row(rv, 1, R.id.tv_evaluate).performClick();
        row(rv, 2, R.id.tv_appeal).performClick();
        // pay passes M_Coin and the consult id, and evaluate passes the doctor id and name taken
        // from M_DoctorInfo along with the consult id.
        assertEquals("[pay 030c1, cancel 0, evaluate 1d9李医生c2, appeal 2c3]", heard.toString());
    }

    @Test
    public void onlyTheAskerMayAdoptAndOnlyUntilOneAnswerIsAdopted() {
        // Both answers belong to a question asked by UID 7.
        String json = "[{M_AnswerID:'a1',questionInfo:{M_UID:'7'}},{M_AnswerID:'a2',questionInfo:{M_UID:'7'}}]";
        // The adapter's constructor takes the viewer's UID; here it is "8", not the asker, so the
        // adopt button stays hidden.
        AnswerDetailsAdapter other = new AnswerDetailsAdapter("8");
        RecyclerView rv = list(other);
        other.upData(beans(AnswersBean.DataBean.class, json));
        assertEquals(View.GONE, row(rv, 0, R.id.tv_adopt).getVisibility());

        AnswerDetailsAdapter asker = new AnswerDetailsAdapter("7");
        rv = list(asker);
        asker.upData(beans(AnswersBean.DataBean.class, json));
        asker.setAnswerDetailsListener(new AnswerDetailsAdapter.AnswerDetailsListener() {
            @Override
            public void onItem(int pos, String answerId) {
                heard.add(pos + answerId);
            }
        });
        assertEquals("采纳", text(rv, 0, R.id.tv_adopt));
        row(rv, 1, R.id.tv_adopt).performClick();
        assertEquals("[1a2]", heard.toString());
        // upDataState(1) marks position 1 as adopted: its button text switches to 已采纳 and the
        // adopt button on row 0 is hidden.
        asker.upDataState(1);
        assertEquals("已采纳", text(rv, 1, R.id.tv_adopt));
        assertEquals(View.GONE, row(rv, 0, R.id.tv_adopt).getVisibility());
    }

    @Test
    public void consultQuestionsKeepThePickedOptionForTheForm() {
        // Options are separated by "|"; q2 already has a stored answer, 三天.
        String json = "[{M_QuestionID:'q1',M_Body:'发烧吗',M_Options:'是|否'},{M_QuestionID:'q2',M_Body:'几天了',M_Options:'一天|三天',M_Answer:'三天'}]";
        AskPayAdapter form = new AskPayAdapter(host, true);
        RecyclerView rv = list(form);
        form.upData(beans(ConsultQuestionBean.DataBean.class, json));
        form.setListener(new AskPayAdapter.AskPayListener() {
            @Override
            public void onDelItem(int pos, String rowID) {
                heard.add(pos + rowID);
            }
        });
        // Question titles are numbered from 1 in front of M_Body.
        assertEquals("1、发烧吗", text(rv, 0, R.id.tv_title));
        ((RadioGroup) row(rv, 0, R.id.rg_options)).getChildAt(1).performClick();
        // Clicking the radio button at index 1 writes its option text 否 into the bean, which
        // getDataStr then serialises under the key m_Answer.
        assertTrue(form.getDataStr().contains("\"m_Answer\":\"否\""));
        // Delete reports the row's position together with its M_QuestionID.
        row(rv, 1, R.id.tv_del).performClick();
        assertEquals("[1q2]", heard.toString());

        // With the three-argument constructor, the stored answer is shown checked but disabled,
        // and no delete button appears.
        AskPayAdapter shown = new AskPayAdapter(host, false, false);
        rv = list(shown);
        shown.upData(beans(ConsultQuestionBean.DataBean.class, json));
        RadioButton stored = (RadioButton) ((RadioGroup) row(rv, 1, R.id.rg_options)).getChildAt(1);
        assertTrue(stored.isChecked());
        assertFalse(stored.isEnabled());
        assertEquals(View.GONE, row(rv, 1, R.id.tv_del).getVisibility());
    }

    @Test
    public void scienceNewsShowsBannersFirstAndCountsNewsRowsFromZero() {
        KePuSubNewsAdapter adapter = new KePuSubNewsAdapter(host);
        RecyclerView rv = list(adapter);
        adapter.upDataBanner(beans(KePuDetailsBean.BroadcastBean.class, "[{M_Title:'横幅',M_URL:'b'}]"));
        // The banner list takes adapter position 0, and the two news items follow at positions 1
        // and 2, giving 3 items in all.
        adapter.upDataNormal(beans(KePuDetailsBean.DataBean.class, "[{M_Title:'一'},{M_Title:'二',M_URL:'u2',M_VisitTimes:'5'}]"));
        adapter.setListener(new KePuSubNewsAdapter.KePuNewsListener() {
            @Override
            public void onBannerListener(String url, String title, String body, String img) {
                heard.add("banner " + url);
            }

            @Override
            public void onNormalListener(String url, int pos, String title, String body, String img) {
                heard.add(pos + title + url);
            }
        });
        assertEquals(3, adapter.getItemCount());
        // M_VisitTimes "5" is shown with the 次浏览 suffix.
        assertEquals("5次浏览", text(rv, 2, R.id.tv_see));
        row(rv, 0, 0).performClick();
        row(rv, 2, 0).performClick();
        // The second news item, at adapter position 2, reports pos 1, its index within the news
        // list rather than its adapter position.
        assertEquals("[banner b, 1二u2]", heard.toString());
    }

    @Test
    public void followButtonsOfFansAndFollowsDependOnTheOtherList() {
        FansAdapter fans = new FansAdapter(host);
        RecyclerView rv = list(fans);
        fans.updata(beans(FansBean.ListBean.class, "[{M_UID:'1',M_CareAboutUID:'me'},{M_UID:'2',M_CareAboutUID:'me'}]"));
        // Fan 2 also appears in the follow list and fan 1 does not, so row 0 shows the follow icon
        // and row 1 shows the text label.
        fans.updataCare(beans(MyCareAboutBean.ListBean.class, "[{M_CareAboutUID:'9'},{M_CareAboutUID:'2'}]"));
        fans.setFansListener(new FansAdapter.FansListener() {
            @Override
            public void onCare(int position, String userId, String careAboutUserId, String isCare) {
                heard.add(position + userId + isCare);
            }

            @Override
            public void onItem(FansBean.ListBean.UserBean userBean) {
            }
        });
        assertEquals(View.VISIBLE, row(rv, 0, R.id.img_follow).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 1, R.id.tv_follow_type).getVisibility());
        row(rv, 0, R.id.lin_follow_Type).performClick();
        row(rv, 0, R.id.lin_follow_Type).performClick();
        row(rv, 1, R.id.lin_follow_Type).performClick();
        // Each entry reads position, user id, isCare. Two taps on row 0 report "1" then "0", so
        // each tap flips the row's state. Row 1, already followed back, reports "0" on its first
        // tap.
        assertEquals("[011, 010, 120]", heard.toString());

        MyCareAboutAdapter follows = new MyCareAboutAdapter(host);
        rv = list(follows);
        follows.updata(beans(MyCareAboutBean.ListBean.class, "[{M_CareAboutUID:'1'},{M_CareAboutUID:'2'}]"));
        // Followed user 2 is also a fan, so row 1 reads 互相关注, while user 1 reads only 已关注.
        follows.updataFans(beans(FansBean.ListBean.class, "[{M_UID:'2'},{M_UID:'3'}]"));
        assertEquals("已关注", text(rv, 0, R.id.tv_follow_type));
        assertEquals("互相关注", text(rv, 1, R.id.tv_follow_type));
        // The first removal returns false; the second call again targets position 0 and returns
        // true.
        assertFalse(follows.removeData(0));
        assertTrue(follows.removeData(0));
    }

    @Test
    public void choiceListsMarkOnlyTheTappedRow() {
        OrderAskAdapter combos = new OrderAskAdapter();
        RecyclerView rv = list(combos);
        combos.upData(beans(RechargeComboBean.DataBean.class, "[{M_ComboPrice:'6',M_ComboCoin:'60'},{M_ComboPrice:'30',M_ComboCoin:'300'}]"));
        combos.setOrderAskListener(new OrderAskAdapter.OrderAskListener() {
            @Override
            public void onItem(String money) {
                heard.add(money);
            }
        });
        // No combo is selected at first; selecting one clears any other, so at most one row is
        // selected.
        assertFalse(row(rv, 0, R.id.img_select).isSelected());
        // onItem receives M_ComboCoin rather than the price: tapping row 1 reports 300, and row 0
        // later reports 60.
        row(rv, 1, 0).performClick();
        assertTrue(row(rv, 1, R.id.img_select).isSelected());
        row(rv, 0, 0).performClick();
        assertFalse(row(rv, 1, R.id.img_select).isSelected());
        assertEquals(View.GONE, row(rv, 1, R.id.tv_tao_can).getVisibility());

        DoctorAskDateAdapter slots = new DoctorAskDateAdapter();
        rv = list(slots);
        // An empty slot string shows blank text, while a non-empty slot shows the label 坐诊; a tap
        // still reports the raw time string.
        slots.upData(Arrays.asList("", "08:00-12:00"));
        slots.setDoctorAskDateListener(new DoctorAskDateAdapter.DoctorAskDateListener() {
            @Override
            public void onDateItemListener(String str) {
                heard.add("slot " + str);
            }
        });
        assertEquals("坐诊", text(rv, 1, R.id.tv_date));
        assertEquals("", text(rv, 0, R.id.tv_date));
        row(rv, 1, 0).performClick();

        EvaluateAdapter stars = new EvaluateAdapter();
        rv = list(stars);
        // updata(2) lights stars through index 2, so row 2 shows the yellow icon and row 3 the
        // gray one.
        stars.updata(2);
        assertEquals(R.mipmap.icon_star_yellow, org.robolectric.Shadows.shadowOf(
                ((android.widget.ImageView) row(rv, 2, R.id.img_flower)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_star_gray, org.robolectric.Shadows.shadowOf(
                ((android.widget.ImageView) row(rv, 3, R.id.img_flower)).getDrawable()).getCreatedFromResId());
        // heard collects entries from all three adapters in the order of the taps.
        assertEquals("[300, 60, slot 08:00-12:00]", heard.toString());
    }

    @Test
    public void postLikesToggleRepliesAddAndNewPagesAddOnlyUnheldItems() {
        CircleNormalAdapter posts = new CircleNormalAdapter(host);
        RecyclerView rv = list(posts);
        // p1 has two images, so its third image view is INVISIBLE and keeps its space; p2 has
        // none, so even img1 is GONE.
        posts.upData(beans(BlogBean2.ListBean.class, "[{M_BLogID:'p1',M_ThumbNum:2,M_ReplyNum:0,M_Images:[{M_URL:'a'},{M_URL:'b'}]},{M_BLogID:'p2'}]"));
        assertEquals(View.INVISIBLE, row(rv, 0, R.id.img3).getVisibility());
        assertEquals(View.GONE, row(rv, 1, R.id.img1).getVisibility());
        // upDataThumb toggles the like: 2 becomes 3 in the highlight colour, and a second call
        // brings it back to 2.
        posts.upDataThumb(0);
        assertEquals("赞 3", text(rv, 0, R.id.tv_like));
        assertEquals(Color.parseColor("#ff6000"), ((TextView) row(rv, 0, R.id.tv_like)).getCurrentTextColor());
        posts.upDataThumb(0);
        assertEquals("赞 2", text(rv, 0, R.id.tv_like));
        // Adding a reply raises the count from 0 to 1 and adds a line formed as name：body.
        posts.upDataReply(0, JSON.parseObject("{M_Name:'王',M_Body:'好'}", BlogBean2.ListBean.MReplyListBean.class));
        assertEquals("评论 1", text(rv, 0, R.id.tv_reply));
        assertEquals("王：好", text(rv, 0, R.id.tv_reply_list));

        DoctorHouseAdapter doctors = new DoctorHouseAdapter(host);
        doctors.upData(beans(FamousDoctorBean.DataBean.class, "[{M_DoctorID:'1'},{M_DoctorID:'2'}]"));
        // The second page holds ids 2 and 3; id 2 is already held, so only id 3 is added, giving 3
        // items.
        doctors.upData(beans(FamousDoctorBean.DataBean.class, "[{M_DoctorID:'2'},{M_DoctorID:'3'}]"));
        assertEquals(3, doctors.getItemCount());
    }

    @Test
    public void newRowsToFillInStartBlankAndReportWhatIsTyped() {
        ZuoZhenAdapter times = new ZuoZhenAdapter();
        RecyclerView rv = list(times);
        // Starts with one blank ZuoZhenBean in a modifiable list.
        times.upData(new ArrayList<>(Arrays.asList(new ZuoZhenBean())));
        times.setZuoZhenListener(new ZuoZhenAdapter.ZuoZhenListener() {
            @Override
            public void onDateChoose(int pos, String data) {
                heard.add("day " + data);
            }

            @Override
            public void onStartTimeChoose(int pos, int left, int right) {
                heard.add("start " + left + ":" + right);
            }

            @Override
            public void onEndTimeChoose(int pos, int left, int right) {
            }

            @Override
            public void onLongClick(int pos, String data) {
            }
        });
        row(rv, 0, R.id.tv_choose_date).performClick();
        row(rv, 0, R.id.tv_start).performClick();
        times.upDataWeek(0, "星期二");
        times.upDataStartTime(0, "08", "30");
        times.upDataEndTime(0, "11", "00");
        row(rv, 0, R.id.tv_start).performClick();
        assertEquals("星期二08:30-11:00", times.getMsg(0));
        // On a blank row, the date tap reports the placeholder 请选择 and the start tap reports 0:0.
        // After upDataStartTime("08", "30") the start tap reports 8:30, because hour and minute
        // are passed as ints without the leading zero. getMsg joins the weekday and both times.
        assertEquals("[day 请选择, start 0:0, start 8:30]", heard.toString());

        HospitalSettingLeaderAdapter leaders = new HospitalSettingLeaderAdapter(host);
        rv = list(leaders);
        // upDataOne adds one empty leader row, whose counter reads 0 of 3000 characters.
        leaders.upDataOne();
        assertEquals("0/3000字", text(rv, 0, R.id.tv_leader_info_num));
        ((EditText) row(rv, 0, R.id.edit_leader_name)).setText("张院长");
        ((EditText) row(rv, 0, R.id.edit_leader_info)).setText("简介");
        // Text typed into the row's name field is already in the bean returned by getData, without
        // any save call.
        assertEquals("张院长", leaders.getData().get(0).getM_Name());
        // isMsgEmpty stays true with both name and intro filled and turns false only once an image
        // is set.
        assertTrue(leaders.isMsgEmpty(0));
        leaders.upDataImage(0, "p.jpg");
        assertFalse(leaders.isMsgEmpty(0));
    }

    @Test
    public void expertDayOpensOnlyFilledCasesAndItsRoomTakesOnlySlotsStillOpen() {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        String later = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 3600000));
        // t1 runs from 00:00:00 to 00:00:01 today, so it is already over, and has no medical
        // record. t2 starts at 00:00:02 today and ends an hour from now, and has a record.
        List<ExpertResetvationBean.ListBean> day = beans(ExpertResetvationBean.ListBean.class,
                "[{M_ID:'t1',M_StartDateTime:'" + today + " 00:00:00',M_EndDateTime:'" + today + " 00:00:01',MedicalRecordExists:0,M_Doctor:{M_Mobile:'1'}},"
                        + "{M_ID:'t2',M_StartDateTime:'" + today + " 00:00:02',M_EndDateTime:'" + later + "',MedicalRecordExists:1,M_Doctor:{M_Mobile:'2'}}]");
        HomeExpandableListViewAdapter adapter = new HomeExpandableListViewAdapter(Arrays.asList(day), host);
        adapter.setListener(new HomeExpandableListViewAdapter.OnReservationClickListener() {
            @Override
            public void onReservationClickListener(int position, String timeId, ExpertResetvationBean.ListBean.MDoctorBean doctorBean, String aDate, String time) {
                heard.add(timeId + (today.equals(aDate)));
            }

            @Override
            public void onReservationRoomClickListener(List<ExpertUserInfo.ListBean> phoneNums, String startTime) {
                heard.add("room " + phoneNums.size() + "/" + phoneNums.get(0).getPhoneNum());
            }
        });
        FrameLayout parent = new FrameLayout(host);
        // The expandable-list views are created directly with a plain FrameLayout as parent and no
        // recycled view.
        View group = adapter.getGroupView(0, false, null, parent);
        // The group header counts both of the day's slots.
        assertEquals("2", ((TextView) group.findViewById(R.id.tv_appointment_num)).getText().toString());
        group.findViewById(R.id.linear_today).performClick();
        adapter.getChildView(0, 0, false, null, parent).findViewById(R.id.linear_reservation).performClick();
        adapter.getChildView(0, 1, true, null, parent).findViewById(R.id.linear_reservation).performClick();
        // The room tap collects only t2, the slot still open, giving one number, "2". Tapping
        // child 0 (t1, no record) reports nothing, while child 1 reports t2 with today's date.
        assertEquals("[room 1/2, t2true]", heard.toString());
    }
}
