package com.example.core.network;

import retrofit2.Retrofit;

/**
 * NetWorkFactory on the second configuration, NetWorkConfig2.
 */
public class NetWorkFactory2 {

    private final Retrofit mRetrofit;

    /**
     * The client setup is the same as NetWorkFactory's. Base URL, timeout and converter come from
     * NetWorkConfig2.
     */
    private NetWorkFactory2(Builder builder) {
        NetWorkConfig2 config = NetWorkConfig2.getInstence();
        mRetrofit = NetWorkFactory.create(config.getBaseUrl(), config.getTimeOut(), config.getConverterFactory());
    }

    public <S> S createService(Class<S> service) {
        return mRetrofit.create(service);
    }

    public static class Builder {
        /**
         * No reply is kept: every caller asks for fresh data.
         */
        public Builder setCache(boolean cache) {
            // The flag is ignored.
            return this;
        }

        public NetWorkFactory2 bulid() {
            return new NetWorkFactory2(this);
        }
    }
}
