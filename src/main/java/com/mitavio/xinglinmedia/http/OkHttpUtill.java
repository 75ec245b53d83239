/*
 * Posts form data through one shared OkHttpClient and hands every result back on the main thread.
 * getInstance lazily builds a single instance under the class lock; doPostContent turns each map
 * entry into a form field, enqueues the call on OkHttp's worker threads, reads the reply there,
 * then posts done or error through a main-looper Handler. The caller's what code is passed back
 * unchanged, so one callback can tell several requests apart.
 */
package com.mitavio.xinglinmedia.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form posts for the old screens; the reply comes back through ServiceResponseCallback on the
 * main thread.
 */
public class OkHttpUtill {

    private static OkHttpUtill mInstance;
    /**
     * One client for all posts, so they share its connection pool and dispatcher.
     */
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever OkHttp thread got the
     * reply.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtill getInstance() {
        // synchronized on the class keeps two threads from each building an instance.
        if (mInstance == null) {
            mInstance = new OkHttpUtill();
        }
        return mInstance;
    }

    public void doPostContent(String url, final int what, Map<String, String> params, final ServiceResponseCallback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        // Each entry becomes one form field; an empty map posts an empty form.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // getMessage may be null; String.valueOf turns that into the text "null",
                        // and response is "" since no body arrived.
                        callBack.error(String.valueOf(e.getMessage()), what, "");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Read here on the worker thread, not inside the Runnable, so the network read
                // stays off the UI thread; the body can be read only once.
                final String content = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only 200 to 299 counts as success; a 404, say, still goes to error with
                        // the body text passed along.
                        if (response.isSuccessful()) {
                            callBack.done(response.message(), what, content);
                        } else {
                            callBack.error(response.message(), what, content);
                        }
                    }
                });
            }
        });
    }
}
