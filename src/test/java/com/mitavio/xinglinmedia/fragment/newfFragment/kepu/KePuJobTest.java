/*
 * Opens the science tab of MainActivity3 and checks a news category page: its items and counts,
 * the link a tap opens, and the count after returning. It also holds helpers for other tests.
 * fragment searches nested fragment managers, pull plays a drag on a refresh layout, news finds a
 * page by category, and shown lays out the window and joins the visible texts in brackets. Tests
 * match those joined texts as what the user sees.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.kepu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.information.news.InfoNewsActivity;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.fragment.newfFragment.kepu.subAnswer.KePuAnswerFragment;
import com.mitavio.xinglinmedia.fragment.newfFragment.kepu.subNews.KePuNewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class KePuJobTest {

    /** The main screen with its science tab (科普) opened, as the user opens it, once its pages are there. */
    public static MainActivity3 scienceTab() {
        Jobs.start();
        MainActivity3 main = Robolectric.buildActivity(MainActivity3.class).setup().get();
        // Clicking tab_circle opens the science tab; its answer page, found through nested
        // fragments, shows that the tab's pages exist.
        main.findViewById(R.id.tab_circle).performClick();
        Jobs.await(() -> fragment(main, KePuAnswerFragment.class) != null);
        return main;
    }

    /** The fragment of type in activity, searched through nested fragments. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // The search is depth-first over top-level fragments in manager order, returning the first
        // match, or null if none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            T found = find(f, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(Fragment f, Class<T> type) {
        // A fragment is tested before its children, so an outer match wins over a nested one.
        if (type.isInstance(f)) {
            return (T) f;
        }
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            T found = find(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Pulls the refresh layout's content by dy (down: refresh, up: load more) and lets its one-second delay pass. */
    public static void pull(View layout, float dy) {
        // The window is laid out first so the layout has a size and receives the touches.
        shown(layout);
        long t = SystemClock.uptimeMillis();
        // The drag starts at y 500, moves a quarter of dy, then all of it, and lifts there. For dy
        // 600 that gives 500, 650, 1100, 1100; a negative dy drags upward.
        float[] ys = {500, 500 + dy / 4, 500 + dy, 500 + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Every event carries the same time t, so no time passes within the gesture itself.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 500, ys[i], 0));
        }
        // Advancing the clock by 1000 ms lets the layout's delayed refresh or load run.
        Jobs.idle(1000);
    }

    /** The news page of category cid. */
    public static KePuNewsFragment news(KePuFragment tab, String cid) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // The page is chosen by its "cid" argument; null is returned if no news page has that
            // cid.
            if (f instanceof KePuNewsFragment && cid.equals(f.getArguments().getString("cid"))) {
                return (KePuNewsFragment) f;
            }
        }
        return null;
    }

    /** Lays the window out as a screen would and returns the texts shown under view. */
    public static String shown(View view) {
        View root = view.getRootView();
        // EXACTLY specs fix the window at 1080×1920 whatever the views ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // Views that are invisible or gone are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each visible TextView, including subclasses such as Button, adds its text in
            // brackets in tree order, for example "[问答][健康资讯]".
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void newsPagesShowTheirCategorysNewsAndATapOpensTheNewsAndCountsTheVisit() {
        MainActivity3 main = scienceTab();
        KePuFragment tab = fragment(main, KePuFragment.class);
        // All four tab titles must show in this order before the second page, index 1, is
        // selected.
        Jobs.await(() -> shown(tab.getView()).contains("[问答][健康资讯][科普知识][用药指南]"));
        ((ViewPager) tab.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        View page = news(tab, "7").getView();
        // The wait ends once category 7's first item shows with its 320 visits.
        Jobs.await(() -> shown(page).contains("[社区义诊活动：关爱老年人骨骼健康][320次浏览]"));
        String seen = shown(page);
        assertTrue(seen, seen.contains("[秋冬季节心脑血管疾病预防要点][1280次浏览]"));
        // The category page shows only part of the news: the item mentioning 幽门螺杆菌 must not
        // appear.
        assertTrue(seen, !seen.contains("幽门螺杆菌"));

        RecyclerView list = page.findViewById(R.id.recycler);
        // The second row is tapped, and the news screen is started for a result.
        list.getChildAt(1).performClick();
        Intent news = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(InfoNewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("http://news.example/web/newsdetail/?id=304", news.getStringExtra("web_kepu"));
        assertEquals("社区义诊活动：关爱老年人骨骼健康", news.getStringExtra("share_title"));
        // Even a canceled return raises the shown count from 320 to 321.
        shadowOf(main).receiveResult(news, Activity.RESULT_CANCELED, null);
        assertTrue(shown(page).contains("[321次浏览]"));
    }
}
