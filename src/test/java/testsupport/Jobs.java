package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.core.network.NetWorkFactory;
import com.example.core.network.NetWorkFactory2;
import com.example.core.network.PostMessageUtils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.apiService.ApiService;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.LoginEditText;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import standin.StandInServer;

/**
 * What the job tests share: the running server stand-in, waiting for replies (requests run on io
 * threads and answer on the main looper), a new account, a login through the login screen, taps,
 * and requests of the test's own through the app's ApiService.
 */
public final class Jobs {

    /**
     * Seeded from the clock so runs start at different numbers. A seed under 100000 leaves room in
     * eight digits for many increments; seed 4217 gives "13900004218" first.
     */
    private static final AtomicInteger phones = new AtomicInteger((int) (System.nanoTime() % 100000));

    private Jobs() {
    }

    /**
     * Starts the server; also lets ButterKnife take clicks again, which it stops after a click until
     * the main looper runs (a test that ended right after a click would leave the next one's dead).
     */
    public static void start() {
        StandInServer.start();
        try {
            // The field is static, so the target is null. If ButterKnife renames it, start() fails
            // at once instead of later taps being ignored.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until cond holds, for at most 30 s. */
    public static void await(BooleanSupplier cond) {
        // Wall-clock limit. Each pass runs due main-looper work, then sleeps 10 ms so io threads
        // can reply. A cond already true returns without running the looper.
        long end = System.currentTimeMillis() + 30000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets replies in flight arrive. */
    public static void settle() {
        // A fixed 600 ms of looping. Replies slower than that are not waited for.
        long end = System.currentTimeMillis() + 600;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper's clock ms forward (delayed posts, animations, count downs). */
    public static void idle(long ms) {
        // Moves the looper's clock, so posts due within ms run now rather than never.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A user's tap; the main looper then runs (ButterKnife takes the next tap only once it has). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap after dropping the screens started so far; returns the screen it opened (null if none
     * yet). started() then takes that one, or one the tap opens later (on a reply), off the list.
     */
    public static Intent tapToOpen(View view) {
        // Runs pending work first, so screens it starts are cleared and not taken for this tap's.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app()).clearNextStartedActivities();
        tap(view);
        // Peeks without removing, so started() can still take this screen.
        return shadowOf(app()).peekNextStartedActivity();
    }

    /** The screen started last (null if none), taking it off the list of started screens. */
    public static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static Map<String, String> map(String... kv) {
        Map<String, String> map = new HashMap<>();
        // Reads key, value pairs. An odd count throws, and a repeated key keeps the last value.
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /** Registers a new phone number with password "123456" through the app's ApiService. */
    public static String newUser() {
        start();
        String phone = "139" + String.format("%08d", phones.incrementAndGet());
        ApiService api = api();
        // The code must be sent before register; smsCode reads what the server issued for this
        // phone.
        api.sendSmsVerificationCode(map("mobile", phone)).blockingFirst();
        String reply = PostMessageUtils.getFromBASE64(api.register(map("uname", phone, "upwd", "123456",
                "verfycode", StandInServer.smsCode(phone))).blockingFirst());
        try {
            // Only ret == 1 passes. Any other reply, or one that is not JSON, fails with the reply
            // as message.
            assertTrue(reply, new JSONObject(reply).getInt("ret") == 1);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return phone;
    }

    /** Logs phone in through the login screen, as a user would; returns the screen it opened next. */
    public static Intent login(String phone, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("launch", "launch")).setup().get();
        ((LoginEditText) login.findViewById(R.id.edit_phone)).getEdit().setText(phone);
        EditText pwd = ((LoginEditText) login.findViewById(R.id.edit_pwd)).getEdit();
        pwd.requestFocus();
        pwd.setText(password);
        login.findViewById(R.id.tv_login).performClick();
        // A successful login finishes the screen, and what it started is then read from that
        // screen.
        await(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** A new account, logged in. */
    public static String loggedIn() {
        String phone = newUser();
        login(phone, "123456");
        return phone;
    }

    /** Gives the logged-in user 60 coins: coin package 1 bought and paid (coins come no other way). */
    public static void coins() {
        // Needs a logged-in uid. Without an orderid, optString passes "" to markPaid.
        StandInServer.markPaid(api3("c", "rechargeorder", "f", "add", "uid", uid(), "comboid", "1").optString("orderid"));
    }

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The logged-in user's uid ("" if none). */
    public static String uid() {
        return SharePreferenceUtil.get(app(), "m_UID", "");
    }

    /** The app's ApiService, for requests the test makes itself (to set up data or read it back). */
    public static ApiService api() {
        return new NetWorkFactory.Builder().setCache(false).bulid().createService(ApiService.class);
    }

    /** The decoded reply of such a request. */
    public static JSONObject reply(Flowable<String> call) {
        return decoded(call.blockingFirst());
    }

    public static JSONObject reply(Observable<String> call) {
        return decoded(call.blockingFirst());
    }

    /** The decoded reply of a request to the server's apiv3 path ("c", "f" and the fields). */
    public static JSONObject api3(String... kv) {
        // Starts the server here too, so set-up calls work before the test starts it.
        start();
        return reply(new NetWorkFactory2.Builder().setCache(false).bulid().createService(ApiService.class)
                .sendOrGetInterface3(map(kv)));
    }

    private static JSONObject decoded(String reply) {
        try {
            // Replies come Base64-encoded. A reply that is not JSON fails the test.
            return new JSONObject(PostMessageUtils.getFromBASE64(reply));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
