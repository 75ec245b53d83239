package standin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static testsupport.Jobs.api3;
import static testsupport.Jobs.api;
import static testsupport.Jobs.map;
import static testsupport.Jobs.reply;

import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.application.App;
import com.mitavio.xinglinmedia.util.MD5ChangeUtil;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The app's own network code (App's two hosts, NetWorkFactory, ApiService, BaseSubscriber) against
 * the running stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StandInServerTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    private static String register(String phone, String pwd) throws Exception {
        reply(api().sendSmsVerificationCode(map("mobile", phone)));
        return reply(api().register(map("uname", phone, "upwd", pwd, "verfycode", StandInServer.smsCode(phone)))).getString("m_UID");
    }

    /** The messages a request's BaseSubscriber passes to onSuccess ("ok") and onErrorMessage. */
    private static List<String> messages(Flowable<String> call) {
        final List<String> seen = new ArrayList<>();
        call.subscribe(new BaseSubscriber<String>(null) {
            @Override
            protected void onSuccess(String s) {
                seen.add("ok");
            }

            @Override
            protected void onErrorMessage(String message) {
                seen.add(message);
            }
        });
        return seen;
    }

    @Test
    public void registerThenLogin() throws Exception {
        String phone = "13900000001";
        assertEquals(0, reply(api().getMobileExists(map("mobile", phone))).getInt("exists"));
        String uid = register(phone, "secret1");
        assertEquals(1, reply(api().getMobileExists(map("mobile", phone))).getInt("exists"));
        assertEquals(uid, reply(api().login(map("uname", phone, "upwd", "secret1"))).getString("m_UID"));
        String key = MD5ChangeUtil.Md5_32(uid + MD5ChangeUtil.Md5_32("secret1"));
        assertEquals(Arrays.asList("ok"), messages(api().loginByUid(map("uid", uid, "key", key, "umtoken", ""))));
        assertEquals(Arrays.asList("该手机号已经注册"), messages(api().register(map("uname", phone, "upwd", "x", "verfycode", "1"))));
    }

    @Test
    public void wrongPasswordOrUnknownPhoneReachesOnErrorMessage() throws Exception {
        register("13900000002", "secret2");
        assertEquals(Arrays.asList("密码错误"), messages(api().login(map("uname", "13900000002", "upwd", "wrong"))));
        assertEquals(Arrays.asList("该手机号未注册"), messages(api().login(map("uname", "13900000009", "upwd", "secret2"))));
    }

    @Test
    public void uploadedImageIsServedBack() throws Exception {
        byte[] image = new byte[300];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) i;
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("imgfile", "a.png", RequestBody.create(MediaType.parse("image/*"), image));
        String id = reply(api().uploadUserImg(part)).getString("m_ImageID");
        Request get = new Request.Builder().url("http://images.example/image/?img=" + id).build();
        assertArrayEquals(image, new OkHttpClient().newCall(get).execute().body().bytes());
    }

    @Test
    public void postShowsInItsListAndRechargeStaysUnpaidUntilMarkedPaid() throws Exception {
        String uid = register("13900000003", "secret3");
        reply(api().sendBlog(map("uid", uid, "departmentid", "2", "title", "胃镜检查前的准备", "body", "检查前禁食八小时。", "blogimages", "")));
        JSONObject list = reply(api().getBlog(map("uid", uid, "departmentid", "2", "pageindex", "1", "size", "10")));
        assertEquals("胃镜检查前的准备", list.getJSONArray("list").getJSONObject(0).getString("m_Title"));

        String order = api3("c", "rechargeorder", "f", "Add", "uid", uid, "comboid", "1").getString("orderid");
        assertEquals(Arrays.asList("订单未支付"), messages(api().getRechargeOrderState(map("rechargeorderid", order))));
        StandInServer.markPaid(order);
        assertEquals("1", api3("c", "rechargeorder", "f", "Validate", "orderid", order).getString("state"));
        assertEquals(60, api3("c", "balanceinfo", "f", "Run", "uid", uid, "detail", "0").getInt("m_Coin"));
    }
}
