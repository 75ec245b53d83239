/*
 * Robolectric tests of the main screen's mine tab: what it shows for an account, where its rows
 * lead, and which rows each role sees. `member` sets up an account through `Jobs.loggedIn` and two
 * api3 calls, giving it a role and a name. `mineTab` then builds a fresh MainActivity3, switches
 * to the mine tab and waits for it. Assertions read the tab's own views through `mine`. `next`
 * takes the activity each tap started.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.service.ServiceProductJobTest;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.activity.mine.follow.FollowActivity;
import com.mitavio.xinglinmedia.activity.mine.message.MessageActivity;
import com.mitavio.xinglinmedia.activity.mine.product.company.ServiceProductCanEditActivity;
import com.mitavio.xinglinmedia.activity.mine.product.hosp.ProductCanEditActivity;
import com.mitavio.xinglinmedia.activity.mine.setting.SettingActivity;
import com.mitavio.xinglinmedia.activity.mine.userSetting.user.UserSettingActivity;
import com.mitavio.xinglinmedia.activity.mine.userTypeChoose.UserTypeChooseActivity;
import com.mitavio.xinglinmedia.bean.MineUserBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Jobs;

@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    /** The main screen on its mine tab, once the tab has asked for the account's role. */
    public static MainActivity3 mineTab(boolean loaded) {
        // Clearing "role" first is what lets the loaded wait below end only after this tab has
        // stored the role again; a role left from an earlier account would end that wait at once.
        SharePreferenceUtil.put(Jobs.app(), "role", "");
        MainActivity3 main = Robolectric.buildActivity(MainActivity3.class).setup().get();
        Jobs.tap(main.findViewById(R.id.tab_mine));
        // With loaded true the wait needs a stored role. A logged-out start has no role to wait
        // for, so it only waits until the follow row exists.
        if (loaded) {
            Jobs.await(() -> !SharePreferenceUtil.get(Jobs.app(), "role", "").toString().isEmpty());
            Jobs.settle();
        } else {
            Jobs.await(() -> main.findViewById(R.id.lin_follow) != null);
        }
        return main;
    }

    /** A new logged-in account of the given role (as UserTypeChooseActivity names it). */
    public static String member(String role, String name) {
        Jobs.loggedIn();
        // The role is chosen before the name is saved, and the method returns the uid that
        // `Jobs.loggedIn` made.
        Jobs.api3("c", "userinfo", "f", "selectrole", "uid", Jobs.uid(), "role", role);
        Jobs.api3("c", "userinfo", "f", "Save", "uid", Jobs.uid(), "name", name);
        return Jobs.uid();
    }

    /** The mine tab's own views (the other tabs hold views of the same ids). */
    static View mine(MainActivity3 main) {
        return ServiceProductJobTest.view(main, MineFragment.class);
    }

    static String next(MainActivity3 main) {
        // Robolectric's getNextStartedActivity takes the intent off the queue, so each call sees
        // the start after the one the last call read. When nothing was started, the call returns
        // null and this line throws.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void mineTabShowsTheAccountAndItsUnreadMessages() {
        member("个人", "张三");
        MainActivity3 main = mineTab(true);
        assertEquals("张三", ((TextView) mine(main).findViewById(R.id.tv_name)).getText().toString());
        // the welcome message is unread
        assertTrue(mine(main).findViewById(R.id.img_message).isSelected());
        // The tab stores the role as a code: the 个人 account chosen above reads back as "1000".
        assertEquals("1000", SharePreferenceUtil.get(Jobs.app(), "role", ""));
    }

    @Test
    public void mineRowsOpenTheirScreensWithTheAccount() {
        member("个人", "张三");
        MainActivity3 main = mineTab(true);
        Jobs.tap(mine(main).findViewById(R.id.lin_follow));
        assertEquals(FollowActivity.class.getName(), next(main));
        Jobs.tap(mine(main).findViewById(R.id.img_message));
        assertEquals(MessageActivity.class.getName(), next(main));
        Jobs.tap(mine(main).findViewById(R.id.lin_user));
        Intent user = shadowOf(main).getNextStartedActivity();
        assertEquals(UserSettingActivity.class.getName(), user.getComponent().getClassName());
        // The account the tab loaded travels to the user settings screen as the serializable
        // "personal_info" extra.
        assertEquals("张三", ((MineUserBean) user.getSerializableExtra("personal_info")).getData().getM_Name());
        Jobs.tap(mine(main).findViewById(R.id.img_setting));
        Intent setting = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        // The default passed here is true, so the check passes only if the extra was sent and is
        // false for this personal account.
        assertFalse(setting.getBooleanExtra("doctor_can_ask_free", true));
    }

    @Test
    public void rowsAskForLoginOrRoleAndShowByRole() {
        Jobs.start();
        MainActivity3 main = mineTab(false);
        assertEquals("用户名", ((TextView) mine(main).findViewById(R.id.tv_name)).getText().toString());
        Jobs.tap(mine(main).findViewById(R.id.lin_follow));
        // While logged out, tapping a row starts no activity; it shows a prompt popup, read here
        // as the application's latest one.
        View pop = shadowOf(Jobs.app()).getLatestPopupWindow().getContentView();
        assertEquals("未登录，请先登录", ((TextView) pop.findViewById(R.id.iv_content)).getText().toString());
        // The prompt's right button is the one that leads on to the login screen.
        Jobs.tap(pop.findViewById(R.id.iv_right));
        assertEquals(LoginActivity.class.getName(), next(main));

        Jobs.loggedIn();    // no role chosen yet
        // Each mineTab call builds a new MainActivity3, so the checks that follow see the new
        // account's state.
        main = mineTab(true);
        Jobs.tap(mine(main).findViewById(R.id.lin_follow));
        assertEquals(UserTypeChooseActivity.class.getName(), next(main));

        // A doctor sees the answer and appointment rows but neither the illness-ask row nor the
        // business setting row.
        member("医生", "李医生");
        main = mineTab(true);
        assertEquals(View.VISIBLE, mine(main).findViewById(R.id.lin_answer).getVisibility());
        assertEquals(View.VISIBLE, mine(main).findViewById(R.id.lin_appointment_list).getVisibility());
        assertEquals(View.GONE, mine(main).findViewById(R.id.lin_ill_ask).getVisibility());
        assertEquals(View.GONE, mine(main).findViewById(R.id.lin_business_setting).getVisibility());

        // A hospital gets the business setting row, and it opens the hospital product editor.
        member("医院", "仁和医院");
        main = mineTab(true);
        assertEquals(View.VISIBLE, mine(main).findViewById(R.id.lin_business_setting).getVisibility());
        Jobs.tap(mine(main).findViewById(R.id.lin_business_setting));
        assertEquals(ProductCanEditActivity.class.getName(), next(main));

        // An enterprise loses the answer row, and its business setting row opens the service
        // product editor instead.
        member("企业", "康宁");
        main = mineTab(true);
        assertEquals(View.GONE, mine(main).findViewById(R.id.lin_answer).getVisibility());
        Jobs.tap(mine(main).findViewById(R.id.lin_business_setting));
        assertEquals(ServiceProductCanEditActivity.class.getName(), next(main));
    }
}
