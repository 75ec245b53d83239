/*
 * Starts WebActivity with a news id and a title extra, then checks two things: the header shows
 * that title, and the ProgressWebView's inner WebView loads the news-detail page built from that
 * id. The loaded address is read back through Robolectric's shadow of the last loaded URL.
 */
package com.mitavio.xinglinmedia.activity.webActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class WebJobTest {

    @Test
    public void anActivityOpensAsItsNewsPageUnderItsTitle() {
        Intent intent = new Intent(Jobs.app(), WebActivity.class).putExtra("newsID", "302").putExtra("web_titlename", "活动详情");
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("活动详情", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The newsID extra "302" appears as the id query parameter of the loaded page.
        assertEquals("http://news.example/web/newsdetail/?id=302",
                shadowOf(((ProgressWebView) screen.findViewById(R.id.webview)).getWebView()).getLastLoadedUrl());
    }
}
