/*
 * Exercises MainActivity3 for a logged-in account. On start it copies the user name held by the
 * server into the local preferences and binds the stored push token, then drops the binding on an
 * unLogin event. It asks for permissions only once, and its mine tab shows the unread mark.
 */
package com.mitavio.xinglinmedia.activity.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.MessageEvent;
import com.mitavio.xinglinmedia.fragment.newfFragment.home.HomeFragment;
import com.mitavio.xinglinmedia.fragment.newfFragment.mine.MineFragment;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class MainJobTest {

    /**
     * Reads a preference, giving an empty string when the key is unset.
     */
    private static String pref(String key) {
        return SharePreferenceUtil.get(Jobs.app(), key, "");
    }

    @Test
    public void startKeepsTheServersUserAndBindsThePushTokenUntilLogout() {
        Jobs.loggedIn();
        // The name is changed on the server first, so the local m_UserName can only take this
        // value if starting the activity reads it back.
        Jobs.api().userSetting(Jobs.map("uid", pref("m_UID"), "doctorname", "林医生")).blockingFirst();
        SharePreferenceUtil.put(Jobs.app(), "umtoken", "push-1");
        Robolectric.buildActivity(MainActivity3.class).setup();
        Jobs.await(() -> pref("m_UserName").equals("林医生") && pref("bindToken").equals("1"));

        // m_UID is cleared before unLogin is posted, and the wait then holds only once bindToken
        // has been emptied.
        SharePreferenceUtil.put(Jobs.app(), "m_UID", "");
        EventBus.getDefault().post(new MessageEvent("unLogin"));
        Jobs.await(() -> pref("bindToken").isEmpty());
    }

    @Test
    public void deniedPermissionsAreNotAskedForAgainWhenTheDialogCloses() {
        Jobs.loggedIn();
        ActivityController<MainActivity3> main = Robolectric.buildActivity(MainActivity3.class).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertNotNull(asked);
        main.pause().resume();
        // Getting the same request object after pause and resume shows that no new request was
        // made.
        assertSame(asked, shadowOf(main.get()).getLastRequestedPermission());
    }

    @Test
    public void mineTabShowsTheUnreadMessageMark() {
        Jobs.loggedIn();
        MainActivity3 main = Robolectric.buildActivity(MainActivity3.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        Jobs.await(() -> main.findViewById(R.id.img_message) != null && main.findViewById(R.id.img_message).isSelected());
        assertTrue(main.findViewById(R.id.tab_mine).isSelected());
        // Switching tabs hides the home fragment rather than removing it, so it stays first in the
        // manager's list.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get().isVisible());
    }
}
