/* Stand-in for the app's own backend (not reachable here): keeps what the app sends in memory and answers in its wire format. */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers every request the app makes on the hosts of stubs/server/hosts (127.0.0.1:80, and HTTPS
 * on 443 with the certificate for those hosts in standin.p12 beside the hosts file). Replies
 * are the Base64 of a JSON object ("ret" 1 or 0 with "errmsg"); the old screens' paths get plain
 * JSON and the web pages plain HTML. What only a back office makes comes from data.json beside
 * the hosts file. Orders stay unpaid until a test calls {@link #markPaid}.
 */
public class StandInServer {

    private static final String KEY = "standin.server";
    private static final String IMG = "http://images.example/image/?img=";
    private static final List<String> OLD = Arrays.asList("listvideo", "videodetail", "reg", "liveroom",
            "savecomment", "listcomment", "informationlist", "versioninfo");
    private static final Map<String, String> FIELDS = new HashMap<>();
    private static final Map<String, String> ROLES = new HashMap<>();
    private static final Map<String, List<Row>> db = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, byte[]> images = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static Map<String, Object> data;
    private static long seq = 1000;
    private static String refused;

    static {
        for (String f : ("Name Sex Photo HospitalName DepartmentID PositionID Certificate Speciality HospitalPosition"
                + " Honor Brief LearningHonor Mon Tues Wed Thur Fri Sat Sun EnterpriseName Logo BusinessLicense"
                + " BusinessLicenseNo LeaderIdCard LeaderName LeaderPhone Tel Email Website Intro WeChat MicroBlog"
                + " RegCertificate ProvinceAndCity Addres Lat Lng HospitalLevel").split(" ")) {
            FIELDS.put(f.toLowerCase(), "m_" + f);
        }
        FIELDS.put("doctorname", "m_Name");
        FIELDS.put("hospital", "m_HospitalName");
        ROLES.put("个人", "1000");
        ROLES.put("医生", "2000");
        ROLES.put("医院", "3000");
        ROLES.put("企业", "4000");
    }

    /** A stored record: field name to value, the id field first. */
    private static final class Row extends LinkedHashMap<String, Object> {
        Row(Map<String, ?> m) {
            super(m);
        }

        String s(String key) {
            return StandInServer.s(get(key));
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("stand-in server on http://127.0.0.1:80 and https://127.0.0.1:443");
    }

    /** Starts the server once per JVM (also when another class loader started it). */
    @SuppressWarnings("unchecked")
    public static synchronized void start() {
        if (System.getProperties().get(KEY) != null) {
            return;
        }
        try {
            File hosts = new File(System.getProperty("jdk.net.hosts.file", "stubs/server/hosts")).getAbsoluteFile();
            data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(new File(hosts.getParentFile(), "data.json").toPath()), StandardCharsets.UTF_8));
            load();
            // listens on the address that the hosts file gives the app's hosts
            String address = Files.readAllLines(hosts.toPath()).stream().filter(l -> l.matches("\\d.*"))
                    .findFirst().get().split("\\s+")[0];
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(hosts.getParentFile(), "standin.p12"))) {
                keys.load(in, "standin".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "standin".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            for (HttpServer server : new HttpServer[]{HttpServer.create(new InetSocketAddress(address, 80), 0), https}) {
                server.createContext("/", StandInServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r);
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        System.getProperties().put(KEY, (BiFunction<String, String, String>) StandInServer::debug);
    }

    /** The SMS code the server last sent to mobile (tests read it here). */
    public static String smsCode(String mobile) {
        return call("code", mobile);
    }

    /** Marks a recharge order or a consultation paid; nothing else ever does. */
    public static void markPaid(String orderId) {
        call("paid", orderId);
    }

    /** Publishes code as the newest app version (the back office's part); returns the one it replaces. */
    public static String newVersion(String code) {
        return call("version", code);
    }

    /** Answers the next call of name ("c/f" in lower case) with a server error, as a busy server does. */
    public static void refuseNext(String name) {
        call("refuse", name);
    }

    @SuppressWarnings("unchecked")
    private static String call(String what, String arg) {
        start();
        return ((BiFunction<String, String, String>) System.getProperties().get(KEY)).apply(what, arg);
    }

    @SuppressWarnings("unchecked")
    private static synchronized String debug(String what, String arg) {
        if (what.equals("code")) {
            return codes.get(arg);
        }
        if (what.equals("refuse")) {
            refused = arg;
            return "";
        }
        if (what.equals("version")) {
            return s(((Map<String, Object>) data.get("version")).put("m_NewVersion", arg));
        }
        Row o = find("orders", "m_RechargeOrderID", arg);
        if (o != null && o.s("m_State").equals("0")) {
            o.put("m_State", "1");
            Row u = user(o.s("m_UID"));
            if (o.s("m_Kind").equals("card")) {
                u.put("m_Cash", String.valueOf(num(u.get("m_Cash")) + num(o.get("m_Coin"))));
            } else {
                coin(u, num(o.get("m_Coin")), "1", arg);
            }
        }
        Row c = find("consults", "m_ConsultID", arg);
        if (c != null && c.s("m_State").equals("0")) {
            c.put("m_State", "1");
            c.put("m_PaymentTime", now());
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    private static void load() {
        for (String kind : new String[]{"departments", "positions", "hospitals", "users", "enterprises", "products"}) {
            for (Object o : (List<?>) data.get(kind)) {
                t(kind).add(new Row((Map<String, Object>) o));
            }
        }
        for (Row u : t("users")) {
            fill(u);
            named(u);
            specialities(u);
        }
        for (Map<String, Object> sl : list("slots")) {
            long day = System.currentTimeMillis() + num(sl.get("day")) * 86400000L;
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(day));
            Row r = insert("slots", "m_ID", m("m_ExpertUID", sl.get("uid"), "m_StartDateTime", date + " " + sl.get("start") + ":00",
                    "m_EndDateTime", date + " " + sl.get("end") + ":00", "m_RequestUID", sl.containsKey("booker") ? sl.get("booker") : "0",
                    "m_State", sl.containsKey("booker") ? "1" : "0", "m_Price", sl.get("price"), "m_Video", s(sl.get("video"))));
            r.put("m_MeetingRoomNum", r.s("m_ID"));
            r.put("m_MeetingRoomPwd", String.format("%06d", random.nextInt(1000000)));
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        byte[] body = read(ex.getRequestBody());
        byte[] out;
        int status = 404;
        try {
            out = answer(ex, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = null;
            status = 500;
        }
        ex.sendResponseHeaders(out == null ? status : 200, out == null ? -1 : out.length);
        if (out != null) {
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    /** The reply body for a request (null when nothing answers it), its Content-Type set on ex. */
    private static synchronized byte[] answer(HttpExchange ex, byte[] body) {
        String path = ex.getRequestURI().getPath();
        String query = s(ex.getRequestURI().getRawQuery());
        String type = s(ex.getRequestHeaders().getFirst("Content-Type"));
        String[] parts = path.split("/");
        String name = parts.length == 0 ? "" : parts[parts.length - 1];
        Map<String, String> p = form(query);
        if (type.startsWith("multipart/")) {
            p.put("imgfile", upload(body, type));
        } else {
            p.putAll(form(new String(body, StandardCharsets.ISO_8859_1)));
        }
        if (path.startsWith("/image") || path.startsWith("/upload/")) {
            byte[] image = images.get(path.startsWith("/image") ? p.get("img") : name);
            String guess = image == null ? null : guess(image);
            ex.getResponseHeaders().set("Content-Type", guess != null ? guess : "application/octet-stream");
            return image;
        }
        if (path.matches("/(web|html|Information|zbzk|static)\\b.*")) {
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            return html(path, p, query).getBytes(StandardCharsets.UTF_8);
        }
        if (name.equals("apiv3")) {
            name = (p.get("c") + "/" + p.get("f")).toLowerCase();
        }
        boolean refuse = name.equals(refused);
        if (refuse) {
            refused = null;
        }
        Map<String, Object> reply = refuse ? err("服务器繁忙，请稍后再试") : api(name, p);
        if (reply == null) {
            return null;
        }
        byte[] json = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", OLD.contains(name) ? "application/json; charset=utf-8" : "text/plain");
        return OLD.contains(name) ? json : Base64.getEncoder().encode(json);
    }

    private static Map<String, Object> api(String name, Map<String, String> p) {
        String uid = s(p.get("uid"));
        Row me = user(uid);
        switch (name) {
            // accounts
            case "sendsmsverfycode":
                codes.put(p.get("mobile"), String.format("%04d", random.nextInt(10000)));
                return ok();
            case "mobileexists":
                return ok("exists", byMobile(p.get("mobile")) == null ? 0 : 1);
            case "register": {
                String mobile = s(p.get("uname"));
                if (byMobile(mobile) != null) {
                    return err("该手机号已经注册");
                }
                if (!codeOk(mobile, p.get("verfycode"))) {
                    return err("验证码错误");
                }
                Row u = insert("users", "m_UID", m("m_Mobile", mobile, "m_UserName", mobile, "pwd", p.get("upwd")));
                fill(u);
                message(u.s("m_UID"), "1", "欢迎注册", "完善个人资料后即可预约专家、在线问诊。", m());
                return ok("m_UID", u.get("m_UID"));
            }
            case "resetpwd": {
                Row u = byMobile(p.get("uname"));
                if (u == null) {
                    return err("该手机号未注册");
                }
                if (!codeOk(u.s("m_Mobile"), p.get("verfycode"))) {
                    return err("验证码错误");
                }
                u.put("pwd", p.get("upwd"));
                return ok();
            }
            case "login": {
                Row u = byMobile(p.get("uname"));
                if (u == null) {
                    return err("该手机号未注册");
                }
                return u.get("pwd") != null && u.s("pwd").equals(p.get("upwd")) ? ok(pub(u, false)) : err("密码错误");
            }
            case "loginbyuid":
                if (me == null || me.get("pwd") == null || !md5(uid + md5(me.s("pwd"))).equals(p.get("key"))) {
                    return err("登录已失效，请重新登录");
                }
                me.put("token", p.get("umtoken"));
                return ok(pub(me, false));
            case "bindumtoken":
                if (me != null) {
                    me.put("token", p.get("umtoken"));
                }
                return ok();
            case "chpwd":
                if (me == null || !me.s("pwd").equals(p.get("nowpwd"))) {
                    return err("原密码错误");
                }
                me.put("pwd", p.get("newpwd"));
                return ok();
            case "reg": {
                String openid = p.get("type") + ":" + p.get("openid");
                Row u = find("users", "m_OpenID", openid);
                if (u == null) {
                    u = insert("users", "m_UID", m("m_OpenID", openid, "m_Name", p.get("name"), "m_Sex", "男".equals(p.get("gender")) ? "1" : "0"));
                    fill(u);
                }
                return ok("uid", u.get("m_UID"));
            }
            case "uploadimage":
                return p.get("imgfile") == null ? err("请选择图片") : ok("m_ImageID", p.get("imgfile"));
            // profiles and roles
            case "getuserinfo": {
                if (me == null) {
                    return err("用户不存在");
                }
                Map<String, Object> r = ok(pub(me, false));
                r.put("m_ExpertDateTimeNum", all("slots", "m_RequestUID", uid).size());
                r.put("m_BlogNum", all("blogs", "m_UID", uid, "m_ParentID", "0").size());
                r.put("m_FavoriteNum", all("favorites", "m_UID", uid).size());
                return r;
            }
            case "userinfo/run": {
                if (me == null) {
                    return err("用户不存在");
                }
                Map<String, Object> d = doc(me);
                Row org = me.s("m_Role").equals("3000") ? find("hospitals", "m_HospitalID", me.get("m_HospitalID"))
                        : me.s("m_Role").equals("4000") ? find("enterprises", "m_EnterpriseID", me.get("m_EnterpriseID")) : null;
                if (org != null) {
                    d.putAll(org);
                }
                d.put("m_Certificate", split(me.get("m_Certificate")));
                d.put("m_Honor", split(me.get("m_Honor")));
                d.put("m_SpecialityList", all("specialities", "m_UID", uid));
                d.put("m_DepartmentList", org == null ? new ArrayList<>() : departments(org));
                d.put("m_LeaderList", org == null || org.get("m_LeaderList") == null ? new ArrayList<>() : org.get("m_LeaderList"));
                return ok("data", d);
            }
            case "appenddoctorinfo":
            case "userinfo/save":
                if (me == null) {
                    return err("用户不存在");
                }
                save(me, p);
                return ok();
            case "chuserphoto":
                if (me == null) {
                    return err("用户不存在");
                }
                me.put("m_Photo", s(p.get("photoid")));
                return ok();
            case "userinfo/selectrole": {
                if (me == null) {
                    return err("用户不存在");
                }
                String role = ROLES.containsKey(p.get("role")) ? ROLES.get(p.get("role")) : s(p.get("role"));
                me.put("m_Role", role);
                if (role.equals("2000") && me.s("m_DoctorID").isEmpty()) {
                    me.put("m_DoctorID", id());
                } else if (role.equals("3000") && me.s("m_HospitalID").isEmpty()) {
                    me.put("m_HospitalID", insert("hospitals", "m_HospitalID", m("m_UID", uid, "m_HospitalName", "",
                            "m_DepartmentIDs", "", "m_Pass", "0")).get("m_HospitalID"));
                } else if (role.equals("4000") && me.s("m_EnterpriseID").isEmpty()) {
                    me.put("m_EnterpriseID", insert("enterprises", "m_EnterpriseID", m("m_UID", uid, "m_EnterpriseName", "",
                            "m_Pass", "0")).get("m_EnterpriseID"));
                }
                return ok();
            }
            // doctors, hospitals, departments
            case "doctorinfo/run": {
                Row d = find("users", "m_DoctorID", p.get("id"));
                return d == null ? err("医生不存在") : ok("data", doc(d));
            }
            case "doctorinfo/speciality": {
                Row d = find("users", "m_DoctorID", p.get("doctorid"));
                return ok("data", d == null ? new ArrayList<>() : all("specialities", "m_UID", d.get("m_UID")));
            }
            case "doctorinfo/allowconsult": {
                Row d = find("users", "m_DoctorID", p.get("doctorid"));
                if (d == null) {
                    return err("医生不存在");
                }
                d.put("m_AllowConsult", s(p.get("allow")));
                return ok();
            }
            case "famousdoctor/run":
                return ok("data", views(page(all("users", "m_Famous", "1"), p)));
            case "searchdoctor/run": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Row u : doctors()) {
                    if (has(p, "depid") && !u.s("m_DepartmentID").equals(p.get("depid"))
                            || has(p, "allowconsult") && !u.s("m_AllowConsult").equals(p.get("allowconsult"))
                            || has(p, "jobtitle") && !(u.s("m_PositionName") + u.s("m_ExpertLabel") + u.s("m_Honor")).contains(p.get("jobtitle"))
                            || has(p, "keyword") && !(u.s("m_Name") + u.s("m_HospitalName") + u.s("m_DepartmentName") + u.s("m_Speciality")).contains(p.get("keyword"))) {
                        continue;
                    }
                    found.add(doc(u));
                }
                if ("2".equals(p.get("sort"))) {
                    found.sort((a, b) -> Long.compare(num(b.get("m_Satisfaction")), num(a.get("m_Satisfaction"))));
                }
                return ok("data", found);
            }
            case "searchhospital/run": {
                List<Row> found = new ArrayList<>();
                for (Row h : t("hospitals")) {
                    if (!h.s("m_HospitalName").isEmpty() && (!has(p, "keyword") || (h.s("m_HospitalName") + h.s("m_ProvinceAndCity") + h.s("m_Addres")).contains(p.get("keyword")))
                            && (!has(p, "level") || p.get("level").equals("全部等级") || h.s("m_HospitalLevel").equals(p.get("level")))) {
                        found.add(h);
                    }
                }
                return ok("data", found);
            }
            case "hospitaldepartment/run": {
                Row h = find("hospitals", "m_HospitalID", p.get("hid"));
                return ok("data", h == null ? new ArrayList<>() : departments(h));
            }
            case "hospitaldepartment/doctors": {
                Row h = find("hospitals", "m_HospitalID", p.get("hid"));
                Row dep = find("departments", "m_DepartmentID", p.get("depid"));
                if (h == null || dep == null) {
                    return err("科室不存在");
                }
                List<Map<String, Object>> docs = new ArrayList<>();
                for (Row u : doctors()) {
                    if (u.s("m_HospitalID").equals(p.get("hid")) && u.s("m_DepartmentID").equals(p.get("depid"))) {
                        docs.add(doc(u));
                    }
                }
                return ok("hospital", m("m_HospitalName", h.get("m_HospitalName"), "m_Logo", h.get("m_Logo"), "m_DepartmentName",
                        dep.get("m_DepartmentName")), "param", m("c", p.get("c"), "f", p.get("f"), "hid", p.get("hid"), "depid", p.get("depid")), "doctors", docs);
            }
            case "department/run":
                return ok("data", all("departments", "m_HospitalID", ""));
            case "department/hospitaladddepartment": {
                Row h = find("hospitals", "m_HospitalID", p.get("hospitalid"));
                if (h == null) {
                    return err("医院不存在");
                }
                Row d = insert("departments", "m_DepartmentID", m("m_DepartmentName", p.get("departmentname"), "m_Brief", s(p.get("brief")),
                        "m_Logo", "", "m_HospitalID", h.get("m_HospitalID")));
                h.put("m_DepartmentIDs", (h.s("m_DepartmentIDs") + "," + d.s("m_DepartmentID")).replaceAll("^,", ""));
                return ok("m_DepartmentID", d.get("m_DepartmentID"));
            }
            case "departmentlist":
                return ok("DepartmentList", all("departments", "m_HospitalID", ""), "PositionList", t("positions"));
            case "position/run":
                return ok("data", t("positions"));
            case "blog/recdepartment": {
                List<Map<String, Object>> deps = new ArrayList<>();
                for (Row d : all("departments", "m_HospitalID", "")) {
                    Row v = new Row(d);
                    v.put("m_DoctorNum", all("users", "m_DepartmentID", d.get("m_DepartmentID"), "m_Role", "2000").size());
                    deps.add(v);
                }
                return ok("data", deps);
            }
            case "myblogdepartment": {
                if (p.containsKey("departmentids")) {
                    if (me != null) {
                        me.put("m_BlogDepartments", p.get("departmentids").replaceAll("^,+|,+$", ""));
                    }
                    return ok();
                }
                StringBuilder ids = new StringBuilder(me == null ? "" : me.s("m_BlogDepartments"));
                for (Row d : ids.length() > 0 ? new ArrayList<Row>() : all("departments", "m_HospitalID", "")) {
                    ids.append(ids.length() > 0 ? "," : "").append(d.s("m_DepartmentID"));
                }
                return ok("list", ids.toString());
            }
            // experts and appointments
            case "expertlist": {
                List<Map<String, Object>> deps = new ArrayList<>();
                for (Row d : all("departments", "m_HospitalID", "")) {
                    Row v = new Row(d);
                    v.put("m_Logo", imgs(d.get("m_Logo")));
                    deps.add(v);
                }
                List<Map<String, Object>> experts = new ArrayList<>();
                for (Row u : all("users", "m_UserType", "1000")) {
                    Map<String, Object> v = pub(u, true);
                    v.put("m_Busy", find("slots", "m_ExpertUID", u.get("m_UID"), "m_RequestUID", "0") == null ? 1 : 0);
                    experts.add(v);
                }
                return ok("department_list", deps, "expert_list", experts);
            }
            case "expertdetail": {
                Row e = user(p.get("expertid"));
                if (e == null) {
                    return err("专家不存在");
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Row sl : all("slots", "m_ExpertUID", e.get("m_UID"))) {
                    Row v = new Row(sl);
                    v.put("Doctor", pub(user(sl.s("m_RequestUID")), true));
                    v.put("MedicalRecord", record(sl.s("m_ID")));
                    list.add(v);
                }
                return ok("expert", pub(e, true), "list", list);
            }
            case "reservation": {
                Row sl = find("slots", "m_ID", p.get("timeid"));
                if (sl == null || me == null) {
                    return err(me == null ? "请先登录" : "预约时段不存在");
                }
                if (!sl.s("m_RequestUID").equals("0")) {
                    return err("该时段已被预约");
                }
                sl.put("m_RequestUID", uid);
                sl.put("m_State", "1");
                message(sl.s("m_ExpertUID"), "2", "新的预约", me.s("m_Name") + " 预约了您 " + sl.s("m_StartDateTime") + " 的会诊", m());
                return ok();
            }
            case "myreservationlist": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Row sl : all("slots", "m_RequestUID", uid)) {
                    Row v = new Row(sl);
                    v.put("m_Expert", pub(user(sl.s("m_ExpertUID")), true));
                    list.add(v);
                }
                return ok("list", list);
            }
            case "reservationmelist": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Row sl : all("slots", "m_ExpertUID", uid)) {
                    if (sl.s("m_RequestUID").equals("0") || "1".equals(p.get("filterdone")) && sl.s("m_EndDateTime").compareTo(now()) < 0) {
                        continue;
                    }
                    Row v = new Row(sl);
                    v.put("m_Doctor", pub(user(sl.s("m_RequestUID")), true));
                    v.put("MedicalRecordExists", record(sl.s("m_ID")) == null ? 0 : 1);
                    list.add(v);
                }
                return ok("list", list);
            }
            case "getmedicalrecord":
                return ok("medicalrecord", record(p.get("timeid")));
            case "uploadmedicalrecord": {
                if (find("slots", "m_ID", p.get("timeid")) == null) {
                    return err("预约时段不存在");
                }
                Row r = find("records", "m_ExpertAcceptDateTimeID", p.get("timeid"));
                r = r != null ? r : insert("records", "m_ID", m("m_ExpertAcceptDateTimeID", p.get("timeid")));
                r.put("m_Brief", s(p.get("brief")));
                r.put("m_Treatment", s(p.get("treatment")));
                r.put("m_Images", s(p.get("reportimages")));
                return ok();
            }
            // posts, replies, favourites, follows
            case "sendblog":
                if (me == null) {
                    return err("请先登录");
                }
                insert("blogs", "m_BLogID", m("m_UID", uid, "m_DepartmentID", s(p.get("departmentid")), "m_ParentID", "0", "m_Title",
                        s(p.get("title")), "m_Body", s(p.get("body")), "m_Images", s(p.get("blogimages")), "m_Top", has(p, "top") ? p.get("top") : "0", "m_View", "0"));
                return ok();
            case "getblog": {
                List<Row> found = new ArrayList<>();
                for (Row b : all("blogs", "m_ParentID", "0")) {
                    if (!(has(p, "publishuid") && !b.s("m_UID").equals(p.get("publishuid"))
                            || has(p, "departmentid") && !b.s("m_DepartmentID").equals(p.get("departmentid"))
                            || has(p, "top") && !b.s("m_Top").equals(p.get("top")))) {
                        found.add(b);
                    }
                }
                List<Map<String, Object>> list = blogs(page(found, p), uid);
                return ok("list", list, "user", users(list));
            }
            case "blogdetail": {
                Row b = find("blogs", "m_BLogID", p.get("blogid"));
                if (b == null) {
                    return err("文章不存在或已删除");
                }
                b.put("m_View", String.valueOf(num(b.get("m_View")) + 1));
                List<Map<String, Object>> both = blogs(page(all("blogs", "m_ParentID", b.get("m_BLogID")), p), uid);
                List<Map<String, Object>> replies = new ArrayList<>(both);
                both.add(blog(b, uid));
                return ok("blog", blog(b, uid), "reply", replies, "user", users(both));
            }
            case "getreply": {
                List<Map<String, Object>> replies = blogs(page(all("blogs", "m_ParentID", p.get("blogid")), p), uid);
                return ok("reply", replies, "user", users(replies));
            }
            case "replyblog": {
                Row b = find("blogs", "m_BLogID", p.get("blogid"));
                if (b == null || me == null) {
                    return err(me == null ? "请先登录" : "文章不存在或已删除");
                }
                insert("blogs", "m_BLogID", m("m_UID", uid, "m_DepartmentID", b.get("m_DepartmentID"), "m_ParentID", b.get("m_BLogID"),
                        "m_Title", "", "m_Body", s(p.get("body")), "m_Images", "", "m_Top", "0", "m_View", "0"));
                return ok();
            }
            case "deleteblog": {
                Row b = find("blogs", "m_BLogID", p.get("blogid"));
                if (b == null || !b.s("m_UID").equals(uid)) {
                    return err("只能删除自己发布的文章");
                }
                b.put("m_Delete", "1");
                return ok();
            }
            case "thumbblog":
            case "favoriteblog": {
                String table = name.equals("thumbblog") ? "thumbs" : "favorites";
                if (me == null || find("blogs", "m_BLogID", p.get("blogid")) == null) {
                    return err(me == null ? "请先登录" : "文章不存在或已删除");
                }
                // a thumb toggles (the lists flip it on success); a favourite is only added
                Row done = find(table, "m_UID", uid, "m_BLogID", p.get("blogid"));
                if (done == null) {
                    insert(table, table.equals("thumbs") ? "m_ID" : "m_FavoriteID", m("m_UID", uid, "m_BLogID", p.get("blogid")));
                } else if (table.equals("thumbs")) {
                    done.put("m_Delete", "1");
                }
                return ok();
            }
            case "deletefavorite": {
                Row f = find("favorites", "m_FavoriteID", p.get("favoriteid"), "m_UID", uid);
                if (f != null) {
                    f.put("m_Delete", "1");
                }
                return ok();
            }
            case "myfavorite": {
                List<Map<String, Object>> list = new ArrayList<>();
                Map<String, Object> people = new LinkedHashMap<>();
                for (Row f : page(all("favorites", "m_UID", uid), p)) {
                    Row b = find("blogs", "m_BLogID", f.get("m_BLogID"));
                    if (b != null) {
                        Row v = new Row(b);
                        v.put("m_FavoriteID", f.get("m_FavoriteID"));
                        list.add(v);
                        people.put(b.s("m_UID"), pub(user(b.s("m_UID")), false));
                    }
                }
                return ok("list", list, "user", new ArrayList<>(people.values()));
            }
            case "careaboutblog": {
                Row c = find("cares", "m_UID", uid, "m_CareAboutUID", p.get("careaboutuid"));
                if ("1".equals(p.get("careabout")) && c == null) {
                    if (me == null || user(p.get("careaboutuid")) == null) {
                        return err("用户不存在");
                    }
                    insert("cares", "m_ID", m("m_UID", uid, "m_CareAboutUID", p.get("careaboutuid")));
                } else if (!"1".equals(p.get("careabout")) && c != null) {
                    c.put("m_Delete", "1");
                }
                return ok();
            }
            case "mycareabout":
            case "careaboutme": {
                boolean mine = name.equals("mycareabout");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Row c : all("cares", mine ? "m_UID" : "m_CareAboutUID", uid)) {
                    Row v = new Row(c);
                    v.put("user", pub(user(c.s(mine ? "m_CareAboutUID" : "m_UID")), true));
                    list.add(v);
                }
                return ok("list", list);
            }
            // messages
            case "sysmsg":
                return ok("newmsgnum", String.valueOf(unread(uid)));
            case "sysmessage/unread":
                return ok("count", unread(uid));
            case "sysmessage/read": {
                Row msg = find("messages", "m_MessageID", p.get("msgid"), "m_ToUID", uid);
                if (msg != null) {
                    msg.put("m_IsRead", 1);
                }
                return ok();
            }
            case "sysmessage/run": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Row msg : page(all("messages", "m_ToUID", uid), p)) {
                    Row v = new Row(msg);
                    Row q = find("questions", "m_QuestionID", msg.get("m_QuestionID"));
                    Row a = find("answers", "m_AnswerID", msg.get("m_AnswerID"));
                    v.put("m_QuestionInfo", q == null ? null : question(q));
                    v.put("m_AnswerInfo", a == null ? null : answer(a, false));
                    v.put("m_Images", new ArrayList<>());
                    list.add(v);
                }
                return ok("msg", list);
            }
            // back-office content
            case "banners/run": {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> b : list("banners")) {
                    if (s(b.get("name")).equals(p.get("name"))) {
                        found.add(b);
                    }
                }
                return ok("data", found);
            }
            case "newslist/categorylist":
                return ok("data", list("categories"));
            case "newslist/run":
            case "getnewslist": {
                List<Row> found = new ArrayList<>();
                List<Row> top = new ArrayList<>();
                for (Map<String, Object> n : list("news")) {
                    if ((!has(p, "cid") || s(n.get("m_CategoryID")).equals(p.get("cid"))) && (!has(p, "type") || s(n.get("m_Type")).equals(p.get("type")))) {
                        found.add(new Row(n));
                        if (s(n.get("m_Top")).equals("1") && num(p.get("page")) <= 1) {
                            top.add(new Row(n));
                        }
                    }
                }
                return ok(name.equals("getnewslist") ? "list" : "data", page(found, p), "broadcast", top);
            }
            case "getnotify":
                return ok("list", list("notices"));
            case "feedback":
                insert("feedback", "m_ID", m("m_Phone", s(p.get("phone")), "m_Body", s(p.get("body")), "m_Images", s(p.get("images"))));
                return ok();
            // shop: services and products
            case "serviceandproduct/run": {
                List<Row> found = new ArrayList<>();
                for (Row r : t("products")) {
                    if (!r.s("m_Delete").equals("1") && (!has(p, "type") || r.s("m_Type").equals(p.get("type")))
                            && (!has(p, "enabled") || r.s("m_Enabled").equals(p.get("enabled")))
                            && (!has(p, "enterpriseid") || r.s("m_EnterpriseID").equals(p.get("enterpriseid")))) {
                        found.add(r);
                    }
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Row r : page(found, p)) {
                    Row v = new Row(r);
                    v.put("m_Cover", split(r.get("m_Cover")));
                    v.put("m_Images", split(r.get("m_Images")));
                    v.put("m_EnterpriseInfo", find("enterprises", "m_EnterpriseID", r.get("m_EnterpriseID")));
                    list.add(v);
                }
                return ok("data", list);
            }
            case "serviceandproduct/edit": {
                // a hospital's products are kept under its hospital id, as its product grid asks for them
                if (find("enterprises", "m_EnterpriseID", p.get("enterpriseid")) == null
                        && find("hospitals", "m_HospitalID", p.get("enterpriseid")) == null) {
                    return err("企业不存在");
                }
                Row r = find("products", "m_ID", p.get("rowid"));
                r = r != null ? r : insert("products", "m_ID", m());
                for (String k : new String[]{"EnterpriseID", "Type", "Title", "Cover", "Images", "Enabled"}) {
                    r.put("m_" + k, s(p.get(k.toLowerCase())));
                }
                return ok("m_ID", r.get("m_ID"));
            }
            case "serviceandproduct/del":
            case "question/del":
            case "consultquestion/del": {
                Row r = find(name.startsWith("service") ? "products" : name.startsWith("question") ? "questions" : "cquestions",
                        name.startsWith("service") ? "m_ID" : "m_QuestionID", p.get("row_id"));
                if (r != null) {
                    r.put("m_Delete", "1");
                }
                return ok();
            }
            // consultations
            case "consultquestion/run":
                return ok("data", page(all("cquestions", "m_UID", uid, "m_SpecialityID", p.get("specialityid")), p));
            case "consultquestion/add":
                insert("cquestions", "m_QuestionID", m("m_UID", uid, "m_SpecialityID", s(p.get("specialityid")), "m_Body",
                        s(p.get("question")), "m_Options", s(p.get("options")), "m_Answer", ""));
                return ok();
            case "medicalconsult/add": {
                Row doctor = user(p.get("touid"));
                if (doctor == null || user(p.get("fromuid")) == null) {
                    return err("用户不存在");
                }
                boolean paid = "1".equals(p.get("paid"));
                Row c = insert("consults", "m_ConsultID", m("m_FromUID", p.get("fromuid"), "m_ToUID", p.get("touid"), "m_Name", s(p.get("name")),
                        "m_Sex", s(p.get("sex")), "m_Age", s(p.get("age")), "m_Illness", s(p.get("illness")), "m_IllnessDepict", s(p.get("illnessdepict")),
                        "m_IllnessHistory", s(p.get("illnesshistory")), "m_OtherHistory", s(p.get("otherhistory")), "m_Images", s(p.get("images")),
                        "m_Type", paid ? "2" : "1", "m_State", paid ? "0" : "1", "m_Coin", paid ? doctor.s("m_ConsultCoin") : "0",
                        "m_PaymentTime", "", "m_Evaluated", 0, "m_Appealed", 0,
                        "m_AnswerList", has(p, "answers") ? Json.parse(p.get("answers")) : new ArrayList<>()));
                return ok("m_ConsultID", num(c.get("m_ConsultID")), "data", m("fromuid", num(p.get("fromuid")), "touid", num(p.get("touid")),
                        "sex", num(p.get("sex")), "age", num(p.get("age")), "name", c.get("m_Name"), "images", c.get("m_Images"),
                        "otherhistory", c.get("m_OtherHistory"), "illnessdepict", c.get("m_IllnessDepict"), "illnesshistory",
                        c.get("m_IllnessHistory"), "m_CreateTime", c.get("m_CreateTime"), "m_Illness", c.get("m_Illness")));
            }
            case "medicalconsult/run":
            case "medicalconsult/order": {
                boolean order = name.endsWith("order");
                List<Row> found = new ArrayList<>();
                for (Row c : t("consults")) {
                    if (!c.s("m_Delete").equals("1") && (c.s("m_FromUID").equals(uid) || !order && c.s("m_ToUID").equals(uid))) {
                        found.add(c);
                    }
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Row c : page(found, p)) {
                    Row v = new Row(c);
                    v.put("m_Images", split(c.get("m_Images")));
                    List<Row> dialogs = all("dialogs", "m_ConsultID", c.get("m_ConsultID"));
                    v.put("LastDialog", dialogs.isEmpty() ? m("m_ConsultID", c.get("m_ConsultID"), "m_Body", "") : dialogs.get(dialogs.size() - 1));
                    v.put("FromUserInfo", pub(user(c.s("m_FromUID")), false));
                    v.put("ToUserInfo", pub(user(c.s("m_ToUID")), false));
                    v.put("m_DoctorInfo", pub(user(c.s("m_ToUID")), false));
                    list.add(v);
                }
                return ok("data", list, "pollstep", 10);
            }
            case "medicalconsult/pay": {
                Row c = find("consults", "m_ConsultID", p.get("consultid"));
                if (c == null) {
                    return err("咨询不存在");
                }
                if (c.s("m_State").equals("0")) {
                    Row from = user(c.s("m_FromUID"));
                    long cost = num(c.get("m_Coin"));
                    if (num(from.get("m_Coin")) < cost) {
                        return err("金币不足，请先充值");
                    }
                    coin(from, -cost, "2", c.s("m_ConsultID"));
                    coin(user(c.s("m_ToUID")), cost, "3", c.s("m_ConsultID"));
                    c.put("m_State", "1");
                    c.put("m_PaymentTime", now());
                }
                return ok();
            }
            case "medicalconsult/delete":
            case "medicalconsult/end": {
                Row c = find("consults", "m_ConsultID", p.get("consultid"));
                if (c != null) {
                    c.put(name.endsWith("end") ? "m_State" : "m_Delete", name.endsWith("end") ? "-1" : "1");
                }
                return ok();
            }
            case "medicalconsultdialog/add": {
                Row c = find("consults", "m_ConsultID", p.get("consultid"));
                if (c == null || !c.s("m_State").equals("1")) {
                    return err(c == null ? "咨询不存在" : c.s("m_State").equals("0") ? "请先支付咨询费用" : "咨询已结束");
                }
                insert("dialogs", "m_DialogID", m("m_ConsultID", c.get("m_ConsultID"), "m_UID", uid, "m_Body", s(p.get("body"))));
                return ok();
            }
            case "medicalconsultdialog/run": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Row d : all("dialogs", "m_ConsultID", p.get("consultid"))) {
                    if (num(d.get("m_DialogID")) > num(p.get("lastid"))) {
                        Row v = new Row(d);
                        v.put("UserInfo", pub(user(d.s("m_UID")), false));
                        list.add(v);
                    }
                }
                return ok("data", list);
            }
            case "doctorevaluate/add":
            case "consultappeal/add": {
                boolean evaluate = name.startsWith("doctor");
                Row c = find("consults", "m_ConsultID", p.get(evaluate ? "recordid" : "consultid"), "m_FromUID", uid);
                if (c == null) {
                    return err("咨询不存在");
                }
                Map<String, Object> r = m("m_UID", uid, "m_ConsultID", c.get("m_ConsultID"));
                for (String k : evaluate ? new String[]{"doctorid", "star", "body"} : new String[]{"body", "detail"}) {
                    r.put("m_" + k, s(p.get(k)));
                }
                insert(evaluate ? "evaluations" : "appeals", "m_ID", r);
                c.put(evaluate ? "m_Evaluated" : "m_Appealed", 1);
                return ok();
            }
            // questions and answers
            case "question/add": {
                // the reward comes out of the asker's coins
                long cash = num(p.get("cash"));
                if (me == null || num(me.get("m_Coin")) < cash) {
                    return err(me == null ? "请先登录" : "金币不足，请先充值");
                }
                Row q = insert("questions", "m_QuestionID", m("m_UID", uid, "m_Title", s(p.get("title")), "m_Body", s(p.get("body")),
                        "m_Images", s(p.get("images")), "m_Cash", s(p.get("cash")), "m_Public", s(p.get("public")), "m_State", "0"));
                if (cash > 0) {
                    coin(me, -cash, "5", q.s("m_QuestionID"));
                }
                return ok();
            }
            case "question/run": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Row q : page(has(p, "uid") ? all("questions", "m_UID", uid) : all("questions", "m_Public", "1"), p)) {
                    list.add(question(q));
                }
                return ok("data", list);
            }
            case "answers/run": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Row a : page(has(p, "questionid") ? all("answers", "m_QuestionID", p.get("questionid")) : all("answers", "m_UID", uid), p)) {
                    list.add(answer(a, true));
                }
                return ok("data", list);
            }
            case "answers/add": {
                Row q = find("questions", "m_QuestionID", p.get("questionid"));
                if (q == null || me == null) {
                    return err(me == null ? "请先登录" : "问题不存在");
                }
                Row a = insert("answers", "m_AnswerID", m("m_QuestionID", q.get("m_QuestionID"), "m_UID", uid, "m_Body", s(p.get("body")), "m_Adopt", "0"));
                message(q.s("m_UID"), "3", "您的提问有了新回答", a.s("m_Body"), m("m_QuestionID", q.get("m_QuestionID"), "m_AnswerID", a.get("m_AnswerID")));
                return ok();
            }
            case "answers/adopt": {
                Row q = find("questions", "m_QuestionID", p.get("questionid"));
                Row a = find("answers", "m_AnswerID", p.get("answerid"), "m_QuestionID", p.get("questionid"));
                if (q == null || a == null || !q.s("m_UID").equals(uid)) {
                    return err("只有提问者可以采纳回答");
                }
                a.put("m_Adopt", "1");
                q.put("m_State", "1");
                return ok();
            }
            // coins, recharge and withdrawal
            case "rechargecombo/run":
                return ok("data", list("combos"));
            case "rechargeorder/add":
            case "createrechargeorder": {
                // a card order is named after the card amount sent, not after the combo its comboid names
                boolean coins = name.startsWith("rechargeorder");
                Map<String, Object> combo = null;
                for (Map<String, Object> cb : list("combos")) {
                    combo = coins && s(cb.get("m_ComboID")).equals(p.get("comboid")) ? cb : combo;
                }
                if (me == null || coins && combo == null) {
                    return err(me == null ? "请先登录" : "充值套餐不存在");
                }
                Row o = insert("orders", "m_RechargeOrderID", m("m_UID", uid, "m_Kind", coins ? "coin" : "card",
                        "m_PayMoney", coins ? combo.get("m_ComboPrice") : s(p.get("paymoney")), "m_Coin", coins ? combo.get("m_ComboCoin") : s(p.get("coin")),
                        "m_ComboID", s(p.get("comboid")), "m_ComboName", combo == null ? s(p.get("paymoney")) + "元预约卡" : combo.get("m_ComboName"),
                        "m_ComboPrice", combo == null ? "" : combo.get("m_ComboPrice"), "m_ComboCoin", combo == null ? "" : combo.get("m_ComboCoin"),
                        "m_Coupon", null, "m_State", "0", "m_PayType", ""));
                return ok(coins ? "orderid" : "RechargeOrderID", o.get("m_RechargeOrderID"));
            }
            case "rechargeorder/validate":
            case "getrechargeorderstate": {
                Row o = find("orders", "m_RechargeOrderID", p.get(name.startsWith("get") ? "rechargeorderid" : "orderid"));
                if (o == null) {
                    return err("订单不存在");
                }
                if (name.startsWith("get") && !o.s("m_State").equals("1")) {
                    return err("订单未支付");
                }
                return ok("RechargeOrderID", o.get("m_RechargeOrderID"), "state", o.get("m_State"));
            }
            case "getaccountcash":
                return ok("m_Cash", me == null ? 0 : num(me.get("m_Cash")), "m_Combo", list("combos"));
            case "getaccountlog": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Row o : all("orders", "m_UID", uid, "m_State", "1")) {
                    list.add(m("m_ID", o.get("m_RechargeOrderID"), "m_UID", uid, "m_Type", s(p.get("type")), "m_RecordID",
                            o.get("m_RechargeOrderID"), "m_Delete", "0", "m_CreateTime", o.get("m_CreateTime"), "RechargeOrder", o));
                }
                return ok("list", list);
            }
            case "balanceinfo/run":
                return ok("m_Cash", me == null ? 0 : num(me.get("m_Cash")), "m_Coin", me == null ? 0 : num(me.get("m_Coin")),
                        "detail", "1".equals(p.get("detail")) ? page(all("coinlog", "m_UID", uid), p) : new ArrayList<>());
            case "coinwithdraw/add": {
                long n = num(p.get("coinNum"));
                if (me == null || n <= 0 || num(me.get("m_Coin")) < n) {
                    return err(n <= 0 ? "请输入提现金额" : "金币余额不足");
                }
                Row w = insert("withdraws", "m_ID", m("m_UID", uid, "m_CoinNum", n, "m_AlipayNumber", s(p.get("alipayNumber")),
                        "m_AlipayName", s(p.get("alipayName")), "m_State", "0"));
                coin(me, -n, "4", w.s("m_ID"));
                return ok();
            }
            // the old screens (plain JSON)
            case "listvideo":
                return ok("list", list("videos"), "adimg", list("adimg"));
            case "videodetail":
            case "liveroom": {
                Map<String, Object> v = null;
                for (Map<String, Object> item : list("videos")) {
                    v = s(item.get("m_VideoID")).equals(p.get("vid")) ? item : v;
                }
                if (v == null) {
                    return err(name.equals("liveroom") ? "直播未开始" : "视频不存在");
                }
                if (name.equals("liveroom")) {
                    return ok("url", v.get("m_VideoUrl"));
                }
                List<Map<String, Object>> docs = new ArrayList<>();
                for (String id : split(v.get("m_DoctorIDList"))) {
                    Row d = find("users", "m_DoctorID", id);
                    if (d != null) {
                        docs.add(m("m_DoctorID", id, "m_Name", d.get("m_Name"), "m_FaceImageUrl", IMG + d.s("m_Photo"), "m_Brief", d.get("m_Brief")));
                    }
                }
                Map<String, Object> r = ok(v);
                r.put("m_DoctorList", docs);
                Row h = find("hospitals", "m_HospitalID", v.get("m_HospitalID"));
                if (h != null) {
                    r.put("m_HospitalBrief", h.get("m_Brief"));
                    r.put("m_HospitalLogoUrl", IMG + h.s("m_Logo"));
                    r.put("m_HospitalImageURL", IMG + h.s("m_Logo"));
                }
                return r;
            }
            case "savecomment":
                insert("comments", "m_CommentID", m("m_VID", s(p.get("vid")), "m_UID", uid, "m_Name", me == null ? "游客" : me.get("m_Name"),
                        "m_FaceImageUrl", me == null ? "" : IMG + me.s("m_Photo"), "m_Content", s(p.get("content")), "m_Second", 0));
                // falls through: the reply holds the comments after lastid
            case "listcomment": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Row c : all("comments", "m_VID", p.get("vid"))) {
                    if (num(c.get("m_CommentID")) > num(p.get(p.containsKey("last") ? "last" : "lastid"))) {
                        list.add(c);
                    }
                }
                return ok("list", list);
            }
            case "informationlist":
                return ok("list", list("informations"));
            case "versioninfo":
                return ok("param", data.get("version"));
            default:
                return null;
        }
    }

    // ---- views of stored records ----

    /** A user as other users see it; photoList gives m_Photo as image objects. */
    private static Row pub(Row u, boolean photoList) {
        if (u == null) {
            return null;
        }
        Row v = new Row(u);
        v.remove("pwd");
        v.remove("token");
        if (photoList) {
            v.put("m_Photo", imgs(u.get("m_Photo")));
        }
        return v;
    }

    /** A doctor with the counts the listings show. */
    private static Row doc(Row u) {
        Row v = pub(u, false);
        v.put("m_Followers", String.valueOf(all("cares", "m_CareAboutUID", u.get("m_UID")).size()));
        v.put("m_AskTimes", String.valueOf(all("consults", "m_ToUID", u.get("m_UID")).size()));
        v.put("m_VisitTimes", String.valueOf(all("slots", "m_ExpertUID", u.get("m_UID")).size() - all("slots", "m_ExpertUID", u.get("m_UID"), "m_RequestUID", "0").size()));
        v.put("m_HonorTitles", u.s("m_Honor"));
        v.put("Honors", split(u.get("m_Honor")));
        v.put("m_Distance", "");
        // each day's consulting text also under the morning, afternoon or night it names
        for (String d : "Mon Tues Wed Thur Fri Sat Sun".split(" ")) {
            String t = u.s("m_" + d);
            v.put("m_" + d + "_AM", t.contains("上午") || t.contains("全天") ? t : "");
            v.put("m_" + d + "_PM", t.contains("下午") || t.contains("全天") ? t : "");
            v.put("m_" + d + "_Night", t.contains("晚") ? t : "");
        }
        return v;
    }

    private static List<Map<String, Object>> views(List<Row> users) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row u : users) {
            list.add(doc(u));
        }
        return list;
    }

    private static List<Row> doctors() {
        List<Row> list = new ArrayList<>();
        for (Row u : all("users")) {
            if (!u.s("m_DoctorID").isEmpty()) {
                list.add(u);
            }
        }
        return list;
    }

    /** A post or reply as the reader uid sees it (thumb, favourite and follow flags). */
    private static Row blog(Row b, String uid) {
        Row v = new Row(b);
        String id = b.s("m_BLogID");
        List<Row> replies = all("blogs", "m_ParentID", id);
        List<Map<String, Object>> replyList = new ArrayList<>();
        for (Row r : replies) {
            replyList.add(m("m_Body", r.get("m_Body"), "m_ParentID", id, "m_Name", user(r.s("m_UID")).get("m_Name")));
        }
        v.put("m_Images", imgs(b.get("m_Images")));
        v.put("m_ReplyNum", replies.size());
        v.put("m_ReplayNum", String.valueOf(replies.size()));
        v.put("m_ReplyList", replyList);
        v.put("m_ThumbNum", all("thumbs", "m_BLogID", id).size());
        v.put("m_Thumb", find("thumbs", "m_BLogID", id, "m_UID", uid) == null ? 0 : 1);
        v.put("m_Favorite", find("favorites", "m_BLogID", id, "m_UID", uid) == null ? 0 : 1);
        v.put("m_CareAbout", find("cares", "m_UID", uid, "m_CareAboutUID", b.get("m_UID")) == null ? 0 : 1);
        v.put("m_User", pub(user(b.s("m_UID")), true));
        return v;
    }

    private static List<Map<String, Object>> blogs(List<Row> rows, String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row b : rows) {
            list.add(blog(b, uid));
        }
        return list;
    }

    /** The authors of rows, keyed by uid. */
    private static Map<String, Object> users(List<Map<String, Object>> rows) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map<String, Object> r : rows) {
            map.put(s(r.get("m_UID")), pub(user(s(r.get("m_UID"))), true));
        }
        return map;
    }

    private static Row question(Row q) {
        Row v = new Row(q);
        v.put("m_Images", split(q.get("m_Images")));
        v.put("m_Name", user(q.s("m_UID")).get("m_Name"));
        v.put("AnswerNumber", all("answers", "m_QuestionID", q.get("m_QuestionID")).size());
        return v;
    }

    private static Row answer(Row a, boolean withQuestion) {
        Row v = new Row(a);
        v.put("m_Name", user(a.s("m_UID")).get("m_Name"));
        Row q = find("questions", "m_QuestionID", a.get("m_QuestionID"));
        if (withQuestion && q != null) {
            v.put("questionInfo", question(q));
        }
        return v;
    }

    private static Row record(String slotId) {
        Row r = find("records", "m_ExpertAcceptDateTimeID", slotId);
        if (r == null) {
            return null;
        }
        Row v = new Row(r);
        v.put("m_Images", imgs(r.get("m_Images")));
        return v;
    }

    private static List<Row> departments(Row hospital) {
        List<Row> list = new ArrayList<>();
        for (String id : split(hospital.get("m_DepartmentIDs"))) {
            Row d = find("departments", "m_DepartmentID", id);
            if (d != null) {
                list.add(d);
            }
        }
        return list;
    }

    /** Image ids ("12,13") as the image objects the beans read. */
    private static List<Map<String, Object>> imgs(Object ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : split(ids)) {
            list.add(m("m_ImageID", id, "m_URL", IMG + id, "m_Width", "", "m_Height", ""));
        }
        return list;
    }

    // ---- changes ----

    /** Writes the profile fields of a save into the user, or into its hospital or enterprise. */
    @SuppressWarnings("unchecked")
    private static void save(Row u, Map<String, String> p) {
        Row target = p.containsKey("hospitalid") ? find("hospitals", "m_HospitalID", p.get("hospitalid"))
                : p.containsKey("enterpriseid") ? find("enterprises", "m_EnterpriseID", p.get("enterpriseid")) : u;
        target = target == null ? u : target;
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (FIELDS.containsKey(e.getKey())) {
                target.put(FIELDS.get(e.getKey()), e.getValue());
            }
        }
        if (has(p, "leader")) {
            List<Map<String, Object>> leaders = new ArrayList<>();
            for (Map<String, Object> l : (List<Map<String, Object>>) Json.parse(p.get("leader"))) {
                leaders.add(m("m_ID", s(l.get("id")).matches("\\d+") ? l.get("id") : id(), "m_HospitalID", target.get("m_HospitalID"),
                        "m_Name", l.get("name"), "m_Photo", l.get("photo"), "m_Brief", l.get("brief"), "m_CreateTime", now()));
            }
            target.put("m_LeaderList", leaders);
        }
        named(target);
        specialities(u);
    }

    /** Fills the department, position and hospital names from their ids. */
    private static void named(Row r) {
        Row d = find("departments", "m_DepartmentID", r.get("m_DepartmentID"));
        Row pos = find("positions", "m_PositionID", r.get("m_PositionID"));
        Row h = find("hospitals", "m_HospitalID", r.get("m_HospitalID"));
        if (d != null) {
            r.put("m_DepartmentName", d.get("m_DepartmentName"));
        }
        if (pos != null) {
            r.put("m_PositionName", pos.get("m_PositionName"));
        }
        if (h != null) {
            r.put("m_HospitalName", h.get("m_HospitalName"));
        }
    }

    /** Keeps a doctor's speciality records in step with the names in m_Speciality. */
    private static void specialities(Row u) {
        List<String> names = split(u.get("m_Speciality"));
        for (Row sp : all("specialities", "m_UID", u.get("m_UID"))) {
            if (!names.remove(sp.s("m_SpecialityName"))) {
                sp.put("m_Delete", "1");
            }
        }
        for (String n : u.s("m_DoctorID").isEmpty() ? Collections.<String>emptyList() : names) {
            insert("specialities", "m_SpecialityID", m("m_UID", u.get("m_UID"), "m_DoctorID", u.get("m_DoctorID"), "m_SpecialityName", n));
        }
    }

    private static void fill(Row u) {
        for (String k : "Name Photo Sex Mobile UserName HospitalID HospitalName DepartmentID DepartmentName PositionID PositionName Certificate Speciality Brief ExpertLabel DoctorID EnterpriseID".split(" ")) {
            u.putIfAbsent("m_" + k, "");
        }
        for (String k : "Role UserType Coin Cash Pass AllowConsult AllowPayConsult ConsultCoin".split(" ")) {
            u.putIfAbsent("m_" + k, "0");
        }
    }

    private static void coin(Row u, long delta, String type, String recordId) {
        u.put("m_Coin", String.valueOf(num(u.get("m_Coin")) + delta));
        insert("coinlog", "m_ID", m("m_UID", u.get("m_UID"), "m_Type", type, "m_CoinNum", delta, "m_RecordID", recordId));
    }

    private static void message(String to, String type, String title, String body, Map<String, Object> extra) {
        Map<String, Object> r = m("m_ToUID", to, "m_MessageType", type, "m_Title", title, "m_Body", body, "m_IsRead", 0, "m_AssistParam", "");
        r.putAll(extra);
        insert("messages", "m_MessageID", r);
    }

    private static int unread(String uid) {
        return all("messages", "m_ToUID", uid, "m_IsRead", "0").size();
    }

    private static boolean codeOk(String mobile, String code) {
        return code != null && code.equals(codes.remove(mobile));
    }

    // ---- tables ----

    private static List<Row> t(String table) {
        List<Row> rows = db.get(table);
        if (rows == null) {
            db.put(table, rows = new ArrayList<>());
        }
        return rows;
    }

    /** Rows not deleted whose fields equal the given field/value pairs. */
    private static List<Row> all(String table, Object... kv) {
        List<Row> found = new ArrayList<>();
        for (Row r : t(table)) {
            boolean match = !r.s("m_Delete").equals("1");
            for (int i = 0; i < kv.length && match; i += 2) {
                match = r.s((String) kv[i]).equals(s(kv[i + 1]));
            }
            if (match) {
                found.add(r);
            }
        }
        return found;
    }

    private static Row find(String table, Object... kv) {
        List<Row> found = all(table, kv);
        return found.isEmpty() ? null : found.get(0);
    }

    private static Row user(String uid) {
        return uid == null || uid.isEmpty() ? null : find("users", "m_UID", uid);
    }

    private static Row byMobile(String mobile) {
        return mobile == null || mobile.isEmpty() ? null : find("users", "m_Mobile", mobile);
    }

    private static Row insert(String table, String idKey, Map<String, Object> fields) {
        Row r = new Row(m(idKey, id()));
        r.putAll(fields);
        r.put("m_CreateTime", now());
        r.put("m_Delete", "0");
        t(table).add(r);
        return r;
    }

    /** Newest first, after lastid (cmp "less" older, "great" newer), then page/pageindex of size. */
    private static List<Row> page(List<Row> rows, Map<String, String> p) {
        long last = num(p.get("lastid") != null ? p.get("lastid") : p.get("lastreplyid") != null ? p.get("lastreplyid") : p.get("lastfavoriteid"));
        List<Row> found = new ArrayList<>();
        for (Row r : rows) {
            long id = num(r.values().iterator().next());
            if (last <= 0 || ("great".equals(p.get("cmp")) ? id > last : id < last)) {
                found.add(r);
            }
        }
        found.sort((a, b) -> Long.compare(num(b.values().iterator().next()), num(a.values().iterator().next())));
        int size = has(p, "size") ? (int) num(p.get("size")) : 10;
        int from = (int) Math.max(0, num(p.get(p.containsKey("page") ? "page" : "pageindex")) - 1) * size;
        return found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(String kind) {
        return (List<Map<String, Object>>) data.get(kind);
    }

    // ---- small helpers ----

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> ok(Object... kv) {
        Map<String, Object> r = m("ret", 1);
        r.putAll(kv.length == 1 ? (Map<String, Object>) kv[0] : m(kv));
        r.put("ret", 1);
        return r;
    }

    private static Map<String, Object> err(String msg) {
        return m("ret", 0, "errmsg", msg);
    }

    private static boolean has(Map<String, String> p, String key) {
        return p.get(key) != null && !p.get(key).isEmpty();
    }

    private static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static long num(Object o) {
        String v = s(o).trim();
        return v.matches("-?\\d+") ? Long.parseLong(v) : 0;
    }

    private static List<String> split(Object ids) {
        List<String> list = new ArrayList<>();
        for (String id : s(ids).split(",")) {
            if (!id.trim().isEmpty() && !id.trim().equals("null")) {
                list.add(id.trim());
            }
        }
        return list;
    }

    private static synchronized String id() {
        return String.valueOf(++seq);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return map;
    }

    /** Keeps the file part of a multipart upload; returns its image id, or null without one. */
    private static String upload(byte[] body, String type) {
        String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int head = all.indexOf("filename=");
        if (head < 0) {
            return null;
        }
        int start = all.indexOf("\r\n\r\n", head) + 4;
        String id = id();
        images.put(id, all.substring(start, all.indexOf(boundary, start)).getBytes(StandardCharsets.ISO_8859_1));
        return id;
    }

    private static String guess(byte[] image) {
        try {
            return URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(image));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The web pages the app opens in a WebView, built from the stored item the id names. */
    private static String html(String path, Map<String, String> p, String query) {
        String id = p.containsKey("id") ? p.get("id") : p.containsKey("inforId") ? p.get("inforId") : query;
        Map<String, Object> item = null;
        String kind = path.contains("newsdetail") ? "news" : path.contains("Information") ? "informations"
                : path.contains("video") || path.contains("illnesscase") ? "videos" : null;
        for (Map<String, Object> n : kind == null ? Collections.<Map<String, Object>>emptyList() : list(kind)) {
            item = n.values().iterator().next().equals(id) ? n : item;
        }
        item = path.contains("blogdetail") ? find("blogs", "m_BLogID", id) : path.contains("doctor.php") ? find("users", "m_DoctorID", id) : item;
        String title = path.contains("agreement") ? "用户协议" : item == null ? "专病专科" : s(item.containsKey("m_Title") ? item.get("m_Title") : item.get("m_Name"));
        String text = path.contains("agreement") ? s(data.get("agreement")) : item == null ? "" : s(item.containsKey("m_Body") ? item.get("m_Body") : item.get("m_Brief"));
        if (item == null && !path.contains("agreement")) {
            for (Row d : all("departments", "m_HospitalID", "")) {
                text += d.s("m_DepartmentName") + "：" + d.s("m_Brief") + "<br>";
            }
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>" + esc(title)
                + "</h3><p>" + (item == null ? text : esc(text)) + "</p></body></html>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
