/*
 * Builds Retrofit services. bulid() makes a factory whose constructor reads the base URL, timeout
 * and converter from the NetWorkConfig singleton, and create turns them into one Retrofit with its
 * own OkHttpClient. NetWorkFactory2 reuses create with its own configuration.
 */
package com.example.core.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Makes Retrofit services on the configuration that NetWorkConfig.build() set up.
 */
public class NetWorkFactory {

    private final Retrofit mRetrofit;

    private NetWorkFactory(Builder builder) {
        NetWorkConfig config = NetWorkConfig.getInstence();
        mRetrofit = create(config.getBaseUrl(), config.getTimeOut(), config.getConverterFactory());
    }

    /**
     * timeOut is in milliseconds and applies separately to connect, read and write; 15000 gives
     * each of them 15 s. The RxJava2 call adapter lets service methods return Rx types.
     */
    static Retrofit create(String baseUrl, int timeOut, retrofit2.Converter.Factory converter) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                .readTimeout(timeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(timeOut, TimeUnit.MILLISECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(converter)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <S> S createService(Class<S> service) {
        return mRetrofit.create(service);
    }

    public static class Builder {
        /**
         * No reply is kept: every caller asks for fresh data.
         */
        public Builder setCache(boolean cache) {
            // The cache flag is not read.
            return this;
        }

        /**
         * Each call builds a new Retrofit and OkHttpClient.
         */
        public NetWorkFactory bulid() {
            return new NetWorkFactory(this);
        }
    }
}
