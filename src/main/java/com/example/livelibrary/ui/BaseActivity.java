package com.example.livelibrary.ui;

import android.app.Activity;

/**
 * 直播模块页面的基类
 */
public class BaseActivity extends Activity {
}
