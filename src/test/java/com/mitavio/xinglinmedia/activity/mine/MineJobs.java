package com.mitavio.xinglinmedia.activity.mine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.apiService.ApiService;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.robolectric.Robolectric;

import testsupport.Jobs;

/** What the tests of the mine screens share: the apiv3 requests, an account of a role, the mine tab. */
public final class MineJobs {

    private MineJobs() {
    }

    /** The decoded reply of an apiv3 request ("c", "f" and the fields). */
    public static String v3(String... kv) {
        return PostMessageUtils.getFromBASE64(new NetWorkFactory2.Builder().bulid()
                .createService(ApiService.class).sendOrGetInterface3(Jobs.map(kv)).blockingFirst());
    }

    public static String uid() {
        return SharePreferenceUtil.get(Jobs.app(), "m_UID", "").toString();
    }

    /** A new account, logged in, that chose this role (个人, 医生, 医院, 企业); returns its uid. */
    public static String loggedIn(String role) {
        Jobs.loggedIn();
        v3("c", "userinfo", "f", "selectrole", "uid", uid(), "role", role);
        return uid();
    }

    /** Once the mine tab has the profile of the role code, a tap on viewId there; returns the screen it opens. */
    public static Intent fromMine(String roleCode, int viewId) {
        SharePreferenceUtil.put(Jobs.app(), "role", "");
        MainActivity3 main = Robolectric.buildActivity(MainActivity3.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        Jobs.await(() -> roleCode.equals(SharePreferenceUtil.get(Jobs.app(), "role", "")));
        main.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }
}
