package com.mitavio.xinglinmedia.fragment.newfFragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.search.doctor.SearchDoctorActivity;
import com.mitavio.xinglinmedia.activity.home.search.hospital.SearchHospitalActivity;
import com.mitavio.xinglinmedia.activity.information.news.InfoNewsActivity;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.apiService.ApiService;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.youth.banner.Banner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Flowable;
import testsupport.Jobs;

/** The home tab's job, and what the tests of the screens it leads to share. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    /**
     * A tap as a user makes it (ButterKnife takes the next tap only once the main looper has run),
     * after dropping the screens started so far.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(Jobs.app()).getNextStartedActivity() != null) {
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen started since the last tap. */
    public static Intent started() {
        return shadowOf(Jobs.app()).getNextStartedActivity();
    }

    /** Row i of a list, laid out as a tall screen shows it. */
    public static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1400, 20000);
        return list.getChildAt(i);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String uid() {
        return SharePreferenceUtil.get(Jobs.app(), "m_UID", "").toString();
    }

    public static ApiService api() {
        return new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class);
    }

    public static JSONObject reply(Flowable<String> call) throws Exception {
        return new JSONObject(PostMessageUtils.getFromBASE64(call.blockingFirst()));
    }

    /** A reply of the server's "c"/"f" interface. */
    public static JSONObject api3(String... kv) throws Exception {
        return reply(new NetWorkFactory2.Builder().setCache(false).bulid().createService(ApiService.class)
                .sendOrGetInterface3(Jobs.map(kv)));
    }

    @Test
    public void homeTabShowsItsBannersAndTheHealthNewsAndOpensTheTappedNews() {
        Jobs.start();
        MainActivity3 main = Robolectric.buildActivity(MainActivity3.class).setup().get();
        RecyclerView news = main.findViewById(R.id.recycler_normal);
        Jobs.await(() -> news.getAdapter().getItemCount() == 2);
        assertEquals("社区义诊活动：关爱老年人骨骼健康", text(row(news, 0), R.id.tv_title));
        assertEquals("秋冬季节心脑血管疾病预防要点", text(row(news, 1), R.id.tv_title));
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        Jobs.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        tap(row(news, 1));
        Intent next = started();
        assertEquals(InfoNewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://news.example/web/newsdetail/?id=301", next.getStringExtra("web_kepu"));
        // back from the news, its visit count shows one more
        shadowOf(main).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals("1281次浏览", text(row(news, 1), R.id.tv_see));
    }

    @Test
    public void theButtonsOpenTheirDoctorSearchesAndTheUnopenedOnesSaySo() {
        Jobs.start();
        MainActivity3 main = Robolectric.buildActivity(MainActivity3.class).setup().get();
        RecyclerView buttons = main.findViewById(R.id.recycler_btn);
        tap(row(buttons, 3));
        Intent next = started();
        assertEquals(SearchDoctorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("名中医", next.getStringExtra("key_doctor_job_title"));
        tap(row(buttons, 4));
        assertEquals("1", started().getStringExtra("m_allowconsult"));
        tap(row(buttons, 1));
        assertEquals(SearchHospitalActivity.class.getName(), started().getComponent().getClassName());
        tap(row(buttons, 2));
        assertEquals(null, started());
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
    }
}
