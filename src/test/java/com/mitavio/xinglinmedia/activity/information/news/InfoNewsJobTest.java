/*
 * Checks the news reading screen, which shows a title and loads a page into its ProgressWebView.
 * open() points each bare intent at InfoNewsActivity and builds it. title() and url() read back
 * the header text and the last address the shadowed WebView was asked to load. One test passes a
 * full address and share extras, then copies the address through the share popup. The other passes
 * only ids and checks how the address and title are derived.
 */
package com.mitavio.xinglinmedia.activity.information.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class InfoNewsJobTest {

    private static InfoNewsActivity open(Intent intent) {
        // setClass targets this activity in the application's context, so the tests can pass
        // intents that carry only extras.
        return Robolectric.buildActivity(InfoNewsActivity.class, intent.setClass(Jobs.app(), InfoNewsActivity.class)).setup().get();
    }

    private static String title(InfoNewsActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    private static String url(InfoNewsActivity screen) {
        // The Robolectric shadow records the requested address instead of fetching it, so this
        // reads what the screen asked for.
        return shadowOf(((ProgressWebView) screen.findViewById(R.id.webview)).getWebView()).getLastLoadedUrl();
    }

    @Test
    public void readingANewsItemShowsItsPageAndItsLinkCanBeCopiedToShare() {
        InfoNewsActivity screen = open(new Intent().putExtra("web_kepu", "http://news.example/web/newsdetail/?id=304")
                .putExtra("web_titlename", "资讯详情").putExtra("share_title", "社区义诊活动")
                .putExtra("share_body", "免费骨密度检测").putExtra("share_image", "http://media-api.example/image/?img=news_304"));
        assertEquals("资讯详情", title(screen));
        // When web_kepu is set, that address is loaded exactly as given.
        assertEquals("http://news.example/web/newsdetail/?id=304", url(screen));

        screen.findViewById(R.id.ib_right).performClick();
        // The share popup is the latest popup window the app opened; its copy entry puts the page
        // address on the clipboard and shows a toast.
        shadowOf(Jobs.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_popup_share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) Jobs.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://news.example/web/newsdetail/?id=304", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutALinkTheAddressIsBuiltFromTheIdAndTheTitleFallsBack() {
        InfoNewsActivity union = open(new Intent().putExtra("key_union_id", "12").putExtra("UnionInfo", "111")
                .putExtra("web_titlename", "针灸治疗颈椎病"));
        // Without web_kepu, key_union_id 12 together with UnionInfo yields an information-page
        // address ending in inforId=12, and the given title is kept.
        assertEquals("http://info.media.example/Information/index?inforId=12", url(union));
        assertEquals("针灸治疗颈椎病", title(union));

        InfoNewsActivity news = open(new Intent().putExtra("key_union_id", "301"));
        // Without UnionInfo the same kind of id builds the news-detail address with id 301, and
        // with no web_titlename the title falls back to the default the first test shows.
        assertEquals("http://news.example/web/newsdetail/?id=301", url(news));
        assertEquals("资讯详情", title(news));
    }
}
