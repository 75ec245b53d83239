package com.mitavio.xinglinmedia.activity.mine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.robolectric.Robolectric;

import testsupport.Jobs;

/** What the tests of the mine screens share: an account of a role, the mine tab. */
public final class MineJobs {

    private MineJobs() {
    }

    /** A new account, logged in, that chose this role (个人, 医生, 医院, 企业); returns its uid. */
    public static String loggedIn(String role) {
        Jobs.loggedIn();
        // Chooses the role on the server for the new uid.
        Jobs.api3("c", "userinfo", "f", "selectrole", "uid", Jobs.uid(), "role", role);
        return Jobs.uid();
    }

    /** Once the mine tab has the profile of the role code, a tap on viewId there; returns the screen it opens. */
    public static Intent fromMine(String roleCode, int viewId) {
        // Cleared so the wait below passes only once the mine tab has stored the role from the
        // profile.
        SharePreferenceUtil.put(Jobs.app(), "role", "");
        MainActivity3 main = Robolectric.buildActivity(MainActivity3.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        Jobs.await(() -> roleCode.equals(SharePreferenceUtil.get(Jobs.app(), "role", "")));
        // Tapped only after the profile arrives, since the screen that opens depends on the role.
        Jobs.tap(main.findViewById(viewId));
        return shadowOf(main).getNextStartedActivity();
    }
}
