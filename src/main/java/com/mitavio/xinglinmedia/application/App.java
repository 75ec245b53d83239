package com.mitavio.xinglinmedia.application;

import android.app.Application;

import com.example.core.network.NetWorkConfig;
import com.example.core.network.NetWorkConfig2;
import com.example.core.utils.Util;
import com.hyphenate.chat.EMClient;

/**
 * Sets up what the screens use: the application context for the core utils, the two API hosts
 * (NetWorkFactory and NetWorkFactory2 build on them) and the chat client.
 */
public class App extends Application {

    private static App instance;

    public EMClient mEMClient;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Util.init(this);
        // main API host: login, user info, image upload ... (the old screens post to https://api.example/api/...)
        new NetWorkConfig.Builder()
                .setBaseUrl("https://api.example/api/")
                .setNetWorkAnalysis(NetWorkConfig.JSONConvertFactory.STRING)
                .build();
        // second host, which serves apiv3 (the "c"/"f" calls) as http://media-api.example/api/apiv3
        new NetWorkConfig2.Builder()
                .setBaseUrl("http://media-api.example/api/")
                .setNetWorkAnalysis(NetWorkConfig2.JSONConvertFactory.STRING)
                .build();
        mEMClient = EMClient.getInstance();
    }
}
