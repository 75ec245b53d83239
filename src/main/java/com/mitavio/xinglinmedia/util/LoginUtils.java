package com.mitavio.xinglinmedia.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

/**
 * Login and certification checks in front of actions that need them. The input checks
 * (checkPhone, checkUPwd, checkCode) are those of activity.login.LoginUtils, inherited.
 */
public class LoginUtils extends com.mitavio.xinglinmedia.activity.login.LoginUtils {

    /**
     * True when a user is logged in; otherwise shows the login prompt over view and answers false.
     */
    public static boolean popupLogin(final Activity activity, View view) {
        // A stored, non-empty m_UID counts as logged in; logging out has to clear it.
        if (!TextUtils.isEmpty(SharePreferenceUtil.get(activity, "m_UID", ""))) {
            return true;
        }
        // The prompt is left open while false is answered at once. The login screen opens only on
        // 确定.
        new PopNormalWindow.Builder(activity, view).setContentText("未登录，请先登录")
                .setRightText("确定").setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
            @Override
            public void onRightClickListener() {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }

            @Override
            public void onLeftClickListener() {

            }
        }).build();
        return false;
    }

    /**
     * True when the user passed certification (m_Pass "1").
     */
    public static boolean isCertification(Activity activity) {
        // A missing m_Pass reads as "", so it fails like any value other than "1".
        if ("1".equals(SharePreferenceUtil.get(activity, "m_Pass", ""))) {
            return true;
        }
        ToastUtils.show("请先完成认证");
        return false;
    }

    /**
     * True for a certified doctor (m_Pass "1" and role "2000"), as the doctor-only screens check.
     */
    public static boolean isCertification2(Activity activity) {
        if ("1".equals(SharePreferenceUtil.get(activity, "m_Pass", ""))
                && "2000".equals(SharePreferenceUtil.get(activity, "role", "0"))) {
            return true;
        }
        ToastUtils.show("请先完成医生认证");
        return false;
    }
}
