/*
 * Robolectric tests of how BaseSubscriber (Flowable) and BaseObserver (Observable) handle replies.
 * Each callback appends a string to seen in call order, so the assertions pin both which callbacks
 * run and their order. encode builds replies as Base64-encoded JSON, and Robolectric supplies
 * android.util.Base64 on the JVM.
 */
package com.example.core.rxManager;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * The reply rules both observers share: Base64 JSON in, ret 1 is success, any other ret is the
 * server's errmsg, "<pre>" and failed requests reach the prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseSubscriberTest {

    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty log.
     */
    private final List<String> seen = new ArrayList<>();

    private final BaseMessage.IPrompt prompt = new BaseMessage.IPrompt() {
        @Override
        public void showPrompt(String msg) {
            seen.add("prompt:" + msg);
        }
    };

    private final BaseMessage.IProgress progress = new BaseMessage.IProgress() {
        @Override
        public void showProgress() {
            seen.add("progress");
        }

        @Override
        public void showDialogProgress() {
            seen.add("dialog");
        }

        @Override
        public void dismissProgress() {
            seen.add("dismiss");
        }
    };

    private static String encode(String json) {
        // NO_WRAP keeps the encoded reply on one line with no trailing newline.
        return Base64.encodeToString(json.getBytes(), Base64.NO_WRAP);
    }

    private BaseSubscriber<String> subscriber() {
        // onSuccess receives the decoded JSON text, so assertions compare it with the original
        // string.
        return new BaseSubscriber<String>(prompt, progress) {
            @Override
            protected void onSuccess(String s) {
                seen.add("success:" + s);
            }

            @Override
            protected void onErrorMessage(String message) {
                seen.add("error:" + message);
            }
        };
    }

    @Test
    public void retOneGivesTheDecodedJson() {
        String json = "{\"ret\":1,\"data\":\"药\"}";
        Flowable.just(encode(json)).subscribe(subscriber());
        // A success runs progress, then the callback, then a single dismiss.
        assertEquals(java.util.Arrays.asList("progress", "success:" + json, "dismiss"), seen);
    }

    @Test
    public void otherRetGivesTheServerMessage() {
        Flowable.just(encode("{\"ret\":0,\"errmsg\":\"密码错误\"}")).subscribe(subscriber());
        // The error path dismisses progress twice, and the expected list fixes that count.
        assertEquals(java.util.Arrays.asList("progress", "error:密码错误", "dismiss", "dismiss"), seen);
    }

    @Test
    public void replyWithoutRetIsSuccess() {
        Flowable.just(encode("{\"list\":[]}")).subscribe(subscriber());
        // Only the callback at index 1 is checked: a reply with no ret field counts as success.
        assertEquals("success:{\"list\":[]}", seen.get(1));
    }

    @Test
    public void preReplyIsAnError() {
        Flowable.just("<pre>Warning</pre>").subscribe(subscriber());
        // A "<pre>" reply is not decoded; progress is dismissed both before and after the "数据异常"
        // prompt.
        assertEquals(java.util.Arrays.asList("progress", "dismiss", "prompt:数据异常", "dismiss"), seen);
    }

    @Test
    public void errorReplyWithoutMessageReachesThePromptInBothObservers() {
        // An error ret with no errmsg goes to the prompt rather than onErrorMessage; counting two
        // prompts covers both observer types.
        Flowable.just(encode("{\"ret\":0}")).subscribe(subscriber());
        Observable.just(encode("{\"ret\":0}")).subscribe(new BaseObserver<String>(prompt, progress, BaseObserver.DIALOG) {
            @Override
            protected void onSuccess(String s) {
                seen.add("success:" + s);
            }

            @Override
            protected void onErrorMessage(String message) {
                seen.add("error:" + message);
            }
        });
        assertEquals(2, java.util.Collections.frequency(seen, "prompt:数据异常"));
    }

    @Test
    public void failedRequestReachesThePrompt() {
        Flowable.<String>error(new IOException("refused")).subscribe(subscriber());
        // A transport failure dismisses progress once and then shows the "网络不给力" prompt.
        assertEquals(java.util.Arrays.asList("progress", "dismiss", "prompt:网络不给力"), seen);
    }

    @Test
    public void observerFollowsTheSameRules() {
        final List<String> results = new ArrayList<>();
        BaseObserver<String> observer = new BaseObserver<String>(prompt, progress, BaseObserver.DIALOG) {
            @Override
            protected void onSuccess(String s) {
                results.add(s);
            }

            @Override
            protected void onErrorMessage(String message) {
                results.add("error:" + message);
            }
        };
        // Two replies in one stream: the observer handles the success and then still reports the
        // second reply's errmsg.
        Observable.just(encode("{\"ret\":1}"), encode("{\"ret\":2,\"errmsg\":\"x\"}")).subscribe(observer);
        assertEquals(java.util.Arrays.asList("{\"ret\":1}", "error:x"), results);
        // DIALOG mode starts with showDialogProgress instead of showProgress.
        assertEquals("dialog", seen.get(0));
    }
}
