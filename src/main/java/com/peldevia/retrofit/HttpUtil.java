/*
 * Holds one OkHttpClient. Each SingletonBuilder.build call creates a new HttpUtil and stores it as
 * the static instance, replacing any earlier one. When a ParamsInterceptor is set, an OkHttp
 * interceptor copies each form body into a map and passes it to checkParams. It then rebuilds the
 * body from the returned map, so fields can be added, changed or dropped. cancel walks the current
 * client's queued and running calls and cancels those whose request tag equals the given tag.
 */
package com.peldevia.retrofit;

import android.content.Context;

import com.peldevia.retrofit.interfaces.ParamsInterceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One shared HTTP client on a base URL, built by SingletonBuilder. Its ParamsInterceptor sees the
 * form fields of every request; requests tagged with an object can be cancelled with it.
 */
public class HttpUtil {

    private static HttpUtil mInstance;
    private final String baseUrl;
    private final OkHttpClient client;

    private HttpUtil(SingletonBuilder builder) {
        baseUrl = builder.baseUrl;
        final ParamsInterceptor paramsInterceptor = builder.paramsInterceptor;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        if (paramsInterceptor != null) {
            clientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // Requests with no body or a non-form body pass through unchanged.
                    if (!(request.body() instanceof FormBody)) {
                        return chain.proceed(request);
                    }
                    FormBody body = (FormBody) request.body();
                    // Repeated field names collapse to the last value, so a=1&a=2 becomes a=2, and
                    // the original field order is not kept.
                    Map<String, String> params = new HashMap<>();
                    for (int i = 0; i < body.size(); i++) {
                        params.put(body.name(i), body.value(i));
                    }
                    // The returned map becomes the whole new body, so it must not be null.
                    Map<?, ?> checked = paramsInterceptor.checkParams(params);
                    FormBody.Builder newBody = new FormBody.Builder();
                    for (Map.Entry<?, ?> entry : checked.entrySet()) {
                        // Keys and values go through String.valueOf, so a null value is sent as
                        // "null".
                        newBody.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                    // Keeps the method, URL and headers and replaces only the body.
                    return chain.proceed(request.newBuilder().method(request.method(), newBody.build()).build());
                }
            });
        }
        client = clientBuilder.build();
    }

    /**
     * Cancels the shared client's requests that were tagged with tag.
     */
    public static void cancel(Object tag) {
        // Before any build there is no client, so there is nothing to cancel.
        if (mInstance == null) {
            return;
        }
        // Both lists are checked because a tagged call may still be waiting or already in flight.
        // tag must not be null, since equals is called on it.
        for (Call call : mInstance.client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mInstance.client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static class SingletonBuilder {
        private final String baseUrl;
        private ParamsInterceptor paramsInterceptor;

        public SingletonBuilder(Context context, String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public SingletonBuilder paramsInterceptor(ParamsInterceptor interceptor) {
            this.paramsInterceptor = interceptor;
            return this;
        }

        public HttpUtil build() {
            // Each build replaces the shared instance, so cancel reaches only the latest client.
            mInstance = new HttpUtil(this);
            return mInstance;
        }
    }
}
